/*
 * Finds the WebView and the test view by id under a root view, by default the window's decor view,
 * and stores them in the activity's fields. findRequiredView fails with the field name in its
 * message when an id is absent. unbind nulls both fields and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.torlemex.daigou.app.daigou.taobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;
import com.torlemex.daigou.ui.BottomWebView;

public class TaobaoCartActivity_ViewBinding implements Unbinder {
    private TaobaoCartActivity target;

    @UiThread
    public TaobaoCartActivity_ViewBinding(TaobaoCartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaobaoCartActivity_ViewBinding(TaobaoCartActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BottomWebView.class);
        target.mView = Utils.findRequiredView(source, R.id.view_test, "field 'mView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TaobaoCartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mView = null;
    }
}

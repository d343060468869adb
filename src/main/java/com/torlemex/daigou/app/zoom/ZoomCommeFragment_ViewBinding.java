/*
 * Binds the fragment's mContainer field to the R.id.mContainer LinearLayout found under the given
 * root view, and sets the field back to null on unbind.
 */
package com.torlemex.daigou.app.zoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class ZoomCommeFragment_ViewBinding implements Unbinder {
    private ZoomCommeFragment target;

    @UiThread
    public ZoomCommeFragment_ViewBinding(ZoomCommeFragment target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZoomCommeFragment target = this.target;
        // unbind works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
    }
}

/*
 * Binds the activity's message list field to its layout id and clears it again on unbind. The
 * one-argument constructor looks the view up under the window's decor view.
 */
package com.torlemex.daigou.app.message.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class LogisticsMessageAcitivity_ViewBinding implements Unbinder {
    private LogisticsMessageAcitivity target;

    @UiThread
    public LogisticsMessageAcitivity_ViewBinding(LogisticsMessageAcitivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsMessageAcitivity_ViewBinding(LogisticsMessageAcitivity target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is absent or the view is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsMessageAcitivity target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}

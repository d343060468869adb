/*
 * Binds the activity's two text views and its recycler list to their layout ids, and unbind clears
 * those fields again. The one-argument constructor searches under the window's decor view, so the
 * activity's content must already be inflated.
 */
package com.torlemex.daigou.app.message.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class LogistListActivity_ViewBinding implements Unbinder {
    private LogistListActivity target;

    @UiThread
    public LogistListActivity_ViewBinding(LogistListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogistListActivity_ViewBinding(LogistListActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so the layout and these fields must stay in step.
        target.mTvPacketId = Utils.findRequiredViewAsType(source, R.id.tv_packet_id, "field 'mTvPacketId'", TextView.class);
        target.mTvPacketWay = Utils.findRequiredViewAsType(source, R.id.tv_packet_way, "field 'mTvPacketWay'", TextView.class);
        target.mRecyclerLogistic = Utils.findRequiredViewAsType(source, R.id.recycler_logistic, "field 'mRecyclerLogistic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogistListActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPacketId = null;
        target.mTvPacketWay = null;
        target.mRecyclerLogistic = null;
    }
}

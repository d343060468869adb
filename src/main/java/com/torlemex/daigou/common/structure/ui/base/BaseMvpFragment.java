/*
 * Calls BaseFragment's whole creation template through super, then copies the status layout it
 * built into statusView. injectComponent, the first hook of that template, is routed to
 * injectSelf, so a subclass injects before its layout is inflated.
 */
package com.torlemex.daigou.common.structure.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlemex.daigou.common.structure.ui.widget.StatusLayout;

/**
 * A BaseFragment that injects itself through injectSelf() and names its status layout statusView.
 */
public abstract class BaseMvpFragment extends BaseFragment {
    protected StatusLayout statusView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This runs only after super returns. Every hook that BaseFragment.onCreateView calls
        // still sees the previous statusView (null on first creation), so those hooks must use
        // stateView.
        statusView = stateView;
        return view;
    }

    @Override
    protected void injectComponent() {
        injectSelf();
    }

    protected void injectSelf() {}
}

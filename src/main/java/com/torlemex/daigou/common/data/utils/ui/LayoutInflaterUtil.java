package com.torlemex.daigou.common.data.utils.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlemex.daigou.App;

/**
 * Inflates a layout with the parent's context, or the application's when there is no parent.
 */
public class LayoutInflaterUtil {

    public static View inflater(int layout, ViewGroup parent, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from(parent != null ? parent.getContext() : App.getApp());
        return inflater.inflate(layout, parent, attachToRoot);
    }
}

package com.torlemex.daigou.common.data.utils.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. The last one built is the one that getToastUtil() returns.
 */
public class ToastUtil {
    private static ToastUtil toastUtil;

    private final Context context;
    private Toast toast;

    public ToastUtil(Context context) {
        this.context = context;
        toastUtil = this;
    }

    public static ToastUtil getToastUtil() {
        return toastUtil;
    }

    public void showShort(String msg) {
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Cancels the last toast shown, if any.
     */
    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}

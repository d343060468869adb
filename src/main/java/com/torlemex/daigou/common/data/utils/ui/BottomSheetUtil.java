package com.torlemex.daigou.common.data.utils.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Helpers for BottomSheetDialog.
 */
public class BottomSheetUtil {

    /**
     * Puts the sheet holding contentView (the view given to BottomSheetDialog.setContentView) back
     * in its collapsed state, with the peek height set to the whole content, so the next show opens
     * it fully even after it was dragged down.
     */
    public static void collapsedDialog(View contentView) {
        if (!(contentView.getParent() instanceof View)) {
            return;
        }
        View sheet = (View) contentView.getParent();
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)
                || !(((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior)) {
            return;
        }
        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        behavior.setPeekHeight(contentView.getMeasuredHeight());
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Keeps the status bar see-through while the dialog is up, instead of the dark band that a
     * dialog window draws over it.
     */
    public static void statusBarTranslucent(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}

/*
 * Dialog that inflates its tips layout, sizes its window to 80% of the screen width, centres it,
 * and closes when its button is tapped.
 */
package com.torlemex.daigou.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torlemex.daigou.R;

/**
 * Explains what a Taobao code is and how to copy one; the button closes it.
 */
public class TaoCodeTipsDialog extends Dialog {

    public TaoCodeTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.layout_tao_code_tips, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Multiplying before dividing keeps the integer result exact: a 1080 px wide screen gives
        // 8640 / 10 = 864 px.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 8 / 10;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        view.findViewById(R.id.btn_tao_code_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

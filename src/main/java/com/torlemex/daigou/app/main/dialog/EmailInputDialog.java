/*
 * Centred dialog that asks for an email address. It inflates layout_input_emal_dialog and sizes
 * its window to 80 percent of the screen width. The submit button is enabled only while the field
 * is non-empty and hands the typed text to the OnEmailSubmitListener set through setListener. The
 * close icon just dismisses the dialog.
 */
package com.torlemex.daigou.app.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.torlemex.daigou.R;

public class EmailInputDialog extends Dialog {
    private int screenWidth;

    public EmailInputDialog(Context context, int themtid) {
        super(context, themtid);
        // Read before setupView runs, because setupView sizes the window from it.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        setupView(context);
    }


    private void setupView(Context context) {
        View view = View.inflate(context, R.layout.layout_input_emal_dialog, null);
        final Button btnSure = (Button) view.findViewById(R.id.btnSure);
        final EditText et_content = (EditText) view.findViewById(R.id.et_content);
        View iv_close = view.findViewById(R.id.iv_close);
        setContentView(view);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer arithmetic multiplies first: a 1080 px screen gives 1080 * 8 / 10 = 864 px.
        lp.width = screenWidth * 8/10; // 宽度
        this.getWindow().setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed as typed, with no trimming or format check, and the dialog
                // stays open.
                listener.onSubmit(et_content.getText().toString());
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Until the first edit, the button keeps whatever enabled state the layout gives
                // it.
                if (s.length() > 0) {
                    btnSure.setEnabled(true);
                } else {
                    btnSure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing does not notify the listener.
                dismiss();
            }
        });
    }

    public interface OnEmailSubmitListener {

        void onSubmit(String email);
    }

    OnEmailSubmitListener listener;

    public void setListener(OnEmailSubmitListener listener) {
        this.listener = listener;
    }
}

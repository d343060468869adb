/*
 * Builds the dialog from its layout and keeps the inputs and the code button in fields for the
 * host to read and change. The window takes 80% of the screen width and is centred. The password
 * starts hidden through setEye(false). The dialog itself keeps no eye state, so the host must
 * track whether the eye is open when it calls setEye.
 */
package com.torlemex.daigou.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlemex.daigou.R;

/**
 * The reset-password dialog: email, new password with a show/hide eye, code with its "get code"
 * button, and cancel / sure. The host reads the fields and handles the buttons; sure calls
 * OnLotteryLinstener.onSure without closing the dialog, cancel closes it.
 */
public class TipsDialogView extends Dialog {
    private EditText etEmail;
    private EditText etPwd;
    private EditText etCode;
    private TextView btnCode;
    private ImageView ivSetPwdEye;
    /**
     * Null until setOnLotteryLinstener is called; until then tapping sure does nothing.
     */
    private OnLotteryLinstener onLotteryLinstener;

    public TipsDialogView(Context context, int themeResId) {
        super(context, themeResId);
        setupView(context);
    }

    /**
     * The views are looked up on the inflated view, not on the dialog, so they can be found before
     * setContentView.
     */
    private void setupView(Context context) {
        View view = View.inflate(context, R.layout.layout_tips_dialog, null);
        etEmail = (EditText) view.findViewById(R.id.et_email);
        etPwd = (EditText) view.findViewById(R.id.et_pwd);
        etCode = (EditText) view.findViewById(R.id.et_code);
        btnCode = (TextView) view.findViewById(R.id.btn_code);
        ivSetPwdEye = (ImageView) view.findViewById(R.id.iv_set_pwd_eye);
        View btnCancel = view.findViewById(R.id.btn_cancel);
        View btnSure = view.findViewById(R.id.btn_sure);
        setContentView(view);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Same sizing as the other tips dialog: 80% of the screen width, for example 864 px on a
        // 1080 px screen.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 8 / 10;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        // The code button starts with the get-code text; any later countdown or change is up to
        // the host.
        btnCode.setText(context.getString(R.string.get_phone_verify_code));
        setEye(false);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() also fires any cancel listener set on the dialog before it closes.
                cancel();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open; the host decides when to close it after checking the
                // fields.
                if (onLotteryLinstener != null) {
                    onLotteryLinstener.onSure();
                }
            }
        });
    }

    /**
     * true shows the password as plain text with the open eye; false hides it.
     */
    public void setEye(boolean open) {
        if (open) {
            ivSetPwdEye.setImageResource(R.drawable.ic_eye);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivSetPwdEye.setImageResource(R.drawable.ic_uneye);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back after the last character once the transformation changes, for
        // example at position 8 for an 8-character password.
        etPwd.setSelection(etPwd.getText().length());
    }

    public EditText getEtEmail() {
        return etEmail;
    }

    public EditText getEtPwd() {
        return etPwd;
    }

    public EditText getEtCode() {
        return etCode;
    }

    public TextView getBtnCode() {
        return btnCode;
    }

    public ImageView getIvSetPwdEye() {
        return ivSetPwdEye;
    }

    /**
     * onSure takes no arguments; the host reads the input through the getters above.
     */
    public interface OnLotteryLinstener {
        void onSure();
    }

    public void setOnLotteryLinstener(OnLotteryLinstener onLotteryLinstener) {
        this.onLotteryLinstener = onLotteryLinstener;
    }
}

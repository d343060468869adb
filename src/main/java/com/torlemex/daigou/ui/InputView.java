package com.torlemex.daigou.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlemex.daigou.R;

/**
 * One form row: a label on the left, the input in the middle and an optional button on the right
 * (for example "get code"). Set from the layout with app:inputLeftText, android:hint,
 * android:inputType, app:inputRightText (the button shows only when it has text),
 * app:inputRightBackground and app:inputEditable (false: the field only takes clicks, as for a
 * chooser).
 */
public class InputView extends LinearLayout {
    private TextView tvLeft;
    private EditText etContent;
    private TextView tvRight;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_input, this, true);
        tvLeft = (TextView) findViewById(R.id.input_tv_left);
        etContent = (EditText) findViewById(R.id.input_et_content);
        tvRight = (TextView) findViewById(R.id.input_tv_right);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        String left = a.getString(R.styleable.InputView_inputLeftText);
        String hint = a.getString(R.styleable.InputView_android_hint);
        int inputType = a.getInt(R.styleable.InputView_android_inputType, InputType.TYPE_CLASS_TEXT);
        String right = a.getString(R.styleable.InputView_inputRightText);
        Drawable rightBackground = a.getDrawable(R.styleable.InputView_inputRightBackground);
        boolean editable = a.getBoolean(R.styleable.InputView_inputEditable, true);
        a.recycle();

        setLeftContent(left);
        etContent.setHint(hint);
        etContent.setInputType(inputType);
        if (right != null && right.length() > 0) {
            tvRight.setText(right);
            tvRight.setVisibility(VISIBLE);
        } else {
            tvRight.setVisibility(GONE);
        }
        if (rightBackground != null) {
            tvRight.setBackground(rightBackground);
        }
        if (!editable) {
            // The text can still be set from code; a tap goes to the field's click listener.
            etContent.setFocusable(false);
            etContent.setFocusableInTouchMode(false);
            etContent.setCursorVisible(false);
        }
    }

    /**
     * The text typed in the field.
     */
    public String getContent() {
        return etContent.getText().toString();
    }

    public EditText getEtContent() {
        return etContent;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    /**
     * Sets the label; with no text the label is hidden.
     */
    public void setLeftContent(String content) {
        tvLeft.setText(content);
        tvLeft.setVisibility(content != null && content.length() > 0 ? View.VISIBLE : View.GONE);
    }
}

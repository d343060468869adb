/*
 * Inflates view_title_bar into this horizontal bar and keeps four child views, found by id, in
 * fields. Each public method labels, shows or wires one of them. The right text button appears
 * through setNextText and is hidden only by hideRightButton. The icon appears through
 * showTitleIcon or setTitleIconClickListener, and nothing here hides it again.
 */
package com.torlemex.daigou.common.structure.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlemex.daigou.R;

/**
 * The toolbar of AppToolbarActivity: a back button, the title with an optional icon, and a text
 * button on the right that appears once it has text.
 */
public class TitleBar extends LinearLayout {
    private final View backView;
    private final TextView titleView;
    private final View iconView;
    private final TextView nextView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with this as parent attaches the views to the bar, so the lookups below must
        // come after it.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        backView = findViewById(R.id.title_bar_back);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        iconView = findViewById(R.id.title_bar_icon);
        nextView = (TextView) findViewById(R.id.title_bar_next);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBackOnClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    /**
     * Setting a listener alone leaves the button's visibility unchanged; setNextText shows it.
     */
    public void setNextOnClickListener(View.OnClickListener listener) {
        nextView.setOnClickListener(listener);
    }

    public void setNextText(String text) {
        nextView.setText(text);
        nextView.setVisibility(VISIBLE);
    }

    public void hideRightButton() {
        nextView.setVisibility(GONE);
    }

    public void showTitleIcon() {
        iconView.setVisibility(VISIBLE);
    }

    public void setTitleIconClickListener(View.OnClickListener listener) {
        iconView.setOnClickListener(listener);
        iconView.setVisibility(VISIBLE);
    }
}

/*
 * Shows one character per list item and highlights at most one of them. A boolean array kept
 * parallel to the data marks the chosen position. convert paints a marked row with a red
 * background and white text, and any other row with a white background and gray text.
 * setSelectedPosition rewrites the marks and redraws the list.
 */
package com.torlemex.daigou.app.login.adapter;

import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;

import java.util.List;

public class CharSelectAdapter extends BaseQuickAdapter<Character,BaseViewHolder> {

    /**
     * One flag per item, indexed by layout position; its length is fixed in the constructor, so it
     * lines up with the data only while the list size stays unchanged.
     */
    private boolean[] selected;

    public CharSelectAdapter(@Nullable List<Character> data) {
        super(R.layout.item_char_select,data);
        selected = new boolean[data.size()];
        for (int i = 0; i < data.size(); i++) {
            selected[i]=false;
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Character character) {
        convertCharacter(baseViewHolder,character );
    }

    protected void convertCharacter(BaseViewHolder helper, Character character){
        final TextView textView = helper.getView(R.id.tv_char);
        final RelativeLayout relayoutBg = helper.getView(R.id.relayout_bg);
        textView.setText(character.toString());
        // The flag is looked up by the holder's layout position rather than by the character, so
        // equal characters at different positions are highlighted independently.
        if (selected[helper.getLayoutPosition()]){
            relayoutBg.setBackgroundResource(R.drawable.shap_red_char_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            relayoutBg.setBackgroundResource(R.drawable.shap_white_char_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.graycf));
        }
    }

    /**
     * Clears every flag except the one at position, and a position outside 0..length-1, such as
     * -1, leaves nothing selected. Example: with three items, setSelectedPosition(1) gives [false,
     * true, false].
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < selected.length; i++) {
            if (i == position)
                selected[i] = true;
            else
                selected[i] = false;
        }
        // Every row is rebound because the previously selected row also has to lose its highlight.
        notifyDataSetChanged();
    }
}

/*
 * Shows a list of KeyWord items in rows inflated from item_keyword, writing each item's title into
 * the row's tv_keyword text view.
 */
package com.torlemex.daigou.app.serach.keyword;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.KeyWord;

import java.util.List;

public class KeywordAdapter extends BaseQuickAdapter<KeyWord,BaseViewHolder> {

    public KeywordAdapter(@Nullable List<KeyWord> data) {
        super(R.layout.item_keyword, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyWord item) {
        // Binding goes through bindKeyword, so a subclass can change how a row is filled by
        // overriding that one method while convert stays the entry point.
        bindKeyword(helper,item);
    }


    protected void bindKeyword(BaseViewHolder helper, KeyWord data){
        TextView tv = helper.getView(R.id.tv_keyword);
        tv.setText(data.getTitle());
    }
}

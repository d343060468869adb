/*
 * Binds each collected good into a row of item_collection_good, driven by two separate kinds of
 * state: a per-item edit flag and an adapter-wide editMode. The edit flag swaps the note label for
 * an inline editor with save and cancel; editMode shows a selection icon on every row. Click
 * handlers change the CollectGood objects directly and then redraw the whole list with
 * notifyDataSetChanged, so each row's look is recomputed from its item flags in bindGoodView.
 * Saving a note is handed to the OnTagSaveListener, which must be set before any save click, and
 * getSelectedIds turns the selected items into a comma-separated id string.
 */
package com.torlemex.daigou.app.collect.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.collect.CollectGood;

import java.util.List;

public class GoodCollectAdapter extends BaseQuickAdapter<CollectGood, BaseViewHolder> {

    /**
     * Read only at bind time; setEditMode just stores it, so the caller must refresh the list (the
     * fragment calls notifyDataSetChanged) before rows show or hide the selection icon.
     */
    private boolean editMode;

    public GoodCollectAdapter(@Nullable List<CollectGood> data) {
        super(R.layout.item_collection_good, data);
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectGood item) {
        bindGoodView(helper, item);
    }

    /**
     * Looks up every child view, sets visibility from good.isEdit() first, then lets the col_tag
     * check further down override the slogan, so an item with an empty tag never shows a slogan
     * row in either mode.
     */
    protected void bindGoodView(final BaseViewHolder helper, final CollectGood good) {
        final ImageView chooseIcon = helper.getView(R.id.iv_chose);
        ImageView headImage = helper.getView(R.id.iv_head);
        TextView titleText = helper.getView(R.id.tvTitle);
        TextView priceText = helper.getView(R.id.tv_price);
        TextView sloganText = helper.getView(R.id.tv_slgon);
        final EditText tagEditText = helper.getView(R.id.et_tag);
        ImageView editIcon = helper.getView(R.id.iv_edit);
        TextView saveTv = helper.getView(R.id.tv_save);
        TextView cancelTv = helper.getView(R.id.tv_cancel);
        TextView timeText = helper.getView(R.id.tv_time);
        if (good.isEdit()) {
            editIcon.setVisibility(View.GONE);
            saveTv.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.VISIBLE);
            tagEditText.setVisibility(View.VISIBLE);
            sloganText.setVisibility(View.GONE);
        } else {
            editIcon.setVisibility(View.VISIBLE);
            saveTv.setVisibility(View.GONE);
            tagEditText.setVisibility(View.GONE);
            sloganText.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.GONE);
        }
        // Cancel only clears the item's edit flag and redraws, which sends the row back to the
        // label view through the else branch above.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                good.setEdit(false);
                notifyDataSetChanged();
            }
        });
        //点击保存 保存备注
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input sends nothing; otherwise the untrimmed text goes
                // out with the row's current layout position, and the field is emptied. The item's
                // edit flag is left as it is here.
                if (!TextUtils.isEmpty(tagEditText.getText().toString().trim())) {
                    tagListener.onTagSave(helper.getLayoutPosition(), tagEditText.getText().toString());
                    tagEditText.setText("");
                }
            }
        });
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                good.setEdit(true);
                notifyDataSetChanged();
            }
        });
        chooseIcon.setVisibility(getEditMode() ? View.VISIBLE : View.GONE);
        // A non-empty tag is written to the slogan only outside edit mode, because in edit mode
        // the slogan is hidden in favour of the EditText.
        if (TextUtils.isEmpty(good.getCol_tag())) {
            sloganText.setVisibility(View.GONE);
        } else if (!good.isEdit()) {
            sloganText.setVisibility(View.VISIBLE);
            sloganText.setText(good.getCol_tag());
        }
        GlideUtil.load(mContext, good.getCol_imagePath(), headImage);
        priceText.setText(good.getCol_price());
        timeText.setText(good.getCol_time());
        titleText.setText(good.getCol_productName());
        // Tapping the icon flips the item's select flag and redraws; the icon image set just below
        // is what shows the new state.
        chooseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                good.setSelect(!good.isSelect());
                notifyDataSetChanged();
            }
        });
        chooseIcon.setImageResource(good.isSelect() ? R.drawable.ic_chose : R.drawable.ic_unchose);
    }

    /**
     * Appends every selected id followed by a comma, then cuts the last comma: ids 12 and 7 give
     * "12,7," and then "12,7", and a single id 5 gives "5". With nothing selected the result stays
     * "", which the fragment treats as nothing to remove.
     */
    public String getSelectedIds() {
        String selectedIds = "";
        for (int i = 0; i < mData.size(); i++)
            if (mData.get(i).isSelect())
                selectedIds += mData.get(i).getCol_id() + ",";
        if (selectedIds.length() > 1)
            selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
        return selectedIds;
    }

    /**
     * Must be set before a save click reaches onTagSave.
     */
    private OnTagSaveListener tagListener;

    public void setTagListener(OnTagSaveListener tagListener) {
        this.tagListener = tagListener;
    }

    /**
     * index is the row's layout position, which the fragment uses to index its own goods list.
     */
    public interface OnTagSaveListener {
        void onTagSave(int index, String tagName);
    }

}

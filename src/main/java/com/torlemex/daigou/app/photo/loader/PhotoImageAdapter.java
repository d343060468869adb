/*
 * Shows device pictures in a grid. When maxSelect is positive, each cell gets a select mark whose
 * taps go to the adapter's child-click listener. The chosen state lives on each ImageItem, while
 * selectedCount is a separate counter that callers keep in step through changeSelectedCount or
 * setSelectedCount. maxSelect itself is only compared with zero here, so any limit on how many
 * pictures are chosen is left to the caller.
 */
package com.torlemex.daigou.app.photo.loader;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.photo.model.ImageItem;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cell of one picture. When pictures may be chosen (maxSelect above 0) the cell shows a
 * select mark, registered for child clicks, and the adapter keeps the running count of chosen
 * pictures.
 */
public class PhotoImageAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    /**
     * Zero or less hides the select mark in every cell and turns selection off for the grid.
     */
    private final int maxSelect;
    private int selectedCount;

    public PhotoImageAdapter(@Nullable List<ImageItem> data, int maxSelect) {
        super(R.layout.item_photo_image, data);
        this.maxSelect = maxSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        ImageView image = helper.getView(R.id.iv_photo);
        GlideUtil.load(mContext, item.getThumbPath(), image);
        View select = helper.getView(R.id.iv_photo_select);
        if (maxSelect > 0) {
            select.setVisibility(View.VISIBLE);
            select.setSelected(item.isSelected());
            // Registering the mark as a child view sends its taps to the child-click listener
            // instead of the item-click one.
            helper.addOnClickListener(R.id.iv_photo_select);

        } else {
            select.setVisibility(View.GONE);
        }
    }

    /**
     * The counter is never recomputed from the items, so every flip of an item's selected flag
     * must be reported here to keep the two in step.
     */
    public void changeSelectedCount(boolean add) {
        if (add) {
            selectedCount++;
        } else {
            selectedCount--;
        }
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * The chosen pictures, in grid order.
     */
    public ArrayList<ImageItem> getSelectedItems() {
        ArrayList<ImageItem> selected = new ArrayList<>();
        for (ImageItem item : getData()) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void clearSelection() {
        for (ImageItem item : getData()) {
            item.setSelected(false);
        }
        selectedCount = 0;
        // A full refresh is needed so every visible cell redraws its select mark in the cleared
        // state.
        notifyDataSetChanged();
    }
}

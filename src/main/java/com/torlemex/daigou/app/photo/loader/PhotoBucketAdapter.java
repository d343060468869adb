/*
 * Binds each ImageBucket to an item_photo_bucket row. The thumbnail path of its first image is
 * loaded through GlideUtil as the cover, and the album name and picture count go into two text
 * views.
 */
package com.torlemex.daigou.app.photo.loader;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.photo.model.ImageBucket;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;

import java.util.List;

/**
 * One row per album: its first picture as the cover, its name and how many pictures it holds.
 */
public class PhotoBucketAdapter extends BaseQuickAdapter<ImageBucket, BaseViewHolder> {

    public PhotoBucketAdapter(@Nullable List<ImageBucket> data) {
        super(R.layout.item_photo_bucket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBucket item) {
        List<?> images = item.getImages();
        // A null image list counts as empty, so the count reads 0 and the cover branch is skipped.
        int count = images == null ? 0 : images.size();
        ImageView cover = helper.getView(R.id.iv_bucket_cover);
        if (count > 0) {
            GlideUtil.load(mContext, item.getImages().get(0).getThumbPath(), cover);
        } else {
            // Clearing the drawable stops a recycled row from keeping the previous album's cover
            // when this album has no pictures.
            cover.setImageDrawable(null);
        }
        helper.setText(R.id.tv_bucket_name, item.getName());
        helper.setText(R.id.tv_bucket_count, String.valueOf(count));
    }
}

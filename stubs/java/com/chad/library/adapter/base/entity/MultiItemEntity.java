// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which is not served here: only the members the app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter; getItemType picks the row's layout.
 */
public interface MultiItemEntity {
    int getItemType();
}

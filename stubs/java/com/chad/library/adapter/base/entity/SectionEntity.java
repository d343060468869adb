// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which is not served here: only the members the app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseSectionQuickAdapter: either a section header with its title, or a row holding
 * its value t.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}

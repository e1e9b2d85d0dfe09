// Stand-in for BaseRecyclerViewAdapterHelper's IExpandable (com.chad.library.adapter.base.entity):
// an item with sub-items that BaseMultiItemQuickAdapter.expand/collapse show and hide.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}

/*
 * Callbacks for a quantity change on one item of a group and for a change in the all-selected
 * state.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other;

public interface OnShoppingCartChangeListener {

    void onDataChange(
            String groupId,
            String childId,
            boolean isAddAmount);

    void onSelectItem(boolean isCheckAll);
}

/*
 * Selection and totals logic for a cart held as a list of ShoppingCart groups, each with an order
 * list of items. The select methods change group and item flags in place so that a group's flag
 * follows its items. They return whether every group is now selected, which suits a select-all
 * box. The count methods walk the same nested lists and sum price times quantity with DecimalUtil
 * string arithmetic, so amounts and counts stay as strings. None of the methods copies the list,
 * so changes show at once to every holder of it.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other;

import com.android.bsch.lhproject.model.Order;
import com.android.bsch.lhproject.model.ShoppingCart;

import java.util.List;

public class ShoppingCartBiz {

    /**
     * 全部选中
     */
    public static boolean selectAll(List<ShoppingCart> mList, boolean isCheck) {
        // The new state is the opposite of isCheck, and it is also the return value. Passing the
        // current all-selected state true clears every group and item, while passing false selects
        // them all.
        boolean isCheckAll;
        if (isCheck) {
            isCheckAll = false;
        } else {
            isCheckAll = true;
        }

        for (int i = 0, j = mList.size(); i < j; i++) {
            mList.get(i).setIsGroupSelected(isCheckAll);
            for (int x = 0, y = mList.get(i).getOrderList().size(); x < y; x++) {
                mList.get(i).getOrderList().get(x).setIsChildSelected(isCheckAll);
            }
        }
        return isCheckAll;
    }

    /**
     * 判断是否全选of店铺
     */
    private static boolean isSelectAllGroup(List<ShoppingCart> mList) {
        // Stops at the first unselected group; only when every group is selected does it return
        // true.
        for (int i = 0, j = mList.size(); i < j; i++) {
            if (!mList.get(i).isGroupSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否全选of商品
     */
    private static boolean isSelectAllChild(List<Order> mList) {
        for (int i = 0, j = mList.size(); i < j; i++) {
            if (!mList.get(i).isChildSelected()) {
                return false;
            }
        }
        return true;
    }


    /**
     * 单项选择
     */
    public static boolean selectOne(List<ShoppingCart> mList,
                                           int position, int childPosition) {
        // Toggles one item, then recomputes its group's flag from all of that group's items. For
        // example, unselecting one of three items in a fully selected group clears the group flag,
        // and selecting the last unselected item sets it again.
        boolean isCheck = !mList.get(position).getOrderList()
                .get(childPosition).isChildSelected();
        mList.get(position).getOrderList().get(childPosition)
                .setIsChildSelected(isCheck);

        isCheck = isSelectAllChild(mList.get(position).getOrderList());
        mList.get(position).setIsGroupSelected(isCheck);

        return isSelectAllGroup(mList);
    }


    /**
     * 选择is店铺
     */
    public static boolean selectGroup(List<ShoppingCart> mList, int position) {
        // Toggles the group and copies the new state onto every item in it, overriding any earlier
        // per-item choices.
        boolean isCheck = !mList.get(position).isGroupSelected();
        mList.get(position).setIsGroupSelected(isCheck);
        for (int i = 0, j = mList.get(position).getOrderList().size(); i < j; i++) {
            mList.get(position).getOrderList().get(i).setIsChildSelected(isCheck);
        }

        return isSelectAllGroup(mList);
    }


    /**
     * 获取付款数据
     */
    public static String[] getShoppingCount(List<ShoppingCart> mList) {
        // count[0] is the number of selected item lines, not the sum of their quantities: three
        // selected lines of quantity 2 give number 3. count[1] sums price times quantity over
        // selected lines, and a null price counts as "0.0".
        String[] count = new String[2];
        String amount = "0";
        String number = "0";
        for (int i = 0, j = mList.size(); i < j; i++) {
            for (int x = 0, y = mList.get(i).getOrderList().size(); x < y; x++) {
                if (mList.get(i).getOrderList().get(x).isChildSelected()) {
                    String price = mList.get(i).getOrderList()
                            .get(x).getPrice();

                    String num =  mList.get(i).getOrderList()
                            .get(x).getQuantity();
                    String priceNum = price != null ? DecimalUtil.multiply(price, num)
                            : DecimalUtil.multiply("0.0", num);
                    amount = DecimalUtil.add(amount, priceNum);
                    number = DecimalUtil.add(number, "1");
                }
            }
        }

        count[0] = number;
        count[1] = amount;
        return count;
    }

    /**
     * 获取全部商品总价及选中数量
     */
    public static String[] getAllShoppingCount(List<ShoppingCart> mList) {
        // Unlike getShoppingCount, the amount here sums every item whether it is selected or not,
        // while number still counts only selected lines.
        String[] count = new String[2];
        String amount = "0";
        String number = "0";
        for (int i = 0, j = mList.size(); i < j; i++) {
            for (int x = 0, y = mList.get(i).getOrderList().size(); x < y; x++) {
                boolean is = mList.get(i).getOrderList()
                        .get(x).isChildSelected();
                String price = mList.get(i).getOrderList()
                        .get(x).getPrice();

                String num = mList.get(i).getOrderList()
                        .get(x).getQuantity();

                String priceNum = price != null ? DecimalUtil.multiply( price, num) :
                        DecimalUtil.multiply( "0.0", num);
                amount = DecimalUtil.add(amount, priceNum);
                if (is) {
                    number = DecimalUtil.add(number, "1");
                }
            }
        }

        count[0] = number;
        count[1] = amount;
        return count;
    }

    //选中商品总价
    public static String getCurrentShoppingCount(List<ShoppingCart> mList) {
        // Gives the same amount as getShoppingCount's count[1]: price times quantity over selected
        // items, with a null price treated as "0.0".
        String amount = "0";
        for (int i = 0, j = mList.size(); i < j; i++) {
            for (int x = 0, y = mList.get(i).getOrderList().size(); x < y; x++) {
                if (mList.get(i).getOrderList().get(x).isChildSelected()) {
                    String price = mList.get(i).getOrderList()
                            .get(x).getPrice();
                    String num  = mList.get(i).getOrderList()
                            .get(x).getQuantity();
                    if (price == null) {
                        amount = DecimalUtil.add( amount,
                                DecimalUtil.multiply("0.0", num));
                    } else {
                        amount = DecimalUtil.add( amount,
                                DecimalUtil.multiply(
                                        price
                                        , num));
                    }
                }
            }
        }
        return amount;
    }

    public static boolean hasSelectedGoods(List<ShoppingCart> mList) {
        String[] selectedGoodsInfo = getShoppingCount(mList);
        // number stays the literal "0" only when no item is selected, because any selected line
        // passes it through DecimalUtil.add. The check is therefore true as soon as one line is
        // selected.
        return !"0".equals(selectedGoodsInfo[0]);
    }

}

/*
 * Shows a list of shopping carts as an expandable list. Each cart is a group row with a shop name
 * and a select toggle, and each order in the cart is a child row with an image, title, price,
 * quantity editor and select toggle. One shared click listener handles the select-all, group and
 * child toggles and taps on a row. Selection changes go through ShoppingCartBiz, which recomputes
 * the totals array infos and sends it to the OnShoppingCartChangeListener. Quantity changes send a
 * request to the server and adjust infos[1] in place instead of recomputing it, so infos must
 * already be set by setInfos or a selection click before the first +/- click.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.PackagedetailspageActivity;
import com.android.bsch.lhproject.activity.mallsmodular.ProductDetailsActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.DecimalUtil;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.OnShoppingCartChangeListener;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.ShoppingCartBiz;
import com.android.bsch.lhproject.model.Order;
import com.android.bsch.lhproject.model.ReduceGoodsResponse;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ShoppingCart;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.ui.wraprecyclerview.EditAmountView;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Group data. setList stores the caller's list reference, so edits made here (quantities,
     * selection flags) show up in the caller's list.
     */
    private List<ShoppingCart> mListGoods = new ArrayList<>();
    private Context mContext;
    /**
     * Replaced with the value ShoppingCartBiz returns after every selection click, and passed back
     * into ShoppingCartBiz.selectAll when the select-all toggle is clicked.
     */
    public boolean isSelectAll = true;//是否全选
    /**
     * Totals pair. Index 0 is sent unchanged to onDataChange, and index 1 is the money total that
     * setSettle and sendGoodsNum1 raise or lower by price differences.
     */
    private String[] infos;
    private String selectedMoney = "";
    private OnShoppingCartChangeListener mChangeListener;
    /**
     * Formatted price of the child row bound most recently; each getChildView call overwrites it.
     */
    private String money;

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    public void setInfos(String[] infos) {
        this.infos = infos;
    }

    public MyExpandableListAdapter(Context context) {
        mContext = context;
    }

    public List<ShoppingCart> getmListGoods() {
        return mListGoods;
    }

    /**
     * 用于适配器列表填充数据
     *
     * @param listGoods
     */
    public void setList(List<ShoppingCart> listGoods) {
        // Does not call notifyDataSetChanged, so the caller must refresh the list after replacing
        // the data.
        mListGoods = listGoods;
    }


    public void setOnShoppingCartChangeListener(OnShoppingCartChangeListener onShoppingCartChangeListener) {
        mChangeListener = onShoppingCartChangeListener;
    }

    /**
     * Lets views the adapter never inflates, such as a toggle with id all_shop_select, send their
     * clicks through the same switch in listener.
     */
    public View.OnClickListener getAdapterListener() {
        return listener;
    }

    @Override
    public int getGroupCount() {
        return mListGoods.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each order in the cart's order list becomes one child row.
        return mListGoods.get(groupPosition).getOrderList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mListGoods.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mListGoods.get(groupPosition).getOrderList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. hasStableIds returns false, so the list does not rely on them
        // staying the same after data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Standard holder reuse: a new row is inflated and its views are looked up once, then
        // recycled rows get their holder back from the tag.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_cart, parent, false);
            holder.shopName = (TextView) convertView.findViewById(R.id.shop_name);
            holder.shopSelect = (ToggleButton) convertView.findViewById(R.id.group_shop_select);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Any exception while binding is caught and ignored, so the row keeps whatever text and
        // check state the recycled view already had.
        try {
            holder.shopName.setText(mListGoods.get(groupPosition).getShop_name());
            holder.shopSelect.setChecked(mListGoods.get(groupPosition).isGroupSelected());
            // The group index is stored as the tag because the shared listener reads it back with
            // Integer.parseInt(String.valueOf(tag)).
            holder.shopSelect.setTag(groupPosition);
            holder.shopSelect.setOnClickListener(listener);
        } catch (Exception e) {

        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_receyl, parent, false);
            holder.shopSelect = (ToggleButton) convertView.findViewById(R.id.child_shop_select);
            holder.lenty = (LinearLayout) convertView.findViewById(R.id.lenty);
            holder.orderImg = (ImageView) convertView.findViewById(R.id.order_img);
            holder.shopName = (TextView) convertView.findViewById(R.id.shop_name);
            holder.shopQuality = (TextView) convertView.findViewById(R.id.shop_quality);
            holder.shopQualityGrade = (TextView) convertView.findViewById(R.id.shop_quality_grade);
            holder.shopMoney = (TextView) convertView.findViewById(R.id.shop_money);
            holder.mountView = (EditAmountView) convertView.findViewById(R.id.mount_view);
            holder.viewbottom = convertView.findViewById(R.id.view_bottom);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }


        // A "group,child" tag that the listener splits on the comma; for example group 1, child 3
        // gives "1,3".
        holder.lenty.setTag(groupPosition + "," + childPosition);
        // The bottom spacer is shown only under the last child of the last group. With 2 groups
        // where the second has 3 orders, group 1 child 2 gives 2 == 1+1 and 3 == 2+1, so it is
        // visible.
        if (mListGoods.size() == groupPosition + 1 && mListGoods.get(groupPosition).getOrderList().size() == childPosition + 1) {
            holder.viewbottom.setVisibility(View.VISIBLE);
        } else {
            holder.viewbottom.setVisibility(View.GONE);
        }

        // Concatenating with "" turns the url into a String; a null url becomes the text "null".
        // The placeholder is shown while the image loads.
        Glide.with(holder.orderImg.getContext()).load("" + mListGoods.get(groupPosition).getOrderList().get(childPosition).getUrl()).asBitmap()
                .placeholder(R.drawable.forum_default_img).into(holder.orderImg);
        if (mListGoods.get(groupPosition).getOrderList().get(childPosition).getTitle() != null) {
            holder.shopName.setText(mListGoods.get(groupPosition).getOrderList().get(childPosition).getTitle());
        } else {
            holder.shopName.setText("");
        }
        if (mListGoods.get(groupPosition).getOrderList().get(childPosition).getPrice() != null) {
            // The price is parsed as a double and formatted to two decimals, so "12.5" shows as
            // "12.50". A null price shows as "0.0".
            money = String.format("%.2f", Double.parseDouble(mListGoods.get(groupPosition).getOrderList().get(childPosition).getPrice()));
        } else {
            money = "0.0";
        }
        holder.shopMoney.setText("¥" + money);

        // The quantity string must hold an integer, or Integer.parseInt throws while binding.
        holder.mountView.setAmount(Integer.parseInt(mListGoods.get(groupPosition).getOrderList().get(childPosition).getQuantity()));
        // Items with a non-empty promotion id get setIsmodify(false); all other items get true.
        if (mListGoods.get(groupPosition).getOrderList().get(childPosition).getPromotion_id() != null
                && !"".equals(mListGoods.get(groupPosition).getOrderList().get(childPosition).getPromotion_id())) {
            holder.mountView.setIsmodify(false);
        } else {
            holder.mountView.setIsmodify(true);
        }

        // Selection is read from the model on every bind, so a recycled toggle always shows the
        // state of the order it now displays.
        holder.shopSelect.setChecked(mListGoods.get(groupPosition).getOrderList().get(childPosition).isChildSelected());//设置选择
        holder.shopSelect.setTag(groupPosition + "," + childPosition);
        holder.shopSelect.setOnClickListener(listener);
        holder.lenty.setOnClickListener(listener);
        // Positions and listeners are set again on every bind because recycled views move between
        // orders; the callbacks report these positions back to setSettle and onEditAmountListener.
        holder.mountView.setChildPosition(groupPosition, childPosition);
        holder.mountView.setOnAmountChangeListener(onAmountChangeListener);
        holder.mountView.setOnEditAmountListener(onEditAmountListener);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows can't be selected, so taps on a child row are handled only by the click
        // listener on lenty.
        return false;
    }

    /*****
     * 全选相关
     *****************************************************************/
    private void selectAll() {
        // Reports the current all-selected flag after a group or child click so an outside
        // select-all control can match it.
        if (mChangeListener != null) {
            mChangeListener.onSelectItem(isSelectAll);
        }
    }

    /**
     * 设置结算信息
     */
    private void setSettleInfo() {
        // Recomputes both totals from the whole list; setSettleInfo runs after every selection
        // change.
        infos = ShoppingCartBiz.getShoppingCount(mListGoods);
        selectedMoney = infos[1];
        if (mChangeListener != null && infos != null) {
            mChangeListener.onDataChange(infos[0], infos[1], true);
        }
    }

    /**
     * 点击+/-改变数量
     *
     * @param isAdd
     * @param groupPosition
     * @param childPosition
     */
    private void setSettle(Boolean isAdd, int groupPosition, int childPosition) {
        // Adjusts the total step by step instead of recomputing it. For example, with infos[1] =
        // "30", price "12.5", quantity "2" and the order selected, + gives quantity "3" and total
        // "42.5".
        String money = infos[1];

        String count = mListGoods.get(groupPosition).getOrderList().get(childPosition).getQuantity();
        Order order = mListGoods.get(groupPosition).getOrderList().get(childPosition);

        if (isAdd) {//点击+
            // The server request is only queued here; the local quantity and total below are
            // updated straight away whatever the server answers.
            addGoodsCount(order.getGoods_id(), SharedPreferenceUtil.getInstance().getUserSharedPre("id"));
            mListGoods.get(groupPosition).getOrderList().get(childPosition).setQuantity(DecimalUtil.add(count, "1"));
            if (mListGoods.get(groupPosition).getOrderList().get(childPosition).isChildSelected()) {
                money = DecimalUtil.add(money, DecimalUtil.multiply(mListGoods.get(groupPosition).getOrderList().get(childPosition).getPrice(), "1"));
            }
        } else {//点击-
            // A minus click on an empty quantity or a quantity of 1 or less returns early: no
            // request is sent and nothing changes, so this path never lowers a quantity below 1.
            if (TextUtils.isEmpty(count) || Integer.parseInt(count) <= 1)
                return;
            reduceGoodsCount(order.getGoods_id(), SharedPreferenceUtil.getInstance().getUserSharedPre("id"));
            mListGoods.get(groupPosition).getOrderList().get(childPosition).setQuantity(DecimalUtil.add(count, "-1"));
            if (mListGoods.get(groupPosition).getOrderList().get(childPosition).isChildSelected()) {
                // An unselected order changes its quantity but not the total, because the total
                // counts only selected orders.
                money = DecimalUtil.sub(money, DecimalUtil.multiply(mListGoods.get(groupPosition).getOrderList().get(childPosition).getPrice(), "1"));
            }
        }

        // Only the money part is written back; infos[0] is passed on unchanged.
        infos[1] = money;
        if (mChangeListener != null && infos != null) {
            mChangeListener.onDataChange(infos[0], infos[1], true);
        }
    }

    /**
     * 点击listview事件控制
     *******************************************************************/
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent;
            String[] strings;
            int group;
            int child;
            // One listener serves every clickable view and picks its branch by view id. Each
            // branch gets its positions from the tag set in getGroupView or getChildView.
            switch (view.getId()) {
                case R.id.all_shop_select://全选
                    // ShoppingCartBiz.selectAll receives the current flag and returns the new one,
                    // which is stored for the next toggle.
                    isSelectAll = ShoppingCartBiz.selectAll(mListGoods, isSelectAll);
                    setSettleInfo();
                    notifyDataSetChanged();//更新UI
                    break;
                case R.id.group_shop_select://大分组选择
                    group = Integer.parseInt(String.valueOf(view.getTag()));
                    isSelectAll = ShoppingCartBiz.selectGroup(mListGoods, group);
                    selectAll();
                    setSettleInfo();
                    notifyDataSetChanged();
                    break;
                case R.id.child_shop_select://点击小方框
                    String childTag = String.valueOf(view.getTag());
                    // Tags without a comma are ignored, so a view whose tag is not a "group,child"
                    // pair does nothing.
                    if (childTag.contains(",")) {
                        strings = childTag.split(",");
                        group = Integer.parseInt(strings[0]);
                        child = Integer.parseInt(strings[1]);
                        isSelectAll = ShoppingCartBiz.selectOne(mListGoods, group, child);
                        selectAll();
                        setSettleInfo();
                        // notifyDataSetChanged redraws every row, because a single child click can
                        // change its group toggle and the select-all state.
                        notifyDataSetChanged();
                    }

                    break;
                case R.id.lenty:
                    // A tap on a row opens a detail page for that order, chosen from the order's
                    // promotion id.
                    String lentyTag = String.valueOf(view.getTag());
                    if (lentyTag.contains(",")) {
                        strings = String.valueOf(view.getTag()).split(",");
                        group = Integer.parseInt(strings[0]);
                        child = Integer.parseInt(strings[1]);

                        // A non-empty promotion id opens the package page; a null or empty one
                        // opens the product page.
                        if (mListGoods.get(group).getOrderList().get(child).getPromotion_id() != null
                                && !"".equals(mListGoods.get(group).getOrderList().get(child).getPromotion_id())) {
                            intent = new Intent(mContext, PackagedetailspageActivity.class);
                            intent.putExtra("id", mListGoods.get(group).getOrderList().get(child).getPromotion_id());
                            intent.putExtra("rates_num", mListGoods.get(group).getOrderList().get(child).getRates_num());
                            intent.putExtra("scores_num", mListGoods.get(group).getOrderList().get(child).getScores_num());
                            mContext.startActivity(intent);
                        } else {
                            // Product page extras: the goods id, rating and score counts, the
                            // not_sale value and fixed marker strings.
                            intent = new Intent(mContext, ProductDetailsActivity.class)
                                    .putExtra("id", mListGoods.get(group).getOrderList().get(child).getGoods_id())
                                    .putExtra("rates_num", mListGoods.get(group).getOrderList().get(child).getRates_num())
                                    .putExtra("SERVICE", "ELSE")
                                    .putExtra("MARK", "GOODS")
                                    .putExtra("IsPackage", "0 ")
                                    .putExtra("not_sale", mListGoods.get(group).getOrderList().get(child).getNot_sale())
                                    .putExtra("scores_num", mListGoods.get(group).getOrderList().get(child).getScores_num());

                            mContext.startActivity(intent);
                        }

                    }
                    break;
            }
        }
    };

    //数量改变监听
    EditAmountView.OnAmountChangeListener onAmountChangeListener = new EditAmountView.OnAmountChangeListener() {
        @Override
        public void onAmountChange(View view, int position, boolean isUp, int groupPosition, int childPosition) {
            // isUp is true for + and false for -; setSettle does the server call and the total
            // update.
            setSettle(isUp, groupPosition, childPosition);

        }
    };

    //数量改变监听
    EditAmountView.OnEditAmountListener onEditAmountListener = new EditAmountView.OnEditAmountListener() {
        @Override
        public void onEditAmountChange(View view, CharSequence newCount, int groupPosition, int childPosition) {

            // An empty text field is ignored; any other text is sent to the server as the new
            // count.
            if (!TextUtils.isEmpty(newCount)) {

                String count = newCount.toString();
                Order order = mListGoods.get(groupPosition).getOrderList().get(childPosition);
                sendGoodsNum1(order, count);
            }
        }
    };

    /**
     * Asks the server to lower the goods count by one. Both callbacks are empty, so the outcome
     * does not affect the local quantity already changed by setSettle.
     */
    private void reduceGoodsCount(String id, String userId) {
        Call<ReduceGoodsResponse> call = ApiService.newInstance().getApiInterface().reduceGoods(SharedPreferenceUtil
                .getInstance().getToken(), id, userId, VersionCode.getsystemtype(), VersionCode.getversion(mContext), VersionCode.getphonetype());
        call.enqueue(new Callback<ReduceGoodsResponse>() {
            @Override
            public void onResponse(Call<ReduceGoodsResponse> call, Response<ReduceGoodsResponse> response) {

            }

            @Override
            public void onFailure(Call<ReduceGoodsResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Integer.valueOf runs on the order id and on num before the request is built, so non-numeric
     * text throws at once. The quantity and total change only inside onResponse.
     */
    private void sendGoodsNum1(final Order order, final String num) {

        Call<ResultModel<Object>> call = ApiService.newInstance().getApiInterface().sendGoodsCount1(SharedPreferenceUtil
                .getInstance().getToken(), BaseApplication.getId(), Integer.valueOf(order.getId()), Integer.valueOf(num), VersionCode.getsystemtype(),
                VersionCode.getversion(mContext), VersionCode.getphonetype());
        call.enqueue(new Callback<ResultModel<Object>>() {

            @Override
            public void onResponse(Call<ResultModel<Object>> call, Response<ResultModel<Object>> response) {
                // Adds the change in line cost to the total. For example, old quantity 2, new
                // quantity 5 and price 10 give 20 and 50, so 30 is added to infos[1] when the
                // order is selected.
                String oldcount = order.getQuantity();
                String money = order.getPrice();
                String moneycount = DecimalUtil.multiply(oldcount, money);
                String newmoneycount = DecimalUtil.multiply(num, money);
                String creacemoney = DecimalUtil.sub(newmoneycount, moneycount);
                // The quantity is stored even when the order is unselected, but only selected
                // orders change the total. No notifyDataSetChanged is called here.
                order.setQuantity(num);

                if (mChangeListener != null && infos != null && order.isChildSelected()) {
                    infos[1] = DecimalUtil.add(infos[1], creacemoney);

                    mChangeListener.onDataChange(infos[0], infos[1], true);
                }

            }

            @Override
            public void onFailure(Call<ResultModel<Object>> call, Throwable t) {


            }
        });
    }

    /**
     * Raises the goods count by one through the addCart endpoint with an empty second argument.
     * Its result is ignored, as in reduceGoodsCount.
     */
    private void addGoodsCount(String id, String userId) {
        Call<ResultModel<Object>> call = ApiService.newInstance().getApiInterface().addCart(SharedPreferenceUtil
                .getInstance().getToken(), id, "", userId, VersionCode.getsystemtype(), VersionCode.getversion(mContext), VersionCode.getphonetype());
        call.enqueue(new Callback<ResultModel<Object>>() {

            @Override
            public void onResponse(Call<ResultModel<Object>> call, Response<ResultModel<Object>> response) {

            }

            @Override
            public void onFailure(Call<ResultModel<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Cached in the group row's tag so that recycled rows skip findViewById.
     */
    class GroupViewHolder {
        TextView shopName;
        ToggleButton shopSelect;
    }

    /**
     * Cached in the child row's tag; it holds every view that getChildView looks up.
     */
    class ChildViewHolder {
        ImageView orderImg;
        TextView shopName;
        TextView shopQuality;
        TextView shopQualityGrade;
        TextView shopMoney;
        LinearLayout lenty;
        ToggleButton shopSelect;
        EditAmountView mountView;
        View viewbottom;
    }
}

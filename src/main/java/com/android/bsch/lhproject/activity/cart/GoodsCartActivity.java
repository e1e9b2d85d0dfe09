/*
 * An adapter for an expandable shopping-cart list. Each group row is one CartModel, and its child
 * rows are that model's goods_info items. The adapter keeps the caller's list object itself and
 * reads it on every bind, so changes the caller makes show on the next redraw. Views are recycled
 * through holder objects stored in each row's tag. Clicks on the group select icon and on a
 * child's add, delete and select icons are passed to four callback interfaces; the adapter never
 * changes the cart data itself.
 */
package com.android.bsch.lhproject.activity.cart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Extends BaseExpandableListAdapter, so group and child rows both come from the single group list.
 */
public class GoodsCartActivity extends BaseExpandableListAdapter {

    private Context mcontext;
    /**
     * The same list object handed in by the constructor and returned by getList, not a copy.
     */
    private List<CartModel> group;

    public GoodsCartActivity(Context context, List<CartModel> mdata) {
        mcontext = context;
        group = mdata;
    }

    public List<CartModel> getList() {
        return group;
    }

    @Override
    public int getGroupCount() {
        return group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of that group's goods_info list; a group with an empty list
        // shows only its header row.
        return group.get(groupPosition).getGoods_info().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return group.get(groupPosition).getGoods_info().get(childPosition);

    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; with hasStableIds returning false, the list does not depend on
        // them to track rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is returned, so a child id is unique within its group alone.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * The click listeners call these callbacks directly, so all four must be set before the user
     * can tap a row.
     */
    OnCartAdd onCartAdd;
    OnDelete onDelete;
    OnCartSelect onCartSelect;
    OnCartChildSelect onCartChildSelect;

    public void setOnCartAdd(OnCartAdd onCartAdd) {
        this.onCartAdd = onCartAdd;
    }

    public void setOnDelete(OnDelete onDelete) {
        this.onDelete = onDelete;
    }

    public void setOnCartSelect(OnCartSelect onCartSelect) {
        this.onCartSelect = onCartSelect;
    }

    public void setOnCartChildSelect(OnCartChildSelect onCartChildSelect) {
        this.onCartChildSelect = onCartChildSelect;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        MyGroupViewHolder holder;
        // Inflates and looks up the child views only for a fresh row; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            holder = new MyGroupViewHolder();
            convertView = View.inflate(mcontext, R.layout.cartall_item, null);

            holder.pt_select_sattus = (ImageView) convertView.findViewById(R.id.pt_select_sattus);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.way = (TextView) convertView.findViewById(R.id.way);

            convertView.setTag(holder);
        } else {
            holder = (MyGroupViewHolder) convertView.getTag();
        }
        final CartModel dataBean = group.get(groupPosition);

        // Distribution type "2" shows the way label, while "3" and any other value hide it; the
        // shop name is set in every branch.
        if (dataBean.getDistributionType().equals("2")) {
            holder.way.setVisibility(View.VISIBLE);
            holder.name.setText(dataBean.getShop_name());
        } else if (dataBean.getDistributionType().equals("3")) {
            holder.way.setVisibility(View.GONE);
            holder.name.setText(dataBean.getShop_name());
        } else {
            holder.way.setVisibility(View.GONE);
            holder.name.setText(dataBean.getShop_name());
        }

        // A cart flag of "0" shows the off icon, and any other value shows the on icon.
        if (dataBean.getCartIsSelect().equals("0")) {
            holder.pt_select_sattus.setImageResource(R.mipmap.cart_select_off);
        } else {
            holder.pt_select_sattus.setImageResource(R.mipmap.cart_select_on);
        }

        // The listener is attached again on each bind, so the captured dataBean matches the group
        // the recycled view now shows.
        holder.pt_select_sattus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCartSelect.cartSelect(dataBean);

            }
        });

        return convertView;
    }

    class MyGroupViewHolder {
        ImageView pt_select_sattus;
        TextView name;
        TextView way;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        MyChildViewHolder holder = null;
        if (convertView == null) {
            holder = new MyChildViewHolder();
            convertView = View.inflate(mcontext, R.layout.cart_goods_item, null);
            holder.commodity_img = (ImageView) convertView.findViewById(R.id.commodity_img);
            holder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.money_tv = (TextView) convertView.findViewById(R.id.money_tv);
            holder.selete_img = (ImageView) convertView.findViewById(R.id.selete_img);
            holder.item_num = (TextView) convertView.findViewById(R.id.item_num);
            holder.add = (ImageView) convertView.findViewById(R.id.add);
            holder.delete = (ImageView) convertView.findViewById(R.id.delete);
            holder.maxjifen = (TextView) convertView.findViewById(R.id.maxjifen);
            holder.maxhuib = (TextView) convertView.findViewById(R.id.maxhuib);

            convertView.setTag(holder);
        } else {
            holder = (MyChildViewHolder) convertView.getTag();
        }

        // The item is looked up fresh on each bind, and the listeners below capture it for this
        // row.
        final CartModel.GoodsInfo listBean = group.get(groupPosition).getGoods_info().get(childPosition);

        // point_price is parsed as an integer. A positive value shows ten times it, so "5" shows
        // 50. Zero, a negative value or null hides the label and blanks its text, so a recycled
        // row does not keep an old value.
        if (listBean.getPoint_price() != null) {
            if (Integer.parseInt(listBean.getPoint_price()) > 0) {
                if (listBean.getPoint_price() != null && listBean.getPoint_price() != "") {
                    int jifen = Integer.parseInt(listBean.getPoint_price()) * 10;
                    holder.maxjifen.setText("最多可抵扣积分" + jifen);
                    holder.maxjifen.setVisibility(View.VISIBLE);
                }
            } else {
                holder.maxjifen.setVisibility(View.GONE);
                holder.maxjifen.setText("  ");
            }
        } else {
            holder.maxjifen.setVisibility(View.GONE);
            holder.maxjifen.setText("  ");
        }
        // Unlike the point label, waycoin_price is shown unscaled, so "5" shows 5. It is hidden
        // and blanked on zero, a negative value or null.
        if (listBean.getWaycoin_price() != null) {
            if (Integer.parseInt(listBean.getWaycoin_price()) > 0) {
                holder.maxhuib.setText("最多可抵扣汇币" + listBean.getWaycoin_price());
                holder.maxhuib.setVisibility(View.VISIBLE);
            } else {
                holder.maxhuib.setVisibility(View.GONE);
                holder.maxhuib.setText("  ");
            }
        } else {
            holder.maxhuib.setVisibility(View.GONE);
            holder.maxhuib.setText("  ");
        }


        // Loads the image as a bitmap without a fade, showing the placeholder drawable while it
        // loads.
        Glide.with(mcontext).load(listBean.getImg().toString()).asBitmap()
                .dontAnimate().placeholder(R.drawable.forum_default_img).into(holder.commodity_img);
        holder.money_tv.setText("¥" + listBean.getPrice());
        holder.title_tv.setText(listBean.getTitle());
        holder.item_num.setText(listBean.getQuantity());

        // A selected group forces every child icon to on whatever the child's own flag is; only in
        // an unselected group does a child flag of "0" show off.
        if (group.get(groupPosition).getCartIsSelect().equals("0")) {
            if (listBean.getGoodsIsSelect().equals("0")) {
                holder.selete_img.setImageResource(R.mipmap.cart_select_off);
            } else {
                holder.selete_img.setImageResource(R.mipmap.cart_select_on);
            }
        } else {
            holder.selete_img.setImageResource(R.mipmap.cart_select_on);
        }

        // Add and delete report the row's positions as captured at bind time, not the item
        // objects, so the handler looks the item up in the list again.
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCartAdd.cartAdd(groupPosition, childPosition);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDelete.cartdelete(groupPosition, childPosition);
            }
        });

        // Passes the group, the tapped item and the group's full goods list, so the handler has
        // all the item's siblings at hand.
        holder.selete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCartChildSelect.cartChildSelect(group.get(groupPosition), listBean, group.get(groupPosition).getGoods_info());
            }
        });

        return convertView;
    }

    class MyChildViewHolder {
        ImageView commodity_img;//商品图片
        TextView title_tv;//商品标题
        TextView money_tv;//钱数
        TextView item_num;
        ImageView selete_img;
        ImageView add;
        ImageView delete;
        TextView maxjifen;
        TextView maxhuib;
    }

    /**
     * Every child row can be selected.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Each callback gets the positions of the tapped child row.
     */
    public interface OnCartAdd {
        void cartAdd(int grouPostion, int childPosition);
    }

    public interface OnDelete {
        void cartdelete(int grouPostion, int childPosition);
    }

    /**
     * Gets the whole group model whose select icon was tapped.
     */
    public interface OnCartSelect {
        void cartSelect(CartModel cartModel);
    }

    public interface OnCartChildSelect {
        void cartChildSelect(CartModel cartModel, CartModel.GoodsInfo goodsInfo, List<CartModel.GoodsInfo> goodsInfos);
    }

}

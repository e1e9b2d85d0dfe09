/*
 * Binds a list of Receivespree packages into rows with a select icon, name, specification and
 * image, and keeps a single selection. No row shows as selected until the first click. A click
 * records that row's position, reports the package id to the OnSelectDefaultListener and rebinds
 * every row, so only the chosen one shows the open icon.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Receivespree;
import com.bumptech.glide.Glide;

public class SelectThePackageAdapter extends
        BaseRecyAdapter<SelectThePackageHolder, Receivespree> {

    //isSelectedPosition为列表中选中项的下标
    private int isSelectedPosition;
    private boolean isDefault = false;//判断是否进入点击事件设置
    private OnSelectDefaultListener onSelectDefaultListener;//用于回调选中的id

    /**
     * Returns 0 before any click because the field starts at its default. Check isDefault to tell
     * that case apart from a real choice of the first row.
     */
    public int getIsSelectedPosition() {
        return isSelectedPosition;
    }

    //商品属性选项，第一次进入是默认为false，防止进入Adapter中默认选中。
    public boolean isDefault() {
        return isDefault;
    }

    public void setOnSelectDefaultListener(OnSelectDefaultListener onSelectDefaultListener) {
        this.onSelectDefaultListener = onSelectDefaultListener;
    }

    @Override
    protected void bindView(SelectThePackageHolder holder, final Receivespree serviceProviderModel, int i) {

        // Example: after the row at position 2 is tapped, that row gets shopping_toggle_open and
        // every other row gets spree_close.
        if (isDefault) {
            if (i == isSelectedPosition) {
                holder.selectImg.setImageResource(R.mipmap.shopping_toggle_open);
            } else {
                holder.selectImg.setImageResource(R.mipmap.spree_close);
            }
        } else {
            holder.selectImg.setImageResource(R.mipmap.spree_close);
        }

        // The position is stored as a string tag and parsed back on click, so the click uses the
        // position from the latest bind.
        holder.relay.setTag(i + "");
        holder.relay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selected = Integer.parseInt(String.valueOf(view.getTag()));
                isDefault = true;//点击事件开始
                isSelectedPosition = selected;
                // There is no null check here, so the listener must be set before rows can be
                // tapped.
                onSelectDefaultListener.defaultItrm(serviceProviderModel.getId());
                notifyDataSetChanged();
            }
        });

        holder.third_level.setText(serviceProviderModel.getName());
        holder.third_leve.setText(serviceProviderModel.getSpecification());
        // getImage() must return an object for the URL to be read. The placeholder shows until the
        // image arrives.
        Glide.with(holder.ingview.getContext()).load(serviceProviderModel.getImage().getUrl()).placeholder(R.mipmap.official_flagship_img).into(holder.ingview);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_select_the_package;
    }

    @Override
    protected SelectThePackageHolder getHolder(View view) {
        return new SelectThePackageHolder(view);
    }


//默认选择回调
    public interface OnSelectDefaultListener {
        void defaultItrm(String itemIds);
    }
}

/*
 * Shows scan records, binding each CodeDetail's operator name, scan time and barcode into a
 * zxingadapter holder inflated from zxingrecod_item. The status line shows the same fixed text on
 * every row.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.CodeDetail;

public class ZxingSweeprecordAdapter extends BaseRecyAdapter<zxingadapter, CodeDetail>{



    @Override
    protected int getItemLayout() {
        return R.layout.zxingrecod_item;
    }

    @Override
    protected zxingadapter getHolder(View view) {
        return new zxingadapter(view);
    }

    @Override
    protected void bindView(zxingadapter holder, CodeDetail codeDetail, int position) {
        holder.name.setText("[操作人]："+codeDetail.getOpt_name());
        holder.num.setText("[扫码时间]："+codeDetail.getAdd_time());
        holder.status.setText("[扫码状态]："+"已扫");
        holder.code.setText("[条码]："+codeDetail.getCode());
    }
}

/*
 * Turns ApplicationRecordModel.ListBean entries into rows of the application_record_item layout.
 * getItemLayout names the layout, getHolder wraps each inflated view in an AppRecordViewHolder,
 * and bindView writes one model's time, product name, quantity, remark and status into that
 * holder's TextViews. The context passed to the constructor is used only to resolve the status
 * text colors.
 */
package com.android.bsch.lhproject.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.model.ApplicationRecordModel;

/**
 * Binds one application record per row. An empty time, name or remark field clears that
 * TextView's text.
 */
public class ApplicationRecordAdapter extends BaseRecyAdapter<ApplicationRecordAdapter.AppRecordViewHolder, ApplicationRecordModel.ListBean>{

    private Context context;

    public ApplicationRecordAdapter(Context context){

        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void bindView(AppRecordViewHolder holder, ApplicationRecordModel.ListBean model, int position) {

        // The else branches clear the text because a holder is reused across rows and would
        // otherwise keep the previous record's text.
        if(!TextUtils.isEmpty(model.getAdd_time())){
            holder.tv_apprecord_time.setText(model.getAdd_time());
        }else{
            holder.tv_apprecord_time.setText("");
        }

        if(!TextUtils.isEmpty(model.getGoods_name())){
            holder.tv_apprecord_name.setText("商品名称:"+model.getGoods_name());
        }else{
            holder.tv_apprecord_name.setText("");
        }

        if(!TextUtils.isEmpty(""+model.getNum())){
            // Quantity and type are joined with no separator, so num 3 and type "pcs" give the
            // label followed by "3pcs".
            holder.tv_apprecord_count.setText("申请数量:"+model.getNum()+model.getType());
        }

        if(!TextUtils.isEmpty(model.getContent())){
            holder.tv_apprecord_remark.setText(model.getContent());
        }else{
            holder.tv_apprecord_remark.setText("");
        }

        if(!TextUtils.isEmpty(""+model.getStatus())){
            // Only statuses 1 and 2 change the state label: status 1 uses white text and status 2
            // uses R.color.color.
            switch (model.getStatus()){
                case 1:
                    holder.tv_apprecord_state.setText("已处理");
                    holder.tv_apprecord_state.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 2:
                    holder.tv_apprecord_state.setText("未处理");
                    holder.tv_apprecord_state.setTextColor(context.getResources().getColor(R.color.color));
                    break;
            }
        }

    }

    @Override
    protected AppRecordViewHolder getHolder(View v) {
        return new AppRecordViewHolder(v);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.application_record_item;
    }

    /**
     * The fields are left package-private so the view binder in the same package can assign them
     * directly.
     */
    class AppRecordViewHolder extends BaseViewHolder{

        @Bind(R.id.tv_apprecord_time)
        TextView tv_apprecord_time;
        @Bind(R.id.tv_apprecord_name)
        TextView tv_apprecord_name;
        @Bind(R.id.tv_apprecord_count)
        TextView tv_apprecord_count;
        @Bind(R.id.tv_apprecord_remark)
        TextView tv_apprecord_remark;
        @Bind(R.id.tv_apprecord_state)
        TextView tv_apprecord_state;
        public AppRecordViewHolder(View view) {
            super(view);
        }
    }
}

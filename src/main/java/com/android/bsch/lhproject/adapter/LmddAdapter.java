/*
 * Lists received-package records in a ListView, reusing inflated rows through a Viewholder kept as
 * each row's tag. Each row shows pickup date, licence, recipient name and phone, product name,
 * specification, quantity and image, plus an action button whose visibility and label come from
 * the record's pstatus and status. A button tap reports the position and an action label to the
 * OnItemLayoutClickListener set by the owner. The owner replaces data with setList and must call
 * notifyDataSetChanged itself, because setList does not.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Receivepackage;
import com.android.bsch.lhproject.utils.Time;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class LmddAdapter extends BaseAdapter {
    //扫码领取的item的点击回调
    private OnItemLayoutClickListener onItemLayoutClickListener;
    /**
     * The constructor sets this to an empty list, so getCount returns 0 until setList supplies
     * records. setList keeps the caller's list object rather than a copy.
     */
    private List<Receivepackage> list;
    private Context context;

    public List<Receivepackage> getList() {
        return list;
    }

    public void setList(List<Receivepackage> list) {
        this.list = list;
    }

    public LmddAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Viewholder viewholder ;

        // Inflation and findViewById run only when no recycled row is offered. Otherwise the
        // holder stored in the tag gives the same views directly.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.list_view_activoty_xml,null);

            viewholder=new Viewholder();
            viewholder.sp_numbew= (TextView) convertView.findViewById(R.id.sp_numbew);
            viewholder.cp_number= (TextView) convertView.findViewById(R.id.cp_number);
            viewholder.lq_xm= (TextView) convertView.findViewById(R.id.lq_xm);
            viewholder.lq_number= (TextView) convertView.findViewById(R.id.lq_number);
            viewholder.text_l= (TextView) convertView.findViewById(R.id.text_l);
            viewholder.sp_id= (TextView) convertView.findViewById(R.id.sp_id);
            viewholder.sp_img= (ImageView) convertView.findViewById(R.id.sp_img);
            viewholder.sm_button= (Button) convertView.findViewById(R.id.sm_button);
            viewholder.lq_time= (TextView) convertView.findViewById(R.id.lq_time);
            convertView.setTag(viewholder);
        }else{
            viewholder= (Viewholder) convertView.getTag();
        }
        viewholder.lq_time.setText(Time.getDateTimeByMillisecond(list.get(position).getAdd_time(), "yyyy年MM月dd日"));
        viewholder.cp_number.setText(list.get(position).getLicence());
        viewholder.lq_xm.setText(list.get(position).getUsername());
        viewholder.lq_number.setText(list.get(position).getPhone());
        viewholder.text_l.setText(list.get(position).getName());
        viewholder.sp_id.setText(list.get(position).getSpecification());
        viewholder.sp_numbew.setText(list.get(position).getNum());
        // pstatus "0" shows 扫码出库. pstatus "3" shows 确认发货 unless status is "1". Any other or null
        // pstatus hides the button. Every branch sets visibility explicitly, because a recycled
        // row may still show the state of its previous record.
        if(list.get(position).getPstatus()!=null){
            if (list.get(position).getPstatus().equals("0")){//待出库
                viewholder.sm_button.setVisibility(View.VISIBLE);
                viewholder.sm_button.setText("扫码出库");
            }else if (list.get(position).getPstatus().equals("3")){//门店确认发货
                if(list.get(position).getStatus().equals("1")){//用户已经确认收货
                    viewholder.sm_button.setVisibility(View.GONE);
                }else{//用户没有确认收货 显示按钮
                    viewholder.sm_button.setVisibility(View.VISIBLE);
                    viewholder.sm_button.setText("确认发货");
                }
            }else{
                viewholder.sm_button.setVisibility(View.GONE);
            }
        }else{
            viewholder.sm_button.setVisibility(View.GONE);
        }
        // Concatenating with "" turns a null URL into the text "null", so Glide is never handed a
        // null model.
        Glide.with(viewholder.sp_img.getContext())
                .load(""+list.get(position).getPic_url().getUrl())
                .asBitmap()
                .placeholder(R.drawable.forum_default_img)
                .into(viewholder.sp_img);
        // Each bind replaces the button's previous listener, so a recycled button reports this
        // row's position. The click repeats the pstatus checks and does nothing when no listener
        // is set. For pstatus "0" the callback receives 确认出库, while the button shows 扫码出库.
        viewholder.sm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemLayoutClickListener != null) {
                    if (list.get(position).getPstatus().equals("3")){//门店确认发货
                        if (!list.get(position).getStatus().equals("1")){//用户没有确认收货
                            onItemLayoutClickListener.onItemLayoutClick(position, "确认发货");
                        }
                    }else if (list.get(position).getPstatus().equals("0")){//待出库
                        onItemLayoutClickListener.onItemLayoutClick(position, "确认出库");
                    }

                }
            }
        });
        return convertView;
    }
    //item的点击监听回调
    public interface OnItemLayoutClickListener {
        /**
         * text is 确认发货 or 确认出库 and tells which store action the tapped row asks for.
         */
        void onItemLayoutClick(int position, String text);
    }

    //点击监听设置回调
    public void setOnItemLayoutClickListener(OnItemLayoutClickListener onItemLayoutClickListener) {
        this.onItemLayoutClickListener = onItemLayoutClickListener;
    }
    class Viewholder{
        TextView cp_number;             //车牌
        TextView sp_numbew;             //数量
        TextView lq_xm;                 //领取人姓名
        TextView lq_number;             //领取人手机号
        TextView text_l;                //商品名字
        TextView sp_id;                 //商品规格
        ImageView sp_img;               //商品图片
        Button sm_button;               //门店操作按钮
        TextView lq_time;               //领取时间
    }
}

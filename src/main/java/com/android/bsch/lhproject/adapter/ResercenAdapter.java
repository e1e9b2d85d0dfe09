/*
 * Feeds a ListView of reservation orders, one row per ReservationOrder, showing order number,
 * name, phone, subtitle, quantity, add time and a product image. Rows with status "0" or "3" get
 * an action button. Clicking it hands the order's ids, quantity and a type code (0 or 1) to the
 * registered Callpack. Other statuses hide the button. setList swaps the backing list and redraws,
 * and a Callpack must be set before any button is tapped.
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
import com.android.bsch.lhproject.model.ReservationOrder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ResercenAdapter extends BaseAdapter{
   private Context context;
    private List<ReservationOrder> list;
    /**
     * getView writes 0 or 1 here to match the status of the row it bound most recently, so the
     * value reflects only the last bound row.
     */
    private int statusType;
    /**
     * Receives button taps. getView calls it without a null check, so it must be set before a
     * visible button is clicked.
     */
    private Callpack callpack;


    public Callpack getCallpack() {
        return callpack;
    }

    public void setCallpack(Callpack callpack) {
        this.callpack = callpack;
    }

    public List<ReservationOrder> getList() {
        return list;
    }

    /**
     * Keeps the given list itself and redraws. Passing null makes getCount throw on the next
     * layout.
     */
    public void setList(List<ReservationOrder> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Starts with an empty list, so getCount returns 0 until setList is called.
     */
    public ResercenAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns no row object; rows are read through getList instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        //创建一个ViewHolder类
        Viewholder viewholder=null;
        // A null view means there is no recycled row, so the layout is inflated and its child
        // views are looked up once and cached in the tag. A recycled view reuses that cached
        // holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.rescet_item, null);
            //findviewbyid
            //将初始化好的控件赋值给ViewHolder类
            viewholder = new Viewholder();
            viewholder.cp_number = (TextView) view.findViewById(R.id.cp_number);
            viewholder.lq_xm = (TextView) view.findViewById(R.id.lq_xm);
            viewholder.lq_number = (TextView) view.findViewById(R.id.lq_number);
            viewholder.text_l = (TextView) view.findViewById(R.id.text_l);
            viewholder.sp_id = (TextView) view.findViewById(R.id.sp_id);
            viewholder.sp_img = (ImageView) view.findViewById(R.id.sp_img);
            viewholder.sm_button = (Button) view.findViewById(R.id.sm_button);
            viewholder.sp_numbew = (TextView) view.findViewById(R.id.sp_numbew);
            viewholder.lq_time = (TextView) view.findViewById(R.id.lq_time);
            //将ViewHolder类保存到转换的view里面
            view.setTag(viewholder);
        }else {
            //从转换view里面取了出来
            viewholder= (Viewholder) view.getTag();
        }
        // Every text field is rewritten on each bind because a recycled row still shows the
        // previous order's values.
        viewholder.cp_number.setText(list.get(position).getOrdersn());
        viewholder.lq_xm.setText(list.get(position).getUsername());
        viewholder.lq_number.setText(list.get(position).getPhone());
        viewholder.sp_id.setText(list.get(position).getSub_title());
        viewholder.sp_numbew.setText(list.get(position).getNum());
        //判断扫码和发货
        if (list.get(position).getStatus()!=null){
            // Status "0" shows the button labelled for scan-out and sets type 0. Status "3" shows
            // it labelled for confirming shipment and sets type 1.
            if (list.get(position).getStatus().equals("0")){
                viewholder.sm_button.setVisibility(View.VISIBLE);
                viewholder.sm_button.setText("扫码出库");
                statusType=0;

            }else if (list.get(position).getStatus().equals("3")){
                viewholder.sm_button.setVisibility(View.VISIBLE);
                statusType=1;
                viewholder.sm_button.setText("确定发货");

            }else {
                // Any other status, or a null one, hides the button. Hiding is needed because a
                // recycled row may have left it visible.
                viewholder.sm_button.setVisibility(View.GONE);
            }

        }else {
            viewholder.sm_button.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind, so it reads the order at this row's current
        // position. At click time it re-checks the status and passes 0 for "0" or 1 for "3", and
        // does nothing otherwise.
        viewholder.sm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (list.get(position).getStatus().equals("0")){
                    callpack.Callpack(list.get(position).getId(),list.get(position).getUser_id(),
                            list.get(position).getShop_id(),list.get(position).getNum(),0,list.get(position).getTradesn(),
                            list.get(position).getOrder_id());
                }else if (list.get(position).getStatus().equals("3")){
                    callpack.Callpack(list.get(position).getId(),list.get(position).getUser_id(),
                            list.get(position).getShop_id(),list.get(position).getNum(),1,list.get(position).getTradesn(),
                            list.get(position).getOrder_id());
                }




            }
        });
        viewholder.lq_time.setText(list.get(position).getAdd_time());
        // Prefixing an empty string turns a null URL into the text "null" rather than null. The
        // placeholder drawable shows until the bitmap loads, and the request is tied to the image
        // view's context.
        Glide.with(viewholder.sp_img.getContext()).load(""+list.get(position).getUrl()).asBitmap().placeholder(R.drawable.forum_default_img).into(viewholder.sp_img);
        return view;
    }
    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    class Viewholder{
        TextView cp_number;
        TextView lq_xm;
        TextView lq_number;
        TextView text_l;
        TextView sp_id;
        ImageView sp_img;
        Button sm_button;
        TextView sp_numbew;
        TextView lq_time;

    }


    /**
     * Receives an order's id, user_id, shop_id, num, tradesn and order_id, plus type, which is 0
     * for status "0" rows and 1 for status "3" rows.
     */
    public interface Callpack {
        void Callpack(String id, String user_id, String shop_id, String num, int type, String tradesn, String order_id);
    }
}

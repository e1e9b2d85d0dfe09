/*
 * Shows pickup appointment records in a list, one row per MypickAppointmentModel, with text
 * fields, an image loaded by Glide and a scan button. Every scan-button tap goes to the adapter's
 * own onClick, which passes the view to the Callback given to the constructor; the tag on that
 * view is the row index. setData replaces the list and refreshes the rows.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.MypickAppointmentModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 提车预约
 */
public class MyPickAppointmentAdapter extends BaseAdapter implements View.OnClickListener {
    Context context;
    ArrayList<MypickAppointmentModel> aList;
    LayoutInflater inflater;
    /**
     * Must not be null, because onClick calls it without checking.
     */
    private Callback mCallback;
    public interface Callback{
        void click(View v);
    }
    public MyPickAppointmentAdapter(Context context, ArrayList<MypickAppointmentModel> aList, Callback callback) {
        this.context = context;
        this.aList = aList;
        inflater = LayoutInflater.from(context);
        mCallback = callback;
    }

    @Override
    public int getCount() {
        return aList.size();
    }

    /**
     * Replaces the list reference and redraws at once.
     */
    public void setData(ArrayList<MypickAppointmentModel> aList) {
        this.aList = aList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index itself as an Integer, not the model, so callers must read the model
        // from the list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoler holder;
        if (view == null) {
            // Inflated with no parent; the holder is stored as the tag at the end of getView.
            view = inflater.inflate(R.layout.mypick_appointment_item, null);
            holder = new ViewHoler();
            holder.goods_name = (TextView) view.findViewById(R.id.goods_name);
            holder.type = (TextView) view.findViewById(R.id.type);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.phone = (TextView) view.findViewById(R.id.phone);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.goods_num = (TextView) view.findViewById(R.id.goods_num);
            holder.goods_pic = (ImageView) view.findViewById(R.id.goods_pic);
            holder.saoma_btn =(TextView)view.findViewById(R.id.saoma_btn);
        } else {
            holder = (ViewHoler) view.getTag();
        }
        MypickAppointmentModel infoModel = aList.get(i);
        holder.goods_name.setText(infoModel.getSub_title());
        holder.type.setText(infoModel.getOrdersn());
        holder.name.setText(infoModel.getUsername());
        holder.phone.setText(infoModel.getPhone());
        holder.time.setText(infoModel.getAdd_time());
        holder.goods_num.setText(infoModel.getNum());
        String url = infoModel.getUrl();
        // Logs the image URL under the tag yrl; a null URL is logged as the text null.
        Log.w("yrl",String.valueOf(url));

        // Shows the placeholder while the image loads and decodes the image as a bitmap.
        Glide.with(holder.goods_pic.getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.forum_default_img)
                .into(holder.goods_pic);

        holder.saoma_btn.setOnClickListener(this);
        // The tag is the row index as an Integer, so the callback can find the tapped appointment.
        holder.saoma_btn.setTag(i);
        // Set on every call, including for reused views, so the next getView can always read the
        // holder back.
        view.setTag(holder);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Forwards the tapped scan button unchanged.
        mCallback.click(view);
    }

    class ViewHoler {
        TextView goods_name, type, name, phone, time,goods_num,saoma_btn;
        ImageView goods_pic;
    }
}

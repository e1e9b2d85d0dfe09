/*
 * Pages licence-plate entries in a ViewPager, one inflated card per entry, showing the plate and a
 * selected or normal car icon. Tapping a card's icon marks that entry as the only default and
 * calls notifyDataSetChanged. Because getItemPosition reports POSITION_NONE, the pager then
 * rebuilds every page so the icons refresh. The page count comes from the list, while addItem and
 * removeItem change only the separate size counter. A static helper decodes a raw resource into a
 * bitmap.
 */
package com.android.bsch.lhproject.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.OrderConfirmNewModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class OrderCarLunBoAdapter extends PagerAdapter {

    private int mSize;
    private Activity mActivity;
    /**
     * Starts empty, so the int-only constructor yields zero pages. The other constructor replaces
     * it with the caller's own list.
     */
    private List<OrderConfirmNewModel.Licences> list = new ArrayList<>();

    public OrderCarLunBoAdapter(int size) {
        mSize = size;
    }

    public OrderCarLunBoAdapter(Activity activity, List<OrderConfirmNewModel.Licences> listM) {
        mActivity = activity;
        list = listM;
        mSize = listM.size();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * POSITION_NONE makes the pager treat every existing page as gone after notifyDataSetChanged.
     * That forces instantiateItem to run again and redraw the icon states.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the inflated View itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    //重点Instantiate这个方法，可以根据你设置的样式获取特定的View
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is inflated with attachToRoot false and added by hand below, because
        // instantiateItem must add the page to the container itself.
        final View view = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.order_car_item, container, false);
        final ImageView select = (ImageView) view.findViewById(R.id.select);
        final TextView licens = (TextView) view.findViewById(R.id.licens);
        final OrderConfirmNewModel.Licences mBean = list.get(position);
        licens.setText(mBean.getLicence());
        if (mBean.getIs_defult().equals("1")) {
            select.setImageResource(R.mipmap.gift_car_selected);
        } else {
            select.setImageResource(R.mipmap.gift_car_normal);
        }
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same single-default rule as the list adapter. For example, tapping page 2 of
                // four sets the flags to 0, 0, 1, 0.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setIs_defult("1");
                    } else {
                        list.get(i).setIs_defult("0");
                    }
                }
                notifyDataSetChanged();
            }
        });
        container.addView(view);
        return view;
    }

    public void addItem() {
        mSize++;
        notifyDataSetChanged();
    }

    /**
     * Clamps at zero, so repeated removes never make the counter negative.
     */
    public void removeItem() {
        mSize--;
        mSize = mSize < 0 ? 0 : mSize;
        notifyDataSetChanged();
    }

    //读取本地资源的图片
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, which halves bitmap
        // memory for images that need no alpha.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }

}

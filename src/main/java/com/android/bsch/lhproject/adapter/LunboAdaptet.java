/*
 * Pages carousel banners described by SetDefaultModel entries in a ViewPager. Each page inflates
 * item_recommend_page, loads the entry's url into its image with Glide and adds the view to the
 * container, and destroyItem removes that view again. A tap chooses a target by id. For id "9",
 * and for other names containing "user_id", the name is stored under "wenjian_url" and ViewWebView
 * opens, but only when LoginCheck reports a login; otherwise LoginPhoneActivity opens. Id "5"
 * opens GetCouponAward behind the same login check, and the remaining entries open ViewWebView
 * directly.
 */
package com.android.bsch.lhproject.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.activity.newwebview.GetCouponAward;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.model.SetDefaultModel;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LunboAdaptet extends PagerAdapter {
    /**
     * The Activity constructor replaces this with the caller's list. The size-only constructor
     * leaves it empty, so getCount returns 0 in that case.
     */
    private List<SetDefaultModel> list = new ArrayList<>();    //滑动页面需要显示的图片资源
    public LunboAdaptet(int size) {
        mSize = size;

    }

    private int mSize;
    private Activity mActivity;
    public LunboAdaptet(Activity activity,List<SetDefaultModel> aList) {
        mActivity = activity;
        this.list=aList;
        this.mSize=aList.size();
    }

    @Override
    public int getCount() {
        return  list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the inflated view itself, because instantiateItem returns the same
        // view it adds.
        return view==object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem, so the container holds only the pages the
        // ViewPager still keeps.
        container.removeView((View) object);
    }

//根据位置显示图片

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with attachToRoot false and added explicitly below, so the returned view is the
        // one ViewPager keys the page by.
        View transformView = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.item_recommend_page, container, false);
        final ImageView imageView = (ImageView) transformView.findViewById(R.id.image);
        imageView.setClickable(true);
        // The id "9" branch skips asBitmap, which would decode only a still frame. In the other
        // branch a null url becomes "" before loading, and the placeholder is set.
        if("9".equals(list.get(position).getId().toString())){
            ///使用Glide加载GIF图
            Glide.with(mActivity).load(                list.get(position).getUrl()).into(new GlideDrawableImageViewTarget(imageView));
        }else{
            Glide.with(mActivity).load(                list.get(position).getUrl() !=null? list.get(position).getUrl():"").asBitmap()
                    .placeholder(R.drawable.forum_default_img)
                    .into(imageView);
        }
        System.out.println("+++++++++++++"+ list.get(position).getUrl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("9".equals(list.get(position).getId().toString())){
                    if (LoginCheck.checkLogin()) {
                        SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getName().toString());
                        Intent intent = new Intent(mActivity, ViewWebView.class);
                        mActivity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, LoginPhoneActivity.class);
                        mActivity.startActivity(intent);
                    }
                }else if ("5".equals(list.get(position).getId().toString()) ){
                    if (LoginCheck.checkLogin()) {

                        Intent intent = new Intent(mActivity, GetCouponAward.class);
                        intent.putExtra("carid", "");
                        intent.putExtra("FLAG", "1");
                        mActivity.startActivity(intent);

                    } else {
                        Intent intent = new Intent(mActivity, LoginPhoneActivity.class);
                        mActivity.startActivity(intent);
                    }
                }else{
                    if(list.get(position).getName().toString().contains("user_id")){
                        if (LoginCheck.checkLogin()) {
                            SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getName().toString());
                            Intent intent = new Intent(mActivity, ViewWebView.class);
                            mActivity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, LoginPhoneActivity.class);
                            mActivity.startActivity(intent);
                        }
                    }else{
                        SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getName().toString());
                        Intent intent = new Intent(mActivity, ViewWebView.class);
                        mActivity.startActivity(intent);
                    }

                }
            }
        });
        container.addView(transformView);
        return transformView;
    }

//计数加一

    public void addItem(){
        mSize++;
        notifyDataSetChanged();
    }

//计数减一，不小于0

    public void removeItem(){
        mSize--;
        mSize=mSize<0? 0:mSize;
        notifyDataSetChanged();
    }

    /**
     * Decodes a raw resource as RGB_565, which uses 2 bytes per pixel instead of the 4 of
     * ARGB_8888; a 100x100 image then takes 20,000 bytes rather than 40,000. The stream is closed
     * in finally even when decoding throws, and a failure to close is ignored.
     */
    public static Bitmap readBitMap(Context context, int resId){
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
    //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is,null,opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }
}

/*
 * Backs the banner carousel: each page is a clickable image bound from a list of ShufflingModel
 * entries, and a tap routes the user by the entry's need_login flag and key_en value. The click
 * handler first checks the network and then, where required, the login state. It then stores the
 * target URL in shared preferences under "wenjian_url" or "welfare_url" and starts ViewWebView or
 * ShopHomeWeb. The url field is shared by all pages and overwritten on each tap. readBitMap is a
 * separate static helper that decodes a raw resource into a low-memory bitmap.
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

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.activity.newwebview.ShopHomeWeb;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.model.NewMainFragmentModel;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播适配器
 */
public class NewMainLunBoAdapter extends PagerAdapter {

    /**
     * Used as the inflation context, as the Glide lifecycle owner and to start activities; it
     * stays null with the size-only constructor, so instantiateItem needs the two-argument
     * constructor.
     */
    private Activity mActivity;
    /**
     * Records the list size at construction only; getCount reads the list directly, so later
     * changes to the list reach getCount but not this value.
     */
    private int mSize;
    /**
     * Starts as an empty list so getCount returns 0 when only the size constructor was used.
     */
    private List<NewMainFragmentModel.ShufflingModel> list = new ArrayList<>();
    /**
     * Holds the raw URL of the most recently tapped entry, without the appended user parameters;
     * it only feeds the non-empty check before an activity is started.
     */
    private String url;

    public NewMainLunBoAdapter(int size) {
        mSize = size;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so changes the caller makes later show
     * up in getCount and in clicks.
     */
    public NewMainLunBoAdapter(Activity mActivity, List<NewMainFragmentModel.ShufflingModel> list) {
        this.mActivity = mActivity;
        this.list = list;
        mSize = list.size();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page View itself as its key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the View added in instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with attachToRoot false, which is why the view is added to the container by
        // hand before returning.
        View view = LayoutInflater.from(mActivity.getApplicationContext()).inflate(
                R.layout.item_recommend_page, container, false);
        final ImageView img = (ImageView) view.findViewById(R.id.image);
        img.setClickable(true);
        // An img_type of "1" loads into a GlideDrawable target, which can play animated images;
        // any other type is forced to a static bitmap with a placeholder.
        if("1".equals(list.get(position).getImg_type().toString())){
            Glide.with(mActivity).load(list.get(position).getImg()).into(new GlideDrawableImageViewTarget(img));
        }else{
            // A null image is replaced by an empty string, so the load fails and the placeholder
            // stays visible.
            Glide.with(mActivity).load(list.get(position).getImg() != null ? list.get(position).getImg() : "")
            .asBitmap().placeholder(R.drawable.forum_default_img).into(img);
        }

        System.out.println("+++++++++++++" + list.get(position).getImg());
        // The listener captures the final position, so each page reads its own entry from the list
        // at tap time.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is stored or started without a network; the else branch only shows a
                // toast.
                if (ApplicationUtils.isOpenNetwork()) {
                    // A need_login of "1" means the entry requires a login.
                    if (list.get(position).getNeed_login().equals("1")) {//等于1表示需要登录
                        //判断登录与否
                        if (LoginCheck.checkLogin()) {
                            // For superPlan, applyCheck and piggy the user id and token are joined
                            // with "&", so a stored URL ending in "?x=1" becomes
                            // "?x=1&user_id=<id>&login_token=<token>".
                            if ("superPlan".equals(list.get(position).getKey_en())) {
                                SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getUrl().toString() + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                url = list.get(position).getUrl().toString();
                                if (!url.equals("") && url != null) {
                                    Intent intent = new Intent(mActivity, ViewWebView.class);
                                    mActivity.startActivity(intent);
                                }
                            } else if ("applyCheck".equals(list.get(position).getKey_en())) {
                                SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getUrl().toString() + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                url = list.get(position).getUrl().toString();
                                if (!url.equals("") && url != null) {
                                    Intent intent = new Intent(mActivity, ViewWebView.class);
                                    mActivity.startActivity(intent);
                                }
                            } else if ("piggy".equals(list.get(position).getKey_en())) {
                                SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getUrl().toString() + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                url = list.get(position).getUrl().toString();
                                if (!url.equals("") && url != null) {
                                    Intent intent = new Intent(mActivity, ViewWebView.class);
                                    mActivity.startActivity(intent);
                                }
                            } else if (!"preview".equals(list.get(position).getKey_en()) && !"control".equals(list.get(position).getKey_en())) {
                                SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getUrl().toString() + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                url = list.get(position).getUrl().toString();
                                if (!url.equals("") && url != null) {
                                    Intent intent = new Intent(mActivity, ViewWebView.class);
                                    mActivity.startActivity(intent);
                                }
                            } else {
                                SharedPreferenceUtil.getInstance().saveData("welfare_url", list.get(position).getUrl().toString() + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                url = list.get(position).getUrl().toString();
                                if (!url.equals("") && url != null) {
                                    Intent intent = new Intent(mActivity, ShopHomeWeb.class);
                                    intent.putExtra("id", "");
                                    mActivity.startActivity(intent);
                                }
                            }
                        } else {
                            // A logged-out user is sent to phone login, and nothing is stored for
                            // this entry.
                            Intent intent = new Intent(mActivity, LoginPhoneActivity.class);
                            mActivity.startActivity(intent);
                        }
                    } else {
                        // Entries that need no login store the URL unchanged, with no user id or
                        // token, and use the same preview/control split.
                        if ("preview".equals(list.get(position).getKey_en()) || "control".equals(list.get(position).getKey_en())) {
                            SharedPreferenceUtil.getInstance().saveData("welfare_url", list.get(position).getUrl().toString());
                            url = list.get(position).getUrl().toString();
                            if (!url.equals("") && url != null) {
                                Intent intent = new Intent(mActivity, ShopHomeWeb.class);
                                intent.putExtra("id", "");
                                mActivity.startActivity(intent);
                            }
                        } else {
                            SharedPreferenceUtil.getInstance().saveData("wenjian_url", list.get(position).getUrl().toString());
                            url = list.get(position).getUrl().toString();
                            if (!url.equals("") && url != null) {
                                Intent intent = new Intent(mActivity, ViewWebView.class);
                                mActivity.startActivity(intent);
                            }
                        }
                    }
                } else {
                    ToastUtils.showToastShort(mActivity, BaseApplication.getInstance().getString(R.string.network_close));
                }


            }
        });


        // Required because the view was inflated without attaching; without it the pager would
        // show an empty page.
        container.addView(view);

        return view;
    }

    /**
     * Decodes a raw resource with RGB_565, which uses 2 bytes per pixel instead of 4 for
     * ARGB_8888, so a 100×100 image takes 20,000 bytes rather than 40,000. The stream is closed in
     * finally even when decoding throws, and a failed close is ignored. BitmapFactory returns null
     * if the data cannot be decoded.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options(); //新建一个位图工厂内隐类的对象。
        opt.inPreferredConfig = Bitmap.Config.RGB_565; //设置为565格式显示。
        opt.inPurgeable = true; //设置可以被清除。
        opt.inInputShareable = true; //临时存储。
        //获取资源图片。
        InputStream cur = context.getResources().openRawResource(resId);
        //返回阅读的图片。
        try {
            return BitmapFactory.decodeStream(cur, null, opt);
        } finally {
            try {
                cur.close();
            } catch (IOException ignored) {
            }
        }
    }

}

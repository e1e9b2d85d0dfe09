/*
 * Shows a growing-tree screen. On creation it starts looping plane and vertical bobbing
 * animations, picks a day or night theme from the clock, and requests the user's tree state from
 * the server. Tree-state replies from loading, watering and harvesting go through setDate1 or
 * setDate. These fill the point and level labels, keep the growth stage, available points and car
 * level in fields, set the tree image, may download a themed background and may reveal a falling
 * gift button. Those cached fields decide later taps: watering needs available points, a stage
 * below 10 and a level of at most 25, while tapping the tree harvests only at stage 10 or above
 * and below level 26. Claiming the gift posts the cached random value, then shows a dimming popup;
 * closing it restores the window and toasts the points.
 */
package com.android.bsch.lhproject.activity.growingtree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.GiftCenterActivity;
import com.android.bsch.lhproject.activity.usermodular.InformationCentreActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.GrowTreeSearch;
import com.android.bsch.lhproject.model.GrowingTreePointGift;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

public class GrowingTreeActivity extends BaseActivity {

    private ImageView mWaterBtn, mYunOne, mSun, mYunThree, mBluePlan, mYunTwo, mRedPlan, mOffBtn, mOnBtn, mRedBull, blue_bull;
    private LinearLayout mMenueOn, mMenueOff, mThemBg;
    private TextView mAllCount, mCanUsePoint, mPersonalCount, mLevel;
    private String mUserId;
    private ImageView mTree;
    private ImageView waterBottonGif;
    /**
     * gift_point_btn carries the drop animation and gif_point_btn takes the tap that claims
     * points; the two are always shown and hidden together.
     */
    private LinearLayout msg_btn;    private ImageView gift_point_btn;
    private ImageView gif_point_btn;
    private int width;
    /**
     * Available points, growth stage and car level from the latest tree-state reply. onClick reads
     * them to decide whether watering or harvesting is allowed. They hold 0, 0 and 1 until the
     * first reply arrives.
     */
    int jiFenCanUse;
    int treeLevelFlag;
    int mCarLevel = 1;
    /**
     * The gift drop animation, kept in a field so getPoint can turn off its fill-after once the
     * points are claimed.
     */
    TranslateAnimation animation;

    /**
     * Runs on the main thread. runnable is first posted by mRed with a 3000 ms delay, so the blue
     * plane starts 3 seconds after the red one.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            mBluePlan.setVisibility(View.VISIBLE);
            mBlue();
            // Reposts with a 900000000 ms delay, about 10.4 days. mBlue removes pending callbacks
            // before this line runs, so the blue plane starts once; onDestroy removes the repost.
            handler.postDelayed(this, 900000000);
        }
    };
    /**
     * Random value from the latest tree-state reply. getPoint sends it to claim the points, and
     * the popup's dismiss listener shows it in the toast.
     */
    String giftPoint;
    private PopupWindow popupSelectTimeWindow;
    /**
     * Set by setDate when the level label differs from the reply's level. It gates the background
     * download there and is cleared once that download starts.
     */
    private boolean levelChanged;
    /**
     * "0" for load and watering replies, "1" for harvest replies; the gift views are updated only
     * while it is "0".
     */
    private String flag="0";

    @Override
    protected int getRootViewId() {
        return R.layout.activity_growing_tree;
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Screen width in pixels, the distance each plane slides left in mRed and mBlue.
        width = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        mUserId = SharedPreferenceUtil.getInstance().getUserSharedPre("id");
        mRedPlan = (ImageView) findViewById(R.id.red_plan);
        mBluePlan = (ImageView) findViewById(R.id.blue_plan);
        mRedBull = (ImageView) findViewById(R.id.red_bull);
        blue_bull = (ImageView) findViewById(R.id.blue_bull);
        waterBottonGif = (ImageView) findViewById(R.id.gif_water);
        mWaterBtn = (ImageView) findViewById(R.id.water_botton);
        mMenueOn = (LinearLayout) findViewById(R.id.menue_on);
        mMenueOff = (LinearLayout) findViewById(R.id.meune_off);
        mOffBtn = (ImageView) findViewById(R.id.off_add_view);
        mOnBtn = (ImageView) findViewById(R.id.show_add_view);
        mThemBg = (LinearLayout) findViewById(R.id.bg);
        mSun = (ImageView) findViewById(R.id.sun);
        mYunOne = (ImageView) findViewById(R.id.yun1);
        mYunTwo = (ImageView) findViewById(R.id.yun2);
        mYunThree = (ImageView) findViewById(R.id.yun3);
        mAllCount = (TextView) findViewById(R.id.out_text);
        mLevel = (TextView) findViewById(R.id.level);
        mPersonalCount = (TextView) findViewById(R.id.personal_count);
        mCanUsePoint = (TextView) findViewById(R.id.canuse);
        mTree = (ImageView) findViewById(R.id.tree);
        msg_btn = (LinearLayout) findViewById(R.id.msg_btn);
        gif_point_btn= (ImageView) findViewById(R.id.gif_point_btn);
        gift_point_btn = (ImageView) findViewById(R.id.gift_point_btn);
        // Starts with the menu collapsed. The expanded menu's background is made translucent at
        // alpha 100 out of 255.
        mMenueOn.setVisibility(View.GONE);
        mMenueOff.setVisibility(View.VISIBLE);
        mMenueOn.getBackground().setAlpha(100);
        // Animations start before the request, so they run while the reply is pending. The theme
        // chosen by checkTime may later be replaced by the reply's timeflag or by a downloaded
        // background.
        mRed();
        redBull();
        blueBull();
        checkTime();
        search(mUserId);
    }

    /**
     * Requests the current tree state using the stored token, the application id and device and
     * version info. The reply goes to setDate1, which downloads a background on every call.
     */
    private void search(final String string) {
            ApiService.newInstance().getApiInterface()
                    .PostGrowTree(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                            VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype())
                    .enqueue(new OnResponseListener<ResultModel<GrowTreeSearch>>(GrowingTreeActivity.this) {
                        @Override
                        public void onSuccess(ResultModel<GrowTreeSearch> model) {
                            // A plain load counts as non-harvest, so setDate1 may reveal the gift
                            // button.
                            flag="0";
                            setDate1(model);
                        }
                    });

    }

    /**
     * Applies a watering or harvest reply. Unlike setDate1, it does not use timeflag to pick the
     * theme, and it downloads a background only when levelChanged is set.
     */
    private void setDate(ResultModel<GrowTreeSearch> model) {
        // 获取随机数
        giftPoint = model.getInfo().getRandom();
        mAllCount.setText(model.getInfo().getTotal_point() + "");
        // Takes the level label from one character past where "LV" starts and compares that tail
        // with the reply's car level; any difference sets levelChanged.
        if (!mLevel.getText().toString().substring(mLevel.getText().toString().indexOf("LV") + 1, mLevel.getText().toString().length()).equals(model.getInfo().getCar_level())) {
            levelChanged = true;
        }
        // Level 26 is displayed as LV 25.
        if ("26".equals(model.getInfo().getCar_level())) {
            mLevel.setText("等级：LV 25");
        } else {
            mLevel.setText("等级：LV " + model.getInfo().getCar_level());
        }
        mPersonalCount.setText(model.getInfo().getUser_point() + "");
        mCanUsePoint.setText(model.getInfo().getAct_unuse_point() + "");
        // The fields are reset to 0 before parsing, so a null points value leaves jiFenCanUse at 0
        // and blocks watering. A non-numeric string makes parseInt throw NumberFormatException.
        jiFenCanUse = 0;
        treeLevelFlag = 0;
        int carLevlInt = 1;
        int timeflag;
        if (model.getInfo().getCar_level() != null) {
            carLevlInt = Integer.parseInt(model.getInfo().getCar_level());
            mCarLevel = Integer.parseInt(model.getInfo().getCar_level());
        }
        if (model.getInfo().getAct_unuse_point() != null) {
            jiFenCanUse = Integer.parseInt(model.getInfo().getAct_unuse_point());
        }
        if (model.getInfo().getGrow_stage() != null) {
            treeLevelFlag = Integer.parseInt(model.getInfo().getGrow_stage());
        }
        timeflag = model.getInfo().getTimeflag();
        // A missing growth stage is drawn as stage 0.
        if (model.getInfo().getGrow_stage() != null) {
            setTree(Integer.parseInt(model.getInfo().getGrow_stage()));
        } else {
            setTree(0);
        }
        // The background URL is built from the level and timeflag. For example, level 7 with
        // timeflag 2 gives grow_tree/7_2.png, and level 26 reuses the level 25 image,
        // grow_tree/25_2.png. At level 26 the image is fetched on every reply, without checking
        // levelChanged.
        if (mCarLevel == 26) {
            String url = com.android.bsch.lhproject.ui.Constants.FORUM_URL + "upload/front/grow_tree/25_" + timeflag + ".png";
            new DownloadImageTask().execute(url);
            System.out.println("++++++++++url++++++++++++" + url);
        } else {
            if (levelChanged){
                String url = com.android.bsch.lhproject.ui.Constants.FORUM_URL + "upload/front/grow_tree/" + carLevlInt + "_" + timeflag + ".png";
                new DownloadImageTask().execute(url);
                // Cleared right after starting the download, so the next reply downloads again
                // only if the label differs again.
                levelChanged = false;
                System.out.println("++++++++++url++++++++++++" + url);
            }
        }
        // Rand "1" hides both gift views, and "2" shows them and plays the drop; any other value
        // leaves them as they are.
        if (flag.equals("0")) {
            if (model.getInfo().getRand().equals("1")) {
                gift_point_btn.setVisibility(View.GONE);
                gif_point_btn.setVisibility(View.GONE);
            } else if (model.getInfo().getRand().equals("2")) {
                gift_point_btn.setVisibility(View.VISIBLE);
                gif_point_btn.setVisibility(View.VISIBLE);
                showPointGift();
            }
        }
    }

    /**
     * Maps growth stages 0 to 10 to tree images; stage 0 at level 26 shows the final tree. Any
     * value outside 0 to 10 leaves the current image in place.
     */
    private void setTree(int stage) {
        if (stage == 0) {
            if (mCarLevel == 26) {
                mTree.setImageResource(R.mipmap.tree_last_level);
            }else {
                mTree.setImageResource(R.drawable.tree_level0);
            }
        } else if (stage == 1) {
            mTree.setImageResource(R.mipmap.tree_level1);
        } else if (stage == 2) {
            mTree.setImageResource(R.mipmap.tree_level2);
        } else if (stage == 3) {
            mTree.setImageResource(R.mipmap.tree_level3);
        } else if (stage == 4) {
            mTree.setImageResource(R.mipmap.tree_level4);
        } else if (stage == 5) {
            mTree.setImageResource(R.mipmap.tree_level5);
        } else if (stage == 6) {
            mTree.setImageResource(R.mipmap.tree_level6);
        } else if (stage == 7) {
            mTree.setImageResource(R.mipmap.tree_level7);
        } else if (stage == 8) {
            mTree.setImageResource(R.mipmap.tree_level8);
        } else if (stage == 9) {
            mTree.setImageResource(R.mipmap.tree_level9);
        } else if (stage == 10) {
            mTree.setImageResource(R.mipmap.tree_level10);
        }
    }


    private void checkTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Minutes since midnight: 480 is 08:00 and 1080 is 18:00, both inclusive. So 18:00 gives
        // 1080 and the day theme, while 18:01 gives 1081 and the night theme.
        int all = hour * 60 + minute;
        if (all >= 480 && all <= 1080) {
            dayView();
        } else {
            neightView();
        }
    }

    private void dayView() {
        mThemBg.setBackgroundResource(R.mipmap.growint_tree_bg_day);
        mYunOne.setBackgroundResource(R.mipmap.sun_yun1);
        mYunTwo.setBackgroundResource(R.mipmap.sun_yun2);
        mYunThree.setBackgroundResource(R.mipmap.sun_yun3);
    }

    private void neightView() {
        mThemBg.setBackgroundResource(R.mipmap.night_bg);
        mYunOne.setBackgroundResource(R.mipmap.moon_yun1);
        mYunTwo.setBackgroundResource(R.mipmap.moon_yun2);
        mYunThree.setBackgroundResource(R.mipmap.moon_yun3);
    }


    /**
     * Moves blue_bull from 100 px below its place to 100 px above, 5000 ms each way, reversing
     * forever. redBull does the same in 4000 ms, so the two drift out of step.
     */
    private void blueBull() {
        TranslateAnimation bull_animation = new TranslateAnimation(0.0f, 0, 100f, -100f);
        bull_animation.setDuration(5000);
        bull_animation.setRepeatCount(Animation.INFINITE);
        bull_animation.setRepeatMode(Animation.REVERSE);
        blue_bull.setAnimation(bull_animation);
        bull_animation.startNow();
    }

    private void redBull() {
        TranslateAnimation bull_animation = new TranslateAnimation(0.0f, 0, 100f, -100f);
        bull_animation.setDuration(4000);
        bull_animation.setRepeatCount(Animation.INFINITE);
        bull_animation.setRepeatMode(Animation.REVERSE);
        mRedBull.setAnimation(bull_animation);
        bull_animation.startNow();

    }

    /**
     * Slides the red plane from its place to one screen width left over 6000 ms, restarting
     * forever. It then queues runnable, so the blue plane follows 3000 ms later.
     */
    private void mRed() {
        TranslateAnimation animation = new TranslateAnimation(0.0f, -width, 0, 0);
        animation.setDuration(6000);
        animation.setRepeatCount(Animation.INFINITE);
        mRedPlan.setAnimation(animation);
        animation.startNow();
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Drops the gift image by two thirds of the screen height in 1000 ms and holds the end
     * position. With a height of 1920 px, height/3 is 640, so it moves 1280 px; the integer
     * division happens before the doubling.
     */
    private void showPointGift() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        animation = new TranslateAnimation(0.0f, 0, 0f, 2 * (height/3));
        animation.setDuration(1000);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        gift_point_btn.setAnimation(animation);
    }

    private void mBlue() {
        // Uses the same 6000 ms leftward loop as mRed, applied to the blue plane.
        TranslateAnimation animation = new TranslateAnimation(0.0f, -width, 0, 0);
        animation.setDuration(6000);
        animation.setRepeatCount(Animation.INFINITE);
        mBluePlan.setAnimation(animation);
        animation.startNow();
        handler.removeCallbacks(runnable);
    }

    /**
     * The generated binder routes all eight ids here. Three of them only close the screen.
     */
    @OnClick({R.id.water_botton, R.id.off_add_view, R.id.show_add_view, R.id.home_btn, R.id.tree, R.id.gift_btn,R.id.msg_btn,R.id.gif_point_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.water_botton:
                // While the one-shot watering GIF plays for 2500 ms, the button is made
                // unclickable, so taps during the animation are ignored. Afterwards the GIF is
                // cleared, the request is sent and the button is enabled again.
                if (jiFenCanUse > 0 && treeLevelFlag < 10 && mCarLevel <= 25) {
                    mWaterBtn.setClickable(false);
                    // The 1 passed to GlideDrawableImageViewTarget limits the GIF to a single
                    // loop.
                    Glide.with(GrowingTreeActivity.this).load(R.mipmap.water_botton).into(new GlideDrawableImageViewTarget(waterBottonGif, 1));
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Glide.clear(waterBottonGif);
                            water();
                            mWaterBtn.setClickable(true);
                        }
                    }, 2500);

                } else {
                    // The toast checks follow the order of the condition above, so 0 points shows
                    // the points message even when the tree is also full. A negative point count
                    // matches none of them and shows nothing.
                    if (jiFenCanUse == 0) {
                        Toast.makeText(this, "可用积分不足", Toast.LENGTH_LONG).show();
                    } else if (treeLevelFlag >= 10) {
                        Toast.makeText(this, "树苗已满级，请采摘", Toast.LENGTH_LONG).show();
                    } else if (mCarLevel > 25) {
                        Toast.makeText(this, "您已成为终生会员", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.off_add_view:
                finish();
                break;
            case R.id.show_add_view:
                finish();
                break;
            case R.id.home_btn:
                finish();
                break;
            case R.id.tree:
                // Harvesting needs stage 10 or above and a level below 26; below stage 10 the tap
                // does nothing.
                if (treeLevelFlag >= 10 && mCarLevel < 26) {
                    getApple();

                } else {
                    if (mCarLevel >= 26) {
                        Toast.makeText(this, "您已成为终生会员", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.gift_btn:
                startActivity(new Intent(this, GiftCenterActivity.class));
                break;
            case R.id.msg_btn:
                launch(InformationCentreActivity.class);
                break;
            case R.id.gif_point_btn:
                getPoint();
                break;
        }
    }

    /**
     * 积分
     */
    public void getPoint() {
        System.out.println("+++++++++giftPoint+++++++++" + giftPoint);
        // Sends the cached giftPoint with the token and application id to claim the random points.
        // On success the personal label shows the returned point value, both gift views are
        // hidden, and the popup opens.
        ApiService.newInstance().getApiInterface()
                .random(SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(), giftPoint, VersionCode.getsystemtype(), VersionCode.getversion(this),
                        VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<GrowingTreePointGift>>(GrowingTreeActivity.this) {
            @Override
            public void onSuccess(ResultModel<GrowingTreePointGift> model) {
                mPersonalCount.setText(model.getInfo().getPoint());
                gift_point_btn.setVisibility(View.GONE);
                gif_point_btn.setVisibility(View.GONE);
                // Turns off fill-after on the drop animation so it no longer holds the dropped
                // position.
                animation.setFillAfter(false);
                showPop();
            }
        });
    }

    /**
     * Harvests the tree. The reply goes through setDate with flag "1", so the gift views are left
     * untouched, and then a notice dialog opens.
     */
    private void getApple() {
        ApiService.newInstance().getApiInterface()
                .PostGrowTreeGet(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                        VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<GrowTreeSearch>>(GrowingTreeActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<GrowTreeSearch> model) {
                        flag="1";
                        setDate(model);
                        // When isDoubleClick reports a repeat, no dialog opens. Both dialog
                        // buttons only dismiss it.
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            new CustomDialog.Builder(GrowingTreeActivity.this)
                                    .setMessage("恭喜获得成长树礼包，请在我的礼包中查看")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .build().show();
                        }
                    }
                });
    }

    /**
     * Sends the watering request after the GIF finishes. The reply refreshes the labels and fields
     * through setDate with flag "0".
     */
    private void water() {
        ApiService.newInstance().getApiInterface()
                .PostGrowTreeWater(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                        VersionCode.getsystemtype(), VersionCode.getversion(GrowingTreeActivity.this),
                        VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<GrowTreeSearch>>(GrowingTreeActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<GrowTreeSearch> model) {
                        flag="0";
                        setDate(model);
                    }
                });
    }


    /**
     * Downloads a background image on a worker thread and applies it on the main thread in
     * onPostExecute; only the first URL is used.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {

        @Override
        protected Drawable doInBackground(String... urls) {
            return loadImageFromNetwork(urls[0]);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // Fall back to the day background when the download failed
            if (result == null) {
                mThemBg.setBackgroundResource(R.mipmap.growint_tree_bg_day);
            } else {
                mThemBg.setBackgroundDrawable(result);
            }
        }
    }


    /**
     * Returns null when opening or reading the URL throws IOException, or when the stream cannot
     * be decoded. The stream is closed in finally whether or not decoding succeeded.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        InputStream stream = null;
        try {
            stream = new URL(imageUrl).openStream();
            drawable = Drawable.createFromStream(stream, null);
        } catch (IOException e) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        return drawable;
    }

    /**
     * 显示积分弹窗
     */
    @SuppressLint("NewApi")
    private void showPop(){
        // The popup and the listener on its image are built once and reused on later claims.
        if (popupSelectTimeWindow==null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupWindView = mLayoutInflater.inflate(R.layout.point_gift_pop, null);
            ImageView clickImage= (ImageView) popupWindView.findViewById(R.id.img);
            clickImage.setOnClickListener(clickListener);
            popupSelectTimeWindow = new PopupWindow(popupWindView,
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        }
        popupSelectTimeWindow.setFocusable(true);
        popupSelectTimeWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // Android versions.
        popupSelectTimeWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 40% opacity while the popup shows; poponDismissListener
        // restores 1.0 and clears the dim flag.
        lp.alpha = 0.4f;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupSelectTimeWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置消失监听
        popupSelectTimeWindow.setOnDismissListener(new poponDismissListener());
        // mWaterBtn serves only to supply the window token; Gravity.CENTER with zero offsets
        // centres the popup on the screen.
        popupSelectTimeWindow.showAtLocation(mWaterBtn, Gravity.CENTER, 0, 0);
    }

    /**
     * 按钮点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        @SuppressLint("NewApi")
        public void onClick(View v) {
            // Tapping the popup image dismisses the popup, which runs poponDismissListener.
            if (v.getId()==R.id.img){
                popupSelectTimeWindow.dismiss();
            }
        }

    };
    /**
     * Undoes the dimming from showPop. The toast shows giftPoint, the value sent in getPoint.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1.0f;
            GrowingTreeActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
            Toast.makeText(GrowingTreeActivity.this, "个人积分+" + giftPoint, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Applies the initial load reply. Besides filling the labels and fields as setDate does, it
     * sets the theme from timeflag, where 1 is day, 2 is night and other values keep checkTime's
     * choice. It also downloads a background on every call.
     */
    private void setDate1(ResultModel<GrowTreeSearch> model) {
        // 获取随机数
        giftPoint = model.getInfo().getRandom();
        mAllCount.setText(model.getInfo().getTotal_point() + "");

        if ("26".equals(model.getInfo().getCar_level())) {
            mLevel.setText("等级：LV 25");
        } else {
            mLevel.setText("等级：LV " + model.getInfo().getCar_level());
        }
        mPersonalCount.setText(model.getInfo().getUser_point() + "");
        mCanUsePoint.setText(model.getInfo().getAct_unuse_point() + "");
        jiFenCanUse = 0;
        treeLevelFlag = 0;
        int carLevlInt = 1;
        int timeflag;
        if (model.getInfo().getCar_level() != null) {
            carLevlInt = Integer.parseInt(model.getInfo().getCar_level());
            mCarLevel = Integer.parseInt(model.getInfo().getCar_level());
        }
        if (model.getInfo().getAct_unuse_point() != null) {
            jiFenCanUse = Integer.parseInt(model.getInfo().getAct_unuse_point());
        }
        if (model.getInfo().getGrow_stage() != null) {
            treeLevelFlag = Integer.parseInt(model.getInfo().getGrow_stage());
        }
        timeflag = model.getInfo().getTimeflag();
        if(timeflag==1){

            dayView();
        }else if(timeflag==2){
            neightView();
        }
        if (model.getInfo().getGrow_stage() != null) {
            setTree(Integer.parseInt(model.getInfo().getGrow_stage()));
        } else {
            setTree(0);
        }
        // Once the downloaded background arrives it replaces the theme background set above; a
        // failed download falls back to the day background.
        if (mCarLevel == 26) {
            String url = com.android.bsch.lhproject.ui.Constants.FORUM_URL + "upload/front/grow_tree/25_" + timeflag + ".png";
            new DownloadImageTask().execute(url);
            System.out.println("++++++++++url++++++++++++" + url);
        } else {
                String url = com.android.bsch.lhproject.ui.Constants.FORUM_URL + "upload/front/grow_tree/" + carLevlInt + "_" + timeflag + ".png";
                new DownloadImageTask().execute(url);
            System.out.println("++++++++++url++++++++++++" + url);
        }
        // flag is "0" on this path because search sets it before calling, so the gift views follow
        // rand.
        if (flag.equals("0")) {
            if (model.getInfo().getRand().equals("1")) {
                gift_point_btn.setVisibility(View.GONE);
                gif_point_btn.setVisibility(View.GONE);
            } else if (model.getInfo().getRand().equals("2")) {
                gift_point_btn.setVisibility(View.VISIBLE);
                gif_point_btn.setVisibility(View.VISIBLE);
                showPointGift();
            }
        }
    }


}

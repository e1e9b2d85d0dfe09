/*
 * Shows the details of a scanned code and lets the user confirm its use. onCreateView reads the
 * text from the "zxing" extra, chooses which buttons to show, calls search to fetch the details,
 * prepares an inline video and restores the stored video visibility. search fills the text views
 * and the record list, and it stores use, msg, quota, voucher_type, car_licence and qrcode_id,
 * which the btn listener set in onInit and the use call read later. That listener runs one or two
 * confirmation dialogs, depending on quota and voucher_type, before calling use, which confirms
 * the code on the server and finishes this activity and ZxingActivity.ZING. The other buttons
 * reach onClick and close the screen, open the scan record, play or hide the video, or toggle the
 * record list.
 */
package com.android.bsch.lhproject.activity.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.ZxingSweeprecordActivity;
import com.android.bsch.lhproject.activity.newwebview.GetCouponAward;
import com.android.bsch.lhproject.adapter.ScanRecordItem;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.ReLoadEvent;
import com.android.bsch.lhproject.model.Productdimensionalcoderesults;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ScanCodedeter;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.Time;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

import org.greenrobot.eventbus.EventBus;

public class ZxingSuccessActivity extends BaseActivity {

    @Bind(R.id.goods_name)
    TextView goods_name;
    @Bind(R.id.danwei)
    TextView danwei;
    @Bind(R.id.goods_code)
    TextView goods_code;
    @Bind(R.id.tiao_code)
    TextView tiao_code;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.save_date)
    TextView save_date;
    @Bind(R.id.baozhuang_date)
    TextView baozhuang_date;
    @Bind(R.id.sao_date)
    TextView sao_date;
    @Bind(R.id.btn)
    TextView btn;
    /**
     * Text passed in the "zxing" extra; it is sent unchanged to both scan_code and scan_codedeter.
     */
    private String zxingContent;
    /**
     * use and msg come from the scan_code reply; the error path in use() shows msg in a dialog
     * when use is "false".
     */
    String use;
    String msg;
    /**
     * All three are set by search's reply, and the btn listener ignores taps while quota or
     * voucher_type is still null.
     */
    String quota, voucher_type, car_licence;
    @Bind(R.id.title_tv1)
    TextView title_tv1;
    @Bind(R.id.btn_canl)
    TextView btn_canl;
    @Bind(R.id.video)
    VideoView video;

    @Bind(R.id.player_btn)
    LinearLayout player_btn;

    @Bind(R.id.video_ry)
    RelativeLayout video_ry;
    @Bind(R.id.big_video_ry)
    RelativeLayout big_video_ry;
    @Bind(R.id.flash_select)
    ImageView flash_select;

    @Bind(R.id.record_icon)
    ImageView record_icon;
    /**
     * "1" shows the inline video area and "0" hides it; the flash_select toggle writes it under
     * the VIDEO key, and onCreateView reads it back from that key.
     */
    String isVideoFlag = "1";
    /**
     * "0" means the record list is hidden and "1" means it is shown; only record_icon flips it.
     */
    String listFlag = "0";
    @Bind(R.id.open_list_rcycler)
    AllListView open_list_rcycler;
    /**
     * Created only when the reply has code details, so it stays null otherwise.
     */
    ScanRecordItem mAdapter;
    /**
     * Kept in a field so the same controller stays attached to the VideoView for the activity's
     * lifetime.
     */
    MediaController mc;
    @Bind(R.id.all_screen)
    TextView all_screen;


    /**
     * Dereferences the bound views, so ButterKnife binding must already have run when this is
     * called.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        title_tv1.setVisibility(View.GONE);

        // If the text contains NFG or GE, the use button is shown and btn_canl is labelled cancel;
        // otherwise btn is hidden and btn_canl is labelled confirm. onClick finishes the screen on
        // btn_canl either way, so only the label differs.
        zxingContent = getIntent().getStringExtra("zxing");
        if (zxingContent.contains("NFG") || zxingContent.contains("GE")) {
            btn.setVisibility(View.VISIBLE);
            btn_canl.setText("取消");
        } else {
            btn.setVisibility(View.GONE);
            btn_canl.setText("确认");
        }
        // The request is asynchronous, so the detail views stay blank and the quota fields stay
        // null until the reply arrives.
        this.search();

        Uri uri = Uri.parse("http://media.example/app/video/video_2.mp4");
        mc = new MediaController(this);
        video.setMediaController(mc);
        video.setVideoURI(uri);
        video.requestFocus();
        // Puts the video surface above the window so that it is not hidden behind the activity's
        // other views.
        video.setZOrderOnTop(true);
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The info listener can only be set once the MediaPlayer exists, which is why it
                // is installed inside onPrepared.
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        //Video播放前，设置背景透明时使用
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            video.setBackgroundColor(Color.TRANSPARENT);
                            // Returning true marks the rendering-start event as handled; every
                            // other event returns false and is left to default handling.
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
        // An empty stored value falls back to "1", so the video area is shown by default. Any
        // value other than "0" or "1" leaves the layout's own visibility and icon unchanged.
        isVideoFlag = SharedPreferenceUtil.getInstance().getUserSharedPre("VIDEO");
        if (isVideoFlag.isEmpty()) {
            isVideoFlag = "1";
        }
        if (isVideoFlag.equals("1")) {
            flash_select.setImageResource(R.mipmap.flash_select_od_bg);
            video_ry.setVisibility(View.VISIBLE);
        } else if (isVideoFlag.equals("0")) {
            flash_select.setImageResource(R.mipmap.flash_select_bg);
            video_ry.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the token, the app id, the scanned text and system, version and phone details to
     * scan_code, then fills the screen from the reply on the main flow of OnResponseListener.
     */
    private void search() {
        ApiService.newInstance().getApiInterface().scan_code(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                zxingContent,
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Productdimensionalcoderesults>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Productdimensionalcoderesults> model) {

                        use = model.getInfo().getUse();
                        msg = model.getInfo().getMsg();
                        quota = model.getInfo().getQuota();

                        // The server message is toasted only when it is non-empty; it is also kept
                        // in msg for the error dialog in use().
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showToastShort(ZxingSuccessActivity.this, msg);
                        }
                        // The record list gets an adapter only when the reply carries code
                        // details; without them, record_icon toggles an empty list.
                        if (model.getInfo().getCodeDetail() != null) {
                            mAdapter = new ScanRecordItem(ZxingSuccessActivity.this, model.getInfo().getCodeDetail());
                            open_list_rcycler.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        }

                        goods_name.setText(model.getInfo().getMat_name());
                        danwei.setText(model.getInfo().getNum());
                        goods_code.setText(model.getInfo().getMat_cod());
                        tiao_code.setText(model.getInfo().getCode());
                        date.setText(model.getInfo().getPro_time());
                        save_date.setText(model.getInfo().getSave_date());
                        sao_date.setText(model.getInfo().getAdd_time());
                        voucher_type = model.getInfo().getVoucher_type();
                        car_licence = model.getInfo().getCar_licence();
                        // A null pack time shows a fixed no-information text instead of an empty
                        // label.
                        if (model.getInfo().getPack_time() != null) {
                            baozhuang_date.setText(model.getInfo().getPack_time());
                        } else {
                            baozhuang_date.setText("暂无信息");
                        }
                        // This is the value title_tv1 later passes to ZxingSweeprecordActivity as
                        // "qrcode_id".
                        qrcode_id = model.getInfo().getId();
                    }

                });
    }

    /**
     * The Flag extra is read once here and handed to use(), which posts a reload event only when
     * it equals "OIL".
     */
    @Override
    protected void onInit() {
        final String flag = getIntent().getStringExtra("Flag");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before search's reply arrives, or after a reply without these fields,
                // do nothing.
                if (quota == null || voucher_type == null) {
                    return;
                }
                // Worked cases: quota "0" with voucher_type "0" calls use at once; quota "0" with
                // type "1" asks one replacement question that mentions car_licence; any other
                // quota, such as "50", first asks to confirm a voucher of that amount and then
                // applies the same voucher_type rules. Any other voucher_type ends without a
                // request.
                if (quota.equals("0")) {
                    if (voucher_type.equals("0")) {
                        use(flag);
                    } else if (voucher_type.equals("1")) {
                        // When isDoubleClick reports a repeated tap, the replacement dialog is not
                        // shown again, so a fast second tap cannot stack two copies.
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            new CustomDialog.Builder(ZxingSuccessActivity.this)
                                    .setMessage("您的" + car_licence + "己拥有一张未使用的加油券，确认扫码使用将会注销已有的加油券，并生成新的加油券，是否继续？")
                                    .setNegativeButton("继续", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            use(flag);

                                        }
                                    })
                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).build().show();

                        }
                    }
                } else {
                    // Dismissing this amount dialog with continue re-checks voucher_type, so the
                    // replacement question can follow as a second dialog.
                    new CustomDialog.Builder(ZxingSuccessActivity.this)
                            .setMessage("您将生成一张面额为" + quota + "的加油券，是否继续？")
                            .setNegativeButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (voucher_type.equals("0")) {
                                        use(flag);
                                    } else if (voucher_type.equals("1")) {
                                        if (!NoDoubleClickUtils.isDoubleClick()) {
                                            new CustomDialog.Builder(ZxingSuccessActivity.this)
                                                    .setMessage("您的" + car_licence + "己拥有一张未使用的加油券，确认扫码使用将会注销已有的加油券，并生成新的加油券，是否继续？")
                                                    .setNegativeButton("继续", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            use(flag);

                                                        }
                                                    })
                                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).build().show();

                                        }
                                    }
                                }
                            })
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                }
            }
        });
    }

    /**
     * Confirms the scanned code on the server with the same parameters as search. Success and
     * failure are handled in the two overrides below, and the error path also reads use and msg
     * from search's earlier reply.
     */
    private void use(final String flag) {
        ApiService.newInstance().getApiInterface().scan_codedeter(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                zxingContent,
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<ScanCodedeter>>(this) {
                    @Override
                    public void onSuccess(ResultModel<ScanCodedeter> model) {
                        // Only callers that launched this screen with Flag "OIL" make it post a
                        // ReLoadEvent, so its EventBus subscribers reload.
                        if ("OIL".equals(flag)) {
                            EventBus.getDefault().post(new ReLoadEvent("reload_message"));
                        }
                        // The fixed success text is suppressed, so only other server messages
                        // reach the user as a toast.
                        if (!model.getMessage().equals("确认使用成功")) {
                            ToastUtils.showToastShort(ZxingSuccessActivity.this, model.getMessage());
                        }
                        // Example: on "1" with car_id "12" starts GetCouponAward with carid "12"
                        // and FLAG "0"; on "1" with an empty car_id, or any other on value, starts
                        // nothing.
                        if (model.getInfo().getOn().equals("1") && !TextUtils.isEmpty(model.getInfo().getCar_id())) {
                            Intent intent1 = new Intent(ZxingSuccessActivity.this, GetCouponAward.class);
                            intent1.putExtra("carid", model.getInfo().getCar_id());
                            intent1.putExtra("FLAG", "0");
                            startActivity(intent1);
                        }

                        // ZxingActivity.ZING is finished together with this activity, so after a
                        // success neither screen remains.
                        if (ZxingActivity.ZING != null) {
                            ZxingActivity.ZING.finish();
                        }
                        finish();
                    }

                    @Override
                    protected void dealError(ResultModel<ScanCodedeter> model) {
                        super.dealError(model);
                        if (use.equals("false")) {
                            new CustomDialog.Builder(ZxingSuccessActivity.this)
                                    .setMessage(msg)
                                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).build().show();
                        } else {
                            ToastUtils.showToastShort(ZxingSuccessActivity.this, model.getMessage());
                        }

                    }
                });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_zxing_success;
    }

    /**
     * The bound fields stay null until ButterKnife.bind runs, and it needs the content view to
     * exist already.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Null until search's reply arrives; title_tv1 passes whatever value it holds at the moment of
     * the tap.
     */
    private String qrcode_id;

    /**
     * One handler for all the annotated ids, dispatched on the view id; the binder installs the
     * debounced listeners that call it.
     */
    @OnClick({R.id.btn_canl, R.id.back, R.id.title_tv1, R.id.player_btn, R.id.flash_select, R.id.record_icon, R.id.all_screen, R.id.small_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // btn_canl finishes both this activity and ZxingActivity.ZING, while back finishes
            // only this one.
            case R.id.btn_canl:
                finish();
                if (ZxingActivity.ZING != null) {
                    ZxingActivity.ZING.finish();
                }
                break;
            case R.id.title_tv1:
                startActivity(new Intent(this, ZxingSweeprecordActivity.class).putExtra("qrcode_id", qrcode_id));
                break;
            case R.id.player_btn:
                // On Wi-Fi, playback starts at once. Otherwise the user is asked before mobile
                // data is used, and player_btn hides only when playback actually starts.
                if (Time.isWifiConnected(this)) {
                    video.start();
                    player_btn.setVisibility(View.GONE);
                } else {
                    new AlertDialog.Builder(this).setTitle("提示").setMessage("当前未连接wifi，是否用数据流量继续播放？").setPositiveButton("是", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            video.start();
                            player_btn.setVisibility(View.GONE);

                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }

                break;
            case R.id.record_icon:
                // Flips between the two states; a listFlag that is neither "0" nor "1" would leave
                // the list as it is.
                if (listFlag.equals("0")) {
                    listFlag = "1";
                    open_list_rcycler.setVisibility(View.VISIBLE);
                } else if (listFlag.equals("1")) {
                    listFlag = "0";
                    open_list_rcycler.setVisibility(View.GONE);
                }

                System.out.println("+++++listFlag++++++" + listFlag);

                break;
            case R.id.flash_select:
                // Turning the video off persists "0", hides the area and stops playback. Turning
                // it on persists "1" and shows the area again without starting playback.
                if (isVideoFlag.equals("1")) {
                    isVideoFlag = "0";
                    SharedPreferenceUtil.getInstance().saveVideoData("VIDEO", isVideoFlag);
                    flash_select.setImageResource(R.mipmap.flash_select_bg);
                    video_ry.setVisibility(View.GONE);
                    video.stopPlayback();
                } else if (isVideoFlag.equals("0")) {
                    isVideoFlag = "1";
                    SharedPreferenceUtil.getInstance().saveVideoData("VIDEO", isVideoFlag);
                    flash_select.setImageResource(R.mipmap.flash_select_od_bg);
                    video_ry.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.all_screen:
                // Passes the same video to whatever app handles video/mp4 through ACTION_VIEW,
                // instead of playing it inline.
                Uri uri = Uri.parse("http://media.example/app/video/video_2.mp4");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "video/mp4");
                this.startActivity(intent);
                System.out.println("+++++Flag++++++全屏");
                break;
            case R.id.small_screen:
                // Uses the same Wi-Fi check as player_btn, but it also shows the inline VideoView
                // and hides big_video_ry.
                if (Time.isWifiConnected(this)) {
                    video.start();
                    video.setVisibility(View.VISIBLE);
                    big_video_ry.setVisibility(View.GONE);

                } else {
                    new AlertDialog.Builder(this).setTitle("提示").setMessage("当前未连接wifi，是否用数据流量继续播放？").setPositiveButton("是", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            video.start();
                            video.setVisibility(View.VISIBLE);
                            big_video_ry.setVisibility(View.GONE);
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }

                break;
        }

    }
}

/*
 * Shows one voucher's details and lets the user start redeeming it. onInit reads the voucher id
 * from the launching intent, sets up the title bar and notice text, then getData fetches the
 * voucher and stores its status, licence, id and car id in fields. Tapping title_tv1 sends a check
 * request for the same id, and the reply, or the user's confirmation in the error dialog, is
 * routed by the stored status either to a PhysicalExaminationActivity launch carrying those fields
 * or to a toast. onCreateView only resizes the banner image to the screen width.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.VoucherResponse;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.RepeatBitmapUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.util.myDialog;

/**
 * Both onCreateView and onInit use bound view fields, so they must only run once binding has
 * happened.
 */
public class VoucherDetailActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_tv1)
    TextView titleTv1;
    @Bind(R.id.voucher_image)
    ImageView voucherImage;
    @Bind(R.id.notice_view)
    TextView noticeView;
    @Bind(R.id.voucher_name)
    TextView voucherName;
    @Bind(R.id.voucher_info)
    TextView voucherInfo;
    @Bind(R.id.first_image)
    ImageView firstImage;
    @Bind(R.id.second_image)
    ImageView secondImage;
    @Bind(R.id.third_image)
    ImageView thirdImage;
    /**
     * Intent extra keys the caller uses to pass the voucher id and type; onInit reads both.
     */
    public static final String EXTRA_ID="exta_id";
    public static final String EXTRA_TYPE="exta_type";
    private String id;
    private String type;
    /**
     * voucherId and carId, like mStatus and mLicence below, stay null until getData's reply
     * arrives and are then forwarded to the next screen on redemption.
     */
    private String voucherId;
    private String carId;
    /**
     * Assigned in onCreate and cleared in onDestroy, so it points at the most recently created
     * instance of this screen while that instance is alive.
     */
    public static VoucherDetailActivity instance;
    @Override
    protected int getRootViewId() {
        return R.layout.activity_voucher_detail;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dms = new DisplayMetrics();
        defaultDisplay.getMetrics(dms);
        // The banner keeps a 28:10 width-to-height ratio in integer math, e.g. a 1080-pixel-wide
        // screen gives 1080*10/28 = 385 pixels of height.
        int width=dms.widthPixels;
        int height=dms.widthPixels*10/28;
        ViewGroup.LayoutParams layoutParams = voucherImage.getLayoutParams();
        layoutParams.width=width;
        layoutParams.height=height;
        voucherImage.setLayoutParams(layoutParams);
    }

   

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=VoucherDetailActivity.this;
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the field still points at this instance keeps an older screen being
        // destroyed from wiping the reference held by a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onInit() {
        id = getIntent().getStringExtra(EXTRA_ID);
        type=getIntent().getStringExtra(EXTRA_TYPE);
        titleTv.setText("详情");
        titleTv1.setVisibility(View.VISIBLE);
        titleTv1.setText("兑换");
        titleTv1.setTextColor(getResources().getColor(R.color.white));
        // setSpan with 5..6 raises the sixth character of the notice text, so that text must be at
        // least six characters long or setSpan throws IndexOutOfBoundsException.
        String s = noticeView.getText().toString().trim();
        SpannableString spannableString = new SpannableString(s);
        SuperscriptSpan spannablestyle = new SuperscriptSpan();
        spannableString.setSpan(spannablestyle, 5, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        noticeView.setText(spannableString);
        // The fetch runs last, after the views its reply fills are set up.
        getData();
    }

    private String mStatus;
    private String mLicence;
    /**
     * Sends the voucher id with the stored token, user id and device fields; on success it caches
     * the fields OnClick needs and draws the voucher image, falling back to the bundled
     * maintenance background when no image id is given.
     */
    private void getData() {
        ApiService.newInstance().getApiInterface().getVoucherInfo(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),id, VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype()).enqueue(
                new OnResponseListener<ResultModel<VoucherResponse.ListBean>>(this) {
                    @Override
                    public void onSuccess(ResultModel<VoucherResponse.ListBean> model) {
                        VoucherResponse.ListBean info = model.getInfo();
                        mStatus = info.getStatus();
                        mLicence = info.getLicence();
                        voucherId = info.getId();
                        carId = info.getCar_id();
                        if (!TextUtils.isEmpty(info.getImg_id())) {
                            Bitmap streamBitmap = RepeatBitmapUtils.getRepeatBitmap(VoucherDetailActivity.this, info.getImg_id());
                            voucherImage.setImageBitmap(streamBitmap);
                        } else {
                            voucherImage.setImageResource(R.mipmap.ticket_maintenance_bg);
                        }
                    }


                }
        );

    }

    @OnClick(R.id.title_tv1)
    public  void OnClick(View v){
        if(v.getId()==R.id.title_tv1){
            ApiService.newInstance().getApiInterface().vocherCheck(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),id, VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype()).enqueue(
                    new OnResponseListener<ResultModel<Object>>(this) {
                        @Override
                        public void onSuccess(ResultModel<Object> model) {
                            // Statuses 1, 2 and 3 lead on to the redemption form with the cached
                            // licence, voucher id and car id and a blank name and phone; status 5
                            // and every other value, including null, only show a toast.
                            if(("1".equals(mStatus)||"2".equals(mStatus)||"3".equals(mStatus))){
                                Intent intent = new Intent(VoucherDetailActivity.this, PhysicalExaminationActivity.class);
                                intent.putExtra("FLAG", "兑换");
                                intent.putExtra("NAME", "");
                                intent.putExtra("PHONR", "");
                                intent.putExtra("lince", mLicence);
                                intent.putExtra("voucherid", voucherId);
                                intent.putExtra("CAR_ID", carId);
                                startActivity(intent);
                            }else if("5".equals(mStatus)){
                                ToastUtils.showToastShort(VoucherDetailActivity.this,"拼图完成后再试！");
                            }else{
                                ToastUtils.showToastShort(VoucherDetailActivity.this,"已使用！");
                            }
                        }

                        @Override
                        protected void dealError(ResultModel<Object> model) {
                            // After the base error handling, a dialog shows the server's message;
                            // the button set as negative dismisses and then applies the same
                            // status routing as onSuccess, while the positive one only dismisses.
                            super.dealError(model);
                            System.out.println("+++++++++++++++++++++++++++++");
                            final myDialog.Builder builder = new myDialog.Builder(VoucherDetailActivity.this);
                            builder.setMessage(model.getMessage());
                            builder.setTitle("温馨提示");
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton("确认",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            // Same branch as in onSuccess, so changes to the
                                            // status rules belong in both places.
                                            if(("1".equals(mStatus)||"2".equals(mStatus)||"3".equals(mStatus))){
                                                Intent intent = new Intent(VoucherDetailActivity.this, PhysicalExaminationActivity.class);
                                                intent.putExtra("FLAG", "兑换");
                                                intent.putExtra("NAME", "");
                                                intent.putExtra("PHONR", "");
                                                intent.putExtra("lince", mLicence);
                                                intent.putExtra("voucherid", voucherId);
                                                intent.putExtra("CAR_ID", carId);
                                                startActivity(intent);
                                            }else if("5".equals(mStatus)){
                                                ToastUtils.showToastShort(VoucherDetailActivity.this,"拼图完成后再试！");
                                            }else{
                                                ToastUtils.showToastShort(VoucherDetailActivity.this,"已使用！");
                                            }
                                        }
                                    });
                            builder.create().show();
                        }
                    });

        }

    }
}

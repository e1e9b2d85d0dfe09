/*
 * Hosts a QR scan screen. It reads a mode and other extras from the launching Intent, puts a
 * CaptureFragment with a custom camera layout into fl_my_container, and sends every decode result
 * through analyzeCallback. The Flag extra decides what a result does: return it to the caller as
 * an activity result, cut shop, goods or distributor ids out of it and open the matching screen,
 * or pass the raw text on for display. Tapping linear1 toggles the torch, with the static isOpen
 * tracking its state, and the static ZING points at the live instance from onInit until onDestroy.
 */
package com.android.bsch.lhproject.activity.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.WaiZxingActivity;
import com.android.bsch.lhproject.activity.newwebview.BusinessEwmActivity;
import com.android.bsch.lhproject.activity.ordrerconfir.EquitySecuritiesOrderConfirm;
import com.android.bsch.lhproject.activity.usermodular.DistributorsUserActivity;
import com.android.bsch.lhproject.activity.usermodular.DistributorsUserActivity2;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.AllocationModel;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ZxingActivity extends BaseActivity {
    public static ZxingActivity ZING;
    @Bind(R.id.scan_tv)
    TextView scanTv;
    /**
     * flag is the mode that picks the branch of analyzeCallback for each scan; the other fields
     * hold the remaining string extras as they were passed.
     */
    String flag, ide, tage, pickupid, userid, goodsid, num_nub;
    private String type;
    private AllocationModel model;
    /**
     * Static; reset to false when a new camera is set up, and onClick keeps it in step with
     * CodeUtils.isLightEnable.
     */
    public static boolean isOpen;
    @Bind(R.id.linear1)
    LinearLayout linear1;
    CaptureFragment captureFragment;

    @Override
    public void onCreateView(Bundle bundle) {
        flag = getIntent().getStringExtra("Flag");
        ide = getIntent().getStringExtra("ide");
        tage = getIntent().getStringExtra("tage");
        pickupid = getIntent().getStringExtra("pickupid");
        userid = getIntent().getStringExtra("userid");
        goodsid = getIntent().getStringExtra("goodsid");
        num_nub = getIntent().getStringExtra("num_nub");
        type = getIntent().getStringExtra("type");
        model = (AllocationModel) getIntent().getSerializableExtra("MODEL");


        //替换我们的扫描控件
        captureFragment = new CaptureFragment();
        isOpen = false;
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);

        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace rather than add, so the container only ever holds this one capture fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        // OIL mode hides the scan_tv label; the same value is forwarded to ZxingSuccessActivity
        // further down.
        if("OIL".equals(flag)){
            scanTv.setVisibility(View.GONE);
        }
    }

    /**
     * 二维码解析回调函数
     */
    String distributors_userId,from,set_meal;
    /**
     * Handles each decode from the capture fragment. The three distributor strings declared just
     * above are instance fields, so each keeps the value from the last scan that set it; from
     * stays null until a scan takes the from branch.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {


            System.out.println("=======result:" + result);

            // MYPICK_APPOINTMENT and PANDDIAN both hand the decoded text back under "success" with
            // result code 1001 and close; MYIUH and YUYUEDINGDAN do nothing with the scan and keep
            // the screen open.
            if (flag.equals("MYPICK_APPOINTMENT")) {
                if(result!=null){
                    Intent intent = new Intent();
                    intent.putExtra("success",result);
                    setResult(1001,intent);
                    finish();
                }

            } else if(flag.equals("MYIUH")){

            }else if (flag.equals("MAIN")) {
                System.out.println("======11111111111111"+result);
                // Order matters: a goods code also contains business_shopId as the start of
                // business_shopId2, so it must be tested before the plain shop case. Example:
                // "...QRCodeGoods_id=12&business_shopId2=34" gives QRCodeGoods_id "12" and
                // business_shopId2 "34".
                if(result.contains("business_shopId")&&result.contains("QRCodeGoods_id")){
                    String QRCodeGoods_id=result.substring(result.indexOf("QRCodeGoods_id=")+"QRCodeGoods_id=".length(),result.indexOf("&business_shopId2"));
                    String business_shopId2=result.substring(result.indexOf("business_shopId2=")+"business_shopId2=".length());
                    Intent intent1 = new Intent(ZxingActivity.this, EquitySecuritiesOrderConfirm.class);
                    intent1.putExtra("business_shopId",business_shopId2);
                    intent1.putExtra("QRCodeGoods_id",QRCodeGoods_id);
                    // id carries the key name itself, not the parsed value; the distributor
                    // branches below do the same.
                    intent1.putExtra("id","business_shopId2");
                    intent1.putExtra("FLAG","order");
                    startActivity(intent1);
                    finish();
                }else if(result.contains("business_shopId")){
                    // Everything after "business_shopId=" becomes the id, so
                    // "...business_shopId=7" yields "7".
                    String business_shopId=result.substring(result.indexOf("business_shopId=")+"business_shopId=".length());
                    Intent intent1 = new Intent(ZxingActivity.this, BusinessEwmActivity.class);
                    intent1.putExtra("business_shopId",business_shopId);
                    startActivity(intent1);
                    finish();


                } else if(result.contains("distributors_userId")){
                    // Distributor codes carry their parameters inside a URL-encoded redirect_uri.
                    // The text after "redirect_uri=" is decoded as UTF-8 so that percent-escaped &
                    // and = become literal before the ids are cut out.
                    String redirectUrl=result.substring(result.indexOf("redirect_uri=")+"redirect_uri=".length());
                    System.out.println("==============================redirect_uri:" +redirectUrl);
                    String output = null;
                    try {
                        output = URLDecoder.decode(redirectUrl, "UTF-8");
                        System.out.println("==============================output:" +output);
                        Intent intent1 = new Intent(ZxingActivity.this, DistributorsUserActivity.class);
                        Intent intent2 = new Intent(ZxingActivity.this, DistributorsUserActivity2.class);
                        // The from case is tested first, so a URL holding both from and set_meal
                        // goes to DistributorsUserActivity. Example:
                        // "distributors_userId=5&from=app&response_type=code" gives userId "5" and
                        // from "app".
                        if(output.contains("distributors_userId")&&output.contains("from")){
                            distributors_userId=output.substring(output.indexOf("distributors_userId=")+"distributors_userId=".length(),output.indexOf("&from="));
                            from=output.substring(output.indexOf("from=")+"from=".length(),output.indexOf("&response_type="));
                            intent1.putExtra("distributors_userId",distributors_userId);
                            intent1.putExtra("from",from);
                            intent1.putExtra("id","from");
                        }else if (output.contains("set_meal")){
                            // Example: "distributors_userId=5&set_meal=9&response_type=code" gives
                            // userId "5" and set_meal "9"; only this branch fills intent2.
                            distributors_userId=output.substring(output.indexOf("distributors_userId=")+"distributors_userId=".length(),output.indexOf("&set_meal="));
                            set_meal=output.substring(output.indexOf("&set_meal=")+"&set_meal=".length(),output.indexOf("&response_type="));
                            intent2.putExtra("set_meal",set_meal);
                            intent2.putExtra("distributors_userId",distributors_userId);
                            intent2.putExtra("id","set_meal");
                            System.out.println("==============================set_meal:" +set_meal);
                        }else{
                            // With neither from nor set_meal, the id runs up to "&response_type=",
                            // so "distributors_userId=5&response_type=code" gives "5".
                            distributors_userId=output.substring(output.indexOf("distributors_userId=")+"distributors_userId=".length(),output.indexOf("&response_type="));
                            intent1.putExtra("distributors_userId",distributors_userId);
                            intent1.putExtra("id","distributors_userId");
                        }

                        System.out.println("==============================distributors_userId:" +distributors_userId);
                        System.out.println("==============================from:" +from);

                        // Starts the intent that was filled in above.
                        if(intent2.hasExtra("set_meal")){
                            // Reached only when the set_meal branch filled intent2; every other
                            // branch filled intent1.
                            startActivity(intent2);
                        }else{
                            startActivity(intent1);
                        }


                        finish();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }


                } else if (result.contains("http://www.scanhost.example")) {
                    // Codes from the scan host open ZxingSuccessActivity with the raw text. Unlike
                    // the branches above, this one and the fallback do not call finish, so the
                    // scanner stays underneath.
                    Intent intent = new Intent(ZxingActivity.this, ZxingSuccessActivity.class);
                    intent.putExtra("zxing",result);
                    if("OIL".equals(flag)){
                        intent.putExtra("Flag","OIL");
                    }
                    startActivity(intent);
                } else {

                    // Any other text goes to WaiZxingActivity unchanged under "zxing".
                    startActivity(new Intent(ZxingActivity.this, WaiZxingActivity.class).putExtra("zxing", result));
                }

            } else if (flag.equals("PANDDIAN")) {
                if(result!=null){
                    Intent intent = new Intent();
                    intent.putExtra("success",result);
                    setResult(1001,intent);
                    finish();
                }

            } else if (flag.equals("YUYUEDINGDAN")) {

            } else {
                // Modes not named above, OIL included, only sort by the scan host: its codes go to
                // ZxingSuccessActivity and anything else goes to WaiZxingActivity.
                if (result.contains("http://www.scanhost.example")) {
                    Intent intent = new Intent(ZxingActivity.this, ZxingSuccessActivity.class);
                    intent.putExtra("zxing",result);
                    if("OIL".equals(flag)){
                        intent.putExtra("Flag","OIL");
                    }
                    startActivity(intent);
                } else {
                    startActivity(new Intent(ZxingActivity.this, WaiZxingActivity.class).putExtra("zxing",result));
                }
            }

        }

        @Override
        public void onAnalyzeFailed() {
            // Every mode except MYPICK_APPOINTMENT shows a scan-failed message in
            // ZxingSuccessActivity; MYPICK_APPOINTMENT shows nothing.
            if (!flag.equals("MYPICK_APPOINTMENT")) {
                startActivity(new Intent(ZxingActivity.this, ZxingSuccessActivity.class).putExtra("zxing", "扫描失败"));
            }
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills scanTv and linear1 through ZxingActivity$$ViewBinder and wires linear1 to onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_zxing;
    }

    @Override
    protected void onInit() {
        ZING = this;
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps the reference of a newer instance if an older one is destroyed
        // after the newer one has started.
        if (ZING == this) {
            ZING = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.linear1)
    public void onClick() {
        // Each tap sends the opposite of the last state given to CodeUtils.isLightEnable, so the
        // torch goes on, off, on, and so on.
        if (!isOpen) {
            CodeUtils.isLightEnable(true);
            isOpen = true;
        } else {
            CodeUtils.isLightEnable(false);
            isOpen = false;
        }


    }
}

/*
 * Shows one gift's images, name, point cost and description, and runs a two-step redemption: the
 * user first picks a delivery address, then submits the exchange. onCreateView reads the gift id
 * and display cost from the intent and calls search, whose response fills the views and sets
 * mNeedJifen. When no address is held and the stored balance covers the cost, the redeem button
 * opens the address picker. onActivityResult stores the chosen address id, and the next press
 * sends the exchange request and then clears that id.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.receiptaddress.ReceiptAddressActivity;
import com.android.bsch.lhproject.adapter.PicAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.GiftTitlePic;
import com.android.bsch.lhproject.model.OneIntegralGoodsDetails;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.DialogUtils;
import com.android.bsch.lhproject.ui.NormalLoadPictrue;
import com.android.bsch.lhproject.ui.viewpager.CircleIndicator;
import com.android.bsch.lhproject.ui.viewpager.LoopViewPager;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品详情
 *
 */
public class GiftDetailsActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView                                         titleTv;
    @Bind(R.id.head_img)
    LoopViewPager viewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;

    /**
     * mGiftId starts as the intent's id and is replaced by the id in the details response. jifen
     * is only displayed and is never used for the balance check.
     */
    String         mGiftId, jifen;

    int            mNeedJifen = -1;                              //该礼物兑换所需积分
    private RoundedImageView head;
    private TextView         mTitle, mContext, teJf;
    /**
     * Set from the address picker's result and reset to null after a successful exchange; whether
     * it is null decides which step the redeem button performs.
     */
    String           mAddressId = null;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_gift_details;
    }

    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.gift_details_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

        mGiftId = getIntent().getStringExtra("ID");
        jifen = getIntent().getStringExtra("jifen");
        head = (RoundedImageView)findViewById(R.id.gift_center_img);
        mTitle = (TextView) findViewById(R.id.gift_name_tv);
        teJf = (TextView) findViewById(R.id.teJf);
        mContext = (TextView) findViewById(R.id.gift_details_content_tv);
        search();
    }

    private void search(){
    //获取数据源
        ApiService.newInstance().getApiInterface().getJifenListDetails(SharedPreferenceUtil.getInstance()
                .getToken(), BaseApplication.getId(), mGiftId, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<OneIntegralGoodsDetails>>(this) {
                    @Override
                    public void onSuccess(ResultModel<OneIntegralGoodsDetails> model ) {

                        List<String> list = new ArrayList<>();
                        List<String> list_ = new ArrayList<String>();
                        // Collects each image URL from the response; an empty image list leaves
                        // the pager without an adapter.
                        for(GiftTitlePic picList : model.getInfo().getImageUrlList()){
                                        list.add(picList.getUrl());
                        }
                        list_.addAll(list);
                        // The pager and indicator are set up only when at least one image exists.
                        if (list_.size()!=0){
                            viewpager.setAdapter(new PicAdapter(GiftDetailsActivity.this, list));
                            viewpager.setLooperPic(true);
                            indicator.setViewPager(viewpager);
                        }

                        //礼品图标设置
                        String imments = model.getInfo().getImageUrl();
                        NormalLoadPictrue np = new NormalLoadPictrue();
                        np.getPicture(imments, head);

                        //礼品名称设置
                        mTitle.setText(model.getInfo().getTitle());

                        // The cost shown here comes from the list screen's extra, while the
                        // balance check uses the point value in the response.
                        teJf.setText("消耗积分："+jifen);

                        //礼品详情设置
                        mContext.setText("　　"+model.getInfo().getIntro());

                        // The exchange request sends this server-side id.
                        mGiftId = model.getInfo().getId();
                        // The server sends points as text. mNeedJifen stays -1 until this response
                        // arrives.
                        mNeedJifen =Integer.parseInt(model.getInfo().getPoint());
                    }
                });
    }

    /**
     * Handles both bound clicks; tapping the gift image does nothing.
     */
    @OnClick({R.id.gift_center_img, R.id.gift_details_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gift_center_img:

                break;
            case R.id.gift_details_bt:

                // Once an address has been chosen, a press submits the exchange of mGiftId to that
                // address.
                if(mAddressId!=null) {
                    if (mAddressId!=null) {
                        ApiService.newInstance()
                                .getApiInterface().getJifenGet(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId()
                                , mGiftId, mAddressId, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>
                                (this) {
                            @Override
                            public void onSuccess(ResultModel<Object> stringResultModel) {
                                // Clearing the address means the next press goes back through the
                                // balance check and the address picker.
                                mAddressId = null;
                                DialogUtils.receiveGifts(GiftDetailsActivity.this);
                                System.out.println("++++++++++++++++SUCCESS+++++++++++++++SUCCESS");
                            }
                        });
                    } else {
                        Toast.makeText(this, "请设置收货地址", Toast.LENGTH_SHORT);
                    }
                } else {
                    // A negative value means the details response has not arrived yet, so the
                    // press is ignored.
                    if (mNeedJifen < 0) {
                        break;
                    }
                    // The user's point balance is read from user preferences under "carPoint" and
                    // parsed as an int.
                    int totalJifen = Integer.parseInt(SharedPreferenceUtil.getInstance().getUserSharedPre
                            ("carPoint"));

                    // A balance equal to the cost passes: a cost of 200 with a balance of 200
                    // opens the picker, and a cost of 201 shows the insufficient-points message.
                    if (mNeedJifen <= totalJifen) {
                        Intent intent = new Intent(this, ReceiptAddressActivity.class);
                        intent.putExtra("flag","GIFT_DETAILS_FLAG");
                        // The picker opens only when NoDoubleClickUtils.isDoubleClick returns
                        // false. Request code 1001 is not checked in onActivityResult.
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            startActivityForResult(intent, 1001);
                        }
                    } else {
                        Toast.makeText(this, "积分不足，无法兑换", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Any returned intent overwrites mAddressId, whatever the request or result code. An intent
     * without "addressId" sets it back to null, and a missing intent leaves the previous value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data==null){
            return;
        }
        mAddressId = data.getStringExtra("addressId");
        System.out.println("+++++++++++++++++++++++++++++++"+mAddressId);
    }
}

/*
 * Displays a shop's submitted authentication details in read-only form. onInit starts one network
 * request through getrZ and attaches click handlers to the two picture views. When the response
 * arrives, onSuccess stores the returned record in viewauthenticationinformation and fills each
 * text and image view from it. On failure, the details container lay_rz is hidden instead. The
 * image handlers read the stored record, so they depend on the request having already succeeded.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.Viewauthenticationinformation;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.IntentUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.Time;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CkRzActivity extends BaseActivity {
    @Bind(R.id.mingcheng)
    TextView mingcheng;
    @Bind(R.id.img_dzz)
    ImageView img_dzz;
    @Bind(R.id.fd_name)
    TextView fd_name;
    @Bind(R.id.img_fr)
    ImageView img_fr;
    @Bind(R.id.fd_sfz)
    TextView fd_sfz;
    @Bind(R.id.fd_name_sf)
    TextView fd_name_sf;
    @Bind(R.id.fd_name_hz)
    TextView fd_name_hz;
    @Bind(R.id.yy_szd)
    TextView yy_szd;
    @Bind(R.id.cl_rq)
    TextView cl_rq;
    @Bind(R.id.yy_rq)
    TextView yy_rq;
    @Bind(R.id.zc_zb)
    TextView zc_zb;
    @Bind(R.id.jy_fw)
    TextView jy_fw;
    @Bind(R.id.szd)
    TextView szd;
    @Bind(R.id.lx_phone)
    TextView lx_phone;
    @Bind(R.id.lx_name)
    TextView lx_name;
    @Bind(R.id.lxr_iphone)
    TextView lxr_iphone;
    @Bind(R.id.yh_gsname)
    TextView yh_gsname;
    @Bind(R.id.kh_yh)
    TextView kh_yh;
    @Bind(R.id.yh_zh)
    TextView yh_zh;
    @Bind(R.id.kf_szd)
    TextView kf_szd;
    @Bind(R.id.yiye_zc)
    TextView yiye_zc;
    @Bind(R.id.lay_rz)
    LinearLayout lay_rz;
    @Bind(R.id.kf_xkz)
    TextView kf_xkz;

    /**
     * Set only in onSuccess and null until then; both image click handlers dereference it.
     */
    Viewauthenticationinformation viewauthenticationinformation;

    @Override
    protected void onInit() {
        getrZ();
        // Passes a one-element list holding the licence picture URL, index 0 and the tapped view
        // to IntentUtils.startPhoneDetails. A null URL is replaced by an empty string, so the list
        // never holds null.
        img_dzz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List list = new ArrayList();
                list.add(viewauthenticationinformation.getShop_license_url().getUrl() == null ? "" : viewauthenticationinformation.getShop_license_url().getUrl());
                IntentUtils.startPhoneDetails(CkRzActivity.this, list, 0, view);

            }
        });
        // Same as the handler above, but the list holds the URL from getCorporate_card_url.
        img_fr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List list = new ArrayList();
                list.add(viewauthenticationinformation.getCorporate_card_url().getUrl() == null ? "" : viewauthenticationinformation.getCorporate_card_url().getUrl());
                IntentUtils.startPhoneDetails(CkRzActivity.this, list, 0, view);
            }
        });
    }

    /**
     * Requests the shop record with the stored token, the app's current id and the system, version
     * and phone values from VersionCode. The OnResponseListener built with this activity then
     * dispatches the result to onSuccess or onError.
     */
    private void getrZ() {
        ApiService.newInstance()
                .getApiInterface()
                .getShopinfo(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Viewauthenticationinformation>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Viewauthenticationinformation> model) {
                        // Kept so the image click handlers can read the picture URLs after this
                        // callback returns.
                        viewauthenticationinformation = model.getInfo();
                        // Each nullable text field falls back to an empty string before being
                        // shown.
                        mingcheng.setText(model.getInfo().getShop_name() != null ? model.getInfo().getShop_name() : "");
                        yiye_zc.setText(model.getInfo().getLicense_num() != null ? model.getInfo().getLicense_num() : "");
                        // Prefixing an empty string turns a null URL into the text null rather
                        // than a null load argument. The placeholder drawable shows until the
                        // bitmap is loaded.
                        Glide.with(img_dzz.getContext())
                                .load("" + model.getInfo().getShop_license_url().getUrl())
                                .asBitmap()
                                .placeholder(R.drawable.forum_default_img)
                                .into(img_dzz);
                        fd_name.setText(model.getInfo().getCorporate_name() != null ? model.getInfo().getCorporate_name() : "");
                        Glide.with(img_fr.getContext())
                                .load("" + model.getInfo().getCorporate_card_url().getUrl())
                                .asBitmap()
                                .placeholder(R.drawable.forum_default_img)
                                .into(img_fr);
                        fd_sfz.setText(model.getInfo().getCorporate_card() != null ? model.getInfo().getCorporate_card() : "");
                        // getCorporate_identity must be non-null here. Only the exact value "1"
                        // selects the first label; every other value selects the second.
                        if (model.getInfo().getCorporate_identity().equals("1")) {
                            fd_name_sf.setText("大陆居民");
                        } else {
                            fd_name_sf.setText("非大陆居民");
                        }
                        fd_name_hz.setText(model.getInfo().getCorporate_passport() != null ? model.getInfo().getCorporate_passport() : "");
                        // Shows the area text up to its first colon, followed by the licence
                        // address, and drops the rest of the area. For example, area "A:12" with
                        // address "Road 5" shows "ARoad 5". A non-null area must contain a colon
                        // for substring to succeed.
                        if (model.getInfo().getLicense_area() != null) {
                            yy_szd.setText(model.getInfo().getLicense_area().substring(0, model.getInfo().getLicense_area().indexOf(":")) + (model.getInfo().getLicense_addr() != null ? model.getInfo().getLicense_addr() : ""));
                        } else {
                            yy_szd.setText((model.getInfo().getLicense_addr() != null ? model.getInfo().getLicense_addr() : ""));
                        }
                        // A null date or the string "0" shows the no-data text. Any other value is
                        // passed to Time.getDateTimeByMillisecond and formatted as year, month and
                        // day.
                        if (model.getInfo().getEstablish_date() != null && !model.getInfo().getEstablish_date().equals("0")) {
                            cl_rq.setText(Time.getDateTimeByMillisecond(model.getInfo().getEstablish_date(), "yyyy年MM月dd日"));
                        } else {
                            cl_rq.setText("暂无");
                        }
                        if (model.getInfo().getLicense_indate() != null && !model.getInfo().getLicense_indate().equals("0")) {
                            yy_rq.setText(Time.getDateTimeByMillisecond(model.getInfo().getLicense_indate(), "yyyy年MM月dd日"));
                        } else {
                            yy_rq.setText("暂无");
                        }
                        zc_zb.setText(model.getInfo().getEnroll_capital() != null ? model.getInfo().getEnroll_capital() : "");
                        jy_fw.setText(model.getInfo().getScope() != null ? model.getInfo().getScope() : "");
                        // Uses the same colon split as the licence area but without null
                        // fallbacks. The company area must be non-null and contain a colon, and a
                        // null address appends the text null.
                        szd.setText(model.getInfo().getCompany_area().substring(0, model.getInfo().getCompany_area().indexOf(":")) + model.getInfo().getCompany_addr());
                        lx_phone.setText(model.getInfo().getCtel() != null ? model.getInfo().getCtel() : "");
                        // The contact name is filled from the corporate name as well, so it always
                        // matches fd_name.
                        lx_name.setText(model.getInfo().getCorporate_name() != null ? model.getInfo().getCorporate_name() : "");
                        yh_gsname.setText(model.getInfo().getBank_user_name() != null ? model.getInfo().getBank_user_name() : "");
                        kh_yh.setText(model.getInfo().getBank_name() != null ? model.getInfo().getBank_name() : "");
                        yh_zh.setText(model.getInfo().getBankID() != null ? model.getInfo().getBankID() : "");
                        // Same colon split as the licence area, followed by the bank address or an
                        // empty string.
                        if (model.getInfo().getBank_area() != null) {
                            kf_szd.setText(model.getInfo().getBank_area().substring(0, model.getInfo().getBank_area().indexOf(":")) + (model.getInfo().getBank_addr() != null ? model.getInfo().getBank_addr() : ""));
                        } else {
                            kf_szd.setText(model.getInfo().getBank_addr() != null ? model.getInfo().getBank_addr() : "");
                        }
                        lxr_iphone.setText(model.getInfo().getCmobile() != null ? model.getInfo().getCmobile() : "");
                        kf_xkz.setText(model.getInfo().getBank_apply() != null ? model.getInfo().getBank_apply() : "");

                    }

                    // super.onError runs the listener's own error handling first, and only then is
                    // lay_rz hidden.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        lay_rz.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {


    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_ckrz;
    }
}

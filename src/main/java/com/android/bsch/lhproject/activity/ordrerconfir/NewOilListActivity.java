/*
 * Shows one shop's oil products for the car, card and shop ids passed in the launching Intent.
 * onInit loads a server page into the WebView with the user's id, token and those ids in the
 * query, and catches two link kinds from it: a call_phone link opens a call dialog, and a goods_id
 * link opens NewOilDetailsActivity. A side popup runs a cascading filter. searchType fetches the
 * filter groups, and showType and setPopItem build tag grids from them. Each tag click records its
 * level, clears the deeper ones and asks searchNextType for the next level's values, and the
 * confirm button passes the whole selection to seachOilList, which refills the oil list. The
 * selection strings and tag lists are shared fields that setPopItem resets every time the popup
 * opens.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.NewOilListAdapter;
import com.android.bsch.lhproject.adapter.OilShopImageAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.FiltrateListModel;
import com.android.bsch.lhproject.model.HikeListModel;
import com.android.bsch.lhproject.model.ParticularFiltrateModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.optionlayout.Tag;
import com.android.bsch.lhproject.ui.optionlayout.TagListView;
import com.android.bsch.lhproject.ui.optionlayout.TagView;
import com.android.bsch.lhproject.ui.viewpager.CircleIndicator;
import com.android.bsch.lhproject.ui.viewpager.LoopViewPager;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class NewOilListActivity extends BaseActivity {
    @Bind(R.id.viewpager)
    LoopViewPager viewpager;
    @Bind(R.id.oil_list)
    AllListView oil_list;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    @Bind(R.id.shop_name)
    TextView shop_name;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.distance)
    TextView distance;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.star)
    ImageView star;
    @Bind(R.id.frame_viewpager)
    FrameLayout frame_viewpager;
    /**
     * Each string holds the title chosen at one filter level. The empty string means nothing is
     * chosen at that level. The tag handlers test the level above before accepting a click, which
     * keeps the order brand, type, viscosity, level, capacity, special.
     */
    String mSelectType = "", mSelectviscosity = "", mSelectlevel = "", mSelectcapacity = "";
    /**
     * These labels and the grids below live inside the filter popup, not the activity layout. They
     * stay null until showType inflates the popup for the first time.
     */
    TextView type, viscosity, level, capacity,pinai,special, type_select, viscosity_select, level_select, capacity_select,pinai_select,special_select;
    TagListView pinai_grid;
    TagListView type_grid;
    TagListView special_grid;
    TagListView viscosity_grid;
    TagListView level_grid;
    TagListView capacity_grid;
    /**
     * Created once by showType and reused on every later opening, so its child views and grids
     * persist between openings.
     */
    private PopupWindow popCartWindow;
    @Bind(R.id.pop)
    View pop;
    TextView reset, okbtn;
    /**
     * Set only in search's success callback. The tel branch of onClick checks it for null before
     * reading the shop's mobile number.
     */
    HikeListModel mHikeListModel;
    /**
     * The filter groups from the last searchType response. setPopItem picks which grids to fill by
     * its size, and the brand tag handler reads titles from its first element.
     */
    List<FiltrateListModel> mFiltrateListModel;
    /**
     * Six rows of the popup. searchNextType reveals them step by step as deeper levels get values,
     * setResetSelect hides them all, and the reset button shows them all again.
     */
    RelativeLayout zero,one,two,three,four,last;
    /**
     * The three ids are read from the Intent in onInit and sent with the page URL and with each
     * request. getStringExtra yields null when an extra is absent.
     */
    String carId;
    String shopId;
    String cardId;
    @Bind(R.id.web)
    WebView web;
    /**
     * mSelectPinpai and mSelectspecial start as null and become the empty string only once
     * setPopItem has run. seleStatus records how deep the last tag click went, from "1" for a
     * brand only up to "6" with a special tag, and is sent with the final list request.
     */
    String mUrl,mLinces,mSelectPinpai,mSelectspecial,seleStatus="";//筛选条件
    /**
     * 标签的分组集合
     */
    ArrayList<Tag> mPinpaiTags = new ArrayList<>();
    /**
     * Each list backs one grid and is rebuilt in place, either by setPopItem from the initial
     * groups or by searchNextType from the next-level values. The click handlers read a title from
     * it at the grid's current position.
     */
    ArrayList<Tag> mTypeTags = new ArrayList<>();
    ArrayList<Tag> mviscosityTags = new ArrayList<>();
    ArrayList<Tag> mlevelTags = new ArrayList<>();
    ArrayList<Tag> mcapacityTags = new ArrayList<>();
    ArrayList<Tag> mspecialTags = new ArrayList<>();
    /**
     * Static handle to the running instance, set in onCreateView and cleared in onDestroy.
     */
    static NewOilListActivity mNewOilListActivity;
    /**
     * Passed to the list adapter. seachOilList clears and refills this list when a filtered result
     * comes back.
     */
    List<HikeListModel.OilList> oil = new ArrayList<>();
    NewOilListAdapter mNewOilListAdapter;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Publishes this instance through the static field before the layout is used.
        mNewOilListActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points at this instance. Destroying an
        // older instance after a newer one has started therefore leaves the newer reference
        // intact.
        if (mNewOilListActivity == this) {
            mNewOilListActivity = null;
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.new_oil_list_activity;
    }

    @Override
    protected void onInit() {
        // The same three ids and LINCES are later handed unchanged to the detail screen when a
        // goods link is tapped.
        carId=getIntent().getStringExtra("CARID");
        shopId=getIntent().getStringExtra("shop_id");
        cardId=getIntent().getStringExtra("CARD_ID");
        mLinces=getIntent().getStringExtra("LINCES");
        String mShopName=getIntent().getStringExtra("shopname");
        // Shows the shop name from the Intent at once. search, when it runs, overwrites it with
        // the server's shop name.
        text.setText(mShopName);
        // JavaScript and DOM storage are enabled for the page. Script loaded from file URLs may
        // not read other local files or reach other origins.
        WebSettings mWebSettibs=web.getSettings();
        mWebSettibs.setJavaScriptEnabled(true);
        mWebSettibs.setAllowFileAccess(true);
        mWebSettibs.setBuiltInZoomControls(false);            //是否支持缩放，默认为false
        mWebSettibs.setAllowContentAccess(true);              // 是否可访问Content Provider的资源，默认值 true
        mWebSettibs.setAllowFileAccess(true);                 // 是否可访问本地文件，默认值 true
        mWebSettibs.setAllowFileAccessFromFileURLs(false);     //不允许通过file url加载的Javascript读取其他的本地文件
        mWebSettibs.setAllowUniversalAccessFromFileURLs(false);//不允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        mWebSettibs.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新的窗口
        mWebSettibs.setDomStorageEnabled(true);               //DOM Storage 是否可用
        mWebSettibs.setDatabaseEnabled(true);                 // 是否可用 database
        // The query carries user_id, login_token, shop_id, car_id and ticket_id in that order,
        // with ticket_id taking the card id. For example, a user id of 5 and a token t give
        // "user_id=5&login_token=t&shop_id=..." followed by the rest. A null id is appended as the
        // text "null".
        mUrl=Constants.SERVER_URL+"phoneweb/market/oilInfo.html?"+"user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&shop_id=" + shopId+"&car_id="+carId+"&ticket_id="+cardId;
        web.loadUrl(mUrl);
        // Returning true from shouldOverrideUrlLoading keeps the WebView from navigating, so the
        // app can handle the link itself. Any other link returns false and loads normally inside
        // the WebView.
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The call_phone test comes first, so a link that contains both call_phone and
                // goods_id is treated as a call.
                if (url.contains("call_phone")){
                    // Takes everything after "call_phone=", which is 11 characters long. For
                    // "x?call_phone=123" the number is "123", and any text after it in the link
                    // becomes part of the number too.
                    String mShoptel=url.substring(url.indexOf("call_phone=")+11);
                    CallPhone(mShoptel);
                     return true;
                }else if (url.contains("goods_id")){
                    // Each value runs from just after its key up to the next key, so the link must
                    // list shop_name, address and goods_id in that order with goods_id last. For
                    // "...shop_name=A&address=B&goods_id=7" this gives A, B and 7. If a key is
                    // missing, indexOf returns -1 and substring throws.
                    String mShopName=url.substring(url.indexOf("shop_name=")+10,url.indexOf("&address="));
                    String mAddress=url.substring(url.indexOf("address=")+8,url.indexOf("&goods_id="));
                    String mGOODSID=url.substring(url.indexOf("goods_id=")+9);
                    Intent mIntent=new Intent(NewOilListActivity.this,NewOilDetailsActivity.class);
                    mIntent.putExtra("shop_id",shopId);
                    mIntent.putExtra("CARID",carId);
                    mIntent.putExtra("CARD_ID",cardId);
                    mIntent.putExtra("LINCES",mLinces);
                    mIntent.putExtra("GOODSID",mGOODSID);
                    // Shop name and address arrive percent-encoded and are decoded as UTF-8, while
                    // the goods id is passed as it is. UTF-8 is always supported, so the catch is
                    // not reached in practice and the activity starts either way.
                    try {
                        mIntent.putExtra("SHOPNAME",URLDecoder.decode(mShopName,"UTF-8"));
                        mIntent.putExtra("ADDRESS",URLDecoder.decode(mAddress,"UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    startActivity(mIntent);
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Request code that onRequestPermissionsResult matches in order to resume a pending call.
     */
    protected static final int DYNAMIC_CALL_PHONE = 101;
    /**
     * The number waiting for the CALL_PHONE permission; onRequestPermissionsResult goes on with it.
     */
    private String mCallTel;
    //打电话
    public void CallPhone(final String tel) {
        //动态引用打电话
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // When permission is missing, only the request is made. The dialog follows from
            // onRequestPermissionsResult once it is granted.
            mCallTel = tel;
            // Asks for the permission and returns. The system's answer arrives later in
            // onRequestPermissionsResult with this request code.
            ActivityCompat.requestPermissions(NewOilListActivity.this, new String[]{Manifest.permission.CALL_PHONE}, DYNAMIC_CALL_PHONE);
            return;
        }
        // Once the permission is held, the dialog is skipped when
        // NoDoubleClickUtils.isDoubleClick() returns true.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The negative button carries the confirm label and places the call. The positive button
        // carries the cancel label and only closes the dialog.
        new CustomDialog.Builder(this)
                .setMessage("客服电话：" + tel)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" +tel));
                        // Permission is checked again at dial time because it can be revoked while
                        // the dialog is open. Without it the dialog closes and no call is made.
                        if (ActivityCompat.checkSelfPermission(NewOilListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);

                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass is called first so any handling in BaseActivity still runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this request code resumes, by running CallPhone again with the stored
        // number so the dialog now appears. A denial does nothing, and the next call_phone link
        // asks again.
        if (requestCode == DYNAMIC_CALL_PHONE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CallPhone(mCallTel);
        }
    }
    /**
     * 机油店铺详情
     */
    private void search() {
        // Loads the shop header and its full oil list. Along with token, user id, car, card and
        // shop, it sends the system type, app version and phone type reported by VersionCode.
        ApiService.newInstance().getApiInterface().hikeList1(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),carId,cardId,
                shopId, VersionCode.getsystemtype(), VersionCode.getversion(NewOilListActivity.this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<HikeListModel>>(NewOilListActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<HikeListModel> resultModel) {
                        // Kept so the tel button can read the shop's mobile number from it.
                        mHikeListModel = resultModel.getInfo();
                        text.setText(resultModel.getInfo().getShop_name());
                        // The shop's image URLs feed a looping pager. The indicator is attached
                        // after the adapter is set so it can see the pages.
                        OilShopImageAdapter mAdapter = new OilShopImageAdapter(NewOilListActivity.this, resultModel.getInfo().getUrl());
                        viewpager.setAdapter(mAdapter);
                        viewpager.setLooperPic(true); //无限轮播
                        indicator.setViewPager(viewpager);
                        shop_name.setText(resultModel.getInfo().getShop_name());
                        // The address label is followed by a line break and then area and street
                        // joined with no separator.
                        address.setText("地址：\n" + resultModel.getInfo().getCompany_area() + resultModel.getInfo().getCompany_addr());
                        distance.setText("评价数量：" + resultModel.getInfo().getEvaluate());
                        // Replaces the list reference with the server's list and wraps it in a new
                        // adapter. Later filter results refill this same list.
                        oil = resultModel.getInfo().getList();
                        mNewOilListAdapter = new NewOilListAdapter(NewOilListActivity.this, oil);
                        oil_list.setAdapter(mNewOilListAdapter);
                        // The praise rate arrives as text from "0" to "5" and picks the matching
                        // star image. Any other value, such as "4.5", leaves the current image,
                        // and a null rate would throw on equals.
                        if (resultModel.getInfo().getPraiseRate().equals("0")) {
                            star.setImageResource(R.mipmap.zero_star);
                        } else if (resultModel.getInfo().getPraiseRate().equals("1")) {
                            star.setImageResource(R.mipmap.one_star);
                        } else if (resultModel.getInfo().getPraiseRate().equals("2")) {
                            star.setImageResource(R.mipmap.two_star);
                        } else if (resultModel.getInfo().getPraiseRate().equals("3")) {
                            star.setImageResource(R.mipmap.three_star);
                        } else if (resultModel.getInfo().getPraiseRate().equals("4")) {
                            star.setImageResource(R.mipmap.four_star);
                        } else if (resultModel.getInfo().getPraiseRate().equals("5")) {
                            star.setImageResource(R.mipmap.five_star);
                        }
                    }
                });
    }
    @OnClick({R.id.back, R.id.tel, R.id.selete_type_linear_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closes this screen and returns to the previous one.
                finish();
                break;
            case R.id.tel:
                // The dialog appears only when search has loaded the shop and its mobile number is
                // non-empty; otherwise the tap does nothing. The empty test calls equals on the
                // literal, so it cannot throw on null.
                if (mHikeListModel != null && !"".equals(mHikeListModel.getCmobile()) && mHikeListModel.getCmobile() != null) {
                    new CustomDialog.Builder(this)
                            .setMessage("客服电话:" + mHikeListModel.getCmobile())
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Builds an ACTION_CALL intent for the shop's mobile number.
                                    // As in CallPhone, the negative button holds the confirm
                                    // label.
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + mHikeListModel.getCmobile()));
                                    startActivity(intent);

                                }
                            })
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                }
                ;
                break;
            case R.id.selete_type_linear_3:
                // The popup opens only after the filter groups arrive, inside searchType's success
                // callback.
                searchType();
                break;
        }
    }

    /**
     * 查询筛选列表
     **/
    private void searchType() {
        // Fetches the filter groups for this shop and card. Nothing is shown if the request fails.
        ApiService.newInstance().getApiInterface().filtrateList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), shopId,cardId, VersionCode.getsystemtype(), VersionCode.getversion(NewOilListActivity.this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<FiltrateListModel>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<FiltrateListModel>> resultModel) {
                        // Hides the image frame while the popup is up. The popup's dismiss
                        // listener and seachOilList make it visible again.
                        frame_viewpager.setVisibility(View.GONE);
                        mFiltrateListModel = resultModel.getInfo();
                        // showType runs only on success, so mFiltrateListModel is set before
                        // setPopItem reads its size.
                        showType();
                    }
                });
    }

    /**
     * 机油品牌筛选条件
     **/
    private void showType() {
        // The popup view and every child reference are created only on the first opening. Later
        // openings reuse the same grids and labels.
        if (popCartWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popView = inflater.inflate(R.layout.classify_pop, null);
            type = (TextView) popView.findViewById(R.id.type);
            pinai = (TextView) popView.findViewById(R.id.pinai);
            pinai_select= (TextView) popView.findViewById(R.id.pinai_select);
            type_select = (TextView) popView.findViewById(R.id.type_select);
            viscosity = (TextView) popView.findViewById(R.id.viscosity);
            viscosity_select = (TextView) popView.findViewById(R.id.viscosity_select);
            level = (TextView) popView.findViewById(R.id.level);
            level_select = (TextView) popView.findViewById(R.id.level_select);
            capacity = (TextView) popView.findViewById(R.id.capacity);
            capacity_select = (TextView) popView.findViewById(R.id.capacity_select);
            special= (TextView) popView.findViewById(R.id.special);
            special_select= (TextView) popView.findViewById(R.id.special_select);
            type_grid = (TagListView) popView.findViewById(R.id.type_grid);
            viscosity_grid = (TagListView) popView.findViewById(R.id.viscosity_grid);
            level_grid = (TagListView) popView.findViewById(R.id.level_grid);
            capacity_grid = (TagListView) popView.findViewById(R.id.capacity_grid);
            pinai_grid = (TagListView) popView.findViewById(R.id.pinai_grid);
            special_grid = (TagListView) popView.findViewById(R.id.special_grid);
            reset = (TextView) popView.findViewById(R.id.reset);
            okbtn = (TextView) popView.findViewById(R.id.okbtn);
            zero=(RelativeLayout)popView.findViewById(R.id.zero);
            one=(RelativeLayout)popView.findViewById(R.id.one);
            two=(RelativeLayout)popView.findViewById(R.id.two);
            three=(RelativeLayout)popView.findViewById(R.id.three);
            four=(RelativeLayout)popView.findViewById(R.id.four);
            last=(RelativeLayout)popView.findViewById(R.id.last);
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();//得到当前屏幕的宽度
            // Width is three quarters of the screen in integer arithmetic, so a 1080 px screen
            // gives 810 px. The height fills the parent.
            popCartWindow = new PopupWindow(popView, screenWidth * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT);
            // Measuring with zero specs, which are unspecified, lets the view work out its natural
            // size before it is shown.
            popView.measure(0, 0);
        }
        // Each opening clears every selection and rebuilds the grids from mFiltrateListModel
        // before the listeners below are attached.
        setPopItem();
        // The listeners are set again on every opening and replace the previous ones on the same
        // grid objects.
        pinai_grid.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                // The grid's current position indexes the value list of the first filter group, so
                // the brand group is expected at index 0 of mFiltrateListModel.
                int position=pinai_grid.getCurrentPosition();
                mSelectPinpai=mFiltrateListModel.get(0).getType().get(position);
                // Choosing a brand discards every deeper selection and then asks the server for
                // the types that go with this brand.
                seleStatus="1";
                pinai_select.setText(mSelectPinpai);
                type_select.setText("");
                mSelectType = "";
                mSelectviscosity = "";
                mSelectlevel = "";
                mSelectcapacity = "";
                mSelectspecial="";
                searchNextType(1);
            }
        });
        /**
         * type
         **/
        type_grid.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                // A brand must be chosen first. Otherwise the whole popup is rebuilt by setPopItem
                // and a toast asks for a brand.
                if (mSelectPinpai != "") {
                    int position = type_grid.getCurrentPosition();
                    // The title comes from mTypeTags, which searchNextType(1) refilled with this
                    // brand's types.
                    mSelectType = mTypeTags.get(position).getTitle();
                    seleStatus="2";
                    type_select.setText(mSelectType);
                    viscosity_select.setText("");
                    // Deeper selections are cleared so that the request carries only brand and
                    // type, and the server returns viscosity values.
                    mSelectviscosity = "";
                    mSelectlevel = "";
                    mSelectcapacity = "";
                    mSelectspecial="";
                    searchNextType(2);
                } else {
                    setPopItem();
                    Toast.makeText(NewOilListActivity.this, "请选择润滑油品牌", Toast.LENGTH_SHORT).show();
                }
            }
        });
        /**
         * viscosity
         **/
        viscosity_grid.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                // A type must be chosen first. Otherwise the popup is rebuilt and a toast asks for
                // the type.
                if (mSelectType != "") {
                    int position = viscosity_grid.getCurrentPosition();
                    mSelectviscosity = mviscosityTags.get(position).getTitle();
                    seleStatus="3";
                    viscosity_select.setText(mSelectviscosity);
                    level_select.setText("");
                    level_select.setText("");
                    // Level, capacity and special are cleared, and the next request returns the
                    // level values for brand, type and viscosity.
                    mSelectlevel = "";
                    mSelectcapacity = "";
                    mSelectspecial="";
                    searchNextType(3);
                } else {
                    setPopItem();
                    Toast.makeText(NewOilListActivity.this, "请选择润滑油分类", Toast.LENGTH_SHORT).show();
                }
            }
        });
        /**
         * level
         **/
        level_grid.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                // A viscosity must be chosen first. Otherwise the popup is rebuilt and a toast
                // asks for the viscosity.
                if (mSelectviscosity != "") {
                    int position = level_grid.getCurrentPosition();
                    mSelectlevel = mlevelTags.get(position).getTitle();
                    seleStatus="4";
                    level_select.setText(mSelectlevel);
                    capacity_select.setText("");
                    // Capacity and special are cleared, and searchNextType(4) fetches the capacity
                    // values.
                    mSelectcapacity = "";
                    mSelectspecial="";
                    searchNextType(4);
                } else {
                    setPopItem();
                    Toast.makeText(NewOilListActivity.this, "请选择润滑油粘度", Toast.LENGTH_SHORT).show();
                }
            }
        });
        /**
         * capacity
         **/
        capacity_grid.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                // A level must be chosen first. Otherwise the popup is rebuilt and a toast asks
                // for the level.
                if (mSelectlevel != "") {
                    int position = capacity_grid.getCurrentPosition();
                    mSelectcapacity = mcapacityTags.get(position).getTitle();
                    capacity_select.setText(mSelectcapacity);
                    special_select.setText("");
                    seleStatus="5";
                    mSelectspecial="";
                    // Asks for the special values that go with the full chain chosen so far.
                    searchNextType(5);
                } else {
                    setPopItem();
                    Toast.makeText(NewOilListActivity.this, "请选择机油等级", Toast.LENGTH_SHORT).show();
                }
            }
        });
        /***
         * special
         */
        special_grid.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                // Special is the last level. Choosing one records it and sets seleStatus to "6"
                // without another request.
                if (mSelectcapacity != "") {
                    int position = special_grid.getCurrentPosition();
                    mSelectspecial = mspecialTags.get(position).getTitle();
                    special_select.setText(mSelectspecial);
                    seleStatus="6";
                } else {
                    setPopItem();
                    Toast.makeText(NewOilListActivity.this, "请选择机油容量", Toast.LENGTH_SHORT).show();
                }
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows every row and grid again, then rebuilds the grids from the initial groups
                // and clears all selections.
                zero.setVisibility(View.VISIBLE);
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.VISIBLE);
                three.setVisibility(View.VISIBLE);
                four.setVisibility(View.VISIBLE);
                last.setVisibility(View.VISIBLE);
                type_grid.setVisibility(View.VISIBLE);
                viscosity_grid.setVisibility(View.VISIBLE);
                level_grid.setVisibility(View.VISIBLE);
                capacity_grid.setVisibility(View.VISIBLE);
                pinai_grid.setVisibility(View.VISIBLE);
                special_grid.setVisibility(View.VISIBLE);

                setPopItem();
            }
        });
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A brand is the minimum for a search. The request also sends seleStatus, which
                // says how many levels were set.
                if (mSelectPinpai!="") {
                    seachOilList();
                }else {
                    Toast.makeText(NewOilListActivity.this, "请选择筛选条件", Toast.LENGTH_SHORT).show();
                }
            }
        });
        popCartWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the image frame whenever the popup closes, whether by outside tap, back
                // key or dismiss.
                frame_viewpager.setVisibility(View.VISIBLE);
            }
        });
        // A focusable popup takes key and touch focus. With outside touches allowed and a
        // background drawable set, a tap outside closes it.
        popCartWindow.setFocusable(true);
        popCartWindow.setOutsideTouchable(true);
        popCartWindow.setBackgroundDrawable(new BitmapDrawable());
        // The pop view provides the window token, and Gravity.RIGHT places the popup at the right
        // edge.
        popCartWindow.showAtLocation(pop, Gravity.RIGHT, 0, 0);
    }

    private void setResetSelect() {
        // Hides all six rows and all six grids. searchNextType calls this first and then reveals
        // only the levels that now have values.
        zero.setVisibility(View.GONE);
        one.setVisibility(View.GONE);
        two.setVisibility(View.GONE);
        three.setVisibility(View.GONE);
        four.setVisibility(View.GONE);
        last.setVisibility(View.GONE);
        type_grid.setVisibility(View.GONE);
        viscosity_grid.setVisibility(View.GONE);
        level_grid.setVisibility(View.GONE);
        capacity_grid.setVisibility(View.GONE);
        pinai_grid.setVisibility(View.GONE);
        special_grid.setVisibility(View.GONE);
    }

    private void setPopItem() {
        // Clears every selection and empties every grid before the branch below refills only the
        // groups the response contains.
        mSelectType = "";
        mSelectviscosity = "";
        mSelectlevel = "";
        mSelectcapacity = "";
        mSelectPinpai="";
        mSelectspecial="";
        mTypeTags.clear();
        type_grid.setTags(mTypeTags);
        mviscosityTags.clear();
        viscosity_grid.setTags(mviscosityTags);
        mlevelTags.clear();
        level_grid.setTags(mlevelTags);
        mcapacityTags.clear();
        capacity_grid.setTags(mcapacityTags);
        mPinpaiTags.clear();
        pinai_grid.setTags(mPinpaiTags);
        mspecialTags.clear();
        special_grid.setTags(mspecialTags);
        /***
         * 1：只有品牌 2 ：品牌 +类型 3：品牌+类型+粘度 4：品牌 +类型+粘度+等级 5：品牌 +类型+粘度+等级+容量 6：品牌 +类型+粘度+等级+容量+标签
         *
         */
        if (mFiltrateListModel.size() == 1) {
            for (FiltrateListModel mModel : mFiltrateListModel) {
                if (mModel.getKey().equals("brand")) {
                    pinai.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        // Each tag's id is its index, its title is the value's string form, and
                        // every tag starts checked. The click handlers map a grid position back to
                        // these titles.
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mPinpaiTags.add(item);
                    }
                    pinai_grid.setTags(mPinpaiTags);
                }
            }
        } else if (mFiltrateListModel.size() == 2) {
            // Two groups fill the type and brand grids and set their header labels from each
            // group's name.
            for (FiltrateListModel mModel : mFiltrateListModel) {
                if (mModel.getKey().equals("type")) {
                    type.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mTypeTags.add(item);
                    }
                    type_grid.setTags(mTypeTags);
                }
                if (mModel.getKey().equals("brand")) {
                    pinai.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mPinpaiTags.add(item);
                    }
                    pinai_grid.setTags(mPinpaiTags);
                }
            }
        } else if (mFiltrateListModel.size() == 3) {
            // Three groups add the viscosity grid to type and brand.
            for (FiltrateListModel mModel : mFiltrateListModel) {
                if (mModel.getKey().equals("type")) {
                    type.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mTypeTags.add(item);
                    }
                    type_grid.setTags(mTypeTags);
                }
                if (mModel.getKey().equals("viscosity")) {
                    viscosity.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mviscosityTags.add(item);
                    }
                    viscosity_grid.setTags(mviscosityTags);
                }
                if (mModel.getKey().equals("brand")) {
                    pinai.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mPinpaiTags.add(item);
                    }
                    pinai_grid.setTags(mPinpaiTags);
                }
            }
        } else if (mFiltrateListModel.size() == 4) {
            // Four groups add the level grid. A fourth key other than level, type, viscosity or
            // brand fills nothing.
            for (FiltrateListModel mModel : mFiltrateListModel) {
                if (mModel.getKey().equals("type")) {
                    type.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mTypeTags.add(item);
                    }
                    type_grid.setTags(mTypeTags);
                }
                if (mModel.getKey().equals("viscosity")) {
                    viscosity.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mviscosityTags.add(item);
                    }
                    viscosity_grid.setTags(mviscosityTags);
                }
                if (mModel.getKey().equals("level")) {
                    level.setText(mModel.getName());
                    List<Tag> filters = new ArrayList<>();
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mlevelTags.add(item);
                    }
                    level_grid.setTags(mlevelTags);
                }
                if (mModel.getKey().equals("brand")) {
                    pinai.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mPinpaiTags.add(item);
                    }
                    pinai_grid.setTags(mPinpaiTags);
                }
            }
        } else if (mFiltrateListModel.size() == 5) {
            // Five groups add the capacity grid to the four above.
            for (FiltrateListModel mModel : mFiltrateListModel) {
                if (mModel.getKey().equals("type")) {
                    type.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mTypeTags.add(item);
                    }
                    type_grid.setTags(mTypeTags);
                }
                if (mModel.getKey().equals("viscosity")) {
                    viscosity.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mviscosityTags.add(item);
                    }
                    viscosity_grid.setTags(mviscosityTags);
                }
                if (mModel.getKey().equals("level")) {
                    level.setText(mModel.getName());
                    List<Tag> filters = new ArrayList<>();
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mlevelTags.add(item);
                    }
                    level_grid.setTags(mlevelTags);
                }
                if (mModel.getKey().equals("brand")) {
                    pinai.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mPinpaiTags.add(item);
                    }
                    pinai_grid.setTags(mPinpaiTags);
                }
                if (mModel.getKey().equals("capacity")) {
                    capacity.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mcapacityTags.add(item);
                    }
                    capacity_grid.setTags(mcapacityTags);
                }
            }
        } else if (mFiltrateListModel.size() == 6) {
            // Six groups fill every grid, the special grid included.
            for (FiltrateListModel mModel : mFiltrateListModel) {
                if (mModel.getKey().equals("type")) {
                    type.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mTypeTags.add(item);
                    }
                    type_grid.setTags(mTypeTags);
                }
                if (mModel.getKey().equals("viscosity")) {
                    viscosity.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mviscosityTags.add(item);
                    }
                    viscosity_grid.setTags(mviscosityTags);
                }
                if (mModel.getKey().equals("level")) {
                    level.setText(mModel.getName());
                    List<Tag> filters = new ArrayList<>();
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mlevelTags.add(item);
                    }
                    level_grid.setTags(mlevelTags);
                }
                if (mModel.getKey().equals("brand")) {
                    pinai.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mPinpaiTags.add(item);
                    }
                    pinai_grid.setTags(mPinpaiTags);
                }
                if (mModel.getKey().equals("capacity")) {
                    capacity.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mcapacityTags.add(item);
                    }
                    capacity_grid.setTags(mcapacityTags);
                }
                if (mModel.getKey().equals("special")) {
                    special.setText(mModel.getName());
                    for (int i = 0; i < mModel.getType().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(mModel.getType().get(i).toString());
                        mspecialTags.add(item);
                    }
                    special_grid.setTags(mspecialTags);
                }
            }
        }

    }

    /***
     * 点击筛选项，请求下一级筛选条件
     **/
    private void searchNextType(final int flag) {
        // Sends every selection made so far; the deeper ones are empty because the click handler
        // cleared them. flag names the level just chosen and so which grid the returned names
        // refill.
        ApiService.newInstance().getApiInterface().particularFiltrate(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), mSelectPinpai, shopId, mSelectType, mSelectviscosity, mSelectlevel,mSelectcapacity,mSelectspecial,cardId,
                VersionCode.getsystemtype(), VersionCode.getversion(NewOilListActivity.this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<ParticularFiltrateModel>>(NewOilListActivity.this) {
            @Override
            public void onSuccess(ResultModel<ParticularFiltrateModel> resultModel) {
                System.out.println("+++++++++++++++++++++++="+flag);
                // flag n reveals n + 1 rows and n + 1 grids, and fills the grid one level below
                // the choice. For example, flag 1 shows rows zero and one, the brand grid, and the
                // type grid filled with the returned names.
                if (flag == 1) {
                    setResetSelect();
                    zero.setVisibility(View.VISIBLE);
                    one.setVisibility(View.VISIBLE);
                    type_grid.setVisibility(View.VISIBLE);
                    pinai_grid.setVisibility(View.VISIBLE);
                    // Empties the grid first so that stale tags from an earlier choice are not
                    // shown alongside the new ones.
                    mTypeTags.clear();
                    type_grid.setTags(mTypeTags);
                    for (int i = 0; i < resultModel.getInfo().getName().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(resultModel.getInfo().getName().get(i).toString());
                        mTypeTags.add(item);
                    }
                    type_grid.setTags(mTypeTags);
                } else if (flag == 2) {
                    setResetSelect();
                    zero.setVisibility(View.VISIBLE);
                    one.setVisibility(View.VISIBLE);
                    two.setVisibility(View.VISIBLE);
                    type_grid.setVisibility(View.VISIBLE);
                    viscosity_grid.setVisibility(View.VISIBLE);
                    pinai_grid.setVisibility(View.VISIBLE);
                    mviscosityTags.clear();
                    viscosity_grid.setTags(mviscosityTags);
                    for (int i = 0; i < resultModel.getInfo().getName().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(resultModel.getInfo().getName().get(i).toString());
                        mviscosityTags.add(item);
                    }
                    viscosity_grid.setTags(mviscosityTags);
                } else if (flag == 3) {
                    setResetSelect();
                    zero.setVisibility(View.VISIBLE);
                    one.setVisibility(View.VISIBLE);
                    two.setVisibility(View.VISIBLE);
                    three.setVisibility(View.VISIBLE);
                    type_grid.setVisibility(View.VISIBLE);
                    viscosity_grid.setVisibility(View.VISIBLE);
                    level_grid.setVisibility(View.VISIBLE);
                    pinai_grid.setVisibility(View.VISIBLE);
                    mlevelTags.clear();
                    level_grid.setTags(mlevelTags);
                    for (int i = 0; i < resultModel.getInfo().getName().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(resultModel.getInfo().getName().get(i).toString());
                        mlevelTags.add(item);
                    }
                    level_grid.setTags(mlevelTags);
                } else if (flag == 4) {
                    setResetSelect();
                    zero.setVisibility(View.VISIBLE);
                    one.setVisibility(View.VISIBLE);
                    two.setVisibility(View.VISIBLE);
                    three.setVisibility(View.VISIBLE);
                    four.setVisibility(View.VISIBLE);
                    type_grid.setVisibility(View.VISIBLE);
                    viscosity_grid.setVisibility(View.VISIBLE);
                    level_grid.setVisibility(View.VISIBLE);
                    capacity_grid.setVisibility(View.VISIBLE);
                    pinai_grid.setVisibility(View.VISIBLE);
                    mcapacityTags.clear();
                    capacity_grid.setTags(mcapacityTags);
                    for (int i = 0; i < resultModel.getInfo().getName().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(resultModel.getInfo().getName().get(i).toString());
                        mcapacityTags.add(item);
                    }
                    capacity_grid.setTags(mcapacityTags);
                } else if (flag == 5) {
                    setResetSelect();
                    zero.setVisibility(View.VISIBLE);
                    one.setVisibility(View.VISIBLE);
                    two.setVisibility(View.VISIBLE);
                    three.setVisibility(View.VISIBLE);
                    four.setVisibility(View.VISIBLE);
                    last.setVisibility(View.VISIBLE);
                    type_grid.setVisibility(View.VISIBLE);
                    viscosity_grid.setVisibility(View.VISIBLE);
                    level_grid.setVisibility(View.VISIBLE);
                    capacity_grid.setVisibility(View.VISIBLE);
                    pinai_grid.setVisibility(View.VISIBLE);
                    special_grid.setVisibility(View.VISIBLE);
                    mspecialTags.clear();
                    special_grid.setTags(mspecialTags);
                    for (int i = 0; i < resultModel.getInfo().getName().size(); i++) {
                        Tag item = new Tag();
                        item.setId(i);
                        item.setChecked(true);
                        item.setTitle(resultModel.getInfo().getName().get(i).toString());
                        mspecialTags.add(item);
                    }
                    special_grid.setTags(mspecialTags);
                }
            }
        });

    }

    /**
     * 根绝筛选条件，请求机油列表
     **/
    private void seachOilList() {
        // Final query with every selection and seleStatus. Its success result replaces the shown
        // oil list.
        ApiService.newInstance().getApiInterface().particularFiltrate2(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), mSelectPinpai, shopId, mSelectType, mSelectviscosity, mSelectlevel,mSelectcapacity,mSelectspecial, seleStatus,
                VersionCode.getsystemtype(), VersionCode.getversion(NewOilListActivity.this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<HikeListModel.OilList>>>(NewOilListActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<List<HikeListModel.OilList>> resultModel) {
                        // On success the popup closes and the image frame is shown. Its dismiss
                        // listener does the same.
                        popCartWindow.dismiss();
                        frame_viewpager.setVisibility(View.VISIBLE);
                        // An empty result leaves the current list unchanged, so only a non-empty
                        // result replaces what is shown.
                        if (resultModel.getInfo().size()>0) {
                            // Refills the shared list in place and attaches a fresh adapter over
                            // it.
                            oil.clear();
                            oil.addAll(resultModel.getInfo());
                            mNewOilListAdapter = new NewOilListAdapter(NewOilListActivity.this, oil);
                            mNewOilListAdapter.notifyDataSetChanged();
                            oil_list.setAdapter(mNewOilListAdapter);
                        }
                    }
                });
    }

}

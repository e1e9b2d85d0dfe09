/*
 * Runs the main screen: a bottom panel picks one of five tabs, and getFragment hides every tab
 * fragment and shows the chosen one in a single container, or opens login when the user tab is
 * picked while logged out. On creation it requests permissions and starts locating; a location fix
 * sends the city to the weather presenter. The location, weather and sign-status results all feed
 * one popup, which dialogShown, a per-user date key and the pwuon preference keep from repeating.
 * While the activity is started, a connectivity receiver may run a version check that offers an
 * update download. mHandler carries download progress and the SAVEDATA step back to the UI thread.
 */
package com.android.bsch.lhproject.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.OfficialFlagshipActivity;
import com.android.bsch.lhproject.activity.newwebview.ShopHomeWeb;
import com.android.bsch.lhproject.activity.usermodular.PhysicalExaminationActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.activity.weather.WeatherPresenter;
import com.android.bsch.lhproject.activity.weather.WeatherPresenterImpl;
import com.android.bsch.lhproject.activity.weather.WeatherView;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.base.BaseFragment;
import com.android.bsch.lhproject.frament.ForumFragment;
import com.android.bsch.lhproject.frament.NewMainFragment2;
import com.android.bsch.lhproject.frament.ServiceFragment;
import com.android.bsch.lhproject.frament.ShopHomeFrament;
import com.android.bsch.lhproject.frament.UserFragment;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.CarIdModel;
import com.android.bsch.lhproject.model.HomeSignModel;
import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ShowapiResBody;
import com.android.bsch.lhproject.model.SignModel;
import com.android.bsch.lhproject.model.VersionModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.LocationPresenter;
import com.android.bsch.lhproject.presenter.LocationPresenterImpl;
import com.android.bsch.lhproject.ui.BottomPanelLayout;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.DialogUtils;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.seeviewpager.PreviewLayout;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.ConnectionChangeReceiver;
import com.android.bsch.lhproject.utils.EdittextUtils;
import com.android.bsch.lhproject.utils.KeyBoardUtils;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.MyDialogUtils;
import com.android.bsch.lhproject.utils.MyDiolog;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.util.Licenseplateverification;
import com.android.bsch.lhproject.view.DownLoadService;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Receives weather results through WeatherView, tab clicks through the bottom panel protocol and
 * location results through LocationView, so the presenters and the panel call back into the
 * methods below.
 */
public class MainActivity extends BaseActivity implements WeatherView, BottomPanelLayout.BottomPanelCallBackProtocal, LocationView {

    /**
     * These four fields are filled and cleared by MainActivity$$ViewBinder, so they are null
     * before binding and after unbind.
     */
    @Bind(R.id.bottom_relat)
    RelativeLayout bottom_relat;
    @Bind(R.id.rbtn_option_task)
    RadioButton rbtn_option_task;
    @Bind(R.id.shopping)
    RelativeLayout shopping;
    @Bind(R.id.btn_shopping)
    RadioButton btn_shopping;
    /**
     * Each tab fragment is created on the first selection of its tab and then kept, so switching
     * back shows the same instance with its state. fragment1 is the exception: onCreateView
     * creates it.
     */
    public NewMainFragment2 fragment1 = null;
    public ServiceFragment fragment2 = null;
    public ForumFragment fragment3 = null;
    public BaseFragment fragment4 = null;
    public ShopHomeFrament fragment6 = null;
    public OfficialFlagshipActivity fragment5 = null;
    /**
     * Holds one fragment tag per tab id, filled by initMenu in id order; the last entry, for
     * SHANGCENG, is the empty string.
     */
    private String tabTitle[] = null;
    BottomPanelLayout bottom_panel;
    /**
     * Once true, the popup paths in getSign, onSuccessWeather, LocationFail and showCg stop, and
     * setDialog skips its location-failure dialog. Nothing here resets it, so it lasts for the
     * life of this instance.
     */
    private boolean dialogShown = false;

    private FragmentManager fragmentManager = null;
    /**
     * Last tab that forumBack returns to; starts at HOME_ID.
     */
    private int intdex = 0;
    /**
     * getFragment uses these ids directly as indexes into tabTitle, and onClickCallBack passes the
     * panel's id straight through, so the panel's item order must match them.
     */
    private static final int HOME_ID = 0, TASK_ID = 1, AGENCIE_ID = 2, MINE_ID = 3, SHANGCENG = 4;

    /**
     * Back-press state for exit(): whether one press has been seen and when it happened.
     */
    private boolean isExit;
    private long fTime;
    /**
     * Both statics refer to the most recently created instance; onBackPressed finishes the
     * activity through INSTENTS.
     */
    public static MainActivity INSTENTS;
    private PreviewLayout mPreviewLayout;
    private FrameLayout mContentContainer;

    /**
     * Hides every tagged tab fragment, then shows or adds the one for tabId. The home branch uses
     * fragment1 without a null check and relies on onCreateView having created it. Reselecting the
     * task tab calls onUpdate on the existing fragment before showing it again. The user tab
     * checks login every time; when logged out, it opens LoginPhoneActivity and finishes this
     * activity, which leaves every tab hidden. An unknown tabId only hides everything.
     */
    private void getFragment(int tabId) {
        detachFragment();
        if (tabId == HOME_ID) {
            attachFragment(fragment1, tabTitle[tabId]);
            // onCreateView sets isfist when it first adds the home fragment, and it is cleared
            // whenever home is shown again through this method.
            isfist=false;

        } else if (tabId == TASK_ID) {
            if (fragment2 == null) {
                fragment2 = new ServiceFragment();
            } else {
                fragment2.onUpdate();
            }
            attachFragment(fragment2, tabTitle[tabId]);
        } else if (tabId == SHANGCENG) {
            if (fragment6 == null) {
                fragment6 = new ShopHomeFrament();
            }
            attachFragment(fragment6, tabTitle[tabId]);
        } else if (tabId == AGENCIE_ID) {
            if (fragment3 == null) {
                fragment3 = new ForumFragment();
            }
            attachFragment(fragment3, tabTitle[tabId]);
        } else if (tabId == MINE_ID) {
            // Both branches apply the same login check; the only difference is that this one
            // creates the UserFragment first.
            if (fragment4 == null) {
                fragment4 = new UserFragment();

                if (LoginCheck.checkLogin()) {
                    attachFragment(fragment4, tabTitle[tabId]);
                } else {
                    Intent intent = new Intent(this, LoginPhoneActivity.class);
                    // The login screen receives EXIT=exit, and this activity finishes right after
                    // starting it.
                    intent.putExtra("EXIT", "exit");
                    startActivity(intent);
                    finish();
                }
            } else {
                if (LoginCheck.checkLogin()) {
                    attachFragment(fragment4, tabTitle[tabId]);
                } else {
                    Intent intent = new Intent(this, LoginPhoneActivity.class);
                    intent.putExtra("EXIT", "exit");
                    startActivity(intent);
                    finish();
                }
            }

        }
    }

    /**
     * Picks one step from the fragment's state: a hidden fragment is shown, a detached one is
     * attached, and one never added goes into ll_main_body under TAG so detachFragment can find it
     * later. For example, the first selection of the forum tab creates a ForumFragment that is not
     * hidden, detached or added, so it is added. An already added, visible fragment gets an empty
     * transaction.
     */
    private void attachFragment(Fragment fragment, String TAG) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (fragment.isHidden()) {
            ft.show(fragment);
        } else if (fragment.isDetached()) {
            ft.attach(fragment);
        } else {
            if (!fragment.isAdded()) {
                ft.add(R.id.ll_main_body, fragment, TAG);
            }

        }
        // commit schedules the transaction rather than running it at once, so a fragment added
        // here cannot be found by tag until the transaction executes.
        ft.commit();
    }

    /**
     * Hides fragments instead of detaching them, so each tab fragment stays added and keeps its
     * state. Every tag in tabTitle is looked up, and each fragment found gets its own hide
     * transaction. A fragment that is already hidden is simply hidden again and stays as it is.
     */
    private void detachFragment() {
        for (int i = 0; i < tabTitle.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(tabTitle[i]);
            if (fragment != null && !fragment.isDetached()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.hide(fragment);
                ft.commit();
            }
        }
    }

    public static MainActivity instance = null;


    @Override
    protected boolean enableSliding() {
        return false;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_main;
    }

    /**
     * The order of steps matters. bundle must exist before onClick or ShopTable write to it. Both
     * presenters must exist before getPersimmions, which may start locating at once. initMenu must
     * fill fragmentManager and tabTitle before the first attachFragment uses them. The sign query
     * runs only for a logged-in user; otherwise isSign keeps its default of 1.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        BaseApplication.getInstance().addActivity(this);
        bundle = new Bundle();
        if (LoginCheck.checkLogin()) {
            this.getSign();
        }
        // isback is static, so the navigation-bar result can be read without this instance.
        isback=isNavigationBarShow();
        instance = this;
        INSTENTS = this;
        weatherPresenter = new WeatherPresenterImpl(this, this);
        locationPresenter = new LocationPresenterImpl(getApplicationContext(), this);
        getPersimmions();
        bottom_panel = (BottomPanelLayout) findViewById(R.id.bottom_panel);
        initMenu();
        // fragment1 is null on a fresh instance, so the home fragment is created and added here,
        // and isfist marks that first creation.
        if (fragment1 == null) {
            fragment1 = new NewMainFragment2();
            isfist=true;
            attachFragment(fragment1, tabTitle[HOME_ID]);
        }
        BaseApplication.getInstance().addActivity(this);

    }
    Bundle bundle;
    /**
     * Both shopping views open ShopHomeWeb. The bundle is not put into the intent, and its id is
     * set to "1" only after the launch.
     */
    @OnClick({R.id.shopping, R.id.btn_shopping})
    public void onClick() {
        Intent intent = new Intent(this, ShopHomeWeb.class);
        startActivity(intent);
        bundle.putString("id","1");
    }

    ImageView speech_recognition_img;

    /**
     * Caches the screen size from the default display in statics. mContentContainer is the
     * window's content frame: imgDetails adds previews to it and onKeyDown inspects it.
     */
    @Override
    protected void onInit() {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        mContentContainer = (FrameLayout) findViewById(android.R.id.content);
        bottom_panel.initBottomPanel();
        bottom_panel.setCallBackProtocal(this);
        bottom_panel.defaultChecked();
        //判断程序与第一次运行
        preferences = getSharedPreferences("isFirstUse",
                MODE_PRIVATE);
        // Defaults to true, so a new install shows the agreement. Only the agree button stores
        // false, so a user who disagrees sees the agreement again on the next start.
        isFirstUse = preferences.getBoolean("isFirstUse", true);
        System.out.println("+++++++isFirstUse:" + isFirstUse);
        if (isFirstUse) {
            dialogAgreement();
        }
        speech_recognition_img = (ImageView) findViewById(R.id.speech_recognition_img);
        // Sends the device model, Constants.XZTYPE and a fixed label plus the installed version
        // name to getDownloadInfo; the response is ignored.
        ApiService.newInstance().getApiInterface().getDownloadInfo(Build.MODEL, Constants.XZTYPE, "示例车服" + getVersion())
                .enqueue(new OnResponseListener<ResultModel<List<Object>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<Object>> listBaseCommonModel) {

                    }
                });
    }

    /**
     * Each call adds a new PreviewLayout on top of the content frame and keeps it in
     * mPreviewLayout, so back handling scales down only the latest preview, and only when it is
     * the top child.
     */
    public void imgDetails(List<String> imgDetailsList, final int index, View view) {
        mPreviewLayout = new PreviewLayout(this);
        mPreviewLayout.setData(imgDetailsList, index, view);
        mPreviewLayout.startScaleUpAnimation();
        mContentContainer.addView(mPreviewLayout);
    }

    /**
     * Restores the bottom bars and reselects the last tab remembered in intdex (only HOME_ID or MINE_ID).
     */
    public void forumBack() {
        // The bars become visible only when the panel is gone, but setClickItem runs in either
        // case.
        if (bottom_panel.getVisibility() == View.GONE) {
            bottom_panel.setVisibility(View.VISIBLE);
            shopping.setVisibility(View.VISIBLE);
            bottom_relat.setVisibility(View.VISIBLE);
        }
        bottom_panel.setClickItem(intdex);

    }
    /**
     * getSign's response reads status and the SAVEDATA handler tests it. isSign starts at 1, and
     * setDialog offers the sign-in button only when isSign is not 1.
     */
    String status = "";
    int isSign=1;
    /**
     * Asks the server for today's sign state, sending the stored token, user id and device
     * details, and parses the returned num into isSign for setDialog. It then reads status and may
     * show the popup, subject to the date key and dialogShown.
     */
    public void getSign() {
        ApiService.newInstance().getApiInterface().whether(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(MainActivity.this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<HomeSignModel>>(this) {
            @Override
            public void onSuccess(ResultModel<HomeSignModel> baseCommonModel) {
                System.out.println("++++++++sign+++++++++"+baseCommonModel.getNum());
                isSign= Integer.parseInt(baseCommonModel.getInfo().getNum());
                status = SharedPreferenceUtil.getInstance().getUserSharedPre("status");
                SharedPreferenceUtil.getInstance().getUserSharedPre("hascar");
                String setLayerType= SharedPreferenceUtil.getInstance().getUserSharedPre("setLayerType");
                System.out.println("++++++++11+++++++++"+setLayerType);
                // When today's getDate string equals the value saved under the user name plus "@",
                // today's popup counts as done and nothing happens.
                if (getDate().equals(SharedPreferenceUtil.getInstance().getsaveType(BaseApplication.getUserName() + "@"))) {

                } else {
                    // dialogShown keeps this instance to at most one dialog, even when sign, weather and
                    // location callbacks all arrive.
                    if (!dialogShown) {
                        //弹框
                        setDialog();

                        dialogShown = true;
                    }
                }

            }
        });

    }


    /**
     * Must run before the first attachFragment, which needs both fragmentManager and the tags. The
     * four titles come from string resources, and tab 4 gets an empty tag.
     */
    private void initMenu() {
        fragmentManager = getSupportFragmentManager();
        tabTitle = new String[]{getResources().getString(R.string.str_main_home), getResources().getString(R.string.str_main_home2),
                getResources().getString(R.string.str_main_home3), getResources().getString(R.string.str_main_home4), ""};
    }


    /**
     * Checked-change listeners fire on both checking and unchecking. Acting only when checked
     * means a switch runs getFragment once, for the newly checked button.
     */
    @OnCheckedChanged(R.id.rbtn_option_home)
    protected void showHome(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            getFragment(HOME_ID);
        }
    }

    @OnCheckedChanged(R.id.rbtn_option_task)
    protected void showTask(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            getFragment(TASK_ID);
        }
    }

    @OnCheckedChanged(R.id.rbtn_option_agencie)
    protected void showAgencie(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            getFragment(AGENCIE_ID);
        }
    }

    @OnCheckedChanged(R.id.rbtn_option_mine)
    protected void showMine(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            getFragment(MINE_ID);
        }
    }

    @OnCheckedChanged(R.id.rbtn_option_shopp)
    protected void showShopp(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            getFragment(SHANGCENG);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onLocation(String currentPoisiton) {

    }

    /**
     * Only the home and mine tabs are remembered, so forumBack can return only to one of those two.
     */
    @Override
    public void onClickCallBack(int id) {
        // For example, id 2 leaves intdex unchanged and id 3 sets it to 3; getFragment runs for
        // every id.
        if (id == HOME_ID || id == MINE_ID) {
            intdex = id;
        }

        getFragment(id);
    }

    /**
     * Handles back in order: an open image preview scales down first, then a hidden bottom panel
     * is restored through forumBack, and either case consumes the key. Otherwise default handling
     * runs, which ends in onBackPressed and its double-press exit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no children, getChildAt(-1) returns null, which fails the instanceof test.
            if (mContentContainer.getChildAt(mContentContainer.getChildCount() - 1) instanceof PreviewLayout) {
                mPreviewLayout.startScaleDownAnimation();
                return true;
            } else if (bottom_panel.getVisibility() == View.GONE) {
                forumBack();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The "exit_login" action clears the static user name, password and id, then finishes this
     * activity and opens the login screen. "exitapp" only finishes. A null intent or any other
     * action goes straight to super.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null && "exit_login".equals(intent.getAction())) {
            BaseApplication.userName = "";
            BaseApplication.password = "";
            BaseApplication.id = "";
            finish();
            startActivity(new Intent(this, LoginPhoneActivity.class));
        } else if (intent != null && "exitapp".equals(intent.getAction())) {
            finish();
        }

        super.onNewIntent(intent);
    }

    /**
     * Province plus city from the last location fix. It stays empty until a fix arrives and is
     * cleared again by LocationFail; setDialog and showCg treat empty as a location failure.
     */
    public static String weizi = "";

    /**
     * The receiver registered here is removed in onStop, so one exists only while the activity is
     * started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver();
    }

    // 有网络变化
    private ConnectionChangeReceiver myReceiver;

    // 天气
    private WeatherPresenter weatherPresenter;

    /**
     * These are static, so the latest weather and position values can be read without this
     * instance.
     */
    public static String mPm, wz;
    public static double LONGITUDE, LATITUDE;
    boolean isFirstUse;
    SharedPreferences preferences;
    public static ShowapiResBody showapiResBody;

    /**
     * Stores PM2.5, air quality and the full weather body, then decides on the popup unless the
     * date key shows today is done. When pwuon is "1", setDialog runs only if PM2.5 is non-null.
     * Otherwise a thread posts SAVEDATA; the handler sets pwuon to "1" and, for a logged-in user,
     * calls showCg, so later results take the direct branch.
     */
    @Override
    public void onSuccessWeather(JuHeResultModel<ShowapiResBody> dataResultModel) {
        mPm = dataResultModel.getShowapi_res_body().getNow().getAqiDetail().getPm2_5();
        level = dataResultModel.getShowapi_res_body().getNow().getAqiDetail().getQuality();
        showapiResBody=dataResultModel.getShowapi_res_body();
        System.out.println("+++++++++mPm++++++++++++" + mPm);
        // 每天只显示一次pop
        if (getDate().equals(SharedPreferenceUtil.getInstance().getsaveType(BaseApplication.getUserName() + "@"))) {

        } else {

            if (SharedPreferenceUtil.getInstance().getUserSharedPre("pwuon").equals("1")) {
                if (!dialogShown) {
                    //弹框
                    if (mPm != null) {
                        setDialog();
                    }

                    // dialogShown is set even when mPm is null and no dialog appears, so that
                    // result uses up this instance's only popup.
                    dialogShown = true;
                }
            } else {
                // The thread only posts a message; mHandler was created on the main thread, so
                // SAVEDATA is handled there.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Message msg = new Message();
                            msg.what = SAVEDATA;
                            mHandler.sendMessage(msg);

                        } catch (Exception e) {
                            Message msg = new Message();
                            msg.what = -101;
                            mHandler.sendMessage(msg);
                            e.printStackTrace();
                        }
                    }
                }.start();
            }

        }

    }

    String level;
    /**
     * Kept distinct from the download codes 1 to 3 so that one handler switch can tell them apart.
     */
    private final static int SAVEDATA = 1068;

    /**
     * Sends today's date as yyyy-MM-dd with the token, user id and device details, then shows the
     * returned sign info in a tip dialog. setDialog's sign button calls it, and it does nothing
     * when the user is logged out.
     */
    private void sign() {
        if (LoginCheck.checkLogin()) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            java.util.Date date = new Date(System.currentTimeMillis());

            ApiService.newInstance().getApiInterface().complementSign(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), formatter.format(date),
                    VersionCode.getsystemtype(), VersionCode.getversion(MainActivity.this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<SignModel>>(this) {
                @Override
                public void onSuccess(ResultModel<SignModel> signModelBaseCommonModel) {
                    /**
                     * 签到
                     */

                    MyDialogUtils.signTipDialog(MainActivity.this, signModelBaseCommonModel.getInfo());
                }
            });
        }
    }

    BaiduPositioning baiduPositioning;
    LocationPresenter locationPresenter;

    /**
     * Saves the city, builds weizi, requests that city's weather and then calls unlocation on the
     * presenter. Coordinates go to the statics and to preferences. The LATIN key receives the
     * longitude and LONG receives the latitude, so readers of those keys must use that mapping.
     */
    @Override
    public void LocationSuccess(BaiduPositioning baiduPositioning) {
        this.baiduPositioning = baiduPositioning;

        SharedPreferenceUtil.getInstance().saveCity(this.baiduPositioning.getCity());
        weizi = this.baiduPositioning.getProvince() + this.baiduPositioning.getCity();
        System.out.println("+++++++++city++++++++++++" + baiduPositioning.getCity());
        weatherPresenter.onWeather(baiduPositioning.getCity());
        locationPresenter.unlocation();
        LONGITUDE = baiduPositioning.getLongitude();
        LATITUDE = baiduPositioning.getLatitude();
        // LOCAT is stored in the form "province/city/district".
        String LOCAT = baiduPositioning.getProvince() + "/" + baiduPositioning.getCity() + "/" + baiduPositioning.getDistrict();
        SharedPreferenceUtil.getInstance().saveData("LOCAT", "" + LOCAT);
        SharedPreferenceUtil.getInstance().saveData("LATIN", "" + LONGITUDE);
        SharedPreferenceUtil.getInstance().saveData("LONG", "" + LATITUDE);
    }
    boolean isfist;
    /**
     * Clearing weizi makes any later setDialog or showCg show the location-failure message.
     */
    @Override
    public void LocationFail() {
        // 每天只显示一次pop
        weizi = "";
        if (getDate().equals(SharedPreferenceUtil.getInstance().getsaveType(BaseApplication.getUserName() + "@"))) {

        } else {

            if (SharedPreferenceUtil.getInstance().getUserSharedPre("pwuon").equals("1")) {
                if (!dialogShown) {
                    // Without a network the failure dialog is shown directly; with a network
                    // setDialog decides. dialogShown is set in both cases.
                    if (!ApplicationUtils.isOpenNetwork()) {
                        new MyDiolog.Builder(this).setMessage("定位失败！").setTitle("")
                                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                    }
                                }).build().show();
                    } else {
                        setDialog();
                    }

                    dialogShown = true;
                }
            } else {
                // Same first-run path as in onSuccessWeather: SAVEDATA sets pwuon and may call
                // showCg.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Message msg = new Message();
                            msg.what = SAVEDATA;
                            mHandler.sendMessage(msg);

                        } catch (Exception e) {
                            Message msg = new Message();
                            msg.what = -101;
                            mHandler.sendMessage(msg);
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }

    }

    /**
     * Identifies this request in onRequestPermissionsResult.
     */
    private final static int SDK_PERMISSION_REQUEST = 127;
    String permissionInfo;

    /**
     * From Build.VERSION_CODES.M, missing location permissions are always added to the request,
     * while storage and phone state go through addPermission. With nothing to request, locating
     * starts at once; otherwise it waits for onRequestPermissionsResult. On older versions
     * permissions are granted at install, so locating starts directly.
     */
    private void getPersimmions() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // A true result means the permission was left out of the list, because it is already
            // held or a rationale applies; a note is then appended to permissionInfo.
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]),
                        SDK_PERMISSION_REQUEST);
            } else {
                locationPresenter.onlocation();
            }
            System.out.println("++++++++++++++++++++permissions1:" + permissions);
        } else {
            locationPresenter.onlocation();
        }
    }

    /**
     * Returns true without adding the permission when it is granted or
     * shouldShowRequestPermissionRationale is true. It adds the permission and returns false only
     * when it is denied and no rationale applies, as on a first request.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST:
                if (grantResults.length > 0) {
                    // Locating starts when fine location is held after the request, whatever the
                    // order of the results.
                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        locationPresenter.onlocation();
                    } else {
                        ToastUtils.showToastShort(this, "未获取到定位权限");
                    }
                }
                break;
        }
    }

    /**
     * Results with no data skip both super and the UMShareAPI callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            super.onActivityResult(requestCode, resultCode, data);
             UMShareAPI.get(this).onActivityResult( requestCode,resultCode, data);

        }
    }

    /**
     * Leaves only on a second press accepted by exit(): stores libao_flag as "0", finishes, then
     * kills the process and calls System.exit, ending everything running in this process.
     */
    @Override
    public void onBackPressed() {
        if (exit()) {
            SharedPreferenceUtil.getInstance().saveData("libao_flag", "0");
            INSTENTS.finish();
            super.onBackPressed();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    // 2.5 秒内再按一次返回键才退出
    private boolean exit() {
        // For example, a first press shows the toast and records the time. A second press 1.8 s
        // later returns true; one 3 s later shows the toast again and restarts the window.
        if (!(isExit && System.currentTimeMillis() - fTime < 2500)) {
            ToastUtils.showToastShort(this, "再按一次退出");
            isExit = true;
            fTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }

    }


    /**
     * Creates a new receiver on each onStart. When it reports true, a toast asks the user to check
     * the network; when it reports false and gxFlag is still 0, a version check runs.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        myReceiver = new ConnectionChangeReceiver() {
            @Override
            public void changeNetStatus(boolean isAva) {
                if (isAva) {
                    Toast.makeText(MainActivity.this, "请检查你的网络设置", Toast.LENGTH_LONG).show();
                } else {
                    if (gxFlag == 0) {
                        getVersionCode();
                    }
                }
            }
        };
        // Registered on the application context, and unregisterReceiver unregisters it from that
        // same context, as the platform requires.
        getApplicationContext().registerReceiver(myReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        if (myReceiver != null) {
            getApplicationContext().unregisterReceiver(myReceiver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver();
    }

    /**
     * gxFlag becomes 1 once the user confirms an update; after that, receiver callbacks no longer
     * run version checks.
     */
    String mVersion, mBackVersion;
    private int INSTALL_PACKAGES_REQUESTCODE = 1080;
    int gxFlag = 0;

    /**
     * From Build.VERSION_CODES.O, when installs from unknown sources are not allowed, the
     * install-packages permission is requested through BaseApplication.getAppActivity(). The
     * request does not block, and the version query is sent in any case. A non-empty server
     * version that compareVersion finds newer than the installed one leads to an update dialog,
     * unless NoDoubleClickUtils reports a double click.
     */
    private void getVersionCode() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (!b) {
                ActivityCompat.requestPermissions(BaseApplication.getAppActivity(), new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUESTCODE);//请求权限
            }
        }

        ApiService.newInstance().getApiInterface().getVersion(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(MainActivity.this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<VersionModel>>(this) {
            @Override
            public void onSuccess(final ResultModel<VersionModel> stringBaseCommonModel) {

                if (stringBaseCommonModel.getInfo() != null) {
                    if (stringBaseCommonModel.getInfo().getVersion() != null && !"".equals(stringBaseCommonModel.getInfo().getVersion()) &&
                            stringBaseCommonModel.getInfo().getVersion().length() > 0) {
                        // Versions are compared part by part as numbers, so "2.1.0" is newer
                        // than "2.0.9" and "2.0.10" is newer than "2.0.9".
                        mBackVersion = stringBaseCommonModel.getInfo().getVersion();
                        mVersion = getVersion();
                        System.out.println("+++++++++++++++mVersion++++++++++++++++++++" + mVersion);
                        System.out.println("+++++++++++++++mBackVersion++++++++++++++++++++" + mBackVersion);
                        System.out.println("+++++++++++++++url++++++++++++++++++++" + stringBaseCommonModel.getInfo().getUrl());
                        // For example, "2.0" against "2.0.0" compares equal, since a missing part
                        // counts as 0, so no dialog appears.
                        if (compareVersion(mBackVersion, mVersion) > 0) {
                            String content = listToString(stringBaseCommonModel.getInfo().getContent());
                            // The notes are joined with commas and then every comma becomes a line
                            // break: ["a","b"] gives "a,b" and then two lines. A comma inside a
                            // single note also breaks its line.
                            String id = content == null ? "" : content.replace(',', '\n');
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                CustomDialog.Builder builder = new CustomDialog.Builder(MainActivity.this);
                                builder.setMessage("检测版本更新" + stringBaseCommonModel.getInfo().getVersion())
                                        .setCanael(stringBaseCommonModel.getInfo().getIsNecessary())
                                        .setgxMessage(id)
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                gxFlag = 1;
                                                dialog.dismiss();
                                                // DownLoadService receives the URL under
                                                // "downloadurl"; a second dialog, built with
                                                // setCanael("0"), is shown while it runs.
                                                Intent intent = new Intent(MainActivity.this, DownLoadService.class);
                                                intent.putExtra("downloadurl", stringBaseCommonModel.getInfo().getUrl());
                                                startService(intent);
                                                CustomDialog.Builder builderGx = new CustomDialog.Builder(MainActivity.this);
                                                builderGx.setMessage("正在更新，请稍等...")
                                                        .setCanael("0")
                                                        .setgxMessage("\n" +
                                                                "更新完成后才能正常使用，请耐心等待自动更新完成。\n" +
                                                                "下载过程中，可下拉通知栏查看下载进度。\n" +
                                                                "下载完成后，请按照提示，正确完成安装。\n" +
                                                                "（注意：安装过程中发生任何问题，可尝试关闭当前程序并重新启动程序。如有不明，请联系客服：400-000-0000）")
                                                        .build().show();
                                            }
                                        })
                                        .setPositiveButton("取消", new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                            }
                                        }).build().show();

                            }
                        }
                    }
                }


            }


        });

    }

    /**
     * Joins with commas and no spaces: null gives null, an empty list gives "", and ["x","y"]
     * gives "x,y".
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (String string : list) {
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }

    /**
     * Removes the first occurrence of s from str. s must occur in str, because indexOf returns -1
     * otherwise and substring then throws. For example, "abcbc" with "bc" gives "a" plus "bc",
     * which is "abc".
     */
    public String getString(String str, String s) {
        int start = str.indexOf(s);
        int len = s.length();
        String strStart = str.substring(0, start);
        String strEnd = str.substring(start + len, str.length());
        str = strStart + strEnd;
        return str;
    }

    /**
     * Splits both strings on dots and compares the parts as integers, counting a missing part as
     * 0. Returns 1 or -1 at the first difference and 0 when none is found. Every part must parse
     * as an integer after trimming, or NumberFormatException is thrown.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
            int vb = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    // 获取当前版本/软件版本号
    public String getVersion() {
        // Returns this package's versionName; on any failure a fixed message takes its place.
        String version = "";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = "未能获取当前版本号";
        }
        return version;
    }

    /**
     * mProgress is assigned by showDownloadDialog and updated by the handler.
     */
    ProgressBar mProgress;
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOADED = 2;
    private static final int DOWNLOAD_FAILED = 3;


    //声明AlertDiaLog对象
    private AlertDialog downloadDialog;

    /**
     * The dialog cannot be cancelled, and mProgress is assigned before downloadAPK starts because
     * the handler's DOWNLOADING case writes to it.
     */
    public void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("正在更新");
        final LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_progress, null);
        mProgress = (ProgressBar) v.findViewById(R.id.progress);

        builder.setView(v);
        downloadDialog = builder.create();
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        downloadAPK();

    }

    /**
     * Fixed directory and file name: every download overwrites the same file, which installAPK
     * then reads.
     */
    private static final String savePath = "/sdcard/updateAPK/";
    private static final String saveFileName = savePath + "apkName.apk";

    private int progress;
    private boolean cancelFlag = false;
    /**
     * A worker thread copies the response into saveFileName in 1024-byte reads. It posts
     * DOWNLOADING after each read and DOWNLOADED when a read returns 0 or less; the handler then
     * dismisses the dialog and installs. Any exception posts DOWNLOAD_FAILED. The finally block
     * closes each stream in its own try so one failure does not skip the other, then disconnects.
     */
    public void downloadAPK() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL("http://www.download.example/download/示例车服.apk");
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    is = conn.getInputStream();
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File apkFile = new File(saveFileName);
                    fos = new FileOutputStream(apkFile);
                    int count = 0;

                    byte buf[] = new byte[1024];
                    do {
                        int numRead = is.read(buf);
                        count += numRead;
                        // The float cast keeps the ratio from truncating to 0: with a length of
                        // 2048, after 1024 bytes progress is (1024/2048)*100 = 50.
                        progress = (int) (((float) count / length) * 100);
                        //更新进度
                        mHandler.sendEmptyMessage(DOWNLOADING);
                        if (numRead <= 0) {
                            //下载完成通知安装
                            mHandler.sendEmptyMessage(DOWNLOADED);
                            break;
                        }
                        fos.write(buf, 0, numRead);
                    } while (!cancelFlag);
                    //点击取消就停止下载

                } catch (Exception e) {
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    e.printStackTrace();
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();

    }

    /**
     * Scans every installed package and returns true only when one package name equals the literal
     * in the loop; false when none does or the list is null.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.qihoo.appstore")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing when the file is missing. A file that fails isSignedAsThisApp is deleted and
     * reported as a failed download. Otherwise it opens a file URI with the package-archive MIME
     * type, and FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
     */
    public void installAPK() {
        File apkFile = new File(saveFileName);
        if (!apkFile.exists()) {
            return;
        }
        if (!isSignedAsThisApp(apkFile)) {
            apkFile.delete();
            Toast.makeText(MainActivity.this, "下载失败,请重试!", Toast.LENGTH_LONG).show();
            return;
        }
        // 通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        startActivity(i);

    }

    /**
     * Accepts the archive only when it parses, carries signatures, has this app's package name and
     * has a signature array equal, element by element, to the installed one. Any exception counts
     * as a mismatch.
     */
    private boolean isSignedAsThisApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True only for MEDIA_MOUNTED; a read-only mount or any other state gives false.
     */
    private boolean ExistSDCard() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }

    /**
     * Built on the main thread's looper when the activity is created, so messages from the
     * download and SAVEDATA threads are handled on the UI thread. DOWNLOADING reads progress from
     * the field the download thread writes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    mProgress.setProgress(progress);
                    break;
                case DOWNLOADED:
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    installAPK();
                    break;
                case DOWNLOAD_FAILED:
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    Toast.makeText(MainActivity.this, "下载失败,请重试!", Toast.LENGTH_LONG).show();
                    break;
                // Storing pwuon as "1" sends later weather and location results straight to the
                // popup decision; showCg runs only for a logged-in user.
                case SAVEDATA:
                    SharedPreferenceUtil.getInstance().saveData("pwuon", "1");
                    SharedPreferenceUtil.getInstance().saveData("isFalst", "0");
                    SharedPreferenceUtil.getInstance().saveData("isFalstbig", "1");
                    String hascar = SharedPreferenceUtil.getInstance().getUserSharedPre("hascar");
                    if (status.equals("0")) {
                        "1".equals(hascar);
                    }
                    if (LoginCheck.checkLogin()) {
                        showCg();
                    }


                    break;
                default:
                    break;
            }
        }

        ;
    };

    PopupWindow popupSelectTimeWindow;
    ImageView delete, conform;

    /**
     * The popup view and its two button listeners are created once and reused. Each call makes the
     * popup non-focusable with outside touches off, sets the window alpha to 1 with
     * FLAG_DIM_BEHIND, and shows the popup centred on the decor view.
     */
    @SuppressLint("NewApi")
    public void showPop() {
        if (popupSelectTimeWindow == null) {
            View popupSelectTimeView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.main_jihuo_pop, null);
            popupSelectTimeWindow = new PopupWindow(popupSelectTimeView,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            delete = (ImageView) popupSelectTimeView.findViewById(R.id.delete);
            conform = (ImageView) popupSelectTimeView.findViewById(R.id.conform);
            // 设置按钮的点击事件

            delete.setOnClickListener(clickListener);
            conform.setOnClickListener(clickListener);
        }
        popupSelectTimeWindow.setFocusable(false);
        popupSelectTimeWindow.setOutsideTouchable(false);
        popupSelectTimeWindow.setBackgroundDrawable(new BitmapDrawable());

        WindowManager.LayoutParams params = MainActivity.this.getWindow().getAttributes();
        params.alpha = 1.0f;
        MainActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        MainActivity.this.getWindow().setAttributes(params);

        popupSelectTimeWindow.setBackgroundDrawable(new BitmapDrawable());
        // 添加pop窗口关闭事件
        popupSelectTimeWindow.setOnDismissListener(new poponDismissListener());
        popupSelectTimeWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Point at the fields of the latest bindingDialog; getBoundVehicleEdit reads them again when
     * the response arrives.
     */
    EditTextContent car_id_et, name_et, phone_et;
    // 用户绑定车辆（verifiedpop弹出框）
    private AlertDialog alertDialog;

    /**
     * Each call creates a new dialog and replaces alertDialog and the three field references. Once
     * the dialog is shown, the soft keyboard is requested for the plate field, and the button
     * submits only input that passes verificationCar.
     */
    public void bindingDialog() {
        alertDialog = new AlertDialog.Builder(this).create();// 创建对话框
        View dialogView = View.inflate(this, R.layout.dialog_bound_vehicle, null);// 获得dialog的view
        car_id_et = (EditTextContent) dialogView.findViewById(R.id.car_id_et);// 输入车牌号
        name_et = (EditTextContent) dialogView.findViewById(R.id.name_et);
        phone_et = (EditTextContent) dialogView.findViewById(R.id.phone_et);

        Button dialog_bound_bt = (Button) dialogView.findViewById(R.id.dialog_bound_bt);// 确定按钮
        TextView tv_prompt = (TextView) dialogView.findViewById(R.id.tv_prompt);
        tv_prompt.getPaint().setFlags(tv_prompt.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        alertDialog.setView(dialogView, 0, 0, 0, 0);
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(car_id_et, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        alertDialog.show();
        dialog_bound_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verificationCar(name_et.getText().toString().trim(), phone_et.getText().toString().trim(),
                        car_id_et.getText().toString().trim())) {

                    getBoundVehicleEdit(name_et.getText().toString().trim(), phone_et.getText().toString().trim(),
                            car_id_et.getText().toString().trim());
                }

            }
        });


    }

    /**
     * Checks the phone, then the name, then the plate. The first failure shows its message and
     * returns false, so at most one toast appears.
     */
    public boolean verificationCar(String name, String phone, String car) {
        if (!TextValidate.ValidatePhone(phone)) {
            ToastUtils.showToastShort(this, getString(R.string.phone_confirm));
            return false;
        } else if (!EdittextUtils.nameLength(name)) {
            ToastUtils.showToastShort(this, getString(R.string.user_name));
            return false;
        } else if (!Licenseplateverification.isCarNo(car)) {
            ToastUtils.showToastShort(this, getString(R.string.car_num));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only car goes into the request, along with the token, user id and device details. On success
     * the extras are read again from the dialog fields, so they show what is on screen when the
     * response arrives; the second dismiss is guarded by isShowing. On error the base handling
     * runs, then the dialog closes and hasBeenBoundDialog shows the returned info with the entered
     * plate.
     */
    public void getBoundVehicleEdit(String name, String phone, String car) {
        ApiService.newInstance().getApiInterface().putcheckCar(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), car, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<CarIdModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<CarIdModel> bm) {
                        Intent pt = new Intent(MainActivity.this, PhysicalExaminationActivity.class);
                        pt.putExtra("FLAG", "激活");
                        pt.putExtra("NAME", name_et.getText().toString().trim());
                        pt.putExtra("PHONR", phone_et.getText().toString().trim());
                        pt.putExtra("CARDID", car_id_et.getText().toString().trim());
                        startActivity(pt);
                        alertDialog.dismiss();
                        Toast.makeText(MainActivity.this, "填写成功，请选择联盟服务商进行预约", Toast.LENGTH_SHORT).show();
                        KeyBoardUtils.closeKeybord(car_id_et, getApplicationContext());
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                    }

                    @Override
                    protected void dealError(ResultModel<CarIdModel> bm) {
                        super.dealError(bm);
                        alertDialog.dismiss();
                        // 已被绑定弹窗提示
                        DialogUtils.hasBeenBoundDialog(MainActivity.this, bm.getInfo(), car_id_et.getText().toString());

                    }
                });
    }


    //    坠贴自定义点击事件
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        @SuppressLint("NewApi")
        public void onClick(View v) {
            // Shared by both popup buttons. delete sets ISSHOW to true and dismisses, ignoring any
            // exception; conform dismisses the popup and opens RumengifeAtricty with INTOWAY set
            // to "main".
            switch (v.getId()) {

                case R.id.delete:
                    if (popupSelectTimeWindow != null) {
                        try {
                            ISSHOW = true;
                            popupSelectTimeWindow.dismiss();
                        } catch (Exception e) {
                        }

                    }
                    break;
                case R.id.conform:
                    if (popupSelectTimeWindow != null) {

                        popupSelectTimeWindow.dismiss();
                    }
                    Intent intent = new Intent(MainActivity.this, RumengifeAtricty.class);
                    intent.putExtra("INTOWAY", "main");
                    // This key ends in two spaces, so any reader must use it exactly as written.
                    intent.putExtra("VOUCHERID  ", "");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sets the window's alpha, from 0 for fully transparent to 1 for opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full window alpha when the popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams params = MainActivity.this.getWindow().getAttributes();
            params.alpha = 1f;
            MainActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            MainActivity.this.getWindow().setAttributes(params);
        }

    }

    /**
     * Set to true by the popup's delete button.
     */
    public boolean ISSHOW = false;

    public void showw() {
        if (ISSHOW) {
            ISSHOW = true;
        }


    }

    public void sx() {
        System.out.println("+++++++eeeee+++++++++");
        if (fragment1 != null) {
            System.out.println("+++++++rrrr+++++++++");
        }
        if (fragment4 != null) {
            System.out.println("+++++++ttttt+++++++++");
        }

    }

    public static boolean isback;

    public static int screenWidth;
    public static int screenHeight;

    /**
     * 判断是否存在NavigationBar
     */
    public boolean isNavigationBarShow() {
        // From JELLY_BEAN_MR1 the full display height is compared with the usable height; for
        // example, 1920 real against 1794 usable means a bar takes up space. A bar at the side
        // changes only the width, so it reads as false. Older versions report a bar only when the
        // device has neither a permanent menu key nor a back key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);

            return (realSize.y != size.y);
        } else {
            boolean menu = ViewConfiguration.get(this).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (menu || back) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Runs after SAVEDATA. An empty weizi means location failed. dialogShown limits this to one dialog
     * per instance.
     */
    private void showCg() {
        // With empty weizi and no network, the failure dialog is shown here; with a network,
        // setDialog shows its own failure dialog, because dialogShown is still false at that
        // point.
        if (weizi.equals("")) {
            if (!dialogShown) {

                if (!ApplicationUtils.isOpenNetwork()) {
                    new MyDiolog.Builder(this).setMessage("定位失败！").setTitle("")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).build().show();
                } else {
                    setDialog();
                }

                dialogShown = true;
            }
        } else {
            if (!dialogShown) {
                //弹框
                if(mPm!=null){
                    setDialog();
                }else{
                    setDialog();
                }


                dialogShown = true;
            }

        }

    }

    /**
     * Index 3 is MINE_ID, so this selects the user tab on the panel.
     */
    public void showActivity() {

        bottom_panel.setClickItem(3);
    }

    public void ShopTable(String Time, String SHOPID, String SHOPDISTANCE) {
        // Stores the service time, shop id and distance in the bundle, creating it if null, then
        // selects panel item 4, which is SHANGCENG. The id replaces any "1" that onClick wrote.
        if (bundle != null) {
            bundle.putString("SERVICE", Time);
            bundle.putString("id", SHOPID);
            bundle.putString("DISTANCE", SHOPDISTANCE);
            bottom_panel.setClickItem(4);
        } else {
            bundle = new Bundle();
            bundle.putString("SERVICE", Time);
            bundle.putString("id", SHOPID);
            bundle.putString("DISTANCE", SHOPDISTANCE);
            bottom_panel.setClickItem(4);
        }


    }

    // 当天日期，格式为“年月日”，用于判断当天是否已弹过框
    private String getDate() {
        // Calendar months start at 0, hence the +1. Numbers are not zero-padded, and the result is
        // only compared with the saved per-user value.
        Calendar calendar = new GregorianCalendar();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        month = month + 1;
        return year + "年" + month + "月" + day;

    }

    AlertDialog alertDialog1;

    // 是否第一次使用以及协议
    private void dialogAgreement() {

        // The dialog is shown before its window content is set, because AlertDialog installs its
        // own content when first shown and would replace anything set earlier. agree saves
        // isFirstUse as false with a synchronous commit; disagree closes the dialog and finishes
        // the activity without saving.
        alertDialog1 = new AlertDialog.Builder(this).create();
        alertDialog1.show();
        Window window = alertDialog1.getWindow();
        window.setContentView(R.layout.dilog_xml);
        // 标题
        TextView title_tv = (TextView) window.findViewById(R.id.title_tv);

        // 设置取消按钮的点击显示文字及点击事件
        TextView disagree = (TextView) window.findViewById(R.id.disagree);

        // 协议正文
        TextView rool_txt = (TextView) window.findViewById(R.id.rool_txt);
        // 设置确认按钮的点击显示文字及点击事件

        TextView agree = (TextView) window.findViewById(R.id.agree);
        title_tv.setText("示例车服用户协议及隐私的声明"+"\n"+"最近更新日期：2020-10-21");
        rool_txt.setText("示例车服APP尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，示例车服APP会按照本隐私权政策的规定使用和披露您的个人信息。示例车服APP将" +
                "以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，示例车服APP不" +
                "会将这些信息对外披露或向第三方提供。示例车服APP不时更新本隐私权政策。您在同意示例车服APP服" +
                "务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本软件服务使用协议不可分割的一部分。"+"\n"+
                "     1.适用范围"+"\n"+
                "       a)在您登陆示例车服账号时，本软件会将其上传至服务器，以便您能够更好地使用服务。"+"\n"+
                "       b)示例车服通过合法途径获取用户个人数据。"+"\n" +
                "       c)本应用严禁用户发布不良信息，如裸露、色情和亵渎内容，发布的内容我们会进行审核，一经发现不良信息，会禁用该用户的所有权限，予以封号处理。"+"\n" +
                "     2.信息的使用"+"\n" +
                "       a)在您使用示例车服所产生的数据信息，本软件会将其上传至服务器，以便您能够更好地使用服务。"+"\n" +
                "       b)示例车服不会向任何无关第三方提供，出售，出租，分享或交易您的信息。"+"\n" +
                "     3.信息披露"+"\n" +
                "       a)示例车服不会将您的信息披露给不受信任的第三方。"+"\n" +
                "       b)根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露。"+"\n" +
                "       c)如您出现违反中国有关法律、法规或者相关规则的情况，需要向第三方披露。"+"\n" +
                "     4.信息安全"+"\n" +
                "       a)在使用示例车服网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，请您立即联络本软件客服，以便本软件采取相应措施。"+
                "\n");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isFirstUse", false);
                editor.commit();
            }
        });
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
                finish();
            }
        });
    }

    /**
     * With empty weizi it shows the location-failure dialog once and sets dialogShown. Otherwise
     * it neither checks nor sets dialogShown and leaves that to its callers. isSign 1 gives a
     * dialog with only a dismiss button; any other value gives one whose button signs in, or opens
     * login when logged out. In both cases PM2.5 appears as the title only when mPm is non-empty.
     */
    public void setDialog() {

        if (weizi.equals("")) {
            if (!dialogShown) {

                new MyDiolog.Builder(this).setMessage("定位失败！").setTitle("")
                        .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        }).build().show();

                dialogShown = true;
            }
        } else {
            if (isSign == 1) {

                if (mPm != null&&!"".equals(mPm)) {

                    // For example, mPm "35" gives the title "PM2.5：35μg/m3" above the place text.
                    new MyDiolog.Builder(this).setMessage(weizi).setTitle("PM2.5：" + mPm + "μg/m3")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).build().show();
                } else {
                    new MyDiolog.Builder(this).setMessage(weizi)

                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).build().show();
                }

            } else {

                if(mPm!=null&&!"".equals(mPm)){
                    new MyDiolog.Builder(this).setMessage(weizi).setTitle("PM2.5：" + mPm + "μg/m3")
                            .setNegativeButton("签到", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Login is checked again when the button is pressed; the
                                    // dialog is dismissed after either path.
                                    if (LoginCheck.checkLogin()) {
                                        sign();
                                    } else {
                                        Intent i = new Intent(MainActivity.this, LoginPhoneActivity.class);
                                        startActivity(i);
                                    }
                                    dialog.dismiss();

                                }
                            }).build().show();
                }else{
                    new MyDiolog.Builder(this).setMessage(weizi)
                            .setNegativeButton("签到", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (LoginCheck.checkLogin()) {
                                        sign();
                                    } else {
                                        Intent i = new Intent(MainActivity.this, LoginPhoneActivity.class);
                                        startActivity(i);
                                    }
                                    dialog.dismiss();

                                }
                            }).build().show();
                }


            }


        }
    }

}

/*
 * Shows a detail page in a WebView and makes two players inside the page wait for wifi or user
 * consent. onInit reads the "id", "intro" and "IsPackage" extras from the hosting activity's
 * intent. For IsPackage "1" it asks the server for the page URL; otherwise it loads intro itself
 * as the URL. Links in the page ending in "aaa" or "bbb" act as play requests: on wifi the page's
 * play script runs, and off wifi the player is paused and a dialog asks whether to use mobile
 * data. The resulting flags are shared with a connectivity receiver, registered in onStart and
 * removed in onStop, which pauses players that started on wifi once wifi is lost.
 */
package com.android.bsch.lhproject.frament;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ImageTextAdppter;
import com.android.bsch.lhproject.base.BaseFragment;
import com.android.bsch.lhproject.model.PackageDetail;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.ConnectionChangeReceiver;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.Time;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class DetailsFrament1 extends BaseFragment {

    @Bind(R.id.details_list)
    AllListView detailsList;
    @Bind(R.id.player_btn_top)
    LinearLayout player_btn_top;
    @Bind(R.id.all_screen_top)
    TextView all_screen_top;
    @Bind(R.id.video_top)
    VideoView video_top;

    @Bind(R.id.player_btn_bottom)
    LinearLayout player_btn_bottom;
    @Bind(R.id.all_screen_bottom)
    TextView all_screen_bottom;
    @Bind(R.id.video_bottom)
    VideoView video_bottom;
    @Bind(R.id.webView)
    WebView webView;


    /**
     * Product id from the "id" extra; it is sent only as a parameter of the detail request.
     */
    String commoditty;
    /**
     * Value of the "IsPackage" extra. If the extra is missing this is null, and the equals call in
     * onInit throws.
     */
    String IsPackage;
    /**
     * Value of the "intro" extra, loaded as the page URL whenever IsPackage is not "1".
     */
    String mintro;

    ImageTextAdppter imageTextAdppter;
    List<String> list = new ArrayList<>();
    MediaController mediaController;
    MediaController secondMediaController;

    private ConnectionChangeReceiver myReceiver;
    /**
     * Set when player "aaa" is started on wifi. The connectivity receiver reads it to decide
     * whether to pause that player.
     */
    private boolean aaaStartedOnWifi;
    private boolean bbbStartedOnWifi;
    /**
     * Set once the user accepts mobile data for player "aaa". From then on, off-wifi requests for
     * "aaa" skip both the pause and the dialog and run no script at all.
     */
    private boolean aaaDataAgreed;
    private boolean bbbDataAgreed;

    @Override
    protected int getRootViewId() {
        return R.layout.frament_details;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, View view) {

    }

    @Override
    protected void onInit() {

        webView.setVisibility(View.VISIBLE);
        Intent intent = getActivity().getIntent();
        commoditty = intent.getStringExtra("id");
        mintro = intent.getStringExtra("intro");
        IsPackage = intent.getStringExtra("IsPackage");
        System.out.println("+++++++++IsPackage++++++++" + IsPackage);
        System.out.println("+++++++++mintro++++++++" + mintro);
        // The two branches choose the page source. "1" starts an asynchronous fetch, and the page
        // stays empty until the response loads a URL. Any other value, for example "0", loads
        // mintro straight away.
        if (IsPackage.equals("1")) {
            getDetailIntor();
        } else {
            webView.loadUrl(mintro);
        }
        WebSettings settings = webView.getSettings();
        // JavaScript must stay on because playback is driven by calling the page's plays, pauses,
        // playother and pauseother functions through javascript: URLs.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);//设置缩放关系
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            // Every navigation is consumed by returning true, so the WebView never leaves the
            // loaded page. Only URLs ending in "aaa" or "bbb" cause an action; any other link does
            // nothing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // On wifi, play at once and record it in aaaStartedOnWifi so the connectivity
                // receiver can pause this player if wifi drops.
                if (url.endsWith("aaa")) {
                    if (Time.isWifiConnected(getActivity())) {
                        webView.loadUrl("javascript:plays()");
                        aaaStartedOnWifi = true;
                    } else {
                        // Without earlier consent, the player is paused first, so it does not keep
                        // playing on mobile data while the user decides.
                        if (!aaaDataAgreed) {
                            webView.loadUrl("javascript:pauses()");
                            // The dialog opens only when isDoubleClick returns false. A quick
                            // repeated request still pauses the player but does not stack a second
                            // dialog.
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                // The button labelled 确定 is added through setNegativeButton and
                                // resumes playback; the one labelled 取消 is added through
                                // setPositiveButton and keeps it paused.
                                new CustomDialog.Builder(getActivity()).setMessage("当前未连接wifi，是否用数据流量继续播放？")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            // Agreeing resumes playback and sets aaaDataAgreed,
                                            // which is never reset while this fragment lives.
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                webView.loadUrl("javascript:plays()");
                                                aaaDataAgreed = true;
                                            }
                                        })
                                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                            // Declining keeps the player paused and leaves
                                            // aaaDataAgreed false, so the next request asks again.
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                webView.loadUrl("javascript:pauses()");
                                            }
                                        }).build().show();
                            }
                        }
                    }
                } else if (url.endsWith("bbb")) {
                    // Player "bbb" follows the same steps with playother/pauseother and its own
                    // two flags, so consent and wifi state are tracked separately for each player.
                    if (Time.isWifiConnected(getActivity())) {
                        webView.loadUrl("javascript:playother()");
                        bbbStartedOnWifi = true;
                    } else {
                        if (!bbbDataAgreed) {
                            webView.loadUrl("javascript:pauseother()");
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                new CustomDialog.Builder(getActivity()).setMessage("当前未连接wifi，是否用数据流量继续播放？")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                webView.loadUrl("javascript:playother()");
                                                bbbDataAgreed = true;
                                            }
                                        })
                                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                webView.loadUrl("javascript:pauseother()");
                                            }
                                        }).build().show();
                            }
                        }
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onPause() {
        // Reloading the current page before pausing discards the page's in-memory state, including
        // whatever a player was doing.
        webView.reload();
        super.onPause();

    }

    /**
     * 详情接口
     */
    private void getDetailIntor() {
        // Requests the package detail with the stored token, the user id, commoditty and device
        // and version values. No loading dialog is shown. On success, the first string in the
        // returned packageDetail list is loaded as the page URL.
        System.out.println("+++++++++BaseApplication.getUserName()++++++++" + BaseApplication.getUserName());
        System.out.println("+++++++++BaseApplication.getUserName()++++++++" + commoditty);
        ApiService.newInstance().getApiInterface().packageDetaillll(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(), commoditty, VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<PackageDetail>>(getActivity()) {

            @Override
            protected boolean needLoadingDialog() {
                return false;
            }

            @Override
            public void onSuccess(ResultModel<PackageDetail> stringBaseCommonModel) {


                // The webView check covers a response that arrives after onDestroyView has nulled
                // the field. A null or empty list leaves the page as it was.
                if (webView != null && stringBaseCommonModel.getInfo().getPackageDetail() != null && stringBaseCommonModel.getInfo().getPackageDetail().size() > 0) {
                    System.out.println("+++++++++stringBaseCommonModel.getInfo().getPackageDetail().get(0)++++++++" + stringBaseCommonModel.getInfo().getPackageDetail().get(0));
                    webView.loadUrl(stringBaseCommonModel.getInfo().getPackageDetail().get(0));

                }


            }

        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view; binding it here fills the @Bind fields before onInit or
        // any lifecycle code uses webView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed before unbind, because unbind sets the webView field to null
        // and the reference would then be lost.
        webView.destroy();
        ButterKnife.unbind(this);
    }

    /**
     * Turns on automatic image loading only on KitKat (API 19) and later, and switches the WebView
     * to a software layer on Honeycomb (API 11) and later.
     */
    public void intt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }

    /**
     * Listens for connectivity changes. A true flag shows a toast asking the user to check the
     * network. A false flag does nothing while on wifi; otherwise it pauses each player whose
     * StartedOnWifi flag is set.
     */
    private void registerReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        myReceiver = new ConnectionChangeReceiver() {
            @Override
            public void changeNetStatus(boolean MobileDataStatus) {
                if (MobileDataStatus == true) {
                    Toast.makeText(getActivity(), "请检查你的网络设置", Toast.LENGTH_LONG).show();
                } else {
                    if (Time.isWifiConnected(getActivity())) {

                    } else {
                        // aaaStartedOnWifi and bbbStartedOnWifi are never cleared, so a player once
                        // started on wifi is paused on every later loss of wifi.
                        if (aaaStartedOnWifi) {
                            webView.loadUrl("javascript:pauses()");
                        }
                        if (bbbStartedOnWifi) {
                            webView.loadUrl("javascript:pauseother()");
                        }
                    }
                }
            }
        };
        // The receiver is registered on the application context, so unregisterReceiver must remove
        // it through that same context.
        getActivity().getApplicationContext().registerReceiver(myReceiver, mFilter);
    }

    private void unregisterReceiver() {
        // The null check covers onStop running before any registration. Each onStart creates a new
        // receiver, and onStop removes the one from the latest onStart.
        if (myReceiver != null) {
            getActivity().getApplicationContext().unregisterReceiver(myReceiver);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        registerReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver();
    }
}

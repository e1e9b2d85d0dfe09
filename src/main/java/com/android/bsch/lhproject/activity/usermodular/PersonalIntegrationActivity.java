/*
 * Shows a user's points: a paged history list fed by a server call, a remaining-points total, and
 * a score web page opened with the user's id and login token. onCreate binds the views and asks
 * for page 1. onInit sets up the list, the title bar, the scroll listener and the web view.
 * Reaching the bottom of the outer scroll view raises the shared page counter and fetches that
 * page, whose items are appended to the shared list and given to the adapter. A failed fetch rolls
 * the counter back. Taps on the image or the title-bar text open the gift and rules screens.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.PersonalintegralruleActivity;
import com.android.bsch.lhproject.adapter.PersonalIntegrationAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CLmx;
import com.android.bsch.lhproject.model.IntegraModelist;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.MyLayoutManager;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.util.HttpUtils;
import com.android.bsch.lhproject.utils.util.NestedScrollViewBottom;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PersonalIntegrationActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.recycler_view)
    XRecyclerView recyclerview;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.vip_jifn)
    TextView vip_jifn;
    @Bind(R.id.title_tv1)
    TextView title_tv1;
    @Bind(R.id.img_id)
    ImageView img_id;
    @Bind(R.id.scrollview)
    NestedScrollViewBottom scrollview;

    /**
     * Holds every item loaded so far across pages. It is cleared only when page 1 is asked for,
     * and after each success the whole list is handed to the adapter.
     */
    private List<IntegraModelist> integraModelists;
    /**
     * Number of the most recently requested page: raised before each bottom-scroll request and
     * lowered by the error callback.
     */
    private int page=1;
    private PersonalIntegrationAdapter personalIntegrationAdapter;
    /**
     * Taken from the launching intent's "typ" extra. It must be present, since onCreateView calls
     * equals on it.
     */
    private String type;
    WebView webView;
    /**
     * Score page address, built in onInit from the server base with the user id and login token as
     * query parameters.
     */
    String mUrl;



    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // getji clears and appends to this list, so it has to exist before any response arrives.
        integraModelists = new ArrayList<>();
        type=getIntent().getStringExtra("typ");
        // The image starts hidden; the branches below only choose its picture.
        img_id.setVisibility(View.GONE);
        if (type.equals("0")){
            img_id.setImageResource(R.mipmap.vipimg);
        }else{
            img_id.setImageResource(R.mipmap.vipimg);
        }

    }

    // Loads one page of the points history; page 1 starts the list over.
    private void getji(final int page) {
        // Clearing happens before the request is sent, so the list is already empty while page 1
        // is in flight.
        if(page==1){
            integraModelists.clear();
        }

        // The request carries the user id, the page number and the stored login token.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", BaseApplication.getId());
        params.put("page",page);
        params.put("login_token",SharedPreferenceUtil.getInstance().getToken());
        HttpUtils utils = new HttpUtils();
        utils.post(Constants.SERVER_URL+ "phone.php?app=user&act=myPoints", params, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String t) throws JSONException {
                Log.w("we",t);
                // The body is parsed into CLmx. Items under info.list are appended in order, and
                // the adapter then receives the whole accumulated list, not just this page.
                CLmx lmx= new Gson().fromJson(t, CLmx.class);
                if(lmx.getInfo().getList()!=null&&lmx.getInfo().getList().size()>=0){
                    for (int i=0;i<lmx.getInfo().getList().size();i++){
                        integraModelists.add(lmx.getInfo().getList().get(i));
                    }
                    personalIntegrationAdapter.refresh(integraModelists);

                    // The total comes from the latest response, and a null total shows as zero;
                    // for example, a total of 120 gives the text 剩余120积分.
                    if(lmx.getInfo().getTotal_point()!=null){
                        vip_jifn.setText("剩余"+lmx.getInfo().getTotal_point()+"积分");
                    }else{
                        vip_jifn.setText("剩余0积分");
                    }

                }


            }

            @Override
            public void onError(String strMsg) {
                super.onError(strMsg);
                // The page was not loaded, so the next bottom reach asks for it again.
                if (PersonalIntegrationActivity.this.page == page) {
                    PersonalIntegrationActivity.this.page = page - 1;
                }

            }
        });
    }

    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.personal_integration_title1));
        title_tv1.setVisibility(View.VISIBLE);
        title_tv1.setText("积分规则");
        webView=(WebView)findViewById(R.id.webView);
        HorizontalDividerItemDecoration animationItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.user_tv_gray)
                .size(1)
                .build();
        recyclerview.addItemDecoration(animationItemDecoration);
        MyLayoutManager myLayoutManager=new MyLayoutManager(this);
        // The list's own scrolling is off, which leaves scrolling, and the bottom detection that
        // drives paging, to the enclosing scroll view.
        myLayoutManager.setScrollEnabled(false);
        recyclerview.setLayoutManager(myLayoutManager);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        personalIntegrationAdapter = new PersonalIntegrationAdapter();
        recyclerview.setAdapter(personalIntegrationAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets paging and reloads the list from the first page.
                page=1;
                getji(page);
                // getji answers asynchronously, so this hands the adapter the list as it is now,
                // just cleared for page 1. The success callback refreshes the adapter again when
                // data arrives.
                personalIntegrationAdapter.refresh(integraModelists);
                recyclerview.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Load-more only ends its indicator; further pages come from the scroll listener
                // below.
                recyclerview.loadMoreComplete();
            }
        });
        scrollview.setScrollBottomListener(new NestedScrollViewBottom.ScrollBottomListener() {
            @Override
            public void scrollBottom() {
                // Each bottom reach asks for the next page; after page 1, for example, the counter
                // becomes 2.
                page=page+1;
                getji(page);

            }
        });
        title_tv1.setOnClickListener(this);
        img_id.setOnClickListener(this);
        // The user id and token travel in the query string, so the score page receives the same
        // identity as the list request.
        mUrl= Constants.SERVER_URL+"phoneweb/score/score.html?user_id="+BaseApplication.getId()+"&login_token="+SharedPreferenceUtil.getInstance().getToken();
        WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage and databases are enabled for the score page. Pages loaded from
        // file URLs get no access to other file or universal origins.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        webView.loadUrl(mUrl);


    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_personal_integration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The first page is requested with a literal 1, matching the counter's starting value.
        getji(1);

    }

    @Override
    public void onClick(View v) {
        // onInit registers this listener only on the image and the rules text, so only these two
        // ids arrive here.
        switch (v.getId()){
            case R.id.img_id:
                launch(GiftCenterActivity.class);
                break;
            case R.id.title_tv1:
                launch(PersonalintegralruleActivity.class);
                break;
        }

    }
}

/*
 * Home-screen fragment showing weather, a looping banner, a six-entry circular menu, an article
 * carousel with a rotating headline, and the lbimg image that slides in and out. onInit configures
 * the menu and weather and then calls mainSearch, whose asynchronous success callback fills the
 * banner, carousel and notice views and starts a Handler loop that changes the headline every
 * three seconds. Click handlers open other screens, the login screen when LoginCheck reports no
 * login, and for scanning go through EasyPermissions to obtain the camera permission.
 * onDestroyView stops the Handler loop before unbinding the views, so queued messages never write
 * to cleared fields.
 */
package com.android.bsch.lhproject.frament;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.growingtree.GrowingTreeActivity;
import com.android.bsch.lhproject.activity.main.ZxingActivity;
import com.android.bsch.lhproject.activity.mallsmodular.SearchServiceProviderActivity;
import com.android.bsch.lhproject.activity.newwebview.GasHomeWeb;
import com.android.bsch.lhproject.activity.newwebview.OrderCenter;
import com.android.bsch.lhproject.activity.usermodular.InformationCentreActivity;
import com.android.bsch.lhproject.activity.usermodular.MyWalletActivity;
import com.android.bsch.lhproject.activity.usermodular.VoucherActivity;
import com.android.bsch.lhproject.activity.usermodular.WealCenterActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.activity.weather.WeatherActivity;
import com.android.bsch.lhproject.adapter.LunboAdaptet;
import com.android.bsch.lhproject.adapter.MainFramentAdapter;
import com.android.bsch.lhproject.adapter.NoticeAdapter;
import com.android.bsch.lhproject.base.BaseFragment;
import com.android.bsch.lhproject.model.ArticleModel;
import com.android.bsch.lhproject.model.Index2Model;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.SetDefaultModel;
import com.android.bsch.lhproject.model.SignListModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.SpeechPresenterImpl;
import com.android.bsch.lhproject.ui.CircleImageView;
import com.android.bsch.lhproject.ui.CircleLayout;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.NoticeView;
import com.android.bsch.lhproject.ui.signcalendar.SignView;
import com.android.bsch.lhproject.ui.viewpager.CircleIndicator;
import com.android.bsch.lhproject.ui.viewpager.LoopViewPager;
import com.android.bsch.lhproject.utils.Aminimg;
import com.android.bsch.lhproject.utils.DpPx;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.util.CacheUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.leochuan.CarouselLayoutManager;
import com.leochuan.CenterSnapHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    // 扫描二维码
    public static final int REQUEST_CAMERA_PERM = 101;
    /**
     * The adapters, layout manager and snap helper stay null until the first successful mainSearch
     * response creates them.
     */
    private MainFramentAdapter framentAdapter;
    private CarouselLayoutManager viewPagerLayoutManager;
    private CenterSnapHelper centerSnapHelper;
    private NoticeAdapter noticeAdapter;
    /**
     * Created in onInit; used to store the index response as JSON under the key "ZHIHU".
     */
    private CacheUtil cacheUtil;
    private Gson gson=new Gson();
    /**
     * Article list the headline Handler cycles through; it is assigned before getNotices posts the
     * first message, so the Handler never reads it while null.
     */
    private List<ArticleModel> articleModels;
    String status;
    /**
     * Filled by MainFragment$$ViewBinder when ButterKnife.bind runs in onCreateView, and set back
     * to null by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.tv_notice)
    TextView tv_notice;
    @Bind(R.id.tv_notices)
    NoticeView tvnotices;
    @Bind(R.id.tianqi_id)
    ImageView tianqi_id;
    @Bind(R.id.text_id)
    TextView text_id;
    @Bind(R.id.main_circle_relat)
    RelativeLayout mainCircleRelat;
    //轮播
    @Bind(R.id.viewpager)
    LoopViewPager viewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    //搜索
    @Bind(R.id.search_et)
    EditTextContent searchEt;
    @Bind(R.id.main_circle_layout)
    CircleLayout main_circle_layout;
    @Bind(R.id.rcl_main_frament_show)
    RecyclerView rcl_main_frament_show;

    @Bind(R.id.back_bt)
    ImageView backBt;
    @Bind(R.id.tianqi_i)
    LinearLayout tianqi_i;
    @Bind(R.id.user_massess_img)
    ImageView user_massess_img;
    @Bind(R.id.user_qiandao)
    ImageView user_qiandao;
    @Bind(R.id.lbimg)
    ImageView lbimg;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.cart_num_tv)
    TextView cart_num_tv;
    @Bind(R.id.ffffffuc)
    LinearLayout ffffffuc;
    /**
     * Host activity cast in onInit; used as the Context for the microphone toast.
     */
    private MainActivity maim;
    private String price;
    /**
     * Created on the first voice click that has microphone permission; the lifecycle methods
     * forward to it only when it is non-null.
     */
    private SpeechPresenterImpl speechPresenter;

    /**
     * 初始化布局
     */
    @Override
    protected void onInitView(Bundle savedInstanceState, View rootView) {

    }

    /**
     * Starts at 1 and is overwritten from the response's whether num; Integer.parseInt throws
     * NumberFormatException if that value is not an integer string.
     */
    int isSign=1;//是否签到

    /**
     * 初始化数据
     */
    @Override
    protected void onInit() {
        BaseApplication.getInstance().addActivity(getActivity());
        if (SharedPreferenceUtil.getInstance().getUserSharedPre("is_huiji").equals("0")) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.GONE);
        }
        cacheUtil=CacheUtil.get(getActivity());
        status =SharedPreferenceUtil.getInstance().getUserSharedPre("status");
        searchEt.setVisibility(View.INVISIBLE);
        searchEt.setFocusable(false);
        backBt.setVisibility(View.GONE);
        // The cast needs the container's parent to be a RelativeLayout, or it throws
        // ClassCastException; the height is set to BaseApplication.getWidth(), so a value of 1080
        // makes the container 1080 px tall.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mainCircleRelat.getLayoutParams();
        layoutParams.height= BaseApplication.getWidth();
        mainCircleRelat.setLayoutParams(layoutParams);
        // Positions 0 to 4 open their screen only when logged in and otherwise go to
        // LoginPhoneActivity; position 5 opens GasHomeWeb without a login check. Example: a tap on
        // position 3 while logged in calls cameraTask, which may first request the camera
        // permission.
        main_circle_layout.setOnItemClickListener(new CircleLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id, String text) {
                if (position==0){
                    if (LoginCheck.checkLogin()) {
                        launch(GrowingTreeActivity.class); System.out.println("+++++++++++4++++++++++");
                    } else {
                        startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
                    }
                }else if (position==1){
                    if (LoginCheck.checkLogin()) {
                        Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                        intent.putExtra("FLAG", "User");
                        getActivity().startActivity(intent);
                        System.out.println("+++++++++++5++++++++++");
                    } else {
                        startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
                    }
                }else if (position==2){
                    if (LoginCheck.checkLogin()) {
                        Intent intent = new Intent(getActivity(), VoucherActivity.class);
                        intent.putExtra("FLAG", "User");
                        getActivity().startActivity(intent);
                        System.out.println("+++++++++++2++++++++++");
                    } else {
                        startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
                    }
                }else if (position==3){
                    if (LoginCheck.checkLogin()) {
                        cameraTask();
                        System.out.println("+++++++++++3++++++++++");
                    } else {
                        startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
                    }
                }else if (position==4){
                    if (LoginCheck.checkLogin()) {
                        startActivity(new Intent(getActivity(), OrderCenter.class));
                        System.out.println("+++++++++++1++++++++++");
                    } else {
                        startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
                    }
                }else if (position==5){
                    Intent intent = new Intent(getActivity(), GasHomeWeb.class);
                    intent.putExtra("FLAG", "Main1");
                    getActivity().startActivity(intent);
                    System.out.println("+++++++++++2++++++++++");
                }

            }
        });
        main_circle_layout.setOnItemSelectedListener(new CircleLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position, long id, String text) {

            }
        });
        // Throws ClassCastException if the host activity is not a MainActivity.
        maim= (MainActivity) getActivity();
        // Weather is shown only if MainActivity has already stored it in the static
        // showapiResBody; otherwise the icon and text keep their layout defaults.
        if (MainActivity.showapiResBody!=null){
            Glide.with(getActivity()).load(MainActivity.showapiResBody.getNow().getWeather_pic()).asBitmap().into(tianqi_id);
            text_id.setText(MainActivity.showapiResBody.getNow().getTemperature()+"℃");
        }
        tianqi_i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(WeatherActivity.class);
            }
        });

        // Called last, so the views its callback fills have already been configured above.
        mainSearch();
    }

    /**
     * Sends the stored token, app id, system type, app version and phone type to index2; enqueue
     * returns at once, and onSuccess runs later, possibly after the views have been unbound.
     */
    private void mainSearch() {
         String token=SharedPreferenceUtil.getInstance().getToken();
        ApiService.newInstance().getApiInterface().index2(token, BaseApplication.getId(), VersionCode.getsystemtype()
                , VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Index2Model>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<Index2Model> model) {
                // viewpager is null once unbind has run, so a response arriving after
                // onDestroyView stops here instead of touching cleared views.
                if (viewpager == null) return;
                List<SetDefaultModel> defaultModels=new ArrayList<>();
                defaultModels.addAll(model.getInfo().getDefault1());
                viewpager.setAdapter(new LunboAdaptet(getActivity(), defaultModels));
                viewpager.setLooperPic(true);
                indicator.setViewPager(viewpager);

                System.out.println("++++++++sign+++++++++"+model.getNum());
                isSign= Integer.parseInt(model.getInfo().getWhether().getNum());

                // When the voucher state is "error" and the libao_flag preference is "1",
                // MainActivity's popup is shown and the flag is saved as "0". Later responses
                // therefore take the else branch and animate lbimg through show().
                if (model.getInfo().getWhether().getVoucher().equals("error")){
                    if(SharedPreferenceUtil.getInstance().getUserSharedPre("libao_flag").equals("1")){
                        MainActivity.INSTENTS.showPop();
                        SharedPreferenceUtil.getInstance().saveData("libao_flag","0");
                    } else {
                        show();
                    }
                }

                //首页 资讯信息
                if (model.getInfo()!=null&&model.getInfo().getIndex().size()>0){
                    cacheUtil.put("ZHIHU", gson.toJson(model));
                    articleModels=new ArrayList<>();
                    articleModels=model.getInfo().getIndex();
                    noticeAdapter=new NoticeAdapter(getActivity(),model.getInfo().getIndex());
                    framentAdapter=new MainFramentAdapter(getActivity(),model.getInfo().getIndex());
                    // The second argument is 36 dp passed through DpPx.Dp2Px, so the pixel size
                    // follows the screen density.
                    viewPagerLayoutManager=new CarouselLayoutManager(getContext(), DpPx.Dp2Px(getActivity(), 36.0F));
                    rcl_main_frament_show.setAdapter(framentAdapter);
                    centerSnapHelper=new CenterSnapHelper();
                    rcl_main_frament_show.setLayoutManager(viewPagerLayoutManager);
                    // The snap helper moves the nearest card to the center after a scroll ends; it
                    // is attached after the layout manager is set on the RecyclerView.
                    centerSnapHelper.attachToRecyclerView(rcl_main_frament_show);
                    rcl_main_frament_show.scrollToPosition(0);
                    //可以无限轮播
                    viewPagerLayoutManager.setInfinite(true);
                    tvnotices.setAdapter(noticeAdapter);
                    tvnotices.start();
                    // Starts the three-second headline loop on tv_notice with the same article
                    // list.
                    getNotices(articleModels);
                }
            }
            @Override
            protected void dealError(ResultModel<Index2Model> model) {
                super.dealError(model);
            }
        });
    }

    /**
     * An empty list posts nothing, so the loop never starts; otherwise the first title is shown at
     * once and message 1 with arg1 = 0 is queued for 3000 ms later.
     */
    private void getNotices(List<ArticleModel> mNotices){
        if (mNotices.size()>0){
            tv_notice.setText(mNotices.get(0).getTitle());
            mHandler.sendMessageDelayed(mHandler.obtainMessage(1,0,0),3000);
        }
    }

    /**
     * Each message carries the index shown last; the next index is arg1 + 1, wrapping to 0 at the
     * end of the list. With three articles the titles go 0, 1, 2, 0, and so on, each message
     * queuing the next, until removeCallbacksAndMessages clears the queue.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                int index = msg.arg1+1;
                if(index>=articleModels.size())
                    index = 0;
                tv_notice.setText(articleModels.get(index).getTitle());
                mHandler.sendMessageDelayed(mHandler.obtainMessage(1, index, 0), 3000);
            }
        }
    };

    @Override
    protected int getRootViewId() {
        return R.layout.mainactivity_frament_main;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must follow super.onCreateView, because the binder searches the view it returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending headline messages are removed before unbind nulls tv_notice, so none can run
        // against a cleared field.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied and,
        // when the permission is granted, calls again any method annotated @AfterPermissionGranted
        // with this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //扫描二维码
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        // With the camera permission, opens ZxingActivity with Flag "MAIN"; without it, requests
        // the permission with code 101, and once it is granted the annotation runs this method
        // again, now taking the first branch.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            Intent intent = new Intent(getActivity(), ZxingActivity.class);
            intent.putExtra("Flag", "MAIN");
            getActivity().startActivity(intent);
        } else {
            // 没有权限的话去请求权限
            EasyPermissions.requestPermissions(this, "需要请求camera权限",REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a "don't ask again" denial shows the dialog that leads to the app's settings; an
        // ordinary denial does nothing, so the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }
    /**
     * 语音
     */
    @OnClick(R.id.speech_recognition_img)
    public void onClick() {
        //如果没有启动麦克风的权限
        if(!EasyPermissions.hasPermissions(getActivity(),Manifest.permission.RECORD_AUDIO)){
            // Without RECORD_AUDIO the user only gets a toast; this method does not request the
            // permission.
            ToastUtils.showToastShort(maim,"请去设置页面打开麦克风！");
        }else{
            // The presenter is built once and reused; startUp runs on every click.
            if(speechPresenter==null){
                speechPresenter=new SpeechPresenterImpl(getActivity());
            }
            speechPresenter.startUp();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(speechPresenter!=null)
            speechPresenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(speechPresenter!=null)
            speechPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both views are set enabled each time the fragment resumes.
        tvnotices.setEnabled(true);
        main_circle_layout.setEnabled(true);
        if(speechPresenter!=null){
            speechPresenter.onResume();
        }

        boolean isShow = MainActivity.INSTENTS.ISSHOW;

        // Sets FLAG_KEEP_SCREEN_ON on the window of the MainActivity instance held in
        // MainActivity.INSTENTS; nothing in this class clears the flag on pause.
        MainActivity.INSTENTS.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    @OnClick({R.id.main_toleft_img,R.id.main_toright_img,R.id.search_et,R.id.user_massess_img,R.id.user_qiandao,
            R.id.back_bt,R.id.img
    })
    public  void  onClick(View view){
        // Clicks on back_bt and img match no case and do nothing.
        switch (view.getId()){
            case R.id.search_et:
                launch(SearchServiceProviderActivity.class);
                break;
            case R.id.user_massess_img:
                if (LoginCheck.checkLogin()){
                    launch(InformationCentreActivity.class);
                }else {
                    launch(LoginPhoneActivity.class);
                }
                break;
            case R.id.user_qiandao:
                if (LoginCheck.checkLogin()){
                    launch(WealCenterActivity.class);
                }else {
                    launch(LoginPhoneActivity.class);
                }
                break;
            case R.id.main_toleft_img:
                //点击旋转左侧切换事件
                main_circle_layout.rotateViewToCenter((CircleImageView)main_circle_layout.getChildAt((main_circle_layout.getSelected()+1)%6), false);
                break;
            case R.id.main_toright_img:
                //点击旋转右侧切换事件
                main_circle_layout.rotateViewToCenter((CircleImageView)main_circle_layout.getChildAt(main_circle_layout.getSelected()==0?main_circle_layout.getChildCount()-1:main_circle_layout.getSelected()-1), false);
                break;
        }
    }

    /*
            查询是否启动了麦克风权限
         */
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    /**
     * Static recording settings for the microphone probe: microphone source, 44100 Hz, stereo,
     * 16-bit PCM.
     */
    public static int sampleRateInHz = 44100;
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public static int bufferSizeInBytes = 0;

    /**
     * Checks microphone access by actually starting a recording: if the recorder does not reach
     * RECORDSTATE_RECORDING, it is released and false is returned; otherwise recording is stopped,
     * the recorder released, and true returned.
     */
    public boolean isHasPermission(Context context) {
        bufferSizeInBytes = 0;
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                channelConfig, audioFormat, bufferSizeInBytes);
        //开始录制音频
        //捕获可能发生的异常
        try {
            // startRecording throws IllegalStateException on a recorder that failed to initialize;
            // it is caught so the state check below decides the result.
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        /**
         * 根据开始录音判断是否有录音权限
         */
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.release();
            return false;
        }
        audioRecord.stop();
        audioRecord.release();
        return true;
    }
    /**
     * These dialog views are looked up again on each signDialog call and refer to the most
     * recently opened dialog.
     */
    private   LinearLayout linear_sign;
    private SignView signView=null;
    TextView time;
    TextView sing_code;
    /**
     * Fills a sign-in calendar dialog with the given model and the current year and month.
     */
    public void signDialog(SignListModel signListModel){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dialog = builder.create();
        // The dialog is shown before setContentView so the custom layout replaces the window
        // content the dialog has just created.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sign_view);
        time = (TextView) window.findViewById(R.id.time);
        linear_sign = (LinearLayout) window.findViewById(R.id.linear_sign);
        signView = (SignView) window.findViewById(R.id.my_sign_calendar);
        sing_code = (TextView) window.findViewById(R.id.sing_code);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        Date curDate = new Date(System.currentTimeMillis());
        time.setText(sdf.format(curDate));
        signView.setDate(signListModel);
        // A same-day sign hides linear_sign in the dialog; a sign action opens WealCenterActivity.
        signView.setSignClick(new SignView.SignClick() {
            @Override
            public void onSameDaySign() {
                linear_sign.setVisibility(View.GONE);
            }

            @Override
            public void onSign() {
                launch(WealCenterActivity.class);
            }
        });
    }

    /**
     * Fetches the user's sign list with the same identifying parameters as mainSearch and opens
     * signDialog with its info on success.
     */
    public void getmySign(){
        String token = SharedPreferenceUtil.getInstance().getToken();
        ApiService.newInstance().getApiInterface()
                .getmySign(token, BaseApplication.getId(), VersionCode.getsystemtype()
                        , VersionCode.getversion(getContext()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<SignListModel>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<SignListModel> model) {
                signDialog(model.getInfo());
            }
            @Override
            protected void dealError(ResultModel<SignListModel> model) {
                super.dealError(model);
            }
        });

     }
    /**
     * 优惠券对话框
     */
    public  void  show() {
        try {
            // lbimg is null after unbind, in which case nothing happens; any exception inside the
            // block is caught and ignored.
            if(lbimg != null) {
                lbimg.setEnabled(true);
                // Slides the image in from the right now and out to the left 5000 ms later; the
                // delayed task checks lbimg again because the view may be unbound by then.
                lbimg.startAnimation(Aminimg.inFromRightAnimation());
                lbimg.setImageResource(R.mipmap.libaoimg);
                lbimg.postDelayed(new Runnable()
                {
                    public void run() {
                        if (Aminimg.outToLeftAnimation() != null && lbimg != null) {
                            lbimg.startAnimation(Aminimg.outToLeftAnimation());
                        }
                    }
                }, (long) 5000);

                // A tap swaps the image for tran_xml, disables the view so further taps are
                // ignored, and opens MainActivity's popup.
                lbimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lbimg.setImageResource(R.drawable.tran_xml);
                        lbimg.setEnabled(false);
                        MainActivity.INSTENTS.showPop();
                    }
                });
            }
        }catch (Exception e){

        }
    }
    /**
     * Applies the same reset as the lbimg tap handler (tran_xml image, view disabled) without
     * opening the popup; it does nothing when lbimg is null.
     */
    public  void img() {
        try {
            if (lbimg != null) {
                lbimg.setImageResource(R.drawable.tran_xml);
                lbimg.setEnabled(false);
            }
        }catch (Exception e){

        }
    }
}

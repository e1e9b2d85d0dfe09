/*
 * Lets the user pick a station slot for one date and returns the choice to the caller as an
 * activity result. The date is kept both as the year, month and day fields and as the static
 * string timeyear. Each date change (start-up, popup, arrows) updates both and calls shuaxong,
 * which loads that date's station counts and builds a TimeAdapter of time pages. Those pages
 * report back through the FragmentCallBack methods. A first-run guide highlights the date row.
 */
package com.android.bsch.lhproject.activity.citycenter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.base.TimeAdapter;
import com.android.bsch.lhproject.interfaces.FragmentCallBack;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.XuanzheGwModle;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.TimePopupWindowImpl;
import com.android.bsch.lhproject.ui.tab.PagerSlidingTabStrip;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TimeUtils;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.yuyh.library.EasyGuide;
import com.yuyh.library.support.OnStateChangedListener;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**选择工位时间
 */
public class StationselectionActivity extends BaseActivity implements FragmentCallBack {

    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.top_tv)
    TextView top_tv;
    @Bind(R.id.xiCar_id)
    TextView xiCar_id;

    /**
     * 工位类型id
     */
    private String typeidd;

    @Bind(R.id.xiCar_time)
    TextView xiCar_time;
    @Bind(R.id.xiCar_neme)
    TextView xiCar_neme;
    @Bind(R.id.available)
    TextView available;
    @Bind(R.id.reservation)
    TextView reservation;
    @Bind(R.id.useless)
    TextView useless;
    @Bind(R.id.button)
    Button button;
    /**
     * Scratch value for onViewClicked. It holds the next or previous day only until its parts are
     * copied into year, month and day, and is then cleared and set to null.
     */
    Calendar calendar;
    /**
     * year, month and day are the date currently shown. month is 1-based, unlike Calendar.MONTH.
     */
    int year;
    int month;
    int day;
    List<String> list;
    /**
     * Static key of the latest requested date, in unpadded year-month-day form. shuaxong compares
     * each reply against it and drops replies for dates no longer shown.
     */
    public static String timeyear;
    /**
     * gwid, timehour and typeidd stay null until getList(String, String, String) is called back.
     * The confirm button will not finish while any of them is null.
     */
    private String gwid;
    private String shop_id;
    private String timehour;
    private TimeAdapter timeAdapter;
    private TimePopupWindowImpl timePopupWindow;
    @Bind(R.id.xiCar_id_misoshu)
    TextView xiCar_id_misoshu;
    @Bind(R.id.rl_selection_time)
    RelativeLayout rl_selection_time;
    @Bind(R.id.rl_tops)
    RelativeLayout rl_tops;
    @Bind(R.id.rl_tips_root)
    RelativeLayout rl_tips_root;
    @Bind(R.id.ll_selection_setbg)
    LinearLayout ll_selection_setbg;
    @Bind(R.id.user_massess_img)
    ImageView user_massess_img;
    @Bind(R.id.user_massess_left)
    ImageView user_massess_left;

    /**今天年月日*/
    int todayyear;
    /**
     * Set once at start-up together with todayyear and todayday and never changed afterwards. The
     * left arrow uses them to stop at the day the screen was opened.
     */
    int todaymonth;
    int todayday;

    private EasyGuide easyGuide;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Starts the request for today's stations before the fields below are set. getList reads
        // its own calendar, so this order does not change the date sent.
        getList();
        //获取当前时间年月日
        Calendar calendar = new GregorianCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // A separate copy of today's date. year, month and day move with the arrows and the popup;
        // these do not.
        todayyear = calendar.get(Calendar.YEAR);
        todaymonth = calendar.get(Calendar.MONTH) + 1;
        todayday = calendar.get(Calendar.DAY_OF_MONTH);
        /**时分秒*/
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR);
        int second = calendar.get(Calendar.SECOND);
        // The label's format is what the confirm button parses later: a prefix ending in a
        // full-width colon, followed by the year, 年, the month, 月, the day and 日.
        time.setText("预约时间：" + year + "年" + month + "月" + day + "日");

    }

    /**
     * 返回带箭头的提示内容View
     * @param posstion
     * @return
     */
    private View createTipsView(int posstion) {
        // Inflated with a null parent, so the root's layout params are dropped. oneStepShow
        // supplies its own params when it adds the view to the guide.
        View view = LayoutInflater.from(this).inflate(R.layout.tips_view, null);
        //获取到箭头  并给隐藏
        hideTipArrow(view);
        //根据需要显示箭头 如果想要哪个箭头显示的话 那么只要写上下面的代码
        if (posstion == 1) {
            view.findViewById(R.id.iv_tip_righttop_arrow).setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * 隐藏箭头
     */
    private void hideTipArrow(View view) {
        view.findViewById(R.id.iv_tip_lefttop_arrow).setVisibility(View.GONE);
        view.findViewById(R.id.iv_tip_leftbottom_arrow).setVisibility(View.GONE);
        view.findViewById(R.id.iv_tip_righttop_arrow).setVisibility(View.GONE);
        view.findViewById(R.id.iv_tip_rightbottom_arrow).setVisibility(View.GONE);
    }

    /**
     * 添加提示内容
     *
     * @param view          添加到哪个控件上
     * @param whereStep     第几步操作
     * @param tipTitle      提示标题
     * @param tipContext    提示内容
     */
    public void oneStepShow(final View view, final int whereStep, String tipTitle, String tipContext) {

        //获取到控件在屏幕中的位置 x y 坐标
        int[] location = new int[2];
        // Screen coordinates are only valid after layout. That is why onInit defers the first call
        // to a global layout listener.
        view.getLocationOnScreen(location);
        //加载提示的view
        View tipsview = createTipsView(whereStep);
        //设置标题  和提示内容
        TextView tv_tip_title = (TextView) tipsview.findViewById(R.id.tv_tip_title);
        TextView tv_tip_context = (TextView) tipsview.findViewById(R.id.tv_tip_context);
        ImageView ivIsee = (ImageView)tipsview.findViewById(R.id.ivIsee);
        tv_tip_title.setText(tipTitle);
        tv_tip_context.setText(tipContext);
        // Only step 1 reacts here: the image closes the guide and switches to the darkened tips
        // overlay through setTwoBackground(true).
        ivIsee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(easyGuide!=null && whereStep == 1){
                    if(easyGuide!=null && easyGuide.isShowing()){
                        easyGuide.dismiss();
                    }
                    setTwoBackground(true);
                }
            }
        });

        //再次点亮之前，要先将上一次的给释放掉
        if (easyGuide != null && easyGuide.isShowing()) {
            easyGuide.dismiss();
            easyGuide = null;
        }
        ivIsee.setVisibility(View.VISIBLE);
        // The tips view is placed just below the highlighted view: y is the view's top on screen
        // plus its height. A row with its top at 300 and height 120 puts the tips at 420.
        easyGuide = new EasyGuide.Builder(this)
                .addHightArea(view, 1)
                .addView(tipsview, 0, location[1] + view.getHeight(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
                .performViewClick(true)     //穿透点击事件
                .dismissAnyWhere(false)     //点任何位置都不消失
                .dismissView(false)
                .build();
        easyGuide.setOnStateChangedListener(new OnStateChangedListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onHeightlightViewClick(View view) {
                // With click pass-through on, a tap on the highlighted date row during step 1
                // opens the same date popup as a tap on the label.
                if(whereStep == 1){
                    time.performClick();
                }
            }
        });
        easyGuide.show();
    }

    @Override
    protected void onInit() {
        // The tips overlay starts hidden. Only setTwoBackground(true) shows it, and a tap on it
        // hides it again and gives the date label and the next-day arrow back.
        rl_tips_root.setVisibility(View.GONE);
        rl_tips_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTwoBackground(false);
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created on first use and reused afterwards. Its listener is set
                // again on every tap.
                if (timePopupWindow == null) {
                    timePopupWindow = new TimePopupWindowImpl(getWindow(),
                            StationselectionActivity.this);
                }
                /**选择时间弹窗展示*/
                timePopupWindow.showPopWindow3();
                timePopupWindow.setOnAddressChangeListener(new TimePopupWindowImpl.OnAddressChangeListener() {
                    @Override
                    public void ondistrict(String address) {
                        time.setText("预约时间：" + address);
                        // A picked address of the form Y年M月D日 becomes Y-M-D. The substrings
                        // between 年, 月 and 日 give the year, month and day parts for shuaxong, so
                        // the address must contain all three markers in that order.
                        String str = address.replace("年", "-").replace("月", "-").replace("日", "");
                        // timeyear is updated before the request, so the reply for this date
                        // passes the stale check in shuaxong.
                        timeyear = str;
                        shuaxong(str, address.substring(0, address.indexOf("年")),             //异步接口
                                address.substring(address.indexOf("年") + 1, address.indexOf("月")),
                                address.substring(address.indexOf("月") + 1, address.indexOf("日")));
                        String[] date = str.split("-");

                        // The fields follow the popup as well, so the arrows then step from the
                        // picked date.
                        year = Integer.valueOf(date[0]);
                        month = Integer.valueOf(date[1]);
                        day = Integer.valueOf(date[2]);
                    }
                });

            }
        });

        /**
         * 返回按钮点击时间
         */
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three values come from getList(String, String, String). Until a time page
                // reports a choice, a tap only shows a toast.
                if (gwid != null && timehour != null && typeidd != null) {//防止用户什么都没选直接点确定
                    // The date is read back from the label: everything after the full-width colon,
                    // with 年 and 月 turned into dashes and 日 dropped.
                    String date = time.getText().toString().substring(time.getText().toString().indexOf("：") + 1, time.getText().toString().length());
                    date = date.replace("年", "-").replace("月", "-")
                            .replace("日", "");
                    Intent intents = new Intent();
                    intents.putExtra("gwid", gwid);
                    intents.putExtra("timehour", timehour);
                    intents.putExtra("year", date);
                    intents.putExtra("typeidd", typeidd);
                    // The caller receives result code 1008 with the extras gwid, timehour, year
                    // and typeidd.
                    setResult(1008, intents);
                    finish();

                } else {
                    ToastUtils.showToastShort(StationselectionActivity.this, "请选着工位");
                }
            }
        });

        /**首次进入请显示提示选择时间*/
        if(SharedPreferenceUtil.getInstance().getUserSharedPre("isFalstbig").equals("0")){
            // Waiting for a layout pass gives rl_selection_time a real screen position and height
            // before oneStepShow measures it.
            rl_selection_time.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so the guide is built once.
                    // Above JELLY_BEAN the newer removal method is used; otherwise the older one
                    // is.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        rl_selection_time.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        rl_selection_time.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    System.out.println("|---------------------------3----------------------------------");
                    System.out.println("|-cejqjm   高亮左边箭头选");
                    oneStepShow(rl_selection_time, 1, "选择体检预约时间：", "左边箭头选择前一天,右边箭头选择后一天，中间预约您期望的时间");
                }
            });
            System.out.println("|------------------------------4-------------------------------");
        }
    }


    /**
     * 以当前日期加载工位数据
     */
    private void getList() {
        //获取当前时间年月日
        Calendar calendar = new GregorianCalendar();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        /**时分秒*/
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR);
        int second = calendar.get(Calendar.SECOND);
        timeyear = year + "-" + month + "-" + day;

        shuaxong(timeyear, year + "", month + "", day + "");

    }

    @Override
    public void getMode(String name, String info, String num1, String num2, String num3, String age) {
        // Fills the count and name labels from a callback. A null value leaves just the label's
        // prefix. The name feeds both the service-name and station-type labels, and the
        // description label is left unchanged.
        useless.setText(num3 != null ? "禁用：" + num3 : "禁用：");
        reservation.setText(num2 != null ? "已预约：" + num2 : "已预约：");
        available.setText(num1 != null ? "可用：" + num1 : "可用：");
        xiCar_neme.setText(name != null ? "服务名称：" + name : "服务名称：");
        xiCar_time.setText(info != null ? "预计占用时间：" + info + "h" : "预计占用时间：");
        xiCar_id.setText(name != null ? "工位类型名称：" + name : "工位类型名称：");
    }

    @Override
    public void getList(String content, String name, String time) {
        // Only stores the choice. Nothing is shown or sent until the confirm button reads these
        // values.
        gwid = content;
        timehour = time;
        typeidd = name;
    }


    /**
     * 异步接口
     *
     * @param str     查询日期
     * @param year    日期年
     * @param month   日期月
     * @param changeD 日期日
     */
    private void shuaxong(final String str, final String year, final String month, final String changeD) {
        // The request carries the token, the user id, the shop, gwtypeid and appoint extras from
        // the launching intent, the date string, an empty string, and device and app version data.
        String token = SharedPreferenceUtil.getInstance().getToken();
        ApiService.newInstance().getApiInterface().chooseStation(
                token,
                BaseApplication.getId(),
                getIntent().getStringExtra("shop_id"),
                getIntent().getStringExtra("gwtypeid"),
                getIntent().getStringExtra("appoint"),
                str,
                "",
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<XuanzheGwModle>>(this) {
            @Override
            public void onSuccess(ResultModel<XuanzheGwModle> result) {
                // Replies can arrive out of order when the date changes quickly. A reply whose
                // date no longer equals timeyear is dropped, so an older date cannot overwrite the
                // current one.
                if (!str.equals(timeyear)) {
                    return;
                }
                //禁用：num3
                //已预约：num2
                //可用：num1
                useless.setText(result.getInfo().getNum3() != null ? "禁用：" + result.getInfo().getNum3() : "禁用：");
                reservation.setText(result.getInfo().getNum2() != null ? "已预约：" + result.getInfo().getNum2() : "已预约：");
                available.setText(result.getInfo().getNum1() != null ? "可用：" + result.getInfo().getNum1() : "可用：");
                xiCar_neme.setText(result.getInfo().getName() != null ? "服务名称：" + result.getInfo().getName() : "服务名称：");
                xiCar_time.setText(result.getInfo().getWork_time() != null ? "预计占用时间：" + result.getInfo().getWork_time() + "h" : "预计占用时间：");
                xiCar_id.setText(result.getInfo().getName() != null ? "工位类型名称：" + result.getInfo().getName() : "工位类型名称：");
                xiCar_id_misoshu.setText(result.getInfo().getDescription() != null ? "工位描述：" + result.getInfo().getDescription() : "工位描述：");
                // s is rebuilt from the separate parts rather than reusing str. For start-up and
                // arrow requests the two are equal.
                String s = year + "-" + month + "-" + changeD;

                // Every successful reply builds a new adapter, sets it on the pager, resets the
                // pager to its first page and rebinds the tab strip to the pager.
                timeAdapter = new TimeAdapter(getSupportFragmentManager(), result.getInfo().getTimes(),
                        getIntent().getStringExtra("shop_id"),
                        getIntent().getStringExtra("gwtypeid"),
                        getIntent().getStringExtra("appoint"),
                        s);
                pager.setOffscreenPageLimit(1);
                pager.setAdapter(timeAdapter);
                pager.setCurrentItem(0);
                tabs.setViewPager(pager);
            }
        });
    }

    @Override
    protected int getRootViewId() {
        // Layout that the base activity inflates for this screen. The bound ids above must all
        // exist in it.
        return R.layout.station_selection_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after the base onCreate. It fills the @Bind fields and wires the two
        // arrows to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.user_massess_img,
            R.id.user_massess_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_massess_img:
                // The right arrow moves one day forward from the shown date, with no upper limit
                // in this class.
                calendar = TimeUtils.getAfterDay(TimeUtils.setCalendar(year, month, day));
                break;
            case R.id.user_massess_left:
                // Stepping back is refused when the shown date equals today's, so the left arrow
                // stops at the opening day.
                if (todayday == day && todayyear == year && todaymonth == month) {
                    ToastUtils.showToastShort(this, "不能选择昨天日期！");
                    return;
                }
                calendar = TimeUtils.getBeforeDay(TimeUtils.setCalendar(year, month, day));
                break;
        }

        // Copies the new date into the fields, turning the month back to 1-based, and then drops
        // the calendar.
        if (calendar != null) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.clear();
            calendar = null;
        }
        // Same unpadded form as getList, so the stale-reply check in shuaxong accepts this
        // request's reply.
        timeyear = year + "-" + month + "-" + day;

        shuaxong(timeyear, year + "", month + "", day + "");
        time.setText("预约时间：" + year + "年" + month + "月" + day + "日");
    }

    /**
     * 设置两重背景
     * @param isClick
     */
    private void setTwoBackground(boolean isClick){
        // With true, the header and date areas take the item_bgs color, and taps on the date
        // label, next-day arrow and top text are disabled while the overlay shows. With false, all
        // of this is undone.
        ll_selection_setbg.setBackgroundResource(isClick?R.color.item_bgs:R.color.transparents);
        rl_tops.setBackgroundResource(isClick?R.color.item_bgs:R.color.transparents);
        time.setClickable(!isClick);
        user_massess_img.setClickable(!isClick);
        top_tv.setClickable(!isClick);
        rl_tips_root.setVisibility(isClick?View.VISIBLE:View.GONE);
    }
}

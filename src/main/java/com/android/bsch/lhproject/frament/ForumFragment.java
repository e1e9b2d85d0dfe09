/*
 * Runs the forum tab screen. onInit registers for EventBus events, installs a Glide-backed loader
 * for nine-grid images and requests the first-level category list; on success the list gets two
 * fixed leading entries and is fed into a pager adapter and the tab strip. Every click from the
 * bound views goes through onClick, which opens a my-posts menu, a category picker that moves the
 * pager, a search-field chooser or the release screen, with login or double-tap checks in front of
 * several. mSelectStatus is shared state: the chooser sets it to "1"–"5", every search passes it
 * as STATUS, and onResume puts it back to "1". Choosing "5" chains into a start/end date popup
 * whose shared date picker writes into the tapped text field before confirm starts a date-range
 * search.
 */
package com.android.bsch.lhproject.frament;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.forummodular.MyCommentActivity;
import com.android.bsch.lhproject.activity.forummodular.MyPostsActivity;
import com.android.bsch.lhproject.activity.forummodular.ReleaseActivity;
import com.android.bsch.lhproject.activity.forummodular.SearchForumActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.adapter.MyPagerAdapter;
import com.android.bsch.lhproject.adapter.PopuoWindowsAdapter;
import com.android.bsch.lhproject.base.BaseFragment;
import com.android.bsch.lhproject.model.Cates;
import com.android.bsch.lhproject.model.MessageForumEvent;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.ninegridview.NineGridView;
import com.android.bsch.lhproject.ui.optionlayout.Tag;
import com.android.bsch.lhproject.ui.optionlayout.TagListView;
import com.android.bsch.lhproject.ui.optionlayout.TagView;
import com.android.bsch.lhproject.ui.tab.PagerSlidingTabStrip;
import com.android.bsch.lhproject.utils.DpPx;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.view.DateTimePicker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForumFragment extends BaseFragment {

    @Bind(R.id.ll_bar)
    LinearLayout ll_bar;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.pop_menue)
    ImageView pop_menue;
    @Bind(R.id.back_bt)
    BackButton back_bt;
    @Bind(R.id.search_et)
    EditTextContent search_et;
    @Bind(R.id.pop_check)
    ImageView pop_check;
    @Bind(R.id.release_bt)
    Button release_bt;
    @Bind(R.id.mdzz)
    View mdzz;
    @Bind(R.id.menue_more)
    ImageView menue_more;


    /**
     * These picker fields are created by setpops on its first call and reused for both the start
     * and the end date field.
     */
    DateTimePicker dateTimePicker;
    TextView confirm, start_time, end_time;
    Button button, cancel;
    PopupWindow timePopupWindow;

    /**
     * Each popup is inflated the first time it is shown and kept afterwards, so its child views
     * and settings carry over between shows.
     */
    private PopupWindow popupWindow, popCategoryWindow, popupSelectWindow, popupSelectTimeWindow;
    /**
     * After a successful load, index 0 is "全部" with id "0", index 1 is "精华" with id "99999", and
     * the server's categories follow, so a pager position equals an index here. It stays null
     * until that first success, which the release and category clicks check for.
     */
    private ArrayList<Cates> listCates;//讨论模块一级分类
    private ListView listView;
    private LinearLayout select_title, select_esm, select_patname, select_loca, select_time;
    private ImageView title_status, esm_status, patname_status, loca_status, time_status;
    /**
     * Search-field code: "1" to "5" match the title, esm, patname, loca and time rows of the
     * chooser, in that order.
     */
    private String mSelectStatus = "1";
    private MyPagerAdapter myPagerAdapter;
    /**
     * One Tag per listCates entry, with the tag id equal to its list index; the list is filled
     * only when the category popup is first built.
     */
    List<Tag> mTags = new ArrayList<>();
    TagListView tagview;
    /**
     * Holds the pager position recorded in onResume so the page can be restored after getcateList
     * rebuilds the adapter; it stays 0 until onResume has run.
     */
    int mCurrentItem;

    @Override
    protected int getRootViewId() {
        return R.layout.mainfragment;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInit; without it the bus would keep this destroyed
        // fragment as a subscriber and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageForumEvent event) {
        // Only events of type "1" are handled. They go to the child fragment the pager adapter
        // reports as current, and myPagerAdapter exists only after the category list has loaded.
        if (event != null) {
            String type = event.getType();
            if ("1".equals(type)) {
                myPagerAdapter.getCurrentFragment().setnotifyitemChanged(event);
            }
        }
    }

    @Override
    protected void onInit() {
        //添加Activity到堆栈
        BaseApplication.getInstance().addActivity(getActivity());
        // The matching unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        // The loader is set through a static call on NineGridView, not on one view instance.
        NineGridView.setImageLoader(new GlideImageLoader());
        // The request is asynchronous, so the pager and the tabs stay empty until its success
        // callback fills them.
        getcateList();
        // Both tab-strip listeners are set with empty bodies; page changes and title taps have no
        // extra effect here.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabs.setOnPagerTitleItemClickListener(new PagerSlidingTabStrip.OnPagerTitleItemClickListener() {
            @Override
            public void onSingleClickItem(int position) {

            }

            @Override
            public void onDoubleClickItem(int position) {
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) search_et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // It opens the same search screen with the same STATUS and MSG extras as the
                    // search_right_btn click, so both entry points behave alike.
                    Intent searchIntent = new Intent(getActivity(), SearchForumActivity.class);
                    searchIntent.putExtra("STATUS", mSelectStatus);
                    searchIntent.putExtra("MSG", "" + search_et.getText().toString());
                    startActivity(searchIntent);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the search field goes back to "1", a date-range popup
        // left open is closed and the query text is cleared.
        mSelectStatus = "1";
        if (popupSelectTimeWindow != null) {
            popupSelectTimeWindow.dismiss();
        }
        search_et.setText("");
        // The page is saved here because a later category success creates a new adapter, and
        // setCurrentItem(mCurrentItem) then brings the user back to this page.
        mCurrentItem = pager.getCurrentItem();
    }

    /**
     * 讨论模块一级分类
     */
    public void getcateList() {
        // The request carries the stored token and the application's user id. Failures go to
        // dealError, which only defers to the listener's default handling.
        ApiServiceForForum.newInstance().getApiInterface().getcateList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId()).enqueue(new OnResponseListener<ResultModel<ArrayList<Cates>>>(getActivity()) {

            @Override
            public void onSuccess(final ResultModel<ArrayList<Cates>> model) {
                listCates = new ArrayList<>();
                // The two fixed entries are built as blank Cates through the Parcelable creator
                // from a newly obtained parcel, and their id and name are then overwritten.
                Cates allCate = Cates.CREATOR.createFromParcel(Parcel.obtain());
                allCate.setId("0");
                allCate.setName("全部");
                //将其放在链表的第0位
                listCates.add(0, allCate);
                Cates essenceCate = Cates.CREATOR.createFromParcel(Parcel.obtain());
                essenceCate.setId("99999");
                essenceCate.setName("精华");
                //将其放在链表的第1位
                listCates.add(1, essenceCate);
                // For example, three server categories give a list of five: positions 0 and 1 are
                // the fixed entries and 2–4 are the server's, which is also the tab order.
                listCates.addAll(model.getInfo());// info 部分对应的 list

                // A new adapter is created on every success, with the child fragment manager, so
                // the pages are nested fragments of this one.
                myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), listCates);
                pager.setAdapter(myPagerAdapter);
                myPagerAdapter.notifyDataSetChanged();
                // The tab strip is attached only after the adapter is set, so it reads the titles
                // of the new page set.
                tabs.setViewPager(pager);
                pager.setCurrentItem(mCurrentItem);

            }

            @Override
            protected void dealError(ResultModel<ArrayList<Cates>> model) {
                super.dealError(model);

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the root view, and ButterKnife then fills the @Bind fields from
        // it through ForumFragment$$ViewBinder; those fields are null before this.
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after the view hierarchy is torn down and nulls the ten bound fields, so
        // view fields must not be used after this.
        ButterKnife.unbind(this);
    }

    /**
     * Built once and reused. The popup is 110dp wide and placed 87dp left of pop_menue with
     * Gravity.LEFT.
     */
    @SuppressLint("NewApi")
    private void showWindow() {
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.popowindow_forum, null);
            listView = (ListView) view.findViewById(R.id.popu_listview);
            String[] menuTitles = getResources().getStringArray(R.array.forum_popuowindow);
            listView.setAdapter(new PopuoWindowsAdapter(getActivity(), menuTitles));
            popupWindow = new PopupWindow(view, DpPx.Dp2Px(getActivity(), 110), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // These settings are applied on every show. The non-null background together with
        // outside-touchable is what lets a tap outside the popup dismiss it.
        popupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失  
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(pop_menue, -DpPx.Dp2Px(getActivity(), 87), 0, Gravity.LEFT);
        // The item listener is set again on each show. It closes the menu first, then rows 0–2
        // open MyPostsActivity with type "1", "2" or "3" and row 3 opens MyCommentActivity; any
        // other row only closes the menu.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), MyPostsActivity.class).putExtra("type", "1"));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), MyPostsActivity.class).putExtra("type", "2"));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), MyPostsActivity.class).putExtra("type", "3"));
                        break;
                    case 3://我的评论
                        startActivity(new Intent(getActivity(), MyCommentActivity.class));
                        break;

                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.pop_menue, R.id.back_bt, R.id.search_right_btn, R.id.pop_check, R.id.release_bt, R.id.menue_more})
    public void onClick(View view) {
        // All clicks forwarded by the view binder arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.release_bt:
                if (LoginCheck.checkLogin()) {
                    // Because the two fixed entries are always added, size() > 1 holds as soon as
                    // any load has succeeded, even when the server sent no categories; so this
                    // check is really whether the list has loaded yet.
                    if (listCates != null && listCates.size()>1) {
                        // The double-click guard sits inside the login and list checks, so only a
                        // real launch attempt counts against it.
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            Intent intent = new Intent(getActivity(), ReleaseActivity.class);
                            // The full list is passed, including the two fixed entries at
                            // positions 0 and 1.
                            intent.putParcelableArrayListExtra("cates", listCates);
                            getActivity().startActivity(intent);
                        }
                    } else {
                        ToastUtils.showToastShort(getActivity(), getActivity().getString(R.string.forum_list_cates));
                    }
                } else {
                    // A user who is not logged in is sent to phone login instead of the release
                    // screen.
                    startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
                }
                break;

            case R.id.search_right_btn:
                // Unlike release and the menu, the search button runs without a login or
                // double-click check.
                Intent intent = new Intent(getActivity(), SearchForumActivity.class);
                intent.putExtra("STATUS", mSelectStatus);
                intent.putExtra("MSG", "" + search_et.getText().toString());
                startActivity(intent);
                break;
            case R.id.back_bt:
                ((MainActivity) getActivity()).forumBack();
                break;
            case R.id.pop_menue:
                if (LoginCheck.checkLogin()) {
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        showWindow();
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
                }
                break;
            case R.id.pop_check:
                // The field chooser needs no login, only the double-tap guard.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    showSelectWindow();
                }
                break;

            case R.id.menue_more:
                // Without a loaded list there are no tags to build, so a toast is shown and
                // nothing opens.
                if (listCates == null) {
                    ToastUtils.showToastShort(getActivity(), getActivity().getString(R.string.forum_list_cates));
                    break;
                }
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // The icon switches to the close image while the picker is open, and the
                    // dismiss listener below switches it back.
                    menue_more.setImageResource(R.mipmap.ltdelete);
                    if (popCategoryWindow == null) {
                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View categoryView = layoutInflater.inflate(R.layout.forum_meune_pop, null);
                        tagview = (TagListView) categoryView.findViewById(R.id.tagview);
                        // For example, five categories give tags with ids 0–4 in list order, all
                        // marked checked; because of the null check above, this happens only on
                        // the first open.
                        for (int i = 0; i < listCates.size(); i++) {
                            Tag tag = new Tag();
                            tag.setId(i);
                            tag.setChecked(true);
                            tag.setTitle(listCates.get(i).getName().toString());
                            mTags.add(tag);
                        }
                        tagview.setTags(mTags);
                        popCategoryWindow = new PopupWindow(categoryView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    popCategoryWindow.setFocusable(true);
                    //设置点击窗口外边窗口消失
                    popCategoryWindow.setOutsideTouchable(true);
                    popCategoryWindow.setBackgroundDrawable(new BitmapDrawable());
                    // Offset 10px, Gravity.RIGHT.
                    popCategoryWindow.showAsDropDown(menue_more, 10, 0, Gravity.RIGHT);
                    tagview.setOnTagClickListener(new TagListView.OnTagClickListener() {
                        @Override
                        public void onTagClick(TagView thisView, Tag thisTag) {
                            // The pager moves to the tag view's current position, not thisTag.
                            // This works because the tags mirror listCates order, which is also
                            // the page order.
                            pager.setCurrentItem(tagview.getCurrentPosition());
                            popCategoryWindow.dismiss();
                        }
                    });
                    // Restoring the arrow in the dismiss listener covers every way of closing: a
                    // tag tap, an outside tap or the back key.
                    popCategoryWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            Log.d("room", "onTouchEventxx");
                            menue_more.setImageResource(R.mipmap.down_arrow);
                            popCategoryWindow.dismiss();
                        }
                    });
                }
                break;

        }
    }

    @SuppressLint("NewApi")
    private void showSelectWindow() {
        if (popupSelectWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.forum_select_pop, null);
            select_title = (LinearLayout) view.findViewById(R.id.select_title);
            select_esm = (LinearLayout) view.findViewById(R.id.select_esm);
            select_patname = (LinearLayout) view.findViewById(R.id.select_patname);
            select_loca = (LinearLayout) view.findViewById(R.id.select_loca);
            select_time = (LinearLayout) view.findViewById(R.id.select_time);

            select_title.setOnClickListener(clickListener);
            select_esm.setOnClickListener(clickListener);
            select_patname.setOnClickListener(clickListener);
            select_loca.setOnClickListener(clickListener);
            select_time.setOnClickListener(clickListener);
            title_status = (ImageView) view.findViewById(R.id.title_status);
            esm_status = (ImageView) view.findViewById(R.id.esm_status);
            patname_status = (ImageView) view.findViewById(R.id.patname_status);
            loca_status = (ImageView) view.findViewById(R.id.loca_status);
            time_status = (ImageView) view.findViewById(R.id.time_status);

            popupSelectWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        popupSelectWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupSelectWindow.setOutsideTouchable(true);
        popupSelectWindow.setBackgroundDrawable(new BitmapDrawable());
        // The chooser is placed at the bottom of the screen with no offset.
        popupSelectWindow.showAtLocation(new View(getActivity()),
                Gravity.BOTTOM, 0, 0);
        // The indicators are refreshed on every show, so exactly one row is on for codes "1"–"5"
        // and all are off for any other value; for example "3" lights only patname_status.
        if (mSelectStatus.equals("1")) {
            title_status.setImageResource(R.mipmap.forum_select_on);
            esm_status.setImageResource(R.mipmap.forum_select_off);
            patname_status.setImageResource(R.mipmap.forum_select_off);
            loca_status.setImageResource(R.mipmap.forum_select_off);
            time_status.setImageResource(R.mipmap.forum_select_off);
        } else if (mSelectStatus.equals("2")) {
            title_status.setImageResource(R.mipmap.forum_select_off);
            esm_status.setImageResource(R.mipmap.forum_select_on);
            patname_status.setImageResource(R.mipmap.forum_select_off);
            loca_status.setImageResource(R.mipmap.forum_select_off);
            time_status.setImageResource(R.mipmap.forum_select_off);
        } else if (mSelectStatus.equals("3")) {
            title_status.setImageResource(R.mipmap.forum_select_off);
            esm_status.setImageResource(R.mipmap.forum_select_off);
            patname_status.setImageResource(R.mipmap.forum_select_on);
            loca_status.setImageResource(R.mipmap.forum_select_off);
            time_status.setImageResource(R.mipmap.forum_select_off);
        } else if (mSelectStatus.equals("4")) {
            title_status.setImageResource(R.mipmap.forum_select_off);
            esm_status.setImageResource(R.mipmap.forum_select_off);
            patname_status.setImageResource(R.mipmap.forum_select_off);
            loca_status.setImageResource(R.mipmap.forum_select_on);
            time_status.setImageResource(R.mipmap.forum_select_off);
        } else if (mSelectStatus.equals("5")) {
            title_status.setImageResource(R.mipmap.forum_select_off);
            esm_status.setImageResource(R.mipmap.forum_select_off);
            patname_status.setImageResource(R.mipmap.forum_select_off);
            loca_status.setImageResource(R.mipmap.forum_select_off);
            time_status.setImageResource(R.mipmap.forum_select_on);
        } else {
            title_status.setImageResource(R.mipmap.forum_select_off);
            esm_status.setImageResource(R.mipmap.forum_select_off);
            patname_status.setImageResource(R.mipmap.forum_select_off);
            loca_status.setImageResource(R.mipmap.forum_select_off);
            time_status.setImageResource(R.mipmap.forum_select_off);
        }
    }

    /**
     * The date-range popup is inflated once, and its three views share clickListener with the
     * chooser rows.
     */
    private void showTimeSelect() {
        if (popupSelectTimeWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.forum_time_select_pop, null);
            start_time = (TextView) view.findViewById(R.id.start_time);
            end_time = (TextView) view.findViewById(R.id.end_time);
            confirm = (TextView) view.findViewById(R.id.confirm);
            start_time.setOnClickListener(clickListener);
            end_time.setOnClickListener(clickListener);
            confirm.setOnClickListener(clickListener);
            popupSelectTimeWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        popupSelectTimeWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupSelectTimeWindow.setOutsideTouchable(true);
        popupSelectTimeWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup opens directly below the top bar ll_bar.
        popupSelectTimeWindow.showAsDropDown(ll_bar);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            // Each chooser row stores its code and closes the chooser; only the time row, "5",
            // goes on to open the date-range popup.
            switch (v.getId()) {
                case R.id.select_title:
                    mSelectStatus = "1";
                    if (popupSelectWindow != null) {
                        popupSelectWindow.dismiss();
                    }
                    break;
                case R.id.select_esm:
                    mSelectStatus = "2";
                    if (popupSelectWindow != null) {
                        popupSelectWindow.dismiss();
                    }
                    break;
                case R.id.select_patname:
                    mSelectStatus = "3";
                    if (popupSelectWindow != null) {
                        popupSelectWindow.dismiss();
                    }
                    break;
                case R.id.select_loca:
                    mSelectStatus = "4";
                    if (popupSelectWindow != null) {
                        popupSelectWindow.dismiss();
                    }
                    break;
                case R.id.select_time:
                    mSelectStatus = "5";
                    if (popupSelectWindow != null) {
                        popupSelectWindow.dismiss();
                    }
                    showTimeSelect();
                    break;
                case R.id.start_time:
                    String start_year = "";
                    String start_month = "";
                    String start_day = "";
                    // The text is split by fixed positions: characters 0–3 as the year, 5–6 as the
                    // month and 8–9 as the day, which assumes a four-digit year and two-digit
                    // month and day. Empty text sends empty strings to the picker instead.
                    String start = start_time.getText().toString();
                    if (!TextUtils.isEmpty(start)) {
                        start_year = start.substring(0, 4);
                        start_month = start.substring(5, 7);
                        start_day = start.substring(8, 10);
                    }
                    // The tapped TextView is passed on, so OK in the picker writes back into this
                    // same field.
                    setpops(start_year, start_month, start_day, start_time);
                    break;

                case R.id.end_time:
                    String end_year = "";
                    String end_month = "";
                    String end_day = "";
                    String end = end_time.getText().toString();
                    if (!TextUtils.isEmpty(end)) {
                        end_year = end.substring(0, 4);
                        end_month = end.substring(5, 7);
                        end_day = end.substring(8, 10);
                    }
                    setpops(end_year, end_month, end_day, end_time);
                    break;

                case R.id.confirm:
                    // A picker popup that is still open is closed first; then both fields are
                    // checked in order, and the start date is reported before the end date.
                    if (timePopupWindow != null) {
                        timePopupWindow.dismiss();
                    }
                    if (TextUtils.isEmpty(start_time.getText().toString())) {
                        Toast.makeText(getActivity(), "请选择起始时间", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(end_time.getText().toString())) {
                        Toast.makeText(getActivity(), "请结束时间", Toast.LENGTH_SHORT).show();
                    } else {

                        if (!TextUtils.isEmpty(start_time.getText().toString()) && !TextUtils.isEmpty(end_time.getText().toString())) {

                            Intent searchIntent = new Intent(getActivity(), SearchForumActivity.class);
                            // STATUS carries mSelectStatus, which is "5" after the time row; the
                            // start and end strings go out exactly as shown on screen.
                            searchIntent.putExtra("STATUS", mSelectStatus);
                            searchIntent.putExtra("STARTTIME", start_time.getText().toString());
                            searchIntent.putExtra("ENDTIME", end_time.getText().toString());
                            startActivity(searchIntent);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds the date-picker popup on the first call, with full width and 40% of the display
     * height (a 1920-pixel display gives 768). Every call loads the picker with the given year,
     * month and day and sets the OK and cancel listeners again, because the one popup is shared by
     * the start and end fields and OK must write to the field tapped last.
     */
    public void setpops(String year, String month, String day, TextView textView) {
        if (timePopupWindow == null) {
            View view = (LayoutInflater.from(getActivity())).inflate(R.layout.pop_main, null);
            button = (Button) view.findViewById(R.id.button);
            cancel = (Button) view.findViewById(R.id.cancel);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout);
            dateTimePicker = new DateTimePicker(getActivity());
            linearLayout.removeAllViews();
            linearLayout.addView(dateTimePicker);
            WindowManager wManager = getActivity().getWindowManager();
            wManager.getDefaultDisplay().getWidth();
            int height = wManager.getDefaultDisplay().getHeight();
            // The height is cast to int after the multiply, so fractional pixels are dropped.
            timePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.4 * height));
        }
        // This runs after the build block, so dateTimePicker already exists even on the first
        // call.
        dateTimePicker.setCurrentDate(year, month, day);
        View lly_main = new View(getActivity());
        timePopupWindow.setOutsideTouchable(true);
        timePopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        timePopupWindow.update();
        timePopupWindow.setTouchable(true);
        timePopupWindow.setFocusable(true);
        timePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        timePopupWindow.showAtLocation(lly_main,
                Gravity.BOTTOM, 0, 0);
        timePopupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public void onDismiss() {
                        timePopupWindow.dismiss();
                    }
                });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopupWindow.dismiss();
                // The picker's year, month and day are joined with "-", which is the layout the
                // start_time and end_time handlers read back by position.
                textView.setText(dateTimePicker.getYear() + "-" + dateTimePicker.getMonth() + "-" + dateTimePicker.getDay());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                timePopupWindow.dismiss();
            }
        });
    }

    /**
     * 显示网络加载图片
     */
    private class GlideImageLoader implements NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            //Glide 加载图片简单用法
            Log.i("info", "图片路径" + url);
            // The same default drawable is shown while loading and when loading fails, and
            // DiskCacheStrategy.ALL has Glide keep images in its disk cache.
            Glide.with(context).load(url).placeholder(R.drawable.forum_default_img).error(R.drawable.forum_default_img).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
        @Override
        public Bitmap getCacheImage(String url) {
            // This loader gives no cached bitmap for any url; it always returns null.
            return null;
        }
    }
}

/*
 * Home screen fragment that asks the server for its content once on init. From the response it
 * fills a looping banner, a function-button grid, an activity image and grid, and a
 * recommended-goods list, and hides each section that comes back empty. The scroll container stays
 * hidden and the loading text stays visible until a request succeeds, and tapping that text sends
 * the request again. Each response saves the activity list and an index, and tapping the single
 * activity image opens a web page from them. A menu button shows a popup with sign-in, scan and
 * message entries, each gated on login; scan goes through a camera-permission request handled by
 * EasyPermissions.
 */
package com.android.bsch.lhproject.frament;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.activity.main.ZxingActivity;
import com.android.bsch.lhproject.activity.usermodular.InformationCentreActivity;
import com.android.bsch.lhproject.activity.usermodular.WealCenterActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.adapter.ButtonRecyAdapter;
import com.android.bsch.lhproject.adapter.GuangGaoAdapter;
import com.android.bsch.lhproject.adapter.MainGoodsRecyAdapter;
import com.android.bsch.lhproject.adapter.NewMainLunBoAdapter;
import com.android.bsch.lhproject.base.BaseFragment;
import com.android.bsch.lhproject.model.NewMainFragmentModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.viewpager.CircleIndicator;
import com.android.bsch.lhproject.ui.viewpager.LoopViewPager;
import com.android.bsch.lhproject.utils.DpPx;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class NewMainFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.botton_recyclerView)
    RecyclerView botton_recyclerView;
    @Bind(R.id.web_recyclerView)
    RecyclerView web_recyclerView;
    @Bind(R.id.goods_recyclerView)
    AllListView goods_recyclerView;
    @Bind(R.id.xxxxxx)
    ImageView activityImage;
    @Bind(R.id.main_more)
    ImageView main_more;
    @Bind(R.id.viewpager)
    LoopViewPager viewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    @Bind(R.id.frame_viewpager)
    FrameLayout frame_viewpager;
    @Bind(R.id.loading)
    TextView loading;
    @Bind(R.id.ndsl)
    NestedScrollView ndsl;
    private List<String> buttonList = new ArrayList<>();
    private List<String> GoodsList = new ArrayList<>();
    /**
     * Created on the first menu open and reused afterwards; sign, scan and message hold its three
     * rows.
     */
    PopupWindow popupWindow;
    LinearLayout sign, scan, message;
    /**
     * Index into ActivityList of the activity shown in activityImage; set to size minus one
     * whenever that image is filled from a response.
     */
    int position = 0;
    /**
     * Starts empty and is replaced on each successful response.
     */
    List<NewMainFragmentModel.ActivityModel> ActivityList = new ArrayList<>();

    /**
     * One request code is shared by the permission request, the AfterPermissionGranted annotation
     * and the settings dialog, so the results find their way back to cameraTask.
     */
    public static final int REQUEST_CAMERA_PERM = 101;

    @Override
    protected int getRootViewId() {
        return R.layout.newmain_fragment;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, View rootView) {
    }

    @Override
    protected void onInit() {
        // Content stays hidden until search succeeds; the loading text is shown instead.
        ndsl.setVisibility(View.GONE);
        botton_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Nested scrolling is turned off so the outer NestedScrollView does the scrolling. The
        // list is made unfocusable so it does not take focus and pull the page to itself.
        botton_recyclerView.setNestedScrollingEnabled(false);
        botton_recyclerView.setHasFixedSize(true);
        botton_recyclerView.setFocusable(false);

        web_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        web_recyclerView.setNestedScrollingEnabled(false);
        web_recyclerView.setHasFixedSize(true);
        web_recyclerView.setFocusable(false);
        // These staggered grids replace the linear managers set above: function buttons are laid
        // out four per row and activities two per row. The nested-scrolling, fixed-size and focus
        // settings made earlier still apply.
        botton_recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        web_recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        search();
    }

    /**
     * Sends the index3 request with the stored token, the user id, three empty strings and system,
     * app version and phone type values. Only onSuccess is overridden here, and each success
     * rebuilds every section's adapter.
     */
    private void search() {
        ApiService.newInstance().getApiInterface().index3(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), "", "", "", VersionCode.getsystemtype(), VersionCode.getversion(getActivity()),VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<NewMainFragmentModel>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<NewMainFragmentModel> model) {
                ndsl.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);

                // The banner appears only when there is at least one item. The items are copied
                // into a new list for the adapter, and the pager is set to loop.
                if (model.getInfo().getShuffling() != null && model.getInfo().getShuffling().size() > 0) {
                    frame_viewpager.setVisibility(View.VISIBLE);
                    List<NewMainFragmentModel.ShufflingModel> list = new ArrayList<>();
                    list.addAll(model.getInfo().getShuffling());
                    viewpager.setAdapter(new NewMainLunBoAdapter(getActivity(), list));
                    viewpager.setLooperPic(true);
                    indicator.setViewPager(viewpager);
                } else {
                    frame_viewpager.setVisibility(View.GONE);
                }

                // openActivityPage() reads this list together with position, so it is replaced on
                // every response.
                ActivityList = model.getInfo().getActivity();
                // The function-button grid is shown only when the function list is non-empty.
                if (model.getInfo().getFunction() != null && model.getInfo().getFunction().size() > 0) {
                    botton_recyclerView.setVisibility(View.VISIBLE);
                    botton_recyclerView.setAdapter(new ButtonRecyAdapter(getActivity(), model.getInfo().getFunction()));
                } else {
                    botton_recyclerView.setVisibility(View.GONE);
                }
                // How the activities are split. With 1 item, the image alone shows it and position
                // is 0. With 4 items, all four go to the grid, the image is hidden and position
                // keeps its old value. With 5 items, the first four go to the grid and the last
                // one (position 4) goes to the image.
                if (model.getInfo().getActivity() != null && model.getInfo().getActivity().size() > 0) {
                    activityImage.setVisibility(View.VISIBLE);
                    web_recyclerView.setVisibility(View.VISIBLE);
                    if (model.getInfo().getActivity().size() == 1) {
                        activityImage.setVisibility(View.VISIBLE);
                        web_recyclerView.setVisibility(View.GONE);
                        position = model.getInfo().getActivity().size() - 1;
                        // If the item has no image, an empty string is passed instead of null; the
                        // placeholder shows until a bitmap arrives.
                        Glide.with(getActivity()).load(model.getInfo().getActivity().get(position).getImg() != null ? model.getInfo().getActivity().get(position).getImg() : "")
                                .asBitmap().placeholder(R.drawable.forum_default_img).into(activityImage);
                    } else {
                        if (model.getInfo().getActivity().size() % 2 == 0) {
                            // Even count: every activity goes to the two-column grid, so the rows
                            // come out full.
                            web_recyclerView.setAdapter(new GuangGaoAdapter(getActivity(), model.getInfo().getActivity()));
                            activityImage.setVisibility(View.GONE);
                        } else {
                            // odd count: the last activity is shown as a single image, the rest in the grid
                            activityImage.setVisibility(View.VISIBLE);
                            position = model.getInfo().getActivity().size() - 1;
                            List<NewMainFragmentModel.ActivityModel> list = new ArrayList<>();
                            list.addAll(model.getInfo().getActivity());
                            // remove(int) drops the last element from the copy only. ActivityList
                            // keeps all the items, so ActivityList.get(position) below and in
                            // openActivityPage still reaches the item shown in the image.
                            list.remove(position);
                            web_recyclerView.setAdapter(new GuangGaoAdapter(getActivity(), list));
                            Glide.with(getActivity()).load(ActivityList.get(position).getImg() != null ? ActivityList.get(position).getImg() : "")
                                    .asBitmap().placeholder(R.drawable.forum_default_img).into(activityImage);
                        }
                    }

                } else {
                    activityImage.setVisibility(View.GONE);
                    web_recyclerView.setVisibility(View.GONE);
                }
                // The goods list is shown only when the recommended value list is non-empty.
                if (model.getInfo().getRecommend().getValue() != null && model.getInfo().getRecommend().getValue().size() > 0) {
                    goods_recyclerView.setVisibility(View.VISIBLE);
                    goods_recyclerView.setAdapter(new MainGoodsRecyAdapter(getActivity(), model.getInfo().getRecommend().getValue()));
                } else {
                    goods_recyclerView.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * All three ids are wired to this method by the view binder, and the switch tells them apart.
     */
    @OnClick({R.id.loading, R.id.main_more, R.id.xxxxxx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loading:
                search();
                break;
            case R.id.main_more:
                showMenue();
                break;
            case R.id.xxxxxx:
                openActivityPage();
                break;
        }
    }

    /**
     * Repeats the onInit setup: hides the content, sets both lists to the same grid managers and
     * requests the data again.
     */
    private void getDate() {
        ndsl.setVisibility(View.GONE);
        botton_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        botton_recyclerView.setNestedScrollingEnabled(false);
        botton_recyclerView.setHasFixedSize(true);
        botton_recyclerView.setFocusable(false);

        web_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        web_recyclerView.setNestedScrollingEnabled(false);
        web_recyclerView.setHasFixedSize(true);
        web_recyclerView.setFocusable(false);
        botton_recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        web_recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        search();
    }

    /**
     * Opens ViewWebView for the activity at position. The URL is passed through the
     * shared-preference key "wenjian_url", not through the intent. When need_login is "1" and the
     * user is logged in, the user id and token are appended with "&"; for example, "page?a=1"
     * becomes "page?a=1&user_id=<id>&login_token=<token>". When need_login is "1" and the user is
     * not logged in, the login screen opens instead.
     */
    private void openActivityPage() {
        if (ActivityList.get(position).getNeed_login().equals("1")) {
            if (LoginCheck.checkLogin()) {
                SharedPreferenceUtil.getInstance().saveData("wenjian_url", ActivityList.get(position).getUrl().toString()
                        + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                getActivity().startActivity(new Intent(getActivity(), ViewWebView.class));
            } else {
                getActivity().startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
            }

        } else {
            SharedPreferenceUtil.getInstance().saveData("wenjian_url", ActivityList.get(position).getUrl().toString());
            getActivity().startActivity(new Intent(getActivity(), ViewWebView.class));
        }

    }

    /**
     * The popup is inflated once at 130dp wide, but its flags, anchor and row listeners are set
     * again on every open. Each row opens its screen and dismisses the popup when the user is
     * logged in; otherwise it opens the login screen and leaves the popup showing.
     */
    private void showMenue() {
        //布局加载器
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflate = layoutInflater.inflate(R.layout.mainfragment_more_menue, null);
            sign = (LinearLayout) inflate.findViewById(R.id.sign);
            scan = (LinearLayout) inflate.findViewById(R.id.scan);
            message = (LinearLayout) inflate.findViewById(R.id.message);
            popupWindow = new PopupWindow(inflate, DpPx.Dp2Px(getActivity(), 130f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with the outside-touchable flag lets a tap outside
        // dismiss the popup on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup opens as a drop-down anchored below the menu button.
        popupWindow.showAsDropDown(main_more);
        //签到
        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginCheck.checkLogin()) {
                    launch(WealCenterActivity.class);
                    popupWindow.dismiss();
                } else {
                    launch(LoginPhoneActivity.class);
                }
            }
        });
        //扫一扫
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginCheck.checkLogin()) {
                    // cameraTask may only ask for permission at this point; the popup is dismissed
                    // either way.
                    cameraTask();
                    popupWindow.dismiss();
                } else {
                    startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
                }
            }
        });
        //消息
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginCheck.checkLogin()) {
                    launch(InformationCentreActivity.class);
                    popupWindow.dismiss();
                } else {
                    launch(LoginPhoneActivity.class);
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs on the scan tap and again after the permission is granted. It opens ZxingActivity with
     * Flag "MAIN" when the camera permission is held, and otherwise requests it with a rationale
     * message.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            Intent intent = new Intent(getActivity(), ZxingActivity.class);
            intent.putExtra("Flag", "MAIN");
            getActivity().startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Nothing is needed here because the AfterPermissionGranted annotation already re-runs
     * cameraTask.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The dialog offering to open the app settings appears only when a permission is
        // permanently denied. An ordinary denial does nothing, so the next scan tap asks again.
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
}

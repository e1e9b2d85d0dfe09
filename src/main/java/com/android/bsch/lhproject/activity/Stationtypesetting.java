/*
 * Lists the user's post types in an XRecyclerView and manages them. StationType fetches the types
 * into the shared list and hands them to the adapter, optionally marking the one at the index
 * passed in the launching Intent. Adapter callbacks open the editor, open the detail screen or
 * delete an item after a confirmation dialog, and a popup under the image offers creating a new
 * type or opening NewSavegwActivity. Screens opened with request code 1001 trigger a fresh fetch
 * in onActivityResult, while request code 1009 does not.
 */
package com.android.bsch.lhproject.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.SpaceItemDecoration;
import com.android.bsch.lhproject.adapter.StationtypesettingAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.WorksMole;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.DpPx;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Stationtypesetting extends BaseActivity {

    /**
     * Index of the item to mark, taken as a string from the "int" extra; null or "" means no item
     * is marked.
     */
    public String selectedPosition;
    /**
     * Created in onInit and filled by StationType; delete removes from it, and the popup passes it
     * to NewSavegwActivity.
     */
    List<WorksMole> list;
    private TextView lx_gw;
    private TextView g_gw;
    private PopupWindow popAddressWindow;
    private StationtypesettingAdapter stationtypesettingAdapter;
    /**
     * Set in onCreateView and cleared in onDestroy only by the same instance.
     */
    public static Stationtypesetting instance;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        instance = this;
    }

    @Bind(R.id.rv_frag)
    XRecyclerView rv_frag;
    @Bind(R.id.img)
    ImageView img;

    @Override
    protected void onInit() {
        selectedPosition = getIntent().getStringExtra("int");
        list = new ArrayList<>();
        rv_frag.setLayoutManager(new LinearLayoutManager(this));
        rv_frag.setRefreshProgressStyle(22);
        rv_frag.setLoadingMoreProgressStyle(7);
        rv_frag.setArrowImageView(R.drawable.iconfont_downgrey);
        int space = getResources().getDimensionPixelSize(R.dimen.space);
        rv_frag.addItemDecoration(new SpaceItemDecoration(space));
        stationtypesettingAdapter = new StationtypesettingAdapter();
        rv_frag.setAdapter(stationtypesettingAdapter);
        // Both pull gestures complete at once without a fetch, so they only reset the refresh and
        // load-more indicators.
        rv_frag.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                rv_frag.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                rv_frag.loadMoreComplete();
            }
        });
        stationtypesettingAdapter.setStationbjonclic(new StationtypesettingAdapter.Stationbjonclic() {
            @Override
            public void edit(WorksMole worksMole) {
                // The editor gets both the item id and the whole WorksMole; request code 1001
                // makes the list reload when it returns.
                Intent intent5 = new Intent(Stationtypesetting.this, NewstationtypeActivity.class);
                intent5.putExtra("id",worksMole.getId());
                intent5.putExtra("gwtypeid",worksMole);
                // The activity starts only when NoDoubleClickUtils.isDoubleClick returns false.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivityForResult(intent5,1001);
                }
            }
            @Override
            public void delete(final String typeId, final int position) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                // The confirming label is attached with setNegativeButton and the cancel label
                // with setPositiveButton, so any change to the Builder calls has to keep each
                // label paired with its action.
                new CustomDialog.Builder(Stationtypesetting.this)
                        .setMessage("您确定是否删除")
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The item is captured before the request, so removal on
                                        // success goes by the object rather than by a position
                                        // that a reload in the meantime could have shifted.
                                        final WorksMole item = list.get(position);
                                        ApiService.newInstance().getApiInterface().drop(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), typeId,
                                                VersionCode.getsystemtype(),VersionCode.getversion(Stationtypesetting.this),VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(Stationtypesetting.this) {
                                            @Override
                                            public void onSuccess(ResultModel<Object> model) {
                                                ToastUtils.showToastShort(Stationtypesetting.this,model.getMessage());
                                                list.remove(item);
                                                // The adapter is given the updated list and then
                                                // told that all of its data changed.
                                                stationtypesettingAdapter.refresh(list);
                                                stationtypesettingAdapter.notifyDataSetChanged();
                                            }
                                        });

                                    }
                                }).setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).build().show();
                }
            }
            @Override
            public void starict(String typeId) {
                // Request code 1009 is not handled in onActivityResult, so returning from the
                // detail screen does not reload the list.
                Intent intent = new Intent(Stationtypesetting.this, VipstationdetailsActivity.class);
                intent.putExtra("type_id", typeId);
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivityForResult(intent,1009);
                }
            }
        });
        StationType();
    }

    /**
     * Fetches the post types with the token, user id and device details, and replaces the contents
     * of the shared list with the result.
     */
    private void StationType() {
        ApiService.newInstance().getApiInterface().stationType(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<WorksMole>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<WorksMole>> model) {
                if (list != null) {
                    list.clear();
                }
                list.addAll(model.getInfo());
                // When no index was passed, the adapter receives the response list object itself
                // rather than the shared list, with the same items.
                if (selectedPosition!=null){
                    if (!selectedPosition.equals("")){
                        // With selectedPosition "2", the third item gets type "1" before the
                        // adapter refresh; a non-numeric string makes parseInt throw, and an index
                        // past the end makes get throw.
                        list.get(Integer.parseInt(selectedPosition)).setType("1");//选中传入位置的岗位类型
                        stationtypesettingAdapter.refresh(list);
                    }else {
                        stationtypesettingAdapter.refresh(model.getInfo());
                    }
                }else {
                    stationtypesettingAdapter.refresh(model.getInfo());
                }
            }
        });
    }
    /**
     * The four-argument showAsDropDown with a gravity value needs API 19, hence the KitKat
     * requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                //弹出窗口设置
                if (popAddressWindow == null) {
                    View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.gw_item, null);
                    lx_gw = (TextView) layout.findViewById(R.id.lx_gw);
                    g_gw = (TextView) layout.findViewById(R.id.g_gw);
                    lx_gw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent5 = new Intent(Stationtypesetting.this, NewstationtypeActivity.class);
                            // The editor opens here with an empty id, whereas the edit callback
                            // passes the item's id.
                            intent5.putExtra("id","");
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                startActivityForResult(intent5,1001);
                            }
                            popAddressWindow.dismiss();
                        }
                    });
                    g_gw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent5 = new Intent(Stationtypesetting.this, NewSavegwActivity.class);
                            // The cast works because list is the ArrayList created in onInit,
                            // which is Serializable.
                            intent5.putExtra("list", (Serializable) list);
                            intent5.putExtra("id","");
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                startActivityForResult(intent5,1001);
                            }
                            popAddressWindow.dismiss();
                        }
                    });
                    popAddressWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                popAddressWindow.setFocusable(true);// 设置PopupWindow可获得焦点
                popAddressWindow.setOutsideTouchable(true);//这个是设置在外部点击使popupwindow消失
                // Outside-touch dismissal on older Android versions depends on the popup having a
                // background drawable, so an empty one is set.
                popAddressWindow.setBackgroundDrawable(new BitmapDrawable());
                // The popup opens below the image, shifted left by 87 dp converted to pixels by
                // DpPx.Dp2Px.
                popAddressWindow.showAsDropDown(img, -DpPx.Dp2Px(this, 87), 0, 5);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // The result code and the returned data are ignored, so any return to request code
            // 1001, even a cancelled one, fetches the list again.
            case 1001:
                StationType();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only if it still points at this instance, so a newer
        // instance stays registered.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.station_type_setting;
    }
}

/*
 * Shows a paged list of messages, loads it from the server and lets the user open, read or delete
 * items. getPack requests one page and appends the result to list, which the adapter displays; for
 * ingress "2" it uses one list call, otherwise a call filtered by the from tab and by source. The
 * fields page and from are shared by the tab clicks, onResume, the bottom-of-scroll listener and
 * the READ_SUCCESS receiver, and each of these resets or advances them before calling getPack.
 * onInit reads the ingress extra, sets up the item and scroll listeners and registers the
 * receiver, which onDestroy unregisters. Tapping an unread item first marks it read on the server
 * and only then opens InfoDetailks.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.InformationCentreAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.MessageInfoModel;
import com.android.bsch.lhproject.model.NoReadMsgNum;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.GetPackModle;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.AppShortCutUtil;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.util.NestedScrollViewBottom;
import com.android.bsch.lhproject.view.ItemRemoveRecyclerView;
import com.android.bsch.lhproject.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@SuppressWarnings("ALL")
public class InformationCentreActivity extends BaseActivity {
    /**
     * Broadcast action; when it is received, the list is loaded again from page 1.
     */
    public static String READ_SUCCESS = "readMessage";
    /**
     * Fields marked with Bind are filled by ButterKnife.bind(this) in onCreate.
     */
    @Bind(R.id.title_tv)
    TextView titleTv;

    @Bind(R.id.ll_geren)
    LinearLayout ll_geren;

    @Bind(R.id.scrollview)
    NestedScrollViewBottom scrollview;

    @Bind(R.id.imdor_center_xrecycler)
    ItemRemoveRecyclerView imdorCenterXrecycler;
    /**
     * Created in onCreateView; getPack hands it the list and sets it on the recycler after each
     * successful load.
     */
    private InformationCentreAdapter informationCentreAdapter;
    /**
     * Read from the "source" extra in onInit and sent with every getmessageList request; it is
     * null when the extra is absent.
     */
    String source;
    String mUrl;
    /**
     * Items loaded so far across all pages. Every reload clears it, getPack appends to it, and the
     * item click and delete handlers index into it by adapter position.
     */
    private List<GetPackModle> list;

    /**
     * Selected tab: 1 for scan_btn, 2 for list_btn. Only the getmessageList request sends it.
     */
    private int from = 1;

    /**
     * One-based page number. It goes back to 1 on a tab switch, a resume or a read broadcast, and
     * goes up by one each time the scroll view reaches the bottom.
     */
    private int page = 1;
    @Bind(R.id.scan_btn)
    TextView scan_btn;
    @Bind(R.id.list_btn)
    TextView list_btn;
    @Bind(R.id.scan_view)
    View scan_view;
    @Bind(R.id.list_view)
    View list_view;
    /**
     * Starts empty; onCreateView overwrites it from the "jpushtype" extra whenever the intent has
     * extras, so it can become null.
     */
    String jpushtype = "";
    /**
     * Entry mode. It stays "0" unless a non-empty "ingress" extra is given; "2" hides the tabs and
     * switches getPack to getsocketList.
     */
    String ingress = "0";


    @Override
    protected int getRootViewId() {
        return R.layout.activity_information_centre;
    }

    /**
     * Creates the adapter and the empty list before any load. When the jpushtype extra is "1", it
     * also stores "status" = "1" in shared preferences.
     */
    @Override
    public void onCreateView(Bundle bundle) {
        informationCentreAdapter = new InformationCentreAdapter(this);
        list = new ArrayList<>();
        if (getIntent().getExtras() != null) {
            jpushtype = getIntent().getExtras().getString("jpushtype");
        }
        // Calling equals on the constant keeps a null jpushtype from throwing.
        if ("1".equals(jpushtype)) {
            SharedPreferenceUtil.getInstance().saveData("status", "1");
        }
    }

    @Override
    protected void onInit() {
        source = getIntent().getStringExtra("source");
        // TextUtils.isEmpty already covers both null and empty, so the extra replaces the default
        // "0" only when it holds text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("ingress")) && !"".equals(getIntent().getStringExtra("ingress"))) {
            ingress = getIntent().getStringExtra("ingress");
        }
        titleTv.setText(getString(R.string.information_centre_title));
        // With entry "2" the tab row and both tab buttons are hidden. Otherwise the first tab
        // starts selected: shoewImg resets both tabs, then scan_btn is highlighted and its
        // underline is shown.
        if (ingress.equals("2")) {
            // swipe-to-delete disabled for this entry
            imdorCenterXrecycler.setIsLRMove(false);
            ll_geren.setVisibility(View.GONE);
            scan_btn.setVisibility(View.GONE);
            list_btn.setVisibility(View.GONE);
            scan_view.setVisibility(View.GONE);
        } else {
            shoewImg();
            scan_btn.setTextColor(getResources().getColor(R.color.cc));
            scan_view.setVisibility(View.VISIBLE);
            imdorCenterXrecycler.setIsLRMove(true);
            ll_geren.setVisibility(View.VISIBLE);
            scan_btn.setVisibility(View.VISIBLE);
            list_btn.setVisibility(View.VISIBLE);
        }

        imdorCenterXrecycler.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The size check ignores positions past the loaded items, for example a tap that
                // arrives while the list has just been cleared.
                if(list.size() > position){
                // Status "0" means unread: readMsg marks the item read and opens the detail only
                // after the server answers. Any other status opens the detail at once with the
                // same five extras.
                if (list.get(position).getStatus().equals("0")) {
                    readMsg(list.get(position).getId(), position);
                } else {
                    Intent intent = new Intent(InformationCentreActivity.this, InfoDetailks.class);
                    intent.putExtra("ADDTIME", list.get(position).getAdd_time());
                    intent.putExtra("ID", list.get(position).getId());
                    intent.putExtra("CONTEXT", list.get(position).getContent());
                    intent.putExtra("TITLE", list.get(position).getTitle());
                    intent.putExtra("DEAL", list.get(position).getDeal());
                    startActivity(intent);
                }
                }
            }
            @Override
            public void onDeleteClick(int position) {
                // The server delete and the local row removal start together, so the row
                // disappears without waiting for the request to finish.
                deleteMessage(list.get(position).getId());
                informationCentreAdapter.removeItem(position);

            }
        });

        // Each time the scroll view reaches the bottom, page goes up by one and that page is
        // loaded; the first bottom reach after a reset asks for page 2.
        scrollview.setScrollBottomListener(new NestedScrollViewBottom.ScrollBottomListener() {
            @Override
            public void scrollBottom() {
                page++;
                getPack(page);
            }
        });

        // The receiver stays registered until onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(READ_SUCCESS);
        registerReceiver(receiver, filter);
    }

    /**
     * Marks one message read, sets the launcher badge from the unread count the server returns,
     * and then opens the detail screen for the item at position.
     */
    private void readMsg(String id, final int position) {
        ApiService.newInstance().getApiInterface().readMessage(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), id, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<NoReadMsgNum>>(this) {
            @Override
            public void onSuccess(final ResultModel<NoReadMsgNum> model) {
                // An empty or null count sets the badge to 0. Otherwise the text is parsed as an
                // int, so "3" gives a badge of 3.
                if (!"".equals(model.getInfo().getUnread_msg_num()) && model.getInfo().getUnread_msg_num() != null) {
                    AppShortCutUtil.setBadgeCount(BaseApplication.getContext(), Integer.parseInt(model.getInfo().getUnread_msg_num()));

                } else {
                    AppShortCutUtil.setBadgeCount(BaseApplication.getContext(), 0);
                }
                Intent intent = new Intent(InformationCentreActivity.this, InfoDetailks.class);
                intent.putExtra("ADDTIME", list.get(position).getAdd_time());
                intent.putExtra("ID", list.get(position).getId());
                intent.putExtra("CONTEXT", list.get(position).getContent());
                intent.putExtra("TITLE", list.get(position).getTitle());
                intent.putExtra("DEAL", list.get(position).getDeal());
                startActivity(intent);
            }
        });

    }

    /**
     * The dialog built in searchOldMaster; pepare dismisses it once its request succeeds.
     */
    AlertDialog diao;

    /**
     * Fetches one message's details and shows a dialog with the server's message. Both buttons
     * call pepare with the same car_user_id and type; the positive button passes agree "1" and the
     * negative button passes "0".
     */
    private void searchOldMaster(String car_user_message_id) {
        ApiService.newInstance().getApiInterface().messageInfo(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), car_user_message_id, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<MessageInfoModel>>(this) {
            @Override
            public void onSuccess(final ResultModel<MessageInfoModel> objectResultModel) {
                diao = new AlertDialog.Builder(InformationCentreActivity.this).setTitle("系统提示").setMessage(objectResultModel.getMessage())
                        .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                pepare(objectResultModel.getInfo().getCar_user_id(), objectResultModel.getInfo().getType(), "1");
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                pepare(objectResultModel.getInfo().getCar_user_id(), objectResultModel.getInfo().getType(), "0");
                            }
                        })
                        .show();
            }
        });
    }
   //  是否同意换车主
    private void pepare(String car_user_id, String type, String agree) {
        // Sends the agree value. On success it shows the server message as a toast and dismisses
        // diao.
        ApiService.newInstance().getApiInterface().agree(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), car_user_id, type, agree, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                Toast.makeText(InformationCentreActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                diao.dismiss();
            }
        });

    }

    /**
     * Both tabs follow the same steps. They clear the list and refresh the adapter so old rows
     * vanish, reset both tabs with shoewImg, highlight the chosen tab, set from to 1 or 2, restart
     * at page 1 and load.
     */
    @OnClick({R.id.scan_btn, R.id.list_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.scan_btn:
                list.clear();
                informationCentreAdapter.notifyDataSetChanged();
                shoewImg();
                scan_btn.setTextColor(getResources().getColor(R.color.cc));
                scan_view.setVisibility(View.VISIBLE);
                from = 1;
                page = 1;
                getPack(page);
                break;
            case R.id.list_btn:
                list.clear();
                informationCentreAdapter.notifyDataSetChanged();
                shoewImg();
                from = 2;
                page = 1;
                list_btn.setTextColor(getResources().getColor(R.color.cc));
                list_view.setVisibility(View.VISIBLE);
                getPack(page);
                break;
        }
    }

    /**
     * Every resume, including the first, goes back to page 1 with from set to 1 and loads again.
     * Unless ingress is "2", it also shows the first tab as selected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The null check guards against list not having been created yet.
        if(list!=null){
            list.clear();
        }
        if (!ingress.equals("2")) {
            shoewImg();
            scan_btn.setTextColor(getResources().getColor(R.color.cc));
            scan_view.setVisibility(View.VISIBLE);
        }
        from = 1;
        page = 1;
        getPack(page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * The parameter holds the page this call asked for. The error callbacks compare it with the
     * field, so only a request for the current page steps page back. For example, if a request for
     * page 3 fails while page is still 3, page becomes 2 and the next bottom reach asks for 3
     * again.
     */
    private void getPack(final int page) {
        System.out.println("+++++++page+++++++++++" + page);
        Call<ResultModel<List<GetPackModle>>> resultModelCall;
        // Entry "2" calls getsocketList with the stored ID and sends neither from nor source.
        // Other entries call getmessageList with from and source.
        if (ingress.equals("2")) {
            resultModelCall = ApiService.newInstance().getApiInterface().getsocketList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), page, SharedPreferenceUtil.getInstance().getID(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype());
        } else {
            resultModelCall = ApiService.newInstance().getApiInterface().getmessageList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), page, from, source, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype());

        }
        resultModelCall.enqueue(new OnResponseListener<ResultModel<List<GetPackModle>>>(this) {
            @Override
            public void onSuccess(final ResultModel<List<GetPackModle>> model) {
                // An empty page adds nothing, but the adapter is still refreshed below.
                if (model.getInfo().size() > 0) {
                    InformationCentreActivity.this.list.addAll(model.getInfo());
                }
                // The layout manager and adapter are set again on every successful load, and
                // setmList is given the activity's list each time before the refresh.
                imdorCenterXrecycler.setLayoutManager(new LinearLayoutManager(InformationCentreActivity.this));
                informationCentreAdapter.setSocketList(true);
                imdorCenterXrecycler.setAdapter(informationCentreAdapter);
                informationCentreAdapter.setmList(list);
                informationCentreAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The page was not loaded, so the next bottom reach asks for it again.
                if (InformationCentreActivity.this.page == page) {
                    InformationCentreActivity.this.page = page - 1;
                }
            }

            // Steps page back in the same way when the response is handled as an error result.
            @Override
            protected void dealError(ResultModel<List<GetPackModle>> model) {
                super.dealError(model);
                if (InformationCentreActivity.this.page == page) {
                    InformationCentreActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * Deletes one message by id. It shows a toast on success and a dialog when the call fails.
     */
    public void deleteMessage(String id) {
        ApiService.newInstance().getApiInterface().delMessage(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), id, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                ToastUtils.showToastShort(InformationCentreActivity.this, "消息删除成功");
            }

            @Override
            public void onFailure(Call<ResultModel<Object>> call, Throwable t) {
                super.onFailure(call, t);
                new CustomDialog.Builder(InformationCentreActivity.this).setTitle("温馨提示！").setMessage("操作失败").setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).build().show();
            }
        });

    }

    /**
     * Registered in onInit for READ_SUCCESS. Unlike onResume it leaves from unchanged, so the
     * current tab is the one that reloads.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (READ_SUCCESS.equals(intent.getAction())) {
                // Loads the list again from page 1, so the message just read shows as read.
                list.clear();
                informationCentreAdapter.notifyDataSetChanged();
                page = 1;
                getPack(page);

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onInit registered.
        unregisterReceiver(receiver);
    }

    /**
     * Resets both tabs to black text with hidden underlines; the callers then highlight one tab.
     * INVISIBLE keeps the underline's space in the layout, so the tab row does not shift.
     */
    private void shoewImg() {
        scan_btn.setTextColor(getResources().getColor(R.color.black));
        list_btn.setTextColor(getResources().getColor(R.color.black));
        scan_view.setVisibility(View.INVISIBLE);
        list_view.setVisibility(View.INVISIBLE);
    }
}

/*
 * Lets the user apply for a refund, return or exchange on one order: it loads the options the
 * server allows, collects up to nine photos and a typed reason, then compresses the photos and
 * uploads them with the chosen type. onInit calls getShop, whose response fills refundModel and
 * the option adapter; the submit click runs etVerification, then startCompression on a worker
 * thread, whose message to mHandler starts putTransfer on the main thread. mSelectPath is shared
 * by the photo grid adapter, the picker window and the compression thread, and fileList carries
 * compressed files from that thread to the upload.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ApplyReturnsAdppter;
import com.android.bsch.lhproject.adapter.ReleasePhotoAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.OrderDetailsEvent;
import com.android.bsch.lhproject.model.RefundModel;
import com.android.bsch.lhproject.model.RefundSelectModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.PhotoWindowImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.ui.NoScrollGridView;
import com.android.bsch.lhproject.ui.NoScrollListView;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

//申请退货
public class ApplyReturnsActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.photo_grid)
    NoScrollGridView photoGrid;
    /**
     * Shown when compression starts; dismissed on compression failure and on each upload outcome
     * (success, error or failure).
     */
    private LoadingDialog lodingdialog;
    private File mTmpFile;
    @Bind(R.id.list_view_select)
    NoScrollListView listViewSelect;
    @Bind(R.id.bank_name_et)
    EditTextContent bankNameEt;
    private ReleasePhotoAdapter releasePhotoAdapter;
    ApplyReturnsAdppter applyReturnsAdppter;
    /**
     * Paths of the chosen photos in grid order; the grid adapter and picker window receive this
     * same list, so each change here is followed by notifyDataSetChanged.
     */
    private ArrayList<String> mSelectPath;
    private String shop_id;
    private PhotoWindowImpl photoWindow;
    private String order_id;
    /**
     * Set in getShop's success callback just before the adapter is created, so etVerification's
     * adapter check also means this is set before putTransfer reads its trade id.
     */
    private RefundModel refundModel;
    /**
     * Filled by the compression thread and read by putTransfer only after the success message
     * arrives; cleared at the start of each compression run.
     */
    final List<File> fileList = new ArrayList<>();
    /**
     * The nine-photo cap, given to both the grid adapter and the picker window.
     */
    int maxnum = 9;
    /**
     * Brings the compression thread's result onto the main thread: what 50 is sent when a file
     * fails to compress and closes the dialog with a toast, what 100 is sent after all files
     * compress and starts the upload.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 50:
                    lodingdialog.dismiss();
                    ToastUtils.showToastShort(ApplyReturnsActivity.this, ApplyReturnsActivity.this.getString(R.string.compress_success));
                    break;
                case 100:
                    putTransfer(fileList);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        lodingdialog = new LoadingDialog(this);
        // Both ids come from the launching intent and go into the server requests; a missing extra
        // leaves them null.
        order_id = getIntent().getStringExtra("order_id");
        shop_id = getIntent().getStringExtra("shop_id");
    }

    /**
     * Asks the server for the options of order_id and turns each non-empty one into a
     * RefundSelectModel tagged with its key, always in the order ONLY_REFUND, REFUND_GOODS,
     * EXCHANGING_GOODS. For example, if only REFUND_GOODS and EXCHANGING_GOODS come back
     * non-empty, the list has two rows in that order. The adapter is created only here, on
     * success.
     */
    public void getShop() {
        ApiService.newInstance().getApiInterface().getReturnRefund(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), order_id, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<RefundModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<RefundModel> model) {
                        refundModel = model.getInfo();
                        List<RefundSelectModel> list = new ArrayList<>();
                        // A null or empty option is left out, so the list can end up empty;
                        // etVerification then refuses to submit.
                        if (model.getInfo().getONLY_REFUND() != null && !model.getInfo().getONLY_REFUND().isEmpty()) {
                            list.add(new RefundSelectModel(model.getInfo().getONLY_REFUND(), "ONLY_REFUND"));
                        }
                        if (model.getInfo().getREFUND_GOODS() != null && !model.getInfo().getREFUND_GOODS().isEmpty()) {
                            list.add(new RefundSelectModel(model.getInfo().getREFUND_GOODS(), "REFUND_GOODS"));
                        }
                        if (model.getInfo().getEXCHANGING_GOODS() != null && !model.getInfo().getEXCHANGING_GOODS().isEmpty()) {
                            list.add(new RefundSelectModel(model.getInfo().getEXCHANGING_GOODS(), "EXCHANGING_GOODS"));
                        }
                        applyReturnsAdppter = new ApplyReturnsAdppter(ApplyReturnsActivity.this, list);
                        listViewSelect.setAdapter(applyReturnsAdppter);
                    }
                });
    }

    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.apply_returns_title));
        getShop();
        mSelectPath = new ArrayList<>();
        releasePhotoAdapter = new ReleasePhotoAdapter(this, mSelectPath);
        releasePhotoAdapter.setMaxNum(maxnum);
        photoGrid.setAdapter(releasePhotoAdapter);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell at index mSelectPath.size(), just past the last photo, opens the
                // picker; with 3 photos, positions 0 to 2 do nothing here and position 3 opens it.
                if (position == mSelectPath.size()) {
                    // The window is built once and reused, and it gets the current list and cap
                    // each time before it is shown.
                    if (photoWindow == null) {
                        photoWindow = new PhotoWindowImpl(getWindow(), ApplyReturnsActivity.this);
                    }
                    photoWindow.setmSelectPath(mSelectPath);
                    photoWindow.setMaxNum(maxnum);
                    photoWindow.showPopWindow();
                }

            }
        });
        releasePhotoAdapter.setOndeleteItemOnClick(new ReleasePhotoAdapter.OndeleteItemOnClick() {
            @Override
            public void deleteItem(final int position) {
                // Rapid repeat taps on a delete icon are dropped before any dialog is built.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    CustomDialog.Builder customBuilder = new CustomDialog.Builder(ApplyReturnsActivity.this);
                    // The button labeled 确定 (confirm) is set as the negative button and performs
                    // the delete; 取消 (cancel) on the positive button only closes the dialog.
                    customBuilder.setMessage(getResources().getString(R.string.delete_img)).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    // position was captured when the delete icon was tapped; the
                                    // list changes only after the user confirms.
                                    mSelectPath.remove(position);
                                    releasePhotoAdapter.notifyDataSetChanged();
                                }
                            }).setPositiveButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });

                    customBuilder.build().show();

                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant for request 101 opens image picking and one for 103 opens the camera, both
        // through photoWindow; a denial or an empty result does nothing.
        switch (requestCode) {

            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoWindow.pickImage();
                }
                break;
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoWindow.showCameraAction();
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 2 replaces the whole selection with the paths in the select_result
        // extra.
        if (requestCode == 2) {

            if (resultCode == RESULT_OK) {
                mSelectPath.clear();
                mSelectPath.addAll(data.getStringArrayListExtra("select_result"));
                releasePhotoAdapter.notifyDataSetChanged();

            }
        }
        // For request 100, success announces photoWindow's temporary file to the media scanner and
        // appends its path; any other result has photoWindow delete it.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (photoWindow.mTmpFile != null) {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoWindow.mTmpFile)));
                    mSelectPath.add(photoWindow.mTmpFile.getAbsolutePath());
                    releasePhotoAdapter.notifyDataSetChanged();
                }
            } else {
                photoWindow.deleteFlie();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // photoWindow exists only if the picker was opened, so otherwise there is nothing to
        // delete.
        if (photoWindow != null) {
            photoWindow.deleteFlie();
        }
    }

    /**
     * Wraps each compressed file as a multipart part named fileName0, fileName1 and so on in list
     * order, and posts them with the order, shop and user ids, the adapter's selected type and the
     * trimmed reason. For example, two files give parts fileName0 and fileName1. Success shows a
     * toast, posts OrderDetailsEvent and finishes the activity; error or failure only closes the
     * dialog.
     */
    public void putTransfer(List<File> fileList) {
        List<MultipartBody.Part> filess = new ArrayList<>(fileList.size());
        for (int i = 0; i < fileList.size(); i++) {
            // Every part is sent with image/png as its media type, whatever the file.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), fileList.get(i));
            filess.add(MultipartBody.Part.createFormData("fileName" + i, fileList.get(i).getName(), requestBody));
        }
        ApiService.newInstance().getApiInterface().returnRefundConfirm(SharedPreferenceUtil.getInstance().getToken(), refundModel.getTrade_id(), shop_id, BaseApplication.getId(), applyReturnsAdppter.getType(), order_id, bankNameEt.getText().toString().trim(), filess, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    protected void dealError(ResultModel<Object> model) {
                        super.dealError(model);
                        lodingdialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResultModel<Object>> call, Throwable t) {
                        super.onFailure(call, t);
                        lodingdialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultModel<Object> model) {
                        lodingdialog.dismiss();
                        ToastUtils.showToastShort(ApplyReturnsActivity.this, "申请成功，等待审核");
                        // Subscribers of OrderDetailsEvent are told of the new application before
                        // this screen closes.
                        EventBus.getDefault().post(new OrderDetailsEvent());
                        finish();
                    }

                    @Override
                    protected boolean needLoadingDialog() {
                        return false;
                    }
                });
    }

    /**
     * Shows the dialog, clears fileList, then compresses each selected path in order on a new
     * thread with Luban at gear 3, adding each result to fileList. The first exception stops the
     * loop and sends 50; if every file succeeds it sends 100. With no photos selected the loop is
     * skipped and 100 is sent at once, so the upload goes out with no file parts.
     */
    private void startCompression() {
        lodingdialog.show();
        fileList.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One Message serves whichever outcome is reached and is sent exactly once.
                Message message = new Message();
                for (String path : mSelectPath) {
                    try {
                        fileList.add(Luban.get(ApplyReturnsActivity.this).putGear(3).load(new File(path)).getFile());
                    } catch (Exception e) {
                        message.what = 50;
                        mHandler.sendMessage(message);
                        return;
                    }
                }
                message.what = 100;
                mHandler.sendMessage(message);
            }
        }).start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields and attaches the click listeners.
        ButterKnife.bind(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_apply_returns;
    }

    /**
     * Both ids reach this method, but only the submit button has a case; taps on the reason field
     * fall through.
     */
    @OnClick({R.id.btn_sunmit, R.id.bank_name_et})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sunmit:
                etVerification();
                break;

        }
    }

    /**
     * Submits only when the options have loaded, at least one exists and the trimmed reason is
     * non-empty; an empty reason shows a prompt toast, while missing options return silently.
     */
    private void etVerification() {
        if (applyReturnsAdppter == null || applyReturnsAdppter.getCount() == 0) {
            return;
        }
        if (bankNameEt.getText().toString().trim().length() == 0) {
            ToastUtils.showToastShort(this, getString(R.string.reason_for_application));
            return;
        }
        startCompression();

    }

}

/*
 * Collects a feedback report and uploads it. One of seven type checkboxes sets response_type and
 * switches between two contact sections. Submitting validates the description and contact fields,
 * compresses the chosen photos on a background thread, then sends all of it as one multipart
 * request. mSelectPath holds the photo paths and is shared by the grid adapter, the photo picker
 * popup and onActivityResult. fileList carries the compressed files from startCompression to
 * addForum.
 */
package com.android.bsch.lhproject.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ReleasePhotoAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.ui.NoScrollGridView;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.PhotoListWindowImpl;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SuggestionDetailsActivity extends BaseActivity {


    @Bind(R.id.tj_text)
    TextView tj_text;
    @Bind(R.id.photo_grid)
    NoScrollGridView photoGrid;
    @Bind(R.id.non_complaint)
    LinearLayout non_complaint;
    @Bind(R.id.complaint)
    LinearLayout complaint;
    @Bind(R.id.phone_id)
    EditText phone_id;
    @Bind(R.id.email_id)
    EditText email_id;
    @Bind(R.id.kf_ts)
    CheckBox kf_ts;
    @Bind(R.id.gy_ts)
    CheckBox gy_ts;
    @Bind(R.id.fs_ts)
    CheckBox fs_ts;
    @Bind(R.id.bug)
    CheckBox bug;
    @Bind(R.id.gn_yj)
    CheckBox gn_yj;
    @Bind(R.id.sn_yh)
    CheckBox sn_yh;
    @Bind(R.id.qita)
    CheckBox qita;
    @Bind(R.id.recepic_content_et)
    EditTextContent recepic_content_et;
    @Bind(R.id.mobile_type)
    EditText mobile_type;
    @Bind(R.id.lianxi)
    EditText lianxi;
    @Bind(R.id.wenti_id)
    TextView wenti_id;
    @Bind(R.id.record)
    TextView record;
    /**
     * Holds "1" through "7" according to the last type checkbox tapped. It stays null until one is
     * tapped, and submit is refused while it is null.
     */
    private String response_type;
    private PhotoListWindowImpl photoWindow;
    private LoadingDialog lodingdialog;
    /**
     * The same list object is handed to the adapter and to the popup, so adding or removing paths
     * here shows in the grid after notifyDataSetChanged.
     */
    private ArrayList<String> mSelectPath;
    private ReleasePhotoAdapter releasePhotoAdapter;
    /**
     * Cleared at the start of every submit. The background task fills it, then onPostExecute
     * passes it to addForum.
     */
    final List<File> fileList = new ArrayList<>();
    /**
     * Both values are set inside addForum just before the request, from whichever contact section
     * is visible.
     */
    private String mobile_type1;
    private String contacts;

    @OnClick({R.id.kf_ts, R.id.gy_ts, R.id.fs_ts, R.id.bug, R.id.gn_yj, R.id.sn_yh, R.id.qita, R.id.tj_text, R.id.record})
    public void OnClick(View view) {

        // The type cases act like radio buttons: shoe() unchecks all seven, then the tapped one is
        // checked again.
        switch (view.getId()) {
            // Types 1 to 3 show the complaint section (phone or email) and hide non_complaint.
            // Which section is visible later decides both the validation path and which fields are
            // sent.
            case R.id.kf_ts:
                response_type = "1";
                shoe();
                kf_ts.setChecked(true);
                non_complaint.setVisibility(View.GONE);
                complaint.setVisibility(View.VISIBLE);
                wenti_id.setText("投诉");
                break;
            case R.id.gy_ts:
                response_type = "2";
                shoe();
                gy_ts.setChecked(true);
                non_complaint.setVisibility(View.GONE);
                complaint.setVisibility(View.VISIBLE);
                wenti_id.setText("投诉");
                break;
            case R.id.fs_ts:
                response_type = "3";
                shoe();
                fs_ts.setChecked(true);
                non_complaint.setVisibility(View.GONE);
                complaint.setVisibility(View.VISIBLE);
                wenti_id.setText("投诉");
                break;
            // Types 4 to 7 show the non_complaint section, which asks for a phone model and one
            // contact field, and hide the complaint section.
            case R.id.bug:
                response_type = "4";
                shoe();
                bug.setChecked(true);
                non_complaint.setVisibility(View.VISIBLE);
                complaint.setVisibility(View.GONE);
                wenti_id.setText("问题描述或者建议");
                break;
            case R.id.gn_yj:
                response_type = "5";
                shoe();
                gn_yj.setChecked(true);
                non_complaint.setVisibility(View.VISIBLE);
                complaint.setVisibility(View.GONE);
                wenti_id.setText("问题描述或者建议");
                break;
            case R.id.sn_yh:
                response_type = "6";
                shoe();
                sn_yh.setChecked(true);
                non_complaint.setVisibility(View.VISIBLE);
                complaint.setVisibility(View.GONE);
                wenti_id.setText("问题描述或者建议");
                break;
            case R.id.qita:
                response_type = "7";
                shoe();
                qita.setChecked(true);
                non_complaint.setVisibility(View.VISIBLE);
                complaint.setVisibility(View.GONE);
                wenti_id.setText("问题描述或者建议");
                break;
            case R.id.record:
                // Opens the record screen without finishing this one, so going back keeps the
                // draft.
                startActivity(new Intent(this, SuggestionRecordActivity.class));

                break;
            case R.id.tj_text:
                // Each failed check shows a one-button dialog, and its break leaves the switch so
                // startCompression is not reached. Only input that passes every check gets to the
                // upload.
                if (response_type == null) {
                    new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("请选择反馈类型").
                            setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                    break;
                }
                // The description is required whatever the type. Text made only of spaces has
                // nonzero length and passes.
                if (recepic_content_et.getText().toString().length() == 0) {
                    new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("问题描述或建议不能为空").
                            setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                    break;
                }

                // non_complaint visibility stands for the chosen type here: visible means types 4
                // to 7, otherwise types 1 to 3.
                if (non_complaint.getVisibility() == View.VISIBLE) {
                    if (mobile_type.getText().toString().length() == 0) {
                        new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("请输入手机型号").
                                setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).build().show();
                        break;
                    }
                    if (lianxi.getText().toString() == null || lianxi.getText().toString().length() <= 0) {
                        new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("请输入联系方式").
                                setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).build().show();
                        break;
                    }
                    if (isNumeric(lianxi.getText().toString())) {
                        if (!isMobileNO(lianxi.getText().toString()) && !lianxi.getText().toString().matches("[1-9][0-9]{4,14}")) {
                            new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("手机号、QQ号或邮箱号格式不正确").
                                    setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).build().show();
                            break;
                        }
                    } else {
                        if (!isEmail(lianxi.getText().toString())) {
                            new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("手机号、QQ号或邮箱号格式不正确").
                                    setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).build().show();
                            break;
                        }
                    }

                } else {
                    // At least one of phone or email is needed. The text watchers disable one
                    // field while the other is being typed in, so usually only one is filled.
                    if (phone_id.getText().toString().length() == 0 && email_id.getText().toString().length() == 0) {
                        new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("手机或邮箱不能为空").
                                setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).build().show();
                        break;
                    } else {
                        // Phone takes precedence: if it has text, only the phone number is checked
                        // and the email field is not looked at.
                        if (phone_id.getText().toString().length() > 0) {
                            if (!isMobileNO(phone_id.getText().toString())) {
                                new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("手机号格式不正确").
                                        setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).build().show();
                                break;
                            }

                        } else {
                            if (email_id.getText().toString().length() > 0) {
                                if (!isEmail(email_id.getText().toString())) {
                                    new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("邮箱号格式不正确").
                                            setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).build().show();
                                    break;
                                }
                            }
                        }
                    }
                }
                // All checks have passed here, so the loading dialog opens and the photos are
                // processed before the upload.
                startCompression();

                break;
        }
    }

    /**
     * Unchecks all seven type checkboxes. Every caller then re-checks the chosen one, so after
     * each tap exactly one stays checked.
     */
    private void shoe() {
        kf_ts.setChecked(false);
        gy_ts.setChecked(false);
        fs_ts.setChecked(false);
        bug.setChecked(false);
        gn_yj.setChecked(false);
        sn_yh.setChecked(false);
        qita.setChecked(false);
    }

    @Override
    public void onCreateView(Bundle bundle) {

        // The loading dialog is created once here. startCompression shows it, and it is dismissed
        // on compression failure or in onSuccess.
        lodingdialog = new LoadingDialog(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.suggestions_details_activity;
    }

    @Override
    protected void onInit() {
        // A fresh, empty list. The adapter keeps this reference, so later changes must mutate it,
        // never replace it.
        mSelectPath = new ArrayList<String>();
        releasePhotoAdapter = new ReleasePhotoAdapter(this, mSelectPath);

        photoGrid.setAdapter(releasePhotoAdapter);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //显示popwindow
                if (position == mSelectPath.size()) {

                    // The popup is created lazily and then reused. onActivityResult reads its
                    // mTmpFile for camera results, which assumes it exists by then.
                    if (photoWindow == null) {
                        photoWindow = new PhotoListWindowImpl(getWindow(), SuggestionDetailsActivity.this);
                    }
                    // The popup is given the shared path list before it is shown, with a limit of
                    // five photos.
                    photoWindow.setmSelectPath(mSelectPath);
                    photoWindow.showPopWindow();
                    photoWindow.setMaxNum(5);
                }
            }
        });

        releasePhotoAdapter.setOndeleteItemOnClick(new ReleasePhotoAdapter.OndeleteItemOnClick() {
            @Override
            public void deleteItem(final int position) {
                // When isDoubleClick reports a repeated tap, the confirm dialog is skipped.
                if (!NoDoubleClickUtils.isDoubleClick()) {

                    CustomDialog.Builder customBuilder = new CustomDialog.Builder(SuggestionDetailsActivity.this);
                    customBuilder.setMessage(getResources().getString(R.string.delete_img)).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Removes by the position captured when the delete was tapped.
                                    // Because the dialog is modal, the list cannot change between
                                    // that tap and the confirm.
                                    mSelectPath.remove(position);
                                    releasePhotoAdapter.notifyDataSetChanged();


                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show();

                }
            }
        });
        // The two watchers disable one contact field while the other is being edited, so the user
        // fills in phone or email, not both.
        phone_id.addTextChangedListener(textWatcherphone);
        email_id.addTextChangedListener(textWatcheremail);
    }

    TextWatcher textWatcherphone = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count is the number of characters the edit inserted. Typing a character (count 1)
            // disables email; a deletion has count 0 and re-enables it, even if some phone text
            // remains.
            if (count > 0) {

                email_id.setEnabled(false);


            } else {
                email_id.setEnabled(true);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    TextWatcher textWatcheremail = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Mirrors the phone watcher: inserting into email disables phone, and any edit that
            // inserts nothing enables it again.
            if (count > 0) {

                phone_id.setEnabled(false);

            } else {

                phone_id.setEnabled(true);
            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 returns the full selection from the picker, so the list is replaced, not
        // appended to.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            mSelectPath.clear();
            mSelectPath.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            releasePhotoAdapter.notifyDataSetChanged();
        }

        // Request 100 is the camera capture. A captured file is broadcast to the media scanner
        // and appended. On cancel the temporary file is deleted.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (photoWindow.mTmpFile != null) {
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(photoWindow.mTmpFile));
                    sendBroadcast(intent);
                    mSelectPath.add(photoWindow.mTmpFile.getAbsolutePath());
                    releasePhotoAdapter.notifyDataSetChanged();
                }
            } else {
                photoWindow.deleteFlie();
            }

        }
    }

    private void startCompression() {
        fileList.clear();
        lodingdialog.show();

        // With no photos the upload goes straight ahead with the empty list, and no background
        // task runs.
        if (mSelectPath.size() == 0) {
            addForum(fileList);
        } else {
            new AsyncTask<Boolean, Void, Boolean>() {

                @Override
                protected Boolean doInBackground(Boolean... params) {
                    for (String img : mSelectPath) {
                        // GIF paths are sent unchanged. Every other image is compressed with Luban
                        // at gear 3 and its output file is queued.
                        if (img.endsWith(".gif")) {
                            fileList.add(new File(img));
                            continue;
                        }
                        try {
                            fileList.add(Luban.get(SuggestionDetailsActivity.this).putGear(3).load(new File(img)).getFile());
                        } catch (Exception e) {
                            // The first failed compression ends the whole task. Files already
                            // added stay in fileList but are not uploaded, because addForum is not
                            // called.
                            return false;
                        }
                    }
                    return true;
                }

                @Override
                protected void onPostExecute(Boolean responses) {
                    // Runs on the main thread, so touching the dialog and starting the request is
                    // allowed here.
                    if (responses) {
                        addForum(fileList);
                    } else {
                        lodingdialog.dismiss();

                        ToastUtils.showToastShort(SuggestionDetailsActivity.this, getString(R.string.compress_success));
                    }
                }

            }.execute();
        }
    }

    private void addForum(List<File> files) {
        // Each file becomes a form part named "fileName" plus its index, for example fileName0 and
        // fileName1 for two photos. Every part is declared as image/png whatever the real format.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        for (int i = 0; i < files.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), files.get(i));
            parts.add(MultipartBody.Part.createFormData("fileName" + i, files.get(i).getName(), requestBody));
        }
        // Contact data comes from the visible section: the model field and lianxi for types 4 to
        // 7, or phone or email for types 1 to 3.
        if (non_complaint.getVisibility() == View.VISIBLE) {
            contacts = lianxi.getText().toString();
            mobile_type1=mobile_type.getText().toString();

        } else if (non_complaint.getVisibility() == View.GONE) {
            // The complaint section sends an empty model. Phone is preferred over email, matching
            // the validation order in OnClick.
            mobile_type1 = "";
            if (phone_id.getText().length() > 0) {
                contacts = phone_id.getText().toString();
            } else if (email_id.getText().length() > 0) {
                contacts = email_id.getText().toString();
            }
        }
        // Arguments in order: token, id, type, description, model, contact, photo parts, then
        // system type, app version and phone type.
        ApiService.newInstance().getApiInterface().response(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                response_type,
                recepic_content_et.getText().toString(),

                mobile_type1,
                contacts,
                parts,
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()


        ).enqueue(new OnResponseListener<ResultModel<Object>>(this) {

            @Override
            public void onSuccess(ResultModel<Object> objectResultModel) {
                // On success the dialog closes, the server's message is shown and the screen
                // finishes.
                lodingdialog.dismiss();
                ToastUtils.showToastShort(SuggestionDetailsActivity.this, objectResultModel.getMessage());
                finish();

            }




        });
    }

    /**
     * 手机号验证
     *
     * @param mobiles
     * @return 验证通过返回true
     */
    public boolean isMobileNO(String mobiles) {
        // Matches exactly 11 digits starting 13, 14, 15, 17 or 18. For example "13812345678"
        // passes, while "16812345678" and a 10-digit number fail.
        Pattern p = Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$");
        return p.matcher(mobiles).matches();
    }

    /**
     * 判断邮箱是否合法
     */
    public boolean isEmail(String email) {
        Pattern p = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");//复杂匹配
        return p.matcher(email).matches();
    }

    /**
     * 判断是否是数字
     */
    public boolean isNumeric(String str) {
        // The star also matches the empty string, but callers only reach this after the
        // empty-contact check.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}

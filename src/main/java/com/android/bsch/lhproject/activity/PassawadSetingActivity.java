/*
 * Lets a logged-in user change the password after checking the inputs locally, then logs the user
 * out. On confirm it checks that all three fields have at least six characters, that the MD5 of
 * the old entry matches the stored password, that the new password differs from the old and that
 * both new entries match; only then is the MD5 of the new password sent to the server. A
 * successful response clears the stored session and profile fields, closes the settings screen and
 * opens the login screen. init and Login read and rewrite a serialized account list in the private
 * file "account.obj".
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.SettingActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.Rememberpassword;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class PassawadSetingActivity extends BaseActivity {

    @Bind(R.id.id_phonenumber_edit)
    EditTextContent id_phonenumber_edit;
    @Bind(R.id.register_confirm_pasd_edit)
    EditTextContent register_confirm_pasd_edit;
    @Bind(R.id.pad_edit)
    EditTextContent pad_edit;
    @Bind(R.id.id_login_bt)
    Button id_login_bt;
    @Bind(R.id.title_tv)
    TextView title_tv;
    /**
     * Filled only by init from "account.obj"; Login edits and rewrites it.
     */
    private ArrayList<Rememberpassword> mList = new ArrayList<>();

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected int getRootViewId() {
        return R.layout.seting_passward_item;
    }

    @Override
    protected void onInit() {
        title_tv.setText("修改密码");
    }

    /**
     * Account type sent with modifyPassword: 2 when the user name contains "@", else 1; recomputed
     * on every click.
     */
    private int type;

    @OnClick(R.id.id_login_bt)
    public void OnClick(View view) {
        if (BaseApplication.getUserName().contains("@")) {
            type = 2;
        } else {
            type = 1;
        }

        // Checks run in order and stop at the first failure with one toast, so a short old
        // password hides any problem with the new entries.
        if (id_phonenumber_edit.getText().length() < 6) {
            ToastUtils.showToastShort(PassawadSetingActivity.this, "旧密码输入错误");
        } else if (pad_edit.getText().length() < 6) {
            ToastUtils.showToastShort(PassawadSetingActivity.this, "新密码位数输入小于6位");
        } else if (register_confirm_pasd_edit.getText().length() < 6) {
            ToastUtils.showToastShort(PassawadSetingActivity.this, "新密码位数输入小于6位");
        } else {
            // The old password is compared in hashed form, so BaseApplication.getPassword must
            // hold the MD5 value, not the plain text.
            if (MD5.getMd5Value(id_phonenumber_edit.getText().toString()).equals(BaseApplication.getPassword())) {
                if (id_phonenumber_edit.getText().toString().equals(pad_edit.getText().toString())) {
                    ToastUtils.showToastShort(PassawadSetingActivity.this, "新密码与旧密码相同请从新输入");
                } else {
                    // Both new entries are equal past this check, so hashing the confirm field
                    // equals hashing pad_edit.
                    if (pad_edit.getText().toString().equals(register_confirm_pasd_edit.getText().toString())) {
                        ApiService
                                .newInstance()
                                .getApiInterface()
                                .modifyPassword(SharedPreferenceUtil.getInstance().getToken()
                                        , BaseApplication.getId(), type, MD5.getMd5Value(register_confirm_pasd_edit.getText().toString()), VersionCode.getsystemtype(),
                                        VersionCode.getversion(PassawadSetingActivity.this), VersionCode.getphonetype())
                                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                                    @Override
                                    public void onSuccess(ResultModel<Object> data) {
                                        ToastUtils.showToastShort(PassawadSetingActivity.this, data.getMessage());
                                        // Clearing the in-memory and saved user fields logs the
                                        // user out locally, so the login screen starts with no
                                        // saved id, user name or password.
                                        BaseApplication.id = "";
                                        BaseApplication.userName = "";
                                        BaseApplication.password = "";
                                        SharedPreferenceUtil.getInstance().saveCity("");
                                        SharedPreferenceUtil.getInstance().saveEmail("");
                                        SharedPreferenceUtil.getInstance().saveId("");
                                        SharedPreferenceUtil.getInstance().saveImage("");
                                        SharedPreferenceUtil.getInstance().savePhone("");
                                        SharedPreferenceUtil.getInstance().saveHeadImg("");
                                        SharedPreferenceUtil.getInstance().saveUsername("");
                                        SharedPreferenceUtil.getInstance().savePassword("");
                                        SharedPreferenceUtil.getInstance().saveData("status", "");
                                        SharedPreferenceUtil.getInstance().saveData("is_huiji", "");
                                        SharedPreferenceUtil.getInstance().saveData("area", "");
                                        // SettingActivity.instance must be set here; finishing it
                                        // keeps the back button from returning to the settings
                                        // screen after logout.
                                        SettingActivity.instance.finish();
                                        Intent intent = new Intent(PassawadSetingActivity.this, LoginActivity.class);
                                        intent.setAction("exit_login");
                                        startActivity(intent);
                                        finish();

                                    }
                                });
                    } else {
                        ToastUtils.showToastShort(PassawadSetingActivity.this, "新密码输入不一致");
                    }
                }
            } else {
                ToastUtils.showToastShort(PassawadSetingActivity.this, "旧密码输入不正确");
            }
        }
    }

    /**
     * Loads the saved account list; any read or cast failure leaves mList unchanged and only
     * prints the stack trace.
     */
    private void init() {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = openFileInput("account.obj");
            ois = new ObjectInputStream(fis);
            mList = (ArrayList<Rememberpassword>) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the ObjectInputStream also closes fis, so fis is closed on its own only when
            // the object stream was never created.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * For each saved account whose name matches the current user, stores the plain new password
     * and rewrites the whole list to "account.obj" in MODE_PRIVATE, replacing the file; the write
     * happens once per match.
     */
    private void Login() {
        for (int i = 0; i < mList.size(); i++) {
            if (BaseApplication.getUserName().equals(mList.get(i).getName())) {
                mList.get(i).setPasswad(register_confirm_pasd_edit.getText().toString());
                ObjectOutputStream oos = null;
                try {
                    FileOutputStream fos = openFileOutput("account.obj", MODE_PRIVATE);
                    oos = new ObjectOutputStream(fos);
                    oos.writeObject(mList);
                } catch (Exception e) {
                    // write failures are ignored; the stream is closed below
                } finally {
                    if (oos != null) {
                        try {
                            oos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}

/*
 * Screen that collects a car's plate, engine number and frame number and hands them to a presenter
 * for a query, remembering recently queried cars. Typing a plate fires a lookup keyed on its
 * region prefix, which sets how many engine and frame characters are required, and every plate
 * edit clears those two fields. The presenter reports back through validationError, engineView,
 * classnoView and onCarSuccess; a successful result saves the car via Login and opens the result
 * list. Saved cars are kept in mList and serialized to the private file accountt.obj. init reloads
 * that file, and the img1 dropdown shows the list in a PopupWindow built on first use.
 */
package com.android.bsch.lhproject.activity.caractivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.CarIllegalListActivity;
import com.android.bsch.lhproject.adapter.CarMoideleAdapter;
import com.android.bsch.lhproject.adapter.IlleagalAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CarModle;
import com.android.bsch.lhproject.model.CarnameChaxunModle;
import com.android.bsch.lhproject.model.CityBaiDuModel;
import com.android.bsch.lhproject.model.Datamodel;
import com.android.bsch.lhproject.model.IllegalDetails;
import com.android.bsch.lhproject.model.JuHeCityModel;
import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.net.juhenet.JuHeApiService;
import com.android.bsch.lhproject.net.juhenet.JuHeOnResponseListener;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CarIllegalActivity extends BaseActivity implements CarIllegalView, PopupWindow.OnDismissListener, AdapterView.OnItemClickListener {

    @Bind(R.id.car_et_hphm)
    EditText carEtHphm;
    @Bind(R.id.car_et_engineno)
    EditText carEtEngineno;
    @Bind(R.id.car_et_classno)
    EditText carEtClassno;
    @Bind(R.id.car_bt_Illegall)
    Button carBtIllegall;
    @Bind(R.id.user_head_img)
    RoundedImageView userHeadImg;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.img1)
    ImageView img1;

    /**
     * Built in onCreateView with this activity as its view; onClick hands it the three field
     * texts.
     */
    private CarIllegalPresenter carIllegalPresenter;
    private List<JuHeCityModel> cityList;
    private String cityCode;
    private IlleagalAdapter illeagalAdapter;
    private CityBaiDuModel cityModel;

    private CarMoideleAdapter carMoideleAdapter;
    /**
     * Saved cars, newest appended last. It starts empty and is replaced wholesale whenever init
     * reads accountt.obj, so the adapter, which got the older reference, has to be given the list
     * again.
     */
    private ArrayList<CarModle> mList = new ArrayList<>();
    private ListView mListView;
    private PopupWindow mPopup;
    /**
     * Set once initPopup has run, so the popup and its adapter are built a single time.
     */
    private boolean mInitPopup;
    /**
     * Tracks whether the dropdown is open: onClick sets it and onDismiss clears it, including when
     * an outside tap or Back closes the popup.
     */
    private boolean mShowing;

    /**
     * Region prefix cut from the plate text; it is both the lookup parameter and part of the
     * signed string.
     */
    String pricrname;


    //自动填充数据
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // At least two characters are needed because the default branch calls substring(0, 2).
            if (carEtHphm.getText().length() > 1) {
                // contains looks for the whole quoted literal, commas included, so the
                // one-character prefix is taken only when the plate text holds that exact
                // sequence. Otherwise the first two characters are used: a plate starting with 粤B
                // gives 粤B.
                if (carEtHphm.getText().toString().contains("京,津,沪,渝")) {
                    pricrname = carEtHphm.getText().toString().substring(0, 1);
                } else {
                    pricrname = carEtHphm.getText().toString().substring(0, 2);
                }
                // The signed input joins the fixed parameter name, the prefix and the app id and
                // key in this order. Its MD5 hash goes out with the app id and prefix, so changing
                // any part changes the hash.
                String s1 = "preCarNum" + pricrname + "showapi_appidYOUR_SHOWAPI_APPIDYOUR_SHOWAPI_SECRET";
                String index = MD5.getMd5Value(s1);
                JuHeApiService.newInstance().getApiInterface().getShemfem("YOUR_SHOWAPI_APPID", index, pricrname, "")
                        .enqueue(new JuHeOnResponseListener<JuHeResultModel<CarnameChaxunModle>>(CarIllegalActivity.this) {
                            @Override
                            public void onSuccess(JuHeResultModel<CarnameChaxunModle> model) {
                                // The body's message is toasted when its error code is "0"; the
                                // data below is applied regardless of the code.
                                if (model.getShowapi_res_body().getErrorCode().equals("0")) {
                                    ToastUtils.showToastShort(CarIllegalActivity.this, model.getShowapi_res_body().getMsg());
                                }
                                if (model.getShowapi_res_body().getData() != null) {
                                    // Only the first data entry is read. A length of 0 means the
                                    // field is not needed: it gets explanatory text and loses
                                    // focus so it cannot be typed in. Otherwise focus is restored
                                    // and the hint states the length, e.g. 6 gives a hint ending
                                    // in 6位.
                                    fdjnumbre = model.getShowapi_res_body().getData().get(0).getCarEngineLen();
                                    if (fdjnumbre == 0) {
                                        carEtEngineno.setText("不用输入发动机号");
                                        carEtEngineno.setFocusable(false);
                                        carEtEngineno.setFocusableInTouchMode(false);
                                    } else {
                                        carEtEngineno.setFocusable(true);
                                        carEtEngineno.setFocusableInTouchMode(true);
                                        carEtEngineno.setHint("输入发动机号" + model.getShowapi_res_body().getData().get(0).getCarEngineLen() + "位");
                                    }
                                    // The same rule is applied to the frame field, using the code
                                    // length.
                                    if (model.getShowapi_res_body().getData().get(0).getCarCodeLen() == 0) {
                                        carEtClassno.setText("不用输入车架号");
                                        carEtClassno.setFocusable(false);
                                        carEtClassno.setFocusableInTouchMode(false);

                                    } else {
                                        carEtClassno.setFocusable(true);
                                        carEtClassno.setFocusableInTouchMode(true);
                                        carEtClassno.setHint("输入车架号后" + model.getShowapi_res_body().getData().get(0).getCarCodeLen() + "位");
                                    }
                                }
                            }
                        });
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every plate edit, including setText from onItemClick and the delete
            // callback, so values typed for an earlier plate never stay beside a new one.
            carEtEngineno.setText("");
            carEtClassno.setText("");

        }
    };
    /**
     * Engine-number length from the most recent prefix lookup; 0 when the region needs none.
     */
    private int fdjnumbre;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        carIllegalPresenter = new CarIllegalPresenterImpl(CarIllegalActivity.this, CarIllegalActivity.this);
        String userHead = SharedPreferenceUtil.getInstance().getUserSharedPre("head");
        String userName = SharedPreferenceUtil.getInstance().getUserSharedPre("nickname");
        // Avatar and nickname come from saved user preferences; Glide shows default_avatar until
        // the image loads.
        Glide.with(CarIllegalActivity.this).load(userHead).asBitmap().centerCrop().placeholder(R.mipmap.default_avatar).into(userHeadImg);
        userNameTv.setText(userName);


        // The plate watcher drives the prefix lookup; each of the other two fields gets a
        // MaxLengthWatcher given a limit of 6.
        carEtHphm.addTextChangedListener(mTextWatcher);
        carEtEngineno.addTextChangedListener(new MaxLengthWatcher(6, carEtEngineno));
        carEtClassno.addTextChangedListener(new MaxLengthWatcher(6, carEtClassno));

    }

    public class MaxLengthWatcher implements TextWatcher {

        private int maxLen = 4;
        private EditText editText = null;

        public MaxLengthWatcher(int maxLen, EditText editText) {
            this.maxLen = maxLen;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable editable = editText.getText();
            int len = editable.length();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    @Override
    protected void onInit() {
        // Saved cars are loaded first so img1 is shown only when at least one exists.
        init();
        titleTv.setText(getString(R.string.violation));
        titleTv.setTextColor(getResources().getColor(R.color.black));
        cityList = new ArrayList<>();
        illeagalAdapter = new IlleagalAdapter();
    }

    @Override
    public void validationError(String msg) {
        ToastUtils.showToastShort(CarIllegalActivity.this, msg);
    }

    /**
     * 判断发动机是否显示
     */
    @Override
    public void engineView(CityBaiDuModel cityModel) {

        // Clearing first keeps text typed under an earlier rule from being submitted under the new
        // one.
        carEtEngineno.setText("");
        // getEngine "1" shows the field and any other value hides it. getEngineno "0" asks for the
        // whole number, and any other value is the count of trailing characters, e.g. "6" yields a
        // hint asking for the last 6.
        if ("1".equals(cityModel.getEngine())) {
            carEtEngineno.setVisibility(View.VISIBLE);
            if ("0".equals(cityModel.getEngineno())) {
                carEtEngineno.setHint("请输入发动机号");
            } else {
                carEtEngineno.setHint("请输入发动机号最后" + cityModel.getEngineno() + "位");
            }
        } else {
            carEtEngineno.setVisibility(View.GONE);
        }
    }

    /**
     * 判断车架号是否显示
     */
    @Override
    public void classnoView(CityBaiDuModel cityModel) {

        carEtClassno.setText("");
        // The frame field follows the same scheme, driven by getClassa and getClassno.
        if ("1".equals(cityModel.getClassa())) {
            carEtClassno.setVisibility(View.VISIBLE);
            if ("0".equals(cityModel.getClassno())) {
                carEtClassno.setHint("请输入车架号");
            } else {
                carEtClassno.setHint("请输入车架号最后" + cityModel.getClassno() + "位");
            }
        } else {
            carEtClassno.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCitySuccess(JuHeResultModel<List<JuHeCityModel>> model) {
    }

    @Override
    public void onCarSuccess(JuHeResultModel<IllegalDetails> model) {

        // Only error code "0" counts as success; any other code shows the body's message as a
        // toast.
        if (!model.getShowapi_res_body().getErrorCode().equals("0")) {
            validationError(model.getShowapi_res_body().getMsg());
        } else {
            // Login saves the queried car before the list screen opens. When the plate was already
            // saved, Login also calls finish, so this screen closes while the list activity still
            // starts.
            Login();
            // The whole response body goes to the list screen under the extra key illegal.
            startActivity(new Intent(CarIllegalActivity.this, CarIllegalListActivity.class).putExtra("illegal", model.getShowapi_res_body()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches onClick to both clickable views through the
        // companion binder.
        ButterKnife.bind(CarIllegalActivity.this);
    }

    @OnClick({R.id.car_bt_Illegall, R.id.img1})
    public void onClick(View view) {
        switch (view.getId()) {
            // The plate text is sent as typed, while the engine and frame texts are trimmed.
            case R.id.car_bt_Illegall:
                //查询
                carIllegalPresenter.sendCarIllega(carEtHphm.getText().toString(), carEtEngineno.getText().toString().trim(), carEtClassno.getText().toString().trim());
                break;
            case R.id.img1:

                // The popup is built lazily, the first time the arrow is tapped while at least one
                // car is saved. With an empty list and no popup yet, the tap does nothing.
                if (mList != null && mList.size() > 0) {
                    if (!mInitPopup) {
                        mInitPopup = true;
                        initPopup();
                    }
                }

                if (mPopup != null) {
                    if (!mShowing) {
                        // init may have replaced mList since the adapter was created, so the
                        // current list is pushed in before each showing.
                        carMoideleAdapter.setList(mList);
                        carMoideleAdapter.notifyDataSetChanged();
                        // Anchored under the plate field and shifted up 5 pixels.
                        mPopup.showAsDropDown(carEtHphm, 0, -5);
                        mShowing = true;
                    } else {
                        // dismiss triggers onDismiss, which clears mShowing, so the next tap opens
                        // the popup again.
                        mPopup.dismiss();
                    }
                }
                break;
        }

    }

    private void initPopup() {
        // The adapter starts with the current mList, and the list view forwards row taps to
        // onItemClick.
        carMoideleAdapter = new CarMoideleAdapter(this, mList);

        mListView = new ListView(this);
        mListView.setAdapter(carMoideleAdapter);
        mListView.setOnItemClickListener(this);
        // The popup width matches the plate field; the width is read at tap time, after layout.
        int w = carEtHphm.getWidth();
        System.out.println(w);
        // 创建PopupWindow时，参数为内容，宽度和高度
        mPopup = new PopupWindow(mListView, w, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置点击外面可以关闭PopupWindow
        mPopup.setOutsideTouchable(true);
        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        mPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.apply_for_membership_manager_tv_radius_one));
        // Routing dismissal to this activity keeps mShowing in step however the popup closes.
        mPopup.setOnDismissListener(this);
        // The adapter hands back a list of cars. It is written over accountt.obj and reloaded
        // through init, so mList becomes that list.
        carMoideleAdapter.setOnItemLayoutClickListener(new CarMoideleAdapter.OnItemLayoutClickListener() {
            @Override
            public void onItemLayoutClick(List<CarModle> list) {

                // An empty list means no saved cars remain: the arrow is hidden, all three fields
                // are cleared, the empty list is saved and the popup is closed.
                if (list.size() == 0) {
                    img1.setVisibility(View.GONE);
                    carEtHphm.setText("");
                    carEtEngineno.setText("");
                    carEtClassno.setText("");
                    carMoideleAdapter.setList(list);
                    carMoideleAdapter.notifyDataSetChanged();
                    ObjectOutputStream out = null;
                    try {
                        FileOutputStream fileOut = openFileOutput("accountt.obj", Context.MODE_PRIVATE);
                        out = new ObjectOutputStream(fileOut);
                        out.writeObject(list);
                        // init rereads the file just written and replaces mList with it; init is
                        // skipped when writeObject throws.
                        init();
                    } catch (Exception e) {
                        // 写入失败时忽略
                    } finally {
                        // 如果文件流对象不为空则关闭数据流对象
                        if (out != null) try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    mPopup.dismiss();
                } else {

                    // The non-empty case saves and reloads the same way but leaves the popup open
                    // and the fields untouched.
                    carMoideleAdapter.setList(list);
                    carMoideleAdapter.notifyDataSetChanged();
                    ObjectOutputStream out = null;
                    try {
                        FileOutputStream fileOut = openFileOutput("accountt.obj", Context.MODE_PRIVATE);
                        out = new ObjectOutputStream(fileOut);
                        out.writeObject(list);
                        init();
                    } catch (Exception e) {
                        // 写入失败时忽略
                    } finally {
                        // 如果文件流对象不为空则关闭数据流对象
                        if (out != null) try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        mShowing = false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The plate is set first because its watcher clears the engine and frame fields in
        // afterTextChanged. Filling those two afterwards keeps the stored values; this also starts
        // a prefix lookup.
        carEtHphm.setText(mList.get(i).getCarnumber());
        carEtEngineno.setText(mList.get(i).getCarfdj());
        carEtClassno.setText(mList.get(i).getCarcjh());

        mPopup.dismiss();
    }

    /**
     * 账号存储到本地
     */
    private void Login() {
        String username = carEtHphm.getText().toString();
        String password = carEtEngineno.getText().toString();
        String verification = carEtClassno.getText().toString();
        CarModle carModle = new CarModle();
        carModle.setCarnumber(username);
        carModle.setCarfdj(password);
        carModle.setCarcjh(verification);
        // The loop below also replaces an entry whose plate matches, apart from this removal.
        mList.remove(carModle);
        for (int i = 0; i < mList.size(); i++) {
            // A matching plate is moved to the end with the new engine and frame values, the list
            // is saved and the activity finished. The return skips the trimming below.
            if (username.equals(mList.get(i).getCarnumber())) {
                mList.remove(i);
                mList.add(carModle);
                ObjectOutputStream out = null;
                try {
                    FileOutputStream fileOut = openFileOutput("accountt.obj", Context.MODE_PRIVATE);
                    out = new ObjectOutputStream(fileOut);
                    out.writeObject(mList);
                } catch (Exception e) {
                    // 写入失败时忽略
                } finally {
                    // 如果文件流对象不为空则关闭数据流对象
                    if (out != null) try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                finish();
                return;
            }
        }
        mList.add(carModle);
        // Trims when more than three cars are stored. The bound size()/2 - 1 is re-read after each
        // removal. With 4 entries, index 0 is removed, leaving 3. With 5, index 0 is removed, then
        // size 4 gives bound 1 and the loop stops at 4 entries.
        if (mList.size() > 3) {
            for (int i = 0; i < mList.size() / 2 - 1; i++) {
                mList.remove(i);
            }
        }

        // A failed write is ignored; mList keeps the change in memory either way.
        ObjectOutputStream out = null;
        try {
            FileOutputStream fileOut = openFileOutput("accountt.obj", Context.MODE_PRIVATE);
            out = new ObjectOutputStream(fileOut);
            out.writeObject(mList);
        } catch (Exception e) {
            // 写入失败时忽略
        } finally {
            // 如果文件流对象不为空则关闭数据流对象
            if (out != null) try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 读取本地账号
     */
    private void init() {
        // A missing or unreadable file only prints a stack trace. mList then stays as it was
        // (empty on first run), and img1's visibility is left unchanged.
        ObjectInputStream in = null;
        FileInputStream fileIn = null;
        try {
            fileIn = openFileInput("accountt.obj");
            in = new ObjectInputStream(fileIn);
            try {
                // Unchecked cast: the file holds whatever list Login or the delete callback last
                // wrote.
                mList = (ArrayList<CarModle>) in.readObject();
                if (mList.size() > 0) {
                    img1.setVisibility(View.VISIBLE);
                } else {
                    img1.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 如果文件流对象不为空则关闭数据流对象
            if (in != null) try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the ObjectInputStream could not be created, only the raw file stream is open and
            // it is closed here; otherwise closing in also closes fileIn.
            if (in == null && fileIn != null) try {
                fileIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean fullScreen() {
        // Answers true to the base class's fullScreen hook.
        return true;
    }

    @Override
    protected int getRootViewId() {
        // Layout id handed to the base class through getRootViewId.
        return R.layout.activity_car_illegal;
    }
}

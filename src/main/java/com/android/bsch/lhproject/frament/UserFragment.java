/*
 * Shows the signed-in user's profile screen and routes taps on it to other screens. After
 * ButterKnife binds the views in onCreateView, onResume hides the ten piece images and calls
 * getUserInfo. That request fills the labels, the avatar, the badge and the piece images, and it
 * stores the returned user in userInfo. Most click cases need a network connection and a non-null
 * userInfo; without one they prompt the user to refresh instead of navigating. The check-in flow
 * is split: signDialog builds the calendar dialog and keeps its views in fields, and getSign later
 * updates those views. EventBus events with either message constant re-run getUserInfo.
 */
package com.android.bsch.lhproject.frament;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.activity.PhysicalexaminationandmaintenancerecordActivity;
import com.android.bsch.lhproject.activity.caractivity.CarIllegalActivity;
import com.android.bsch.lhproject.activity.card.CardListActivity;
import com.android.bsch.lhproject.activity.newwebview.OrderCenter;
import com.android.bsch.lhproject.activity.newwebview.RedPackageActivity;
import com.android.bsch.lhproject.activity.newwebview.ServiceCenterWeb;
import com.android.bsch.lhproject.activity.usermodular.AddRefereeActivity;
import com.android.bsch.lhproject.activity.usermodular.EditUserInformationActivity;
import com.android.bsch.lhproject.activity.usermodular.InformationCentreActivity;
import com.android.bsch.lhproject.activity.usermodular.MyMembershipManagerActivity1;
import com.android.bsch.lhproject.activity.usermodular.MyNutrientSolutionActivity;
import com.android.bsch.lhproject.activity.usermodular.MySubscribeActivity;
import com.android.bsch.lhproject.activity.usermodular.MyWalletActivity;
import com.android.bsch.lhproject.activity.usermodular.PersonalIntegrationActivity;
import com.android.bsch.lhproject.activity.usermodular.PhysicalExaminationActivity;
import com.android.bsch.lhproject.activity.usermodular.SettingActivity;
import com.android.bsch.lhproject.activity.usermodular.VehicleInformationActivity;
import com.android.bsch.lhproject.activity.usermodular.VehicleIntegralActivity;
import com.android.bsch.lhproject.activity.usermodular.WealCenterActivity;
import com.android.bsch.lhproject.activity.weather.WeatherActivity;
import com.android.bsch.lhproject.base.BaseFragment;
import com.android.bsch.lhproject.event.UpDataEvent;
import com.android.bsch.lhproject.model.AdminInfo;
import com.android.bsch.lhproject.model.CarIdModel;
import com.android.bsch.lhproject.model.PresonalCenterModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.SignListModel;
import com.android.bsch.lhproject.model.SignModel;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.ChangeScollView;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.DialogUtils;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.PromptDialog;
import com.android.bsch.lhproject.ui.UiLinearLayout;
import com.android.bsch.lhproject.ui.signcalendar.SignView;
import com.android.bsch.lhproject.utils.AppShortCutUtil;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.EdittextUtils;
import com.android.bsch.lhproject.utils.KeyBoardUtils;
import com.android.bsch.lhproject.utils.MyDialogUtils;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.util.Licenseplateverification;
import com.android.bsch.lhproject.utils.util.myDialog;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Implements ChangeScollView.OnGetDis, so changeScollview reports its scroll distance to getDis
 * once onInit registers this fragment.
 */
public class UserFragment extends BaseFragment implements ChangeScollView.OnGetDis {
    @Bind(R.id.user_massess_img)
    ImageView userMassessImg;
    @Bind(R.id.top_line)
    View topLine;
    @Bind(R.id.top_tv)
    TextView topTv;
    @Bind(R.id.user_lb_img)
    ImageView user_lb_img;
    @Bind(R.id.change_scollview)
    ChangeScollView changeScollview;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.user_deit_img)
    ImageView userDeitImg;
    @Bind(R.id.user_name_relat)
    LinearLayout userNameRelat;
    @Bind(R.id.user_car_tv)
    TextView userCarTv;
    @Bind(R.id.user_car_linear)
    LinearLayout userCarLinear;
    @Bind(R.id.user_integral_linear)
    LinearLayout userIntegralLinear;
    /**
     * Set only by signDialog. getSign null-checks it before marking the day as signed.
     */
    private SignView signView = null;
    @Bind(R.id.user_top_img)
    ImageView userTopImg;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.user_relat_1)
    RelativeLayout userRelat1;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.user_relat_2)
    RelativeLayout userRelat2;
    @Bind(R.id.car_dj)
    TextView car_dj;
    @Bind(R.id.user_bottom_view)
    View userBottomView;
    @Bind(R.id.user_head_img)
    RoundedImageView userHeadImg;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.license_plate_number)
    TextView licensePlateNumber;
    @Bind(R.id.my_apply_tuihuan)
    UiLinearLayout my_apply_tuihuan;
    @Bind(R.id.my_lianxiwomen)
    UiLinearLayout my_lianxiwomen;
    @Bind(R.id.activate_account_tv)
    TextView activateAccountTv;
    /**
     * Threshold in scroll units that getDis compares the reported distance against.
     */
    private int viewhight = 100;
    /**
     * Holds the vehicle binding dialog so that the network callbacks in getBoundVehicleEdit can
     * dismiss it later.
     */
    private AlertDialog alertDialog;//对话框
    /**
     * Filled by bindingDialog from the inflated dialog layout and read again inside
     * getBoundVehicleEdit's callbacks, so they must belong to the same dialog instance.
     */
    EditTextContent car_id_et, name_et, phone_et;
    @Bind(R.id.car_integral_tv)
    TextView carIntegralTv;
    @Bind(R.id.user_integral_tv)
    TextView userIntegralTv;
    private PromptDialog promptDialog;
    /**
     * Compared with UpDataEvent.getMessage() in onMoonEvent. An event carrying either this text or
     * MESSAGE triggers a profile refresh.
     */
    public final static String ZANMESSAGE = "点赞";
    public final static String MESSAGE = "充值兑换";

    @Bind(R.id.service_img)
    ImageView service_img;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.cart_num_tv)
    TextView cart_num_tv;
    @Bind(R.id.by_txt)
    TextView by_txt;
    /**
     * Bound like the other fields, and additionally made visible right after binding in
     * onCreateView.
     */
    @Bind(R.id.my_user_linear)
    UiLinearLayout my_user_linear;
    @Bind(R.id.piece_eight)
    ImageView piece_eight;
    @Bind(R.id.piece_five)
    ImageView piece_five;
    @Bind(R.id.piece_four)
    ImageView piece_four;
    @Bind(R.id.piece_nine)
    ImageView piece_nine;
    @Bind(R.id.piece_one)
    ImageView piece_one;
    @Bind(R.id.piece_seven)
    ImageView piece_seven;
    @Bind(R.id.piece_six)
    ImageView piece_six;
    @Bind(R.id.piece_ten)
    ImageView piece_ten;
    @Bind(R.id.piece_three)
    ImageView piece_three;
    @Bind(R.id.piece_two)
    ImageView piece_two;
    /**
     * linear_sign, sing_code and time come from the check-in dialog, not from the fragment layout.
     * They stay null until signDialog runs.
     */
    private LinearLayout linear_sign;
    @Bind(R.id.apply_gy)
    TextView apply_gy;
    TextView sing_code;
    TextView time;
    /**
     * The last user object returned by getUserInfo. Most guarded click cases treat null here as
     * "profile not loaded yet".
     */
    private UserInfo userInfo;

    /**
     * Left empty; view binding happens in onCreateView instead.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState, View inflateView) {
    }

    /**
     * Uses img, user_lb_img and changeScollview, so it depends on the fields ButterKnife set in
     * onCreateView.
     */
    @Override
    protected void onInit() {
        // getUserSharedPre must return non-null here, because .equals is called on its result.
        // Both branches hide img.
        if (SharedPreferenceUtil.getInstance().getUserSharedPre("is_huiji").equals("0")) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.GONE);
        }
        user_lb_img.setVisibility(View.GONE);
        changeScollview.setOnGetDis(this);
        // Registration here is paired with the unregister call in onDestroy. This fragment must
        // not be registered again in between.
        EventBus.getDefault().register(this);

    }

    /**
     * Runs on the main thread, so getUserInfo can be started directly and its callback touches
     * views as usual.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(UpDataEvent mapEvent) {
        // The constant is the receiver of equals, so an event with a null message matches neither
        // branch and is ignored.
        if (MESSAGE.equals(mapEvent.getMessage())) {//充值兑换
            getUserInfo();
        } else if (ZANMESSAGE.equals(mapEvent.getMessage())) {
            getUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown. Events posted after this point no longer reach
        // onMoonEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called through the base class; it re-requests the profile the same way onResume and the
     * event handler do.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        getUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class inflates the layout given by getRootViewId, and bind needs that inflated
        // view before it can look up ids.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // After this call every @Bind field is set and the @OnClick ids forward to onClick.
        // onDestroyView undoes the field part.
        ButterKnife.bind(this, view);
        my_user_linear.setVisibility(View.VISIBLE);
        System.out.println("+++++++++++1+++++++++");
        return view;
    }


    @Override
    protected int getRootViewId() {
        // The layout that must contain every id listed in the @Bind fields and in the @OnClick
        // annotation, because the binder requires all of them.
        return R.layout.frament_user;
    }

    /**
     * Fetches the profile with the stored token, user id and device details, then applies the
     * response to the views and to shared preferences. Several paths call it: onResume, onUpdate,
     * the EventBus handler, onActivityResult, and the refresh buttons of the guard dialogs.
     */
    public void getUserInfo() {

        ApiService.newInstance().getApiInterface().presonalCenter(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<PresonalCenterModel>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<PresonalCenterModel> model) {
                // The response can arrive after the fragment has left its activity or lost its
                // view. In that case the bound fields may already be null, so the update is
                // skipped.
                if (getActivity() == null || getView() == null) {
                    return;
                }

                // The unread count arrives as text. Non-empty text must be numeric because
                // parseInt is applied to it. For example, "3" shows the badge with 3, and "0"
                // hides it.
                if (model.getInfo().getUnread_msg_num() != null && !"".equals(model.getInfo().getUnread_msg_num())) {
                    if (Integer.parseInt(model.getInfo().getUnread_msg_num()) > 0) {
                        cart_num_tv.setVisibility(View.VISIBLE);
                        cart_num_tv.setText(model.getInfo().getUnread_msg_num());
                    } else {
                        cart_num_tv.setVisibility(View.GONE);
                    }
                }
                // Under the same non-empty condition, the count is also saved under "MSGNUM" and
                // pushed to the launcher badge through AppShortCutUtil.
                if (model.getInfo().getUnread_msg_num() != null && !"".equals(model.getInfo().getUnread_msg_num())) {
                    SharedPreferenceUtil.getInstance().saveData("MSGNUM", "" + model.getInfo().getUnread_msg_num());
                    AppShortCutUtil.setBadgeCount(BaseApplication.getContext(), Integer.parseInt(model.getInfo().getUnread_msg_num()));
                }
                // Stored before any of the views below are filled, so a click arriving later sees
                // the new user even if filling the remaining views throws.
                userInfo = model.getInfo().getUser();
                // is_huiji of "1" sets the certificate label. An empty or null value sets the
                // application label. Any other non-empty value leaves whatever text apply_gy
                // already had.
                if (!"".equals(userInfo.getIs_huiji()) && userInfo.getIs_huiji() != null) {
                    if (userInfo.getIs_huiji().equals("1")) {
                        apply_gy.setText("公益使者资格证书");
                    }
                } else {
                    apply_gy.setText("申请公益使者");
                }
                // The avatar URL is cached under "head" only when both the image object and its
                // URL are present.
                if (model.getInfo().getUser().getImage() != null && model.getInfo().getUser().getImage().getUrl() != null) {
                    SharedPreferenceUtil.getInstance().saveData("head", model.getInfo().getUser().getImage().getUrl());
                }
                // With no image object, Glide gets an empty string and the placeholder avatar
                // stays in userHeadImg.
                Glide.with(getActivity()).load(model.getInfo().getUser().getImage() != null ? model.getInfo().getUser().getImage().getUrl() : "").asBitmap()
                        .placeholder(R.mipmap.default_avatar)
                        .into(userHeadImg);
                userNameTv.setText(userInfo.getUsername() != null ? userInfo.getUsername() : "");
                // Concatenating with "" turns a null username or status into the text "null" in
                // the saved preference, unlike the on-screen name, which falls back to empty.
                SharedPreferenceUtil.getInstance().saveData("nickname", "" + userInfo.getUsername() + "");
                SharedPreferenceUtil.getInstance().saveData("status", "" + userInfo.getStatus() + "");
                // A null point value is shown and saved as "0". getSign later parses this text,
                // and the carillegal case parses the same field.
                userIntegralTv.setText(userInfo.getPoint() != null ? userInfo.getPoint() : "0");
                SharedPreferenceUtil.getInstance().savePoint(userInfo.getPoint() != null ? userInfo.getPoint() : "0");
                carIntegralTv.setText(userInfo.getCar_point() != null ? userInfo.getCar_point() : "0");

                // The activation text is set below, but the view itself stays hidden.
                activateAccountTv.setVisibility(View.GONE);
                System.out.println("+++++++++userInfo.getStatus()++++++++" + userInfo.getStatus());

                // Status "0" and "1" map to string resources; any other value, including null,
                // gets the under-review text.
                if ("0".equals(userInfo.getStatus())) {
                    activateAccountTv.setText(getActivity().getString(R.string.click_this_activation));

                } else if ("1".equals(userInfo.getStatus())) {
                    activateAccountTv.setText(getActivity().getString(R.string.user_activated));
                } else {
                    activateAccountTv.setText("审核中");
                }

                licensePlateNumber.setText(model.getInfo().getCar().getLicence());
                // With no car level, only the label prefix is shown.
                car_dj.setText(model.getInfo().getCar().getCar_level() != null ? ("车辆等级：" + model.getInfo().getCar().getCar_level()) : ("车辆等级:"));
                by_txt.setText("(您已拥有" + model.getInfo().getCar().getNum() + "张保养券)");

                // Each id in vm_id from "1" to "10" makes the matching piece image visible. Other
                // values are ignored. For example, ["2","10"] shows piece_two and piece_ten only.
                // This branch never hides a piece, so images shown by an earlier response stay
                // visible until onResume or the empty-list branch hides them.
                if (model.getInfo().getCar().getVm_id().size() > 0) {
                    for (int i = 0; i < model.getInfo().getCar().getVm_id().size(); i++) {
                        String vid = model.getInfo().getCar().getVm_id().get(i);
                        if (vid.equals("1")) {
                            piece_one.setVisibility(View.VISIBLE);
                        }

                        if (vid.equals("2")) {
                            piece_two.setVisibility(View.VISIBLE);
                        }

                        if (vid.equals("3")) {
                            piece_three.setVisibility(View.VISIBLE);
                        }


                        if (vid.equals("4")) {
                            piece_four.setVisibility(View.VISIBLE);
                        }
                        if (vid.equals("5")) {
                            piece_five.setVisibility(View.VISIBLE);
                        }

                        if (vid.equals("6")) {
                            piece_six.setVisibility(View.VISIBLE);
                        }
                        if (vid.equals("7")) {
                            piece_seven.setVisibility(View.VISIBLE);
                        }
                        if (vid.equals("8")) {
                            piece_eight.setVisibility(View.VISIBLE);
                        }
                        if (vid.equals("9")) {
                            piece_nine.setVisibility(View.VISIBLE);
                        }
                        if (vid.equals("10")) {
                            piece_ten.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (model.getInfo().getCar().getVm_id().size() == 0) {
                    // An empty list hides all ten pieces.
                    piece_one.setVisibility(View.GONE);
                    piece_two.setVisibility(View.GONE);
                    piece_three.setVisibility(View.GONE);
                    piece_four.setVisibility(View.GONE);
                    piece_five.setVisibility(View.GONE);
                    piece_six.setVisibility(View.GONE);
                    piece_seven.setVisibility(View.GONE);
                    piece_eight.setVisibility(View.GONE);
                    piece_nine.setVisibility(View.GONE);
                    piece_ten.setVisibility(View.GONE);
                }
            }

            // Delegates to the shared listener's error handling; no view is changed on an error
            // response.
            @Override
            protected void dealError(ResultModel<PresonalCenterModel> model) {
                super.dealError(model);
            }
        });


    }


    /*
    获取签到
     */
    public void getmySign() {

        // Loads the month's check-in records and hands them to signDialog, which builds the
        // calendar from them.
        ApiService.newInstance().getApiInterface().getmySign(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<SignListModel>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<SignListModel> model) {

                signDialog(model.getInfo());
            }

        });

    }

    /**
     * Performs today's check-in. It needs signDialog to have run first, because linear_sign and
     * sing_code are written without a null check.
     */
    public void getSign() {
        ApiService.newInstance().getApiInterface().getsign(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<SignModel>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<SignModel> model) {
                if (signView != null) {
                    signView.setSign();
                }
                // Shows the reward row and fills it with the awarded points.
                linear_sign.setVisibility(View.VISIBLE);
                sing_code.setText(model.getInfo().getSign_point() + "");
                String sign_point = model.getInfo().getSign_point();
                int sign = 0;
                if (sign_point != null) {
                    sign = Integer.parseInt(sign_point);
                }
                // The new total is the displayed total plus the award. For example, a shown "120"
                // and a sign_point of "5" become "125", which is both displayed and saved as the
                // point value. A null sign_point adds 0. The displayed text must parse as an
                // integer.
                String s = String.valueOf(Integer.parseInt(userIntegralTv.getText().toString()) + sign);
                userIntegralTv.setText(s + "");
                SharedPreferenceUtil.getInstance().savePoint(s + "");
                // Shows the result dialog after the views and the saved total are updated.
                MyDialogUtils.signTipDialog(getActivity(), model.getInfo());

            }

            /**
             * 失败回调
             *
             * @param call      请求体
             * @param throwable 错误信息
             */
            @Override
            public void onFailure(Call<ResultModel<SignModel>> call, Throwable throwable) {
                // Failure handling is left to the shared listener; the dialog and the total are
                // unchanged.
                super.onFailure(call, throwable);

            }
        });

    }

    @Override
    public void getDis(int distance) {
        // Assigns only a local copy of the threshold, so a distance above viewhight has no visible
        // effect.
        if (distance > viewhight) {
            int viewhight = this.viewhight;
        }

    }

    /**
     * Builds and shows the check-in calendar. It stores its views in fields so that getSign can
     * update the same dialog afterwards.
     */
    public void signDialog(SignListModel model) {

        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // The custom layout is set on the window after show(), so it replaces the content the
        // dialog installs when first shown. findViewById then searches that layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_sign_view);
        time = (TextView) window.findViewById(R.id.time);
        linear_sign = (LinearLayout) window.findViewById(R.id.linear_sign);
        signView = (SignView) window.findViewById(R.id.my_sign_calendar);
        sing_code = (TextView) window.findViewById(R.id.sing_code);
        // Formats the current year and month for the dialog header using the device's default
        // locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Date curDate = new Date(System.currentTimeMillis());
        time.setText(formatter.format(curDate));
        // The calendar is filled from the server records before the click callback is attached.
        signView.setDate(model);
        signView.setSignClick(new SignView.SignClick() {
            @Override
            public void onSameDaySign() {
                // A tap on a day that is already signed hides the reward row.
                linear_sign.setVisibility(View.GONE);
            }

            @Override
            public void onSign() {
                // A tap that needs a new check-in sends the request. Its callback updates this
                // dialog's fields.
                getSign();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed. Network callbacks that land
        // later are expected to stop at the getView() check in getUserInfo.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when both codes are 1002. The request code is the one used for
        // EditUserInformationActivity in onClick, and that activity must also return 1002 as its
        // result.
        if (requestCode == 1002 && resultCode == 1002) {
            getUserInfo();
        }
    }

    /**
     * Every id listed here must also appear in the layout, because the binder looks each one up as
     * required. All of them share this single handler, which tells them apart by getId().
     */
    @OnClick({R.id.my_user_linear, R.id.user_massess_img, R.id.user_lb_img, R.id.user_name_relat, R.id.user_head_img, R.id.my_apply_tuihuan, R.id.my_lianxiwomen, R.id.activate_account_tv, R.id.service_img, R.id.img,
            R.id.vehicle_integral_linear, R.id.personal_integration_linear, R.id.setting_linear, R.id.vehicle_information_linear,
            R.id.carillegal_linear, R.id.weather_linear, R.id.sign_linear, R.id.my_order_linear, R.id.my_logistics_linear,
            R.id.my_apply_user_linear, R.id.my_other_linear, R.id.my_wallet_linear, R.id.my_card_package_linear, R.id.my_diyong_linear, R.id.fuli_linear, R.id.asdfghjklkjhgfdsa
    })
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the head image falls through into the name case.
            case R.id.user_head_img:
            case R.id.user_name_relat://修改用户信息
                // With no loaded user, the tap is ignored silently; there is nothing to pass to
                // the edit screen.
                if (userInfo == null) {
                    return;
                }
                // NoDoubleClickUtils suppresses a second quick tap, so the edit screen is not
                // opened twice.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    Intent intent = new Intent(getActivity(), EditUserInformationActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    // Started for a result so that onActivityResult can refresh the profile when
                    // the editor returns 1002.
                    startActivityForResult(intent, 1002);
                }

                break;
            case R.id.user_massess_img://信息中心
                Intent informationIntent = new Intent(getActivity(), InformationCentreActivity.class);
                // Both extras are "1" for this entry point.
                informationIntent.putExtra("source", "1");
                informationIntent.putExtra("ingress", "1");
                startActivity(informationIntent);
                break;
            //个人信息
            case R.id.my_user_linear:
                // Typical guarded case. With no network, a short toast is shown. With network but
                // no user loaded, a refresh prompt appears and the method returns. Otherwise the
                // action runs.
                if (ApplicationUtils.isOpenNetwork()) {
                    if (userInfo == null) {
                        // The prompt is guarded by the double-click check, so quick repeated taps
                        // open at most one dialog.
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            myDialog.Builder builder = new myDialog.Builder(getActivity());
                            builder.setMessage("请刷新数据");
                            builder.setTitle("温馨提示");
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getUserInfo();
                                    dialog.dismiss();


                                }
                            });

                            builder.setNegativeButton("刷新数据", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getUserInfo();
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                        }
                        // Returns whether or not the prompt was shown, so no navigation happens
                        // without a loaded user.
                        return;
                    }

                    // The destination is decided by the membership request's outcome in
                    // getMemberDatas, not here.
                    getMemberDatas();
                } else {
                    ToastUtils.showToastShort(getActivity(), BaseApplication.getInstance().getString(R.string.network_close));
                }


                break;
            // Same guard as above. On success it opens the card package screen with FLAG "user"
            // and empty carId and Str extras.
            case R.id.my_card_package_linear://卡包
                if (ApplicationUtils.isOpenNetwork()) {
                    if (userInfo == null) {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            myDialog.Builder builder = new myDialog.Builder(getActivity());
                            builder.setMessage("请刷新数据 ");
                            builder.setTitle("温馨提示");
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();


                                }
                            });

                            builder.setNegativeButton("刷新数据", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getUserInfo();
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                        }
                        return;
                    }

                    Intent intent = new Intent(getActivity(), RedPackageActivity.class);
                    intent.putExtra("FLAG", "user");
                    intent.putExtra("carId", "");
                    intent.putExtra("Str", "");
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showToastShort(getActivity(), BaseApplication.getInstance().getString(R.string.network_close));
                }


                break;
            // Same guard; on success it opens CardListActivity without extras.
            case R.id.my_diyong_linear://抵用券
                if (ApplicationUtils.isOpenNetwork()) {
                    if (userInfo == null) {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            myDialog.Builder builder = new myDialog.Builder(getActivity());
                            builder.setMessage("请刷新数据 ");
                            builder.setTitle("温馨提示");
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();


                                }
                            });

                            builder.setNegativeButton("刷新数据", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getUserInfo();
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                        }
                        return;
                    }

                    getActivity().startActivity(new Intent(getActivity(), CardListActivity.class));
                } else {
                    ToastUtils.showToastShort(getActivity(), BaseApplication.getInstance().getString(R.string.network_close));
                }


                break;
            // Same guard; the wallet screen receives FLAG "User" with a capital U, unlike the
            // "user" flags used elsewhere.
            case R.id.my_wallet_linear://我的钱包
                if (ApplicationUtils.isOpenNetwork()) {
                    if (userInfo == null) {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            myDialog.Builder builder = new myDialog.Builder(getActivity());
                            builder.setMessage("请刷新数据 ");
                            builder.setTitle("温馨提示");
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();


                                }
                            });

                            builder.setNegativeButton("刷新数据", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getUserInfo();
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                        }
                        return;
                    }

                    Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                    intent.putExtra("FLAG", "User");
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showToastShort(getActivity(), BaseApplication.getInstance().getString(R.string.network_close));
                }


                break;
            // Opens without a network or user check, passing typ "0".
            case R.id.personal_integration_linear://积分中心
                Intent integrationIntent = new Intent(getActivity(), PersonalIntegrationActivity.class);
                integrationIntent.putExtra("typ", "0");
                startActivity(integrationIntent);
                break;

            // Same guard as the other cases, then opens the same welfare screen as fuli_linear.
            case R.id.sign_linear://签到
                if (ApplicationUtils.isOpenNetwork()) {
                    if (userInfo == null) {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            myDialog.Builder builder = new myDialog.Builder(getActivity());
                            builder.setMessage("请刷新数据");
                            builder.setTitle("温馨提示");
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();


                                }
                            });

                            builder.setNegativeButton("刷新数据", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getUserInfo();
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                        }
                        return;
                    }

                    launch(WealCenterActivity.class);
                } else {
                    ToastUtils.showToastShort(getActivity(), BaseApplication.getInstance().getString(R.string.network_close));
                }


                break;
            // Opens the welfare screen with no network or user check.
            case R.id.fuli_linear://福利中心

                launch(WealCenterActivity.class);
                break;
            // The contact entry falls through to the service-centre case; both open
            // ServiceCenterWeb with type "8".
            case R.id.my_lianxiwomen://联系我们
            case R.id.service_img://服务中心
                Intent serviceCentreIntent = new Intent(getActivity(), ServiceCenterWeb.class);
                serviceCentreIntent.putExtra("type", "8");
                startActivity(serviceCentreIntent);
                break;
            // Opens settings directly with FLAG "user".
            case R.id.setting_linear://设置
                startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("FLAG", "user"));
                break;

            //行车
            case R.id.my_order_linear://我的订单
                // Same guard; on success it opens OrderCenter.
                if (ApplicationUtils.isOpenNetwork()) {
                    if (userInfo == null) {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            myDialog.Builder builder = new myDialog.Builder(getActivity());
                            builder.setMessage("请刷新数据 ");
                            builder.setTitle("温馨提示");
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();


                                }
                            });

                            builder.setNegativeButton("刷新数据", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getUserInfo();
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                        }
                        return;
                    }

                    startActivity(new Intent(getActivity(), OrderCenter.class));
                } else {
                    ToastUtils.showToastShort(getActivity(), BaseApplication.getInstance().getString(R.string.network_close));
                }
                break;
            // Same guard; on success it opens WeatherActivity.
            case R.id.my_other_linear://天气
                if (ApplicationUtils.isOpenNetwork()) {
                    if (userInfo == null) {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            myDialog.Builder builder = new myDialog.Builder(getActivity());
                            builder.setMessage("请刷新数据");
                            builder.setTitle("温馨提示");
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();


                                }
                            });

                            builder.setNegativeButton("刷新数据", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getUserInfo();
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                        }
                        return;
                    }

                    launch(WeatherActivity.class);
                } else {
                    ToastUtils.showToastShort(getActivity(), BaseApplication.getInstance().getString(R.string.network_close));
                }
                break;
            // Same guard; on success it opens MySubscribeActivity with the flag extra set to the
            // physical-examination text.
            case R.id.my_logistics_linear://我的预约
                if (ApplicationUtils.isOpenNetwork()) {
                    if (userInfo == null) {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            myDialog.Builder builder = new myDialog.Builder(getActivity());
                            builder.setMessage("请刷新数据 ");
                            builder.setTitle("温馨提示");
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getUserInfo();
                                    dialog.dismiss();


                                }
                            });

                            builder.setNegativeButton("刷新数据", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getUserInfo();
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                        }
                        return;
                    }

                    Intent intent = new Intent(getActivity(), MySubscribeActivity.class);
                    intent.putExtra("flag", "体检");
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showToastShort(getActivity(), BaseApplication.getInstance().getString(R.string.network_close));
                }
                break;


            // Opens the record screen directly. onInit hides this view, so it is reachable only if
            // something shows it again.
            case R.id.user_lb_img:
                startActivity(new Intent(getActivity(), PhysicalexaminationandmaintenancerecordActivity.class));

                break;
            case R.id.my_apply_user_linear://申请使用者
                if (ApplicationUtils.isOpenNetwork()) {
                    // Unlike the other guarded cases, this prompt has no double-click check, so
                    // each tap can open another dialog.
                    if (userInfo == null) {
                        myDialog.Builder builder = new myDialog.Builder(getActivity());
                        builder.setMessage("请刷新数据");
                        builder.setTitle("温馨提示");
                        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getUserInfo();
                                dialog.dismiss();


                            }
                        });

                        builder.setNegativeButton("刷新数据", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getUserInfo();
                                dialog.dismiss();

                            }
                        });
                        builder.create().show();
                        return;
                    }
                    // The URL carries the user id and login token as query parameters, appended to
                    // Constants.SERVER_URL.
                    String url = Constants.SERVER_URL + "phone.php?app=apply&act=applyCheck&user_id="+BaseApplication.getId()+"&login_token="+SharedPreferenceUtil.getInstance().getToken();
                    // The URL is passed through shared preferences under "wenjian_url";
                    // ViewWebView is started with no extras.
                    SharedPreferenceUtil.getInstance().saveData("wenjian_url", url);
                    getActivity().startActivity(new Intent(getActivity(), ViewWebView.class));
                } else {
                    ToastUtils.showToastShort(getActivity(), BaseApplication.getInstance().getString(R.string.network_close));
                }

                break;
            // Only shows a short toast; nothing else happens.
            case R.id.my_apply_tuihuan: {

                Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
            }
            break;
            /**车辆信息**/
            case R.id.vehicle_integral_linear:
                // Opens vehicle points without a network or user check.
                launch(VehicleIntegralActivity.class);
                break;
            // Same guard; on success it opens VehicleInformationActivity.
            case R.id.vehicle_information_linear:
                if (ApplicationUtils.isOpenNetwork()) {
                    if (userInfo == null) {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            myDialog.Builder builder = new myDialog.Builder(getActivity());
                            builder.setMessage("请刷新数据");
                            builder.setTitle("温馨提示");
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();


                                }
                            });

                            builder.setNegativeButton("刷新数据 ", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getUserInfo();
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                        }
                        return;
                    }

                    startActivity(new Intent(getActivity(), VehicleInformationActivity.class));
                } else {
                    ToastUtils.showToastShort(getActivity(), BaseApplication.getInstance().getString(R.string.network_close));
                }


                break;
            // Same guard plus a points gate, described next.
            case R.id.carillegal_linear:
                if (ApplicationUtils.isOpenNetwork()) {
                    if (userInfo == null) {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            myDialog.Builder builder = new myDialog.Builder(getActivity());
                            builder.setMessage("请刷新数据");
                            builder.setTitle("温馨提示");
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();


                                }
                            });

                            builder.setNegativeButton("刷新数据", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getUserInfo();
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                        }
                        return;
                    }
                    // Needs at least 3 personal points, parsed from the loaded user. For example,
                    // "3" opens the screen, while "2" or a null value (read as "0") shows the
                    // insufficient-points dialog instead.
                    if (Integer.parseInt(userInfo.getPoint() != null ? userInfo.getPoint() : "0") >= 3) {
                        startActivity(new Intent(getActivity(), CarIllegalActivity.class));
                    } else {
                        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                        builder.setTitle("温馨提示！");
                        builder.setMessage("个人积分不足");
                        builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        });
                        builder.build().show();
                    }
                } else {
                    ToastUtils.showToastShort(getActivity(), BaseApplication.getInstance().getString(R.string.network_close));
                }


                break;
            // Same guard; the loaded user's status then decides between the screen and a dialog.
            case R.id.weather_linear:
                if (ApplicationUtils.isOpenNetwork()) {
                    if (userInfo == null) {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            myDialog.Builder builder = new myDialog.Builder(getActivity());
                            builder.setMessage("请刷新数据");
                            builder.setTitle("温馨提示");
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();


                                }
                            });

                            builder.setNegativeButton("刷新数据", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getUserInfo();
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                        }
                        return;
                    }
                    // Only status "1" opens MyNutrientSolutionActivity. Any other status,
                    // including null, shows the not-activated dialog.
                    if ("1".equals(userInfo.getStatus())) {
                        String phoneNum = userInfo.getPhone();
                        getActivity().startActivity(new Intent(getActivity(), MyNutrientSolutionActivity.class));
                    } else {
                        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                        builder.setTitle("温馨提示！");
                        builder.setMessage("会员未激活,无法查看您的营养液");
                        builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        });
                        builder.build().show();
                    }
                } else {
                    ToastUtils.showToastShort(getActivity(), BaseApplication.getInstance().getString(R.string.network_close));
                }

                break;
        }
    }

    /**
     * 绑定车辆
     *
     * @param carId
     */
    public void bindingDialog(String carId) {
        // Builds the vehicle binding dialog, pre-fills the plate field and shows it. Its submit
        // button validates the input and then calls getBoundVehicleEdit.
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_bound_vehicle, null);
        // The three inputs are kept in fields because getBoundVehicleEdit's callbacks read them
        // again after the request returns.
        car_id_et = (EditTextContent) view.findViewById(R.id.car_id_et);
        name_et = (EditTextContent) view.findViewById(R.id.name_et);
        phone_et = (EditTextContent) view.findViewById(R.id.phone_et);
        Button dialog_bound_bt = (Button) view.findViewById(R.id.dialog_bound_bt);
        TextView telephone_tv = (TextView) view.findViewById(R.id.tv_prompt);
        TextPaint paint = telephone_tv.getPaint();
        // Adds the underline flag to the prompt text's paint and keeps its existing flags.
        paint.setFlags(paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
        car_id_et.setText(carId);
        // Zero padding on every side lets the inflated layout fill the dialog.
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is requested only once the dialog is shown, because before that the
                // input has no window to attach to.
                inputMethodManager.showSoftInput(car_id_et, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // Shown before the submit listener is attached. The listener is still in place before any
        // tap can be handled, because both run on the main thread.
        alertDialog.show();
        //提交
        dialog_bound_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are trimmed before both validation and submission. For example, " 138...
                // " is checked and sent without the surrounding spaces.
                if (verificationCar(name_et.getText().toString().trim(), phone_et.getText().toString().trim(), car_id_et.getText().toString().trim())) {
                    getBoundVehicleEdit(name_et.getText().toString().trim(), phone_et.getText().toString().trim(), car_id_et.getText().toString().trim());
                }

            }
        });
    }

    /**
     * Checks phone, then name, then plate, and stops at the first failure. For example, a bad
     * phone and a bad name together show only the phone message. It returns true only when all
     * three checks pass.
     */
    public boolean verificationCar(String name, String phone, String card) {
        // Each failure shows a single-button dialog and returns false, so the caller sends
        // nothing.
        if (!TextValidate.ValidatePhone(phone)) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setTitle("温馨提示！");
            builder.setMessage("手机号码输入不正确");
            builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

            });
            builder.build().show();
            return false;

        } else if (!EdittextUtils.nameLength(name)) {
            // Name rule from EdittextUtils.nameLength; its failure message is about the name being
            // entered incorrectly.
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setTitle("温馨提示！");
            builder.setMessage("姓名输入不正确");
            builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.build().show();
            return false;
        } else if (!Licenseplateverification.isCarNo(card)) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setTitle("温馨提示！");
            builder.setMessage("车牌号输入不正确");
            builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.build().show();
            return false;

        }
        // Reached only when all three validators accept their input.
        return true;
    }

    /**
     * 判断是否开通会员
     */

    public void getMemberDatas() {
        // Routes by the membership result: a successful response opens the membership manager,
        // while an error response or a network failure opens AddRefereeActivity with empty car
        // extras and FLAG "user".
        ApiService.newInstance().getApiInterface().getMYMembership1(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<AdminInfo>>(getActivity()) {
                            /**会员后台*/
                            @Override
                            public void onSuccess(ResultModel<AdminInfo> model) {
                                // The manager screen is built through its own getCallingIntent
                                // with two empty strings.
                                startActivity(MyMembershipManagerActivity1.getCallingIntent(getActivity(), "", ""));
                            }


                            @Override
                            protected void dealError(ResultModel<AdminInfo> model) {
                                // The shared error handling runs first, then the application
                                // screen opens.
                                super.dealError(model);
                                /**申请开通会员*/
                                Intent intent = new Intent(getActivity(), AddRefereeActivity.class);
                                intent.putExtra("CRAID", "");
                                intent.putExtra("CRALINCE", "");
                                intent.putExtra("FLAG", "user");
                                getActivity().startActivity(intent);
                            }

                            @Override
                            public void onFailure(Call<ResultModel<AdminInfo>> call, Throwable throwable) {
                                // The same application screen is opened after a transport failure,
                                // so the user lands there when offline or when the request fails.
                                super.onFailure(call, throwable);
                                Intent intent = new Intent(getActivity(), AddRefereeActivity.class);
                                intent.putExtra("CRAID", "");
                                intent.putExtra("CRALINCE", "");
                                intent.putExtra("FLAG", "user");
                                getActivity().startActivity(intent);
                            }

                        }

        );

    }


    public void getMYMembership() {

        // Unlike getMemberDatas, an error here shows the server's message in a toast instead of
        // opening the application screen.
        ApiService.newInstance().getApiInterface().getMYMembership(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<AdminInfo>>(getActivity()) {
                                                                                                                                                                                                    @Override
                                                                                                                                                                                                    public void onSuccess(ResultModel<AdminInfo> model) {
                                                                                                                                                                                                        // On success, opens the manager screen directly by
                                                                                                                                                                                                        // class without extras.
                                                                                                                                                                                                        startActivity(new Intent(getActivity(), MyMembershipManagerActivity1.class));
                                                                                                                                                                                                    }


                                                                                                                                                                                                    @Override
                                                                                                                                                                                                    protected void dealError(ResultModel<AdminInfo> model) {
                                                                                                                                                                                                        super.dealError(model);
                                                                                                                                                                                                        // model.getMessage() is shown as-is; the shared
                                                                                                                                                                                                        // dealError has already run.
                                                                                                                                                                                                        Toast.makeText(UserFragment.this.getActivity(), model.getMessage(), Toast.LENGTH_SHORT).show();
                                                                                                                                                                                                    }
                                                                                                                                                                                                }

        );

    }


    /**
     * Checks the plate on the server; only card is sent in the request. The next screen's name,
     * phone and plate are read again from the dialog's fields, not from these parameters.
     */
    public void getBoundVehicleEdit(final String name, String phone, final String card) {


        ApiService.newInstance().getApiInterface().putcheckCar(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), card, VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<CarIdModel>>(getActivity()) {
            @Override
            protected void dealError(ResultModel<CarIdModel> model) {
                super.dealError(model);
                // An error response closes the binding dialog and shows the already-bound dialog
                // with the server's info and the plate as typed.
                alertDialog.dismiss();
                DialogUtils.hasBeenBoundDialog(getActivity(), model.getInfo(), car_id_et.getText().toString());


            }

            @Override
            public void onSuccess(ResultModel<CarIdModel> model) {
                // On success, opens the examination screen with FLAG set to the activation text
                // and the three trimmed inputs as extras, keyed "NAME", "PHONR" and "CARDID".
                Intent intent = new Intent(getActivity(), PhysicalExaminationActivity.class);
                intent.putExtra("FLAG", "激活");
                intent.putExtra("NAME", name_et.getText().toString().trim());
                intent.putExtra("PHONR", phone_et.getText().toString().trim());
                intent.putExtra("CARDID", car_id_et.getText().toString().trim());
                getActivity().startActivity(intent);
                // Dismissed here and again below under an isShowing check; the second call has no
                // effect once the first has closed the dialog.
                alertDialog.dismiss();
                Toast.makeText(getActivity(), "填写成功，请选择联盟服务商进行预约", Toast.LENGTH_SHORT).show();
                //隐藏键盘
                KeyBoardUtils.closeKeybord(car_id_et, getContext().getApplicationContext());
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();

                }

            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides all ten pieces before the refresh, because getUserInfo only turns pieces on when
        // their ids are present. This step clears pieces left over from an earlier response.
        piece_one.setVisibility(View.GONE);
        piece_two.setVisibility(View.GONE);
        piece_three.setVisibility(View.GONE);
        piece_four.setVisibility(View.GONE);
        piece_five.setVisibility(View.GONE);
        piece_six.setVisibility(View.GONE);
        piece_seven.setVisibility(View.GONE);
        piece_eight.setVisibility(View.GONE);
        piece_nine.setVisibility(View.GONE);
        piece_ten.setVisibility(View.GONE);
        // Refreshes the profile every time the fragment resumes, after the pieces are reset.
        getUserInfo();
        System.out.println("++++++3+++++");
    }

    @Override
    public void onStart() {
        // Only logs a marker after the base class's onStart.
        super.onStart();
        System.out.println("++++++2+++++");
    }
}

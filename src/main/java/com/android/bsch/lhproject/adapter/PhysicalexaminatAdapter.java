/*
 * Binds ChanceList records into tijian_item rows: a formatted date, labelled user, phone and car
 * fields, and an exchange button whose state follows the record's tag. Each row's rey_out section
 * is expanded or collapsed according to the record's type. Tapping linear_text flips that type and
 * redraws all rows, so the open state lives in the data objects and survives view recycling.
 * Tapping an enabled exchange button passes the record to the InformationCentre callback.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.PhysicalexaminationandmaintenancerecordActivity;
import com.android.bsch.lhproject.model.ChanceList;
import com.android.bsch.lhproject.utils.Time;

public class PhysicalexaminatAdapter extends BaseRecyAdapter<InformationCentreHold, ChanceList> {

    public PhysicalexaminatAdapter() {
    }
    /**
     * Receives the record whose exchange button was tapped.
     */
    public interface InformationCentre {
        void getInformationCentre(ChanceList chanceList);
    }
    private InformationCentre informationCentre;

    public InformationCentre getInformationCentre() {
        return informationCentre;
    }

    public void setInformationCentre(InformationCentre informationCentre) {
        this.informationCentre = informationCentre;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.tijian_item;
    }

    @Override
    protected void bindView(InformationCentreHold informationCentreHold, final ChanceList chanceList, final int position) {
        // Time turns add_time into a "yyyy-MM-dd" string; a null value leaves the field empty.
        informationCentreHold.time.setText(chanceList.getAdd_time() != null ? Time.getDateTimeByMillisecond(chanceList.getAdd_time(), "yyyy-MM-dd") : "");
        informationCentreHold.username.setText("用户名：" + chanceList.getUsername());
        informationCentreHold.number_math.setText("车辆等级：" + chanceList.getCar_level());
        informationCentreHold.phone.setText("手机号：" + chanceList.getPhone());
        informationCentreHold.lince_car.setText("车牌号：" + chanceList.getCar_licence());
        informationCentreHold.car_name.setText("车辆名称：" + chanceList.getCar_name());

        // Tag "1" enables the button with the active colour and background, and any other value
        // disables it. getTag must not return null.
        if (chanceList.getTag().equals("1")) {
            informationCentreHold.ws_numbwe.setText("未兑换");
            informationCentreHold.ws_user_nuber.setEnabled(true);
            // Colours come from the static
            // PhysicalexaminationandmaintenancerecordActivity.instance, so that activity must
            // exist whenever rows are bound.
            informationCentreHold.ws_user_nuber.setTextColor(PhysicalexaminationandmaintenancerecordActivity.instance.getResources().getColor(R.color.apply_for_membership_manager_tv_five));
            informationCentreHold.ws_user_nuber.setBackgroundResource(R.drawable.quduihuan_item);
            informationCentreHold.ws_user_nuber.setText("去兑换");
        } else {
            informationCentreHold.ws_numbwe.setText("已兑换");
            informationCentreHold.ws_user_nuber.setEnabled(false);
            informationCentreHold.ws_user_nuber.setTextColor(PhysicalexaminationandmaintenancerecordActivity.instance.getResources().getColor(R.color.text_shallow_black));
            informationCentreHold.ws_user_nuber.setBackgroundResource(R.drawable.weiduin_item);
            informationCentreHold.ws_user_nuber.setText("已兑换");
        }
        informationCentreHold.linear_text.setTag(position);

        informationCentreHold.linear_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "0" means collapsed and any other value is treated as expanded. A tap
                // always writes back either "0" or "1".
                if (chanceList.getType().equals("0")) {
                    chanceList.setType("1");
                    notifyDataSetChanged();
                } else {
                    chanceList.setType("0");
                    notifyDataSetChanged();
                }
            }
        });
        if (chanceList.getType().equals("0")) {
            informationCentreHold.rey_out.setVisibility(View.GONE);
        } else {
            informationCentreHold.rey_out.setVisibility(View.VISIBLE);
        }
        informationCentreHold.ws_user_nuber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setInformationCentre must have been called before this button is tapped.
                informationCentre.getInformationCentre(chanceList);

            }
        });
    }

    @Override
    protected InformationCentreHold getHolder(View v) {
        return new InformationCentreHold(v);
    }
}

/*
 * Address text field that, after initProvinceDatas, opens a province/city/district picker popup on
 * each tap and shows the confirmed choice. The popup's listener passes the chosen CardModel to
 * setmCurrentProviceName, which stores the three names and displays them joined by spaces.
 * Subclasses override secondLevel to make the picker province and city only.
 */
package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.bsch.lhproject.model.CardModel;
import com.android.bsch.lhproject.presenter.CityPopupWindowImpl;

/**
 * Address field: shows the chosen "province city district"; a tap opens the province / city /
 * district wheels (CityPopupWindowImpl, ready after initProvinceDatas) and takes what is
 * confirmed there. Names start as "".
 */
public class CityLinkageView extends TextView {
    /**
     * None of the three names is ever null, because setmCurrentProviceName maps null to "".
     */
    private String mCurrentProviceName = "";
    private String mCurrentCityName = "";
    private String mCurrentDistrictName = "";

    public CityLinkageView(Context context) {
        super(context);
    }

    public CityLinkageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True for a province / city choice without districts.
     */
    protected boolean secondLevel() {
        return false;
    }

    public void initProvinceDatas(Window window) {
        // Each call builds a new popup and sets a new click listener, which replaces the one from
        // any earlier call.
        final CityPopupWindowImpl popup = new CityPopupWindowImpl(window, getContext());
        if (secondLevel()) {
            popup.setSecondLevel();
        }
        popup.setOnAddressChangeListener(new CityPopupWindowImpl.OnAddressChangeListener() {
            @Override
            public void ondistrict(CardModel cardModel) {
                setmCurrentProviceName(cardModel.getProvince(), cardModel.getCity(), cardModel.getArea());
            }
        });
        // The hint is set only when the layout gave none and no text is shown, so a preset address
        // or hint is kept.
        if (getHint() == null && getText().length() == 0) {
            setHint("请选择地区");
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.showPopWindow3();
            }
        });
    }

    public void setmCurrentProviceName(String province, String city, String district) {
        mCurrentProviceName = province == null ? "" : province;
        mCurrentCityName = city == null ? "" : city;
        mCurrentDistrictName = district == null ? "" : district;
        // trim removes the separators left by empty parts at the ends: (A, B, null) shows "A B",
        // and all-empty input shows "", which lets the hint appear.
        setText((mCurrentProviceName + " " + mCurrentCityName + " " + mCurrentDistrictName).trim());
    }

    public String getmCurrentProviceName() {
        return mCurrentProviceName;
    }

    public String getmCurrentCityName() {
        return mCurrentCityName;
    }

    public String getmCurrentDistrictName() {
        return mCurrentDistrictName;
    }
}

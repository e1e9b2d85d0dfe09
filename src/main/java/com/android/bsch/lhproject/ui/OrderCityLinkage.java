package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Address field choosing only province and city (the district stays "").
 */
public class OrderCityLinkage extends CityLinkageView {

    public OrderCityLinkage(Context context) {
        super(context);
    }

    public OrderCityLinkage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean secondLevel() {
        return true;
    }
}

package com.android.bsch.lhproject.adapter;

/**
 * CarIllegalActivity creates one but never shows or fills it; it has nothing to hold.
 */
public class IlleagalAdapter {
}

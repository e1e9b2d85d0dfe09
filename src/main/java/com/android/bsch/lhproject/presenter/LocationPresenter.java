package com.android.bsch.lhproject.presenter;

/**
 * Starts (onlocation) and stops (unlocation) finding where the device is; the result goes to the
 * screen's LocationView.
 */
public interface LocationPresenter {
    void onlocation();

    void unlocation();
}

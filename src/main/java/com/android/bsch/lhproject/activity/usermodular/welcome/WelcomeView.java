/*
 * Receives the end of the splash delay from the presenter.
 */
package com.android.bsch.lhproject.activity.usermodular.welcome;

public interface WelcomeView {
    void sleepCompelte();
}

/*
 * Timer contract for the splash: sleep schedules the completion callback, cancel drops it.
 */
package com.android.bsch.lhproject.activity.usermodular.welcome;

public interface WelcomePresenter {

    void sleep();

    void cancel();

}

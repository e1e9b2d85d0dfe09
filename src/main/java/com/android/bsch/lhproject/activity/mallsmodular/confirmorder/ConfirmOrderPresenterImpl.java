/*
 * Declares a presenter class with no fields or methods, holding no state.
 */
package com.android.bsch.lhproject.activity.mallsmodular.confirmorder;

public class ConfirmOrderPresenterImpl {
}

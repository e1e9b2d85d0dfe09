/*
 * Declares an interface with no methods, so implementers need provide nothing.
 */
package com.android.bsch.lhproject.activity.mallsmodular.confirmorder;

public interface ConfirmOrderView {
}

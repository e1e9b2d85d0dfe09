/*
 * View callbacks for a phone or email code result, or for an error message string.
 */
package com.android.bsch.lhproject.interfaces;

import com.android.bsch.lhproject.model.Verification;

public interface VerificationView {
    void onPhoneCode(Verification verification);
    void onEmailCode(Verification verification);
    void onVerificationError(String error);

}

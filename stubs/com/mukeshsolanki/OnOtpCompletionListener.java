/*
 * Stand-in for the OtpView library (com.mukeshsolanki), which no registry here serves.
 */
package com.mukeshsolanki;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}

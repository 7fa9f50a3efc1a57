/*
 * Stand-in for the reCAPTCHA client (com.google.android.recaptcha), which no registry here serves:
 * the action a token is fetched for.
 */
package com.google.android.recaptcha;

public final class RecaptchaAction {
}

/*
 * Stand-in for the Cashfree PG SDK (com.cashfree.pg), which no registry here serves. Checkout is
 * billing: it answers unpaid (the failure callback) unless a test has set the next payment as made.
 */
package com.cashfree.pg.core.api;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Checkout colours as "#RRGGBB"; the server sends them as JSON with these field names.
 */
public class CFTheme implements Serializable {
    private String navigationBarBackgroundColor;
    private String navigationBarTextColor;
    private String buttonBackgroundColor;
    private String buttonTextColor;
    private String primaryTextColor;
    private String secondaryTextColor;

    public String getNavigationBarBackgroundColor() {
        return navigationBarBackgroundColor;
    }

    public String getNavigationBarTextColor() {
        return navigationBarTextColor;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }

    public String getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public static class CFThemeBuilder {
        private static final Pattern COLOR = Pattern.compile("#[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?");
        private final CFTheme theme = new CFTheme();

        private static String check(String color) throws CFInvalidArgumentException {
            if (color == null || !COLOR.matcher(color).matches()) throw new CFInvalidArgumentException("invalid color : " + color);
            return color;
        }

        public CFThemeBuilder setNavigationBarBackgroundColor(String color) throws CFInvalidArgumentException {
            theme.navigationBarBackgroundColor = check(color);
            return this;
        }

        public CFThemeBuilder setNavigationBarTextColor(String color) throws CFInvalidArgumentException {
            theme.navigationBarTextColor = check(color);
            return this;
        }

        public CFThemeBuilder setButtonBackgroundColor(String color) throws CFInvalidArgumentException {
            theme.buttonBackgroundColor = check(color);
            return this;
        }

        public CFThemeBuilder setButtonTextColor(String color) throws CFInvalidArgumentException {
            theme.buttonTextColor = check(color);
            return this;
        }

        public CFThemeBuilder setPrimaryTextColor(String color) throws CFInvalidArgumentException {
            theme.primaryTextColor = check(color);
            return this;
        }

        public CFThemeBuilder setSecondaryTextColor(String color) throws CFInvalidArgumentException {
            theme.secondaryTextColor = check(color);
            return this;
        }

        public CFTheme build() {
            return theme;
        }
    }
}

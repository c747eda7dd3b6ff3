/*
 * Reads and writes the user's login and notice flags in the app's default SharedPreferences. The
 * preferences object is fetched once, in the static initializer, from App.Companion.getInstance(),
 * so App must have an instance before UserPrefs is first used. Each setter writes one key with
 * apply(), and logout resets the login and notice keys.
 */
package com.landaren.gcband.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.landaren.gcband.App;

public final class UserPrefs {

    public String getPhone() {
        // Each accessor throws a NullPointerException through throwNpe if the static prefs field
        // is null.
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return prefs.getString(KEY_PHONE, null);
    }

    public void setPhone(String phone) {
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after it sees the new value.
        prefs.edit().putString(KEY_PHONE, phone).apply();
    }

    public void setLoggedIn(boolean isLoggedIn) {
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        prefs.edit().putBoolean(KEY_IS_LOGIN, isLoggedIn).apply();
    }

    public void setAuthorization(String authorization) {
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        prefs.edit().putString(KEY_AUTHORIZATION, authorization).apply();
    }

    public void setRedDotSet(boolean isRedDot) {
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        prefs.edit().putBoolean(KEY_RED_DOT_SET, isRedDot).apply();
    }
    public boolean isLoggedIn() {
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return prefs.getBoolean(KEY_IS_LOGIN, false);
    }

    public String getAuthorization() {
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return prefs.getString(KEY_AUTHORIZATION, null);
    }

    public void setHeaderRedDot(boolean headerRedDot) {
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        prefs.edit().putBoolean(KEY_HEADER_RED_DOT, headerRedDot).apply();
    }

    public void setNoticeDownloaded(boolean categoriesDownloaded) {
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        prefs.edit().putBoolean(KEY_NOTICE_DOWNLOADED, categoriesDownloaded).apply();
    }

    public boolean isRedDotSet() {
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        // Unlike the login flags, both red-dot flags default to true when they have never been
        // written.
        return prefs.getBoolean(KEY_RED_DOT_SET, true);
    }

    public boolean isHeaderRedDot() {
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return prefs.getBoolean(KEY_HEADER_RED_DOT, true);
    }

    public boolean isNoticeDownloaded() {
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return prefs.getBoolean(KEY_NOTICE_DOWNLOADED, false);
    }
    private static SharedPreferences prefs;
    public static final UserPrefs INSTANCE;

    /**
     * Writes empty strings instead of removing keys, so getPhone and getAuthorization then return
     * "" rather than null. The red-dot-set flag is left unchanged.
     */
    public final void logout() {
        this.setLoggedIn(false);
        this.setPhone("");
        this.setAuthorization("");
        this.setHeaderRedDot(true);
        this.setNoticeDownloaded(false);
    }

    private UserPrefs() {
    }

    private static String KEY_IS_LOGIN = "IS_LOGIN";
    private static String KEY_AUTHORIZATION = "LOGIN_authorization";
    private static String KEY_PHONE = "PHONE";
    private static String KEY_RED_DOT_SET = "notice_set_red_dot";
    private static String KEY_HEADER_RED_DOT = "header_red_dot";
    private static String KEY_NOTICE_DOWNLOADED = "notice_set_is_downloaded";

    static {
        INSTANCE = new UserPrefs();
        prefs = PreferenceManager.getDefaultSharedPreferences(App.Companion.getInstance());
    }
}

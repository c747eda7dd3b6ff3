/*
 * Shows short toast messages centred vertically, from a string or a string resource. It reuses one
 * Toast, built lazily on the application context, so each new message replaces the previous one's
 * text instead of stacking.
 */
package com.landaren.gcband.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.landaren.gcband.App;

public final class ToastUtil {
    private ToastUtil(){}
    private enum ToastDuration{
        TOAST_DISPLAY_LONG, TOAST_DISPLAY_SHORT;
    }
    public static final ToastUtil INSTANCE = new ToastUtil();
    /**
     * Shared across all calls and null at first, so ensureToast must run before any use.
     */
    private static Toast currentToast;

    public final void show(int resId) {
        showResource(resId, ToastUtil.ToastDuration.TOAST_DISPLAY_SHORT);
    }

    public final void show(String text) {
        showText(text, ToastUtil.ToastDuration.TOAST_DISPLAY_SHORT);
    }

    private final void ensureToast() {
        if (currentToast == null) {
            currentToast = Toast.makeText(App.Companion.getApp(), null, Toast.LENGTH_SHORT);
        }

    }

    private final void showResource(int resId, ToastUtil.ToastDuration duration) {
        this.ensureToast();
        currentToast.setText(resId);
        this.applyDuration(duration);
        currentToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        currentToast.show();
    }

    private final void showText(String text, ToastUtil.ToastDuration duration) {
        // A null string is dropped silently; the resource path has no such check.
        if (text == null) {
            return;
        }

        this.ensureToast();
        currentToast.setText(text);
        this.applyDuration(duration);
        currentToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        currentToast.show();
    }

    /**
     * Anything other than TOAST_DISPLAY_LONG, including null, falls to LENGTH_SHORT; the public
     * show methods always pass SHORT.
     */
    private final void applyDuration(ToastUtil.ToastDuration duration) {
        if (duration == ToastUtil.ToastDuration.TOAST_DISPLAY_LONG) {
            currentToast.setDuration(Toast.LENGTH_LONG);
        } else {
            currentToast.setDuration(Toast.LENGTH_SHORT);
        }
    }

}

/*
 * Wraps one private SharedPreferences file that reads and writes boolean flags, with each access
 * given its own Context. The file name is fixed once in the constructor from the encoded name.
 * Both accessors swallow failures, so a write may silently not happen and a read falls back to the
 * default.
 */
package com.amap.api.so;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

/**
 * SharedPreferencer工具类
 */
public class SPUtil {
    
    /**
     * Default base name, which is used instead of the caller's name when that name is digits only.
     */
    private String spName = "SPUtil";

    public SPUtil(String name) {
        if (TextUtils.isDigitsOnly(name)) {
            spName = KeyUtil.encode(spName);
        } else {
            spName = KeyUtil.encode(name);
        }
    }

    private void commitEditor(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }

        // apply() writes asynchronously and exists from API 9 on, so older devices fall back to
        // the synchronous commit().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }
    

    public void putBoolean(Context context, String key, boolean value) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    spName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key, value);
            commitEditor(editor);
        } catch (Throwable e) {

        }
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        if (context == null) {
            return defValue;
        }
        boolean value = defValue;

        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    spName, Context.MODE_PRIVATE);
            value = sharedPreferences.getBoolean(key, defValue);
        } catch (Throwable e) {
        }
        return value;
    }

}

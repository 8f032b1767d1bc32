/*
 * Stand-in for the maker's com.weiyun.lib preferences helper (served nowhere): values kept in
 * SharedPreferences.
 */
package com.weiyun.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }
}

/* Stand-in for the maker's com.weiyun.lib log helper (served nowhere). */
package com.weiyun.lib.util;

import android.util.Log;

public class LogUtils {
    public static void e(String message) {
        Log.e("weiyun", message);
    }
}

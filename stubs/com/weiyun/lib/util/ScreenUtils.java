/* Stand-in for the maker's com.weiyun.lib screen helper (served nowhere). */
package com.weiyun.lib.util;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

/* Stand-in for the maker's com.weiyun.lib toast helper (served nowhere). */
package com.weiyun.lib.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}

/* Stand-in for the maker's com.weiyun.lib string helper (served nowhere). */
package com.weiyun.lib.util;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

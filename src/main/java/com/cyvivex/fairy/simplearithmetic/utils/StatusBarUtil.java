/*
 * Clears the translucent-status flag and turns on drawing of system bar backgrounds, both needed
 * before setStatusBarColor shows the given color.
 */
package com.cyvivex.fairy.simplearithmetic.utils;

import android.view.Window;
import android.view.WindowManager;

/**
 * 设置状态栏颜色（Android 5.0 及以上）。
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}

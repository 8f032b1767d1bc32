/*
 * Application entry that publishes itself as the static instance and hands its context to
 * HttpManager and AppManager before any activity starts. getInstance returns null until onCreate
 * has run.
 */
package com.solnono.kre.mor.manager;

import android.app.Application;

import com.weiyun.lib.http.HttpManager;
import com.weiyun.lib.manager.AppManager;

public class WeiyunApp extends Application {
    private static WeiyunApp instance;

    public static WeiyunApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HttpManager.init(this);
        AppManager.init(this);
    }
}

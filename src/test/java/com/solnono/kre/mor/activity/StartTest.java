/*
 * Checks that the app starts as the manifest declares. The Application Robolectric creates is
 * WeiyunApp's instance and HttpManager's context, the launch intent brings up MainActivity as
 * AppManager's current activity, and its presenter reaches the server.
 */
package com.solnono.kre.mor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import com.solnono.kre.mor.manager.WeiyunApp;
import com.weiyun.lib.http.HttpManager;
import com.weiyun.lib.manager.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends LauncherTestBase {
    @Test
    public void launcherFromTheManifestComesUpWiredToTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, WeiyunApp.getInstance());
        assertSame(app, HttpManager.getContext());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertSame(main, AppManager.currentActivity());
        // A real send-code round trip confirms the presenter is wired to the server.
        assertEquals("Code sent", toastAfter(() -> main.authPresenter.sendCode("08121", 0)));
    }
}

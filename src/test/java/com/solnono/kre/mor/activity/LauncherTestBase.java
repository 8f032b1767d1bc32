/*
 * Base of the Robolectric tests: one LendingServer on a free port serves every test, and each test
 * gets a fresh MainActivity whose AuthPresenter it drives. Replies are posted to the main looper,
 * which runs here only when idled, so await polls a condition while idling it, and toastAfter
 * turns a call into the toast it caused.
 */
package com.solnono.kre.mor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solnono.kre.mor.account.AuthPresenter;
import com.weiyun.lib.util.SPUtils;

import lending.LendingServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in once (lending.api names it unless given) and the launcher each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherTestBase {
    static LendingServer server;
    MainActivity activity;
    AuthPresenter auth;

    @Before
    public void startLauncher() throws Exception {
        if (server == null) {
            server = new LendingServer();
            // Port 0 asks for any free port; start returns the chosen one, which goes into the
            // URL.
            int port = server.start(0);
            // An already set lending.api wins, so a run can point the tests at another server.
            if (System.getProperty("lending.api") == null)
                System.setProperty("lending.api", "http://127.0.0.1:" + port);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        auth = activity.authPresenter;
    }

    /** Also lets ButterKnife take the next click. */
    @After
    public void idle() {
        // As @After it drains posted work once each test ends; tests also call it directly.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) {
        // Up to 500 rounds of 10 ms each, about five seconds, before the final check fails with
        // "timed out".
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The toast the launcher shows for the call's reply. */
    static String toastAfter(Runnable call) {
        // Counting toasts before the call makes the wait end on a new toast even when its text
        // matches the previous one.
        int shown = ShadowToast.shownToastCount();
        call.run();
        await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    void signIn(String mobile) {
        // Registers with the password "secret", which the tests reuse for login and checkPassword.
        assertEquals("Registered", toastAfter(() -> auth.register(mobile, "secret", "secret")));
        assertEquals(mobile, saved("mobile"));
        assertEquals(token(mobile), saved("token"));
    }

    static String token(String mobile) {
        // Reads the token the server issued, for comparison with the one LoginCallback saved.
        return server.users.get(mobile).get("token").getAsString();
    }

    String saved(String key) {
        // Returns null when the key was never saved.
        return SPUtils.getString(activity, key, null);
    }
}

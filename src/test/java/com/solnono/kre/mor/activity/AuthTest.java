/*
 * Drives AuthPresenter against the server that LauncherTestBase starts. Results are checked mostly
 * through the toast MainActivity shows for each reply, the values saved with SPUtils, and the
 * server's users and codes maps. Every test uses its own mobile because the static server is
 * shared across tests, so a registration from one test is still there in the next. The input-rule
 * test expects resource-string toasts and no loading dialog, which means no request went out.
 */
package com.solnono.kre.mor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.easyhelp.wy.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AuthTest extends LauncherTestBase {

    @Test
    public void sendCodeIssuesACodeBehindALoadingDialog() {
        // sendCode shows a loading dialog at once; await then pumps the main looper until the
        // reply dismisses it.
        auth.sendCode("08131", 1);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());
        assertEquals("Code sent", ShadowToast.getTextOfLatestToast());
        // The server's codes map holds the issued code by mobile, and here it must be six
        // characters long.
        assertEquals(6, server.codes.get("08131").length());
    }

    @Test
    public void loginSavesTheTokenAndReportsAWrongPassword() {
        String mobile = "08132";
        signIn(mobile);
        // The wrong password comes first, so the token check below follows a successful login.
        assertEquals("Wrong mobile or password", toastAfter(() -> auth.login(mobile, "secret2")));
        assertEquals("Logged in", toastAfter(() -> auth.login(mobile, "secret")));
        assertEquals(token(mobile), saved("token"));
    }

    @Test
    public void registerTakesAMobileOnce() {
        signIn("08133");
        // signIn has already registered this mobile, so a second register must be refused.
        assertEquals("Mobile already registered", toastAfter(() -> auth.register("08133", "secret", "secret")));
    }

    @Test
    public void loginByCodeTakesTheCodeSent() {
        String mobile = "08134";
        signIn(mobile);
        toastAfter(() -> auth.sendCode(mobile, 0));
        // Prefixing x gives a code that cannot match, which tests the failure path before the real
        // code is used.
        assertEquals("Wrong mobile or code", toastAfter(() -> auth.loginByCode(mobile, "x" + server.codes.get(mobile))));
        assertEquals("Logged in", toastAfter(() -> auth.loginByCode(mobile, server.codes.get(mobile))));
        assertEquals(token(mobile), saved("token"));
    }

    @Test
    public void feedbackIsStoredForTheSignedInUser() {
        signIn("08136");
        toastAfter(() -> auth.feedback("Faster please"));
        // Feedback is kept as a JSON array per user, so one message gives a one-element array.
        assertEquals("[\"Faster please\"]", server.users.get("08136").get("feedback").toString());
    }

    @Test
    public void resetPasswordOnlyAfterTheCodeIsVerified() {
        String mobile = "08137";
        signIn(mobile);
        // Before any code is verified the reset is refused; sendCode followed by verifCode with
        // true unlocks it.
        assertEquals("Verify your mobile first", toastAfter(() -> auth.resetPassword(mobile, "newpass", "newpass")));
        toastAfter(() -> auth.sendCode(mobile, 0));
        toastAfter(() -> auth.verifCode(mobile, server.codes.get(mobile), true));
        assertEquals("Password reset", toastAfter(() -> auth.resetPassword(mobile, "newpass", "newpass")));
        // The old password now fails, which shows the server stored the new one.
        assertEquals("Wrong mobile or password", toastAfter(() -> auth.login(mobile, "secret")));
        assertEquals("Logged in", toastAfter(() -> auth.login(mobile, "newpass")));
    }

    @Test
    public void checkPasswordTellsRightFromWrong() {
        signIn("08138");
        assertEquals("Password is correct", toastAfter(() -> auth.checkPassword("secret")));
        assertEquals("Wrong password", toastAfter(() -> auth.checkPassword("secret2")));
    }

    @Test
    public void verifCodeTellsRightFromWrong() {
        toastAfter(() -> auth.sendCode("08139", 0));
        String code = server.codes.get("08139");
        assertEquals("Wrong mobile or code", toastAfter(() -> auth.verifCode("08139", "x" + code, true)));
        assertEquals("Code verified", toastAfter(() -> auth.verifCode("08139", code, true)));
    }

    @Test
    public void changedPasswordWorksAtLogin() {
        // Twenty characters is accepted here, while twenty-one is refused in
        // inputRulesStopACallBeforeItIsSent, which pins the upper length limit.
        String twenty = "abcdefghij0123456789";
        signIn("081310");
        toastAfter(() -> auth.changePassword(twenty, twenty));
        assertEquals("Logged in", toastAfter(() -> auth.login("081310", twenty)));
    }

    @Test
    public void deviceTokenIsUploadedOnlyWhenSignedIn() throws Exception {
        // With no one signed in, no request may go out. The sleep gives a stray reply time to
        // arrive and idle delivers it, so zero toasts shows nothing was sent.
        auth.updateDeviceToken("device-1");
        Thread.sleep(200);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        signIn("081311");
        auth.updateDeviceToken("device-2");
        // A successful upload shows no toast, so the test waits on the saved device_token instead
        // of using toastAfter.
        await(() -> "device-2".equals(saved("device_token")));
        assertEquals("device-2", server.users.get("081311").get("device_token").getAsString());
    }

    @Test
    public void unreachableServerShowsServerUnconnect() {
        // Nothing listens on port 1 on loopback, so the request fails and onError runs.
        // setProperty returns the old value, which is put back right after.
        String api = System.setProperty("lending.api", "http://127.0.0.1:1");
        toastAfter(() -> auth.login("081312", "secret"));
        System.setProperty("lending.api", api);
        // The error path toasts server_unconnect from resources, not a message from the server.
        assertToast(R.string.server_unconnect);
    }

    @Test
    public void inputRulesStopACallBeforeItIsSent() {
        // No await is needed here, because each check toasts its rule synchronously before any
        // request.
        auth.sendCode("", 0);
        assertToast(R.string.please_input_your_mobile_number);
        // A null password and "12345" give different messages, missing versus too short; six
        // characters, as in "secret", passes.
        auth.login("081313", null);
        assertToast(R.string.please_input_your_password);
        auth.login("081313", "12345");
        assertToast(R.string.password_length);
        auth.changePassword("abcdefghij01234567890", "abcdefghij01234567890");
        assertToast(R.string.password_length);
        auth.resetPassword("081313", "secret", "Secret");
        assertToast(R.string.password_not_equal);
        auth.verifCode("081313", "", false);
        assertToast(R.string.please_input_mobile_code);
        // With false, a well-formed six-digit code still ends in cb_server rather than a request.
        auth.verifCode("081313", "123456", false);
        assertToast(R.string.cb_server);
        // No loading dialog was ever opened, so none of these calls reached the network.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void assertToast(int resId) {
        assertEquals(activity.getString(resId), ShadowToast.getTextOfLatestToast());
    }
}

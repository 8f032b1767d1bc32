/*
 * Validates account form input and, when it passes, posts JSON requests to send or verify SMS and
 * voice codes, log in by password or code, register, reset, check and change passwords, submit
 * feedback and upload the push device token. Each public method checks its inputs in a fixed
 * order. It reports only the first failure through the inherited view's loadFailed with a
 * localized string, then returns without sending a request. Otherwise it builds the body with
 * RequestParamsFactory and passes the response to a dedicated callback object that receives this
 * presenter. Results therefore come back through those callbacks rather than as return values.
 */
package com.solnono.kre.mor.account;

import android.content.Context;

import com.solnono.kre.mor.base.BasePresenter;
import com.solnono.kre.mor.manager.RequestParamsFactory;
import com.solnono.kre.mor.manager.WeiyunApp;
import com.solnono.kre.mor.model.BaseResponse;
import com.solnono.kre.mor.model.RegisterModel;
import com.solnono.kre.mor.model.UserModel;
import com.easyhelp.wy.R;
import com.weiyun.lib.http.HttpManager;
import com.weiyun.lib.util.LogUtils;
import com.weiyun.lib.util.SPUtils;
import com.weiyun.lib.util.StringUtils;

public class AuthPresenter extends BasePresenter {
    /**
     * Set once in the constructor; used for localized error strings and preference reads, and
     * handed to each callback.
     */
    Context context;

    public AuthPresenter(Context context) {
        this.context = context;
    }


    /**
     * 上传消息推送的设备号
     */
    public void updateDeviceToken(String deviceToken) {
        // Skips the upload unless preferences hold both a token and a mobile number. A missing key
        // reads as the empty default and also returns, so a device token is sent only once both
        // values have been stored.
        if (StringUtils.isEmpty(SPUtils.getString(context, "token", ""))
                || StringUtils.isEmpty(SPUtils.getString(context, "mobile", "")))
            return;
        LogUtils.e("device_token-->" + deviceToken);
        String params = RequestParamsFactory.getParams().setParams("device_token", deviceToken).build();
        // The callback also receives the device token that was sent.
        HttpManager.post("https://api.lending.example/up/updatePushToken").postJson(params).
                execute(new UpdateDeviceTokenCallback(this, deviceToken));
    }

    /**
     * A type of 0 requests an SMS code and any other value requests a voice code; for example,
     * type 1 sends "voice".
     */
    public void sendCode(String mobile, int type) {
        if (StringUtils.isEmpty(mobile)) {
            view.loadFailed(context.getString(R.string.please_input_your_mobile_number));
            return;
        }
        String params = RequestParamsFactory.getParams().setParams("mobile", mobile).
                setParams("type", type == 0 ? "sms" : "voice").build();
        // The language is read from application-wide preferences, not from this presenter's
        // context, and is sent as a lang parameter alongside the JSON body.
        HttpManager.post("https://api.lending.example/auth/send_code").params("lang", SPUtils.getString(WeiyunApp.getInstance(), "currentLanguage", "")).postJson(params).
                execute(new SendCodeCallback(this, context, BaseResponse.class, true));
    }


    /**
     * Checks run in the order mobile, password present, then password length, so only the first
     * failing rule is shown.
     */
    public void login(String mobile, String password) {
        if (StringUtils.isEmpty(mobile)) {
            view.loadFailed(context.getString(R.string.please_input_your_mobile_number));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            view.loadFailed(context.getString(R.string.please_input_your_password));
            return;
        }
        // Accepts lengths 6 through 20 inclusive. A 5-character password is rejected and a
        // 20-character one passes; the other password methods use the same bounds.
        if (password.length() < 6 || password.length() > 20) {
            view.loadFailed(context.getString(R.string.password_length));
            return;
        }
        String params = RequestParamsFactory.getParams().setParams("mobile", mobile).setParams("password", password).build();
        HttpManager.post("https://api.lending.example/auth/login").postJson(params).
                execute(new LoginCallback(this, context, UserModel.class, true));
    }

    // 注册
    public void register(String mobile, String password, String repassword) {
        // Runs the same three checks as login, then requires a confirmation that matches the
        // password.
        if (StringUtils.isEmpty(mobile)) {
            view.loadFailed(context.getString(R.string.please_input_your_mobile_number));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            view.loadFailed(context.getString(R.string.please_input_your_password));
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            view.loadFailed(context.getString(R.string.password_length));
            return;
        }
        // An empty confirmation reuses the password prompt rather than a separate message.
        if (StringUtils.isEmpty(repassword)) {
            view.loadFailed(context.getString(R.string.please_input_your_password));
            return;
        }
        // Because an exact match is required, the confirmation passes the length rule whenever the
        // password does.
        if (!password.equals(repassword)) {
            view.loadFailed(context.getString(R.string.password_not_equal));
            return;
        }
        // Both password and confirmation are sent, even though they have already been checked
        // equal here.
        String params = RequestParamsFactory.getParams().setParams("mobile", mobile).
                setParams("password", password).
                setParams("repassword", repassword).build();
        HttpManager.post("https://api.lending.example/auth/register").postJson(params).
                execute(new RegisterCallback(this, context, RegisterModel.class, true));
    }

    /**
     * Requires mobile and code to be non-empty. The code is sent as typed, with no length or
     * format check.
     */
    public void loginByCode(String mobile, String code) {
        if (StringUtils.isEmpty(mobile)) {
            view.loadFailed(context.getString(R.string.please_input_your_mobile_number));
            return;
        }
        if (StringUtils.isEmpty(code)) {
            view.loadFailed(context.getString(R.string.please_input_mobile_code));
            return;
        }
        String params = RequestParamsFactory.getParams().setParams("mobile", mobile).
                setParams("code", code).build();
        HttpManager.post("https://api.lending.example/auth/login_sms").postJson(params).
                execute(new LoginByCodeCallback(this, context, UserModel.class, true));
    }

    /**
     * Unlike the other requests, content is sent with no client-side check.
     */
    public void feedback(String content) {
        String params = RequestParamsFactory.getParams().setParams("content", content).build();
        HttpManager.post("https://api.lending.example/user/feedback").postJson(params).
                execute(new FeedbackCallback(this, context, BaseResponse.class, true));
    }

    /**
     * Applies exactly the same checks in the same order as register, but the response is parsed as
     * a plain BaseResponse.
     */
    public void resetPassword(String mobile, String password, String repassword) {
        if (StringUtils.isEmpty(mobile)) {
            view.loadFailed(context.getString(R.string.please_input_your_mobile_number));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            view.loadFailed(context.getString(R.string.please_input_your_password));
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            view.loadFailed(context.getString(R.string.password_length));
            return;
        }
        if (StringUtils.isEmpty(repassword)) {
            view.loadFailed(context.getString(R.string.please_input_your_password));
            return;
        }
        if (!password.equals(repassword)) {
            view.loadFailed(context.getString(R.string.password_not_equal));
            return;
        }
        String params = RequestParamsFactory.getParams().setParams("mobile", mobile).
                setParams("password", password).
                setParams("repassword", repassword).build();
        HttpManager.post("https://api.lending.example/auth/reset_pwd").postJson(params).
                execute(new ResetPasswordCallback(this, context, BaseResponse.class, true));
    }

    /**
     * Checks only that the password is present and within length; no mobile number is sent.
     */
    public void checkPassword(String password) {
        if (StringUtils.isEmpty(password)) {
            view.loadFailed(context.getString(R.string.please_input_your_password));
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            view.loadFailed(context.getString(R.string.password_length));
            return;
        }
        String params = RequestParamsFactory.getParams().setParams("password", password).build();
        HttpManager.post("https://api.lending.example/user/check_password").postJson(params).
                execute(new CheckPasswordCallback(this, context, BaseResponse.class, true));
    }

    /**
     * isServerConnected comes from the caller. When it is false, the server message is shown and
     * nothing is sent, but only after mobile and code have passed their checks.
     */
    public void verifCode(String mobile, String code, boolean isServerConnected) {
        if (StringUtils.isEmpty(mobile)) {
            view.loadFailed(context.getString(R.string.please_input_your_mobile_number));
            return;
        }
        if (StringUtils.isEmpty(code)) {
            view.loadFailed(context.getString(R.string.please_input_mobile_code));
            return;
        }
        if (!isServerConnected) {
            view.loadFailed(context.getString(R.string.cb_server));
            return;
        }
        String params = RequestParamsFactory.getParams().setParams("mobile", mobile).setParams("code", code).build();
        HttpManager.post("https://api.lending.example/auth/verify_code").postJson(params).
                execute(new VerifyCodeCallback(this, context, BaseResponse.class, true));
    }


    /**
     * Same password and confirmation rules as register, with no mobile field, so the account is
     * identified only by whatever RequestParamsFactory adds.
     */
    public void changePassword(String password, String repassword) {
        if (StringUtils.isEmpty(password)) {
            view.loadFailed(context.getString(R.string.please_input_your_password));
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            view.loadFailed(context.getString(R.string.password_length));
            return;
        }
        if (StringUtils.isEmpty(repassword)) {
            view.loadFailed(context.getString(R.string.please_input_your_password));
            return;
        }
        if (!password.equals(repassword)) {
            view.loadFailed(context.getString(R.string.password_not_equal));
            return;
        }
        String params = RequestParamsFactory.getParams().setParams("password", password).
                setParams("repassword", repassword).build();
        HttpManager.post("https://api.lending.example/user/change_password").postJson(params).
                execute(new ChangePasswordCallback(this, context, BaseResponse.class, true));
    }
}

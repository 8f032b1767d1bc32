/*
 * Runs only for replies whose code is 200, and through LoginByCodeCallback and RegisterCallback it
 * also serves those flows.
 */
package com.solnono.kre.mor.account;

import android.content.Context;

import com.solnono.kre.mor.base.ConnectionCallback;
import com.solnono.kre.mor.model.BaseResponse;
import com.solnono.kre.mor.model.UserModel;
import com.weiyun.lib.util.SPUtils;

/**
 * Saves the token and mobile that later requests and updateDeviceToken read.
 */
public class LoginCallback extends ConnectionCallback {
    public LoginCallback(AuthPresenter presenter, Context context, Class<?> clazz, boolean showLoading) {
        super(presenter, context, clazz, showLoading);
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        // The cast assumes clazz was UserModel or a subclass such as RegisterModel; any other
        // class throws ClassCastException here.
        UserModel user = (UserModel) response;
        SPUtils.putString(context, "token", user.getToken());
        SPUtils.putString(context, "mobile", user.getMobile());
        // Saving comes first, so the view's loadSuccess already finds both values stored.
        super.onSuccess(response);
    }
}

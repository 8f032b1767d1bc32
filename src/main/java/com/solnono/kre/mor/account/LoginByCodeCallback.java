/*
 * Inherits LoginCallback's saving of token and mobile, so a login by code signs in like a password
 * login.
 */
package com.solnono.kre.mor.account;

import android.content.Context;

public class LoginByCodeCallback extends LoginCallback {
    public LoginByCodeCallback(AuthPresenter presenter, Context context, Class<?> clazz, boolean showLoading) {
        super(presenter, context, clazz, showLoading);
    }
}

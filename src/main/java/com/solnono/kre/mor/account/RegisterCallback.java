/*
 * Extends LoginCallback, so a successful registration also stores token and mobile and leaves the
 * user signed in.
 */
package com.solnono.kre.mor.account;

import android.content.Context;

public class RegisterCallback extends LoginCallback {
    public RegisterCallback(AuthPresenter presenter, Context context, Class<?> clazz, boolean showLoading) {
        super(presenter, context, clazz, showLoading);
    }
}

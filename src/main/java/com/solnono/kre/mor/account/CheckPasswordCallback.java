/*
 * Adds nothing to ConnectionCallback; the AuthPresenter parameter only narrows which presenter can
 * own a check-password reply.
 */
package com.solnono.kre.mor.account;

import android.content.Context;

import com.solnono.kre.mor.base.ConnectionCallback;

public class CheckPasswordCallback extends ConnectionCallback {
    public CheckPasswordCallback(AuthPresenter presenter, Context context, Class<?> clazz, boolean showLoading) {
        super(presenter, context, clazz, showLoading);
    }
}

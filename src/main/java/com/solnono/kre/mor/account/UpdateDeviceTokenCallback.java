/*
 * Uploads quietly: no loading dialog and a plain BaseResponse parse, and on success the token is
 * remembered under device_token.
 */
package com.solnono.kre.mor.account;

import com.solnono.kre.mor.base.ConnectionCallback;
import com.solnono.kre.mor.model.BaseResponse;
import com.weiyun.lib.util.SPUtils;

public class UpdateDeviceTokenCallback extends ConnectionCallback {
    private final String deviceToken;

    public UpdateDeviceTokenCallback(AuthPresenter presenter, String deviceToken) {
        // The context comes from the presenter, so presenter must not be null.
        super(presenter, presenter.context, BaseResponse.class, false);
        this.deviceToken = deviceToken;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        // No super call, so the view's loadSuccess never runs; a non-200 reply still reaches
        // loadFailed.
        SPUtils.putString(context, "device_token", deviceToken);
    }
}

/*
 * Callback for click records: it has no presenter and no loading dialog, and onResponse only logs
 * the body, so the reply is neither parsed nor shown; errors still reach ServerUnconnectRunnable.
 */
package com.solnono.kre.mor.dialog;

import com.solnono.kre.mor.base.ConnectionCallback;
import com.solnono.kre.mor.model.BaseResponse;
import com.weiyun.lib.util.LogUtils;

public class ClickRecordCallback extends ConnectionCallback {
    public ClickRecordCallback(ActivityDialog dialog) {
        super(null, dialog.getActivity(), BaseResponse.class, false);
    }

    @Override
    public void onResponse(String body) {
        LogUtils.e("click record-->" + body);
    }
}

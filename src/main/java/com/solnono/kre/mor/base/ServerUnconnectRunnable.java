/*
 * When run, shows a short toast with the server-unreachable string. It takes its context from
 * HttpManager rather than from the connection callback stored at construction.
 */
package com.solnono.kre.mor.base;

import com.easyhelp.wy.R;
import com.weiyun.lib.http.HttpManager;
import com.weiyun.lib.util.ToastUtils;

class ServerUnconnectRunnable implements Runnable {

    final ConnectionCallback connectionCallback;

    ServerUnconnectRunnable(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    @Override
    public void run() {
        ToastUtils.showShort(HttpManager.getContext(), R.string.server_unconnect);
    }


}

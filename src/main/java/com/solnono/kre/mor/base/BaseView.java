package com.solnono.kre.mor.base;

import com.solnono.kre.mor.model.BaseResponse;

/**
 * The two outcomes ConnectionCallback reports: the server's message on failure, or the parsed
 * reply on success.
 */
public interface BaseView {
    void loadFailed(String message);

    void loadSuccess(BaseResponse response);
}

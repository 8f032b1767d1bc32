package com.solnono.kre.mor.model;

/**
 * The reply that carries token and mobile, the two values LoginCallback casts to and stores.
 */
public class UserModel extends BaseResponse {
    private String token;
    private String mobile;

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }
}

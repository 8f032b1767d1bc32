/*
 * Gson fills both fields by name; a reply without code leaves it 0, and one without message leaves
 * it null.
 */
package com.solnono.kre.mor.model;

/**
 * Every reply of the lending API: code 200 is success.
 */
public class BaseResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Builds a JSON request body by chaining setParams on a fresh instance and ending with build. For
 * example, getParams().setParams("mobile", "08131").setParams("type", 1).build() gives
 * {"mobile":"08131","type":1}.
 */
package com.solnono.kre.mor.manager;

import com.google.gson.JsonObject;

public class RequestParamsFactory {
    private final JsonObject params = new JsonObject();

    public static RequestParamsFactory getParams() {
        return new RequestParamsFactory();
    }

    public RequestParamsFactory setParams(String key, String value) {
        // Setting a key again replaces its earlier value; a null String is stored as JSON null.
        params.addProperty(key, value);
        return this;
    }

    public RequestParamsFactory setParams(String key, int value) {
        params.addProperty(key, value);
        return this;
    }

    public String build() {
        return params.toString();
    }
}

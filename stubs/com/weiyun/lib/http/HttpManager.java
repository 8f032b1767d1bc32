/*
 * Stand-in for the maker's com.weiyun.lib HTTP client (served nowhere): posts off the main thread
 * with the saved token, replies on it. The property lending.api replaces https://api.lending.example.
 */
package com.weiyun.lib.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weiyun.lib.util.SPUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class HttpManager {
    public interface Callback {
        void onStart();

        void onResponse(String body);

        void onError(Exception e);
    }

    private static Context context;
    private String url;
    private String json = "";

    private HttpManager(String url) {
        this.url = url;
    }

    public static void init(Context context) {
        HttpManager.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static HttpManager post(String url) {
        return new HttpManager(url);
    }

    /** A query parameter. */
    public HttpManager params(String key, String value) {
        url += (url.contains("?") ? "&" : "?") + key + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
        return this;
    }

    public HttpManager postJson(String json) {
        this.json = json;
        return this;
    }

    public void execute(Callback callback) {
        String api = System.getProperty("lending.api");
        String target = api == null ? url : url.replace("https://api.lending.example", api);
        String token = SPUtils.getString(context, "token", "");
        Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setRequestProperty("token", token);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                main.post(() -> callback.onResponse(body));
            } catch (IOException e) {
                main.post(() -> callback.onError(e));
            }
        }).start();
    }
}

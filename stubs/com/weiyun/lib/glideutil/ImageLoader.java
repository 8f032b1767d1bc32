/*
 * Stand-in for the maker's com.weiyun.lib image loader (served nowhere): downloads the image off the
 * main thread, decodes it and sets it on the view on the main thread.
 */
package com.weiyun.lib.glideutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.weiyun.lib.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
    private String url;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader dontAnimate() {
        return this;
    }

    public void into(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                main.post(() -> view.setImageBitmap(bitmap));
            } catch (IOException e) {
                LogUtils.e("image " + url + " not loaded: " + e);
            }
        }).start();
    }
}

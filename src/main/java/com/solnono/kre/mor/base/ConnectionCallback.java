/*
 * HttpManager drives each callback with onStart before the request, then onResponse or onError.
 * Both close any loading dialog first. A response is parsed by Gson into clazz, which must be
 * BaseResponse or a subclass, and subclasses change the success path by overriding onSuccess.
 * Errors go to ServerUnconnectRunnable on the main looper rather than to the view.
 */
package com.solnono.kre.mor.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easyhelp.wy.R;
import com.google.gson.Gson;
import com.solnono.kre.mor.model.BaseResponse;
import com.weiyun.lib.http.HttpManager;

/**
 * Base of every callback HttpManager takes: a reply whose code is not 200 goes to view.loadFailed,
 * others are parsed into the class given and handed to onSuccess.
 */
public class ConnectionCallback implements HttpManager.Callback {
    protected final Context context;
    /**
     * May be null only when the code never reads presenter.view, as in ClickRecordCallback, which
     * overrides onResponse.
     */
    private final BasePresenter presenter;
    private final Class<?> clazz;
    private final boolean showLoading;
    /**
     * Set only when showLoading is true, which is why dismissLoading checks for null.
     */
    private ProgressDialog loading;

    public ConnectionCallback(BasePresenter presenter, Context context, Class<?> clazz, boolean showLoading) {
        this.presenter = presenter;
        this.context = context;
        this.clazz = clazz;
        this.showLoading = showLoading;
    }

    @Override
    public void onStart() {
        // ProgressDialog.show needs a context that can host a window, such as an Activity.
        if (showLoading)
            loading = ProgressDialog.show(context, null, context.getString(R.string.loading));
    }

    @Override
    public void onResponse(String body) {
        dismissLoading();
        // Gson fills code and message by field name, so a body without code leaves it 0, which
        // counts as failure. An empty body makes fromJson return null, and getCode then throws.
        BaseResponse response = (BaseResponse) new Gson().fromJson(body, clazz);
        // Example: {"code":401,"message":"Please log in first"} goes to loadFailed and skips
        // onSuccess, so LoginCallback saves nothing.
        if (response.getCode() != 200) {
            presenter.view.loadFailed(response.getMessage());
            return;
        }
        onSuccess(response);
    }

    @Override
    public void onError(Exception e) {
        dismissLoading();
        // The runnable is queued on the main looper and receives this callback; the view's methods
        // are not called.
        new Handler(Looper.getMainLooper()).post(new ServerUnconnectRunnable(this));
    }

    protected void onSuccess(BaseResponse response) {
        presenter.view.loadSuccess(response);
    }

    private void dismissLoading() {
        if (loading != null)
            loading.dismiss();
    }
}

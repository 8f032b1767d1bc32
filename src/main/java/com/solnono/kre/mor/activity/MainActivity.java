/*
 * Creates both presenters on start and attaches itself as their view, so every auth and
 * virtual-account reply ends as a short toast here, carrying the server's message on both success
 * and failure. As DialogListener it answers a plain confirm with a fixed toast, and a confirm with
 * a position by starting a camera or image-picking intent.
 */
package com.solnono.kre.mor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.easyhelp.wy.R;
import com.solnono.kre.mor.account.AuthPresenter;
import com.solnono.kre.mor.account.VirtualAccountPresenter;
import com.solnono.kre.mor.base.BaseView;
import com.solnono.kre.mor.listener.DialogListener;
import com.solnono.kre.mor.model.BaseResponse;

/**
 * Launcher. It is the view of both presenters and the listener of the dialogs shown on it.
 */
public class MainActivity extends Activity implements BaseView, DialogListener {
    AuthPresenter authPresenter;
    VirtualAccountPresenter virtualAccountPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each presenter gets the activity as its Context. attachView must follow before any call,
        // because ConnectionCallback reads presenter.view when a reply arrives.
        authPresenter = new AuthPresenter(this);
        authPresenter.attachView(this);
        virtualAccountPresenter = new VirtualAccountPresenter(this);
        virtualAccountPresenter.attachView(this);
    }

    @Override
    public void loadFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadSuccess(BaseResponse response) {
        // The toast text comes from the server's reply, not from resources.
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSureClickListener() {
        Toast.makeText(this, R.string.choice_confirmed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSureClickListener(int position) {
        // Position 0 opens the camera, and any other position, not just 1, opens the gallery
        // picker. startActivity asks for no result, so the photo never comes back to this
        // activity.
        startActivity(position == 0 ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }
}

/*
 * A full-width dialog anchored to the bottom that offers camera or album, reporting 0 for camera
 * and 1 for album to the listener. The view is built and the window configured in the constructor.
 * The listener is read when a tap happens, so one set later through setOnDialogInterface still
 * receives choices. Taps before a listener is set do nothing, and neither option dismisses the
 * dialog.
 */
package com.solnono.kre.mor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solnono.kre.mor.listener.DialogListener;
import com.easyhelp.wy.R;

public class SelectPhotoDialog extends Dialog {

    private Context context;
    private DialogListener listener;

    public SelectPhotoDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Alert);
        this.context = context;
        setupView();

    }

    private void setupView() {
        View mview = View.inflate(context, R.layout.dialog_select_photo, null);
        mview.findViewById(R.id.tv_take_camera).setOnClickListener(v -> {
            if (listener != null)
                listener.onSureClickListener(0);
        });

        mview.findViewById(R.id.tv_take_album).setOnClickListener(v -> {
            if (listener != null)
                listener.onSureClickListener(1);

        });

        setContentView(mview);

        // The window exists only after setContentView.
        Window dialogWindow = getWindow();
        // Full width with wrapped height plus bottom gravity places the dialog along the bottom
        // edge, using the dialog_animation style for its transitions.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_animation);

    }

    public void setOnDialogInterface(DialogListener listener) {
        this.listener = listener;
    }

}

/*
 * A two-button confirmation dialog: cancel only dismisses, while sure dismisses and then notifies
 * the listener if one was set. The content text view is bound but nothing here sets its text, so
 * its text comes from the layout or from code outside this class.
 */
package com.solnono.kre.mor.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.base.BaseDialog;
import com.solnono.kre.mor.listener.DialogListener;
import com.easyhelp.wy.R;

public class CommonDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private DialogListener listener;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_common;
    }

    @OnClick({R.id.tv_cancle, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // Dismissing first means the listener runs after the dialog has begun closing;
                // without a listener, sure acts just like cancel.
                dismiss();
                if (listener != null) {
                    listener.onSureClickListener();
                }
                break;
        }
    }

    @Override
    public void setOnDialogInterface(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
    }
}

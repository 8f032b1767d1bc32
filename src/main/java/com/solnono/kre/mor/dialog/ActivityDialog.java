/*
 * Shows a promotional image dialog sized to the screen. A tap either hands control to a listener
 * or opens the personal-data screen at the first unfinished section. initView reads amount, day,
 * submission state, module progress and image URL from the arguments. Every close, back press or
 * tap first reports a click record: 1 for a tap, 2 for close or back. A nonzero submission state
 * calls the listener and leaves the dialog open; otherwise an intent is built and the dialog
 * dismisses whether or not a section was opened.
 */
package com.solnono.kre.mor.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.activity.PersonDataManageActivity;
import com.solnono.kre.mor.base.BaseDialog;
import com.solnono.kre.mor.listener.DialogListener;
import com.solnono.kre.mor.manager.RequestParamsFactory;
import com.solnono.kre.mor.manager.WeiyunApp;
import com.solnono.kre.mor.model.IndexMeModel;
import com.easyhelp.wy.R;
import com.weiyun.lib.glideutil.ImageLoader;
import com.weiyun.lib.http.HttpManager;
import com.weiyun.lib.manager.AppManager;
import com.weiyun.lib.util.LogUtils;
import com.weiyun.lib.util.SPUtils;
import com.weiyun.lib.util.ScreenUtils;

public class ActivityDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;

    /**
     * amount, day and isSubmit are filled from the arguments in initView and stay 0 when no
     * arguments were given.
     */
    private int amount;
    private int day;
    private int isSubmit;
    private DialogListener listener;
    /**
     * Per-section completion flags, where 0 marks a section still to fill; null when absent from
     * the arguments.
     */
    private IndexMeModel.ModuleProgressBean moduleProgress;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_activity;
    }

    /**
     * Tapping the ll_click container behaves exactly like tapping the image.
     */
    @OnClick({R.id.iv_close, R.id.iv_activity,R.id.ll_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                reportClick(2);
                dismiss();
                break;
            case R.id.iv_activity:
            case R.id.ll_click:
                reportClick(1);
                // Stores apply_source 1 before branching, so it is set on both the listener path
                // and the intent path.
                SPUtils.putInt(WeiyunApp.getInstance(), "apply_source", 1);
                LogUtils.e("amount-->" + amount + "    day-->" + day);

                // When isSubmit is nonzero, the listener decides what happens next and the dialog
                // is not dismissed here.
                if (isSubmit != 0) {
                    if (listener != null) {
                        listener.onSureClickListener();
                    }
                    return;

                }

                // The intent's context is the current foreground activity. This path runs only
                // when isSubmit is 0, so data_completed and is_submit both carry 0.
                Intent intent = new Intent(AppManager.currentActivity(), PersonDataManageActivity.class);
                intent.putExtra("data_completed", isSubmit);
                intent.putExtra("amount", amount);
                intent.putExtra("day", day);
                intent.putExtra("is_submit", 0);
                // Sections are checked in the order id card, user info, work, contact, bank, and
                // the first with flag 0 sets position 0 to 4. For example, idcard 1, userinfo 1,
                // work 0 opens position 2. If every flag is nonzero or moduleProgress is null,
                // nothing starts.
                if (moduleProgress != null) {
                    if (moduleProgress.getIdcard() == 0) {
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    } else {
                        if (moduleProgress.getUserinfo() == 0) {
                            intent.putExtra("position", 1);
                            startActivity(intent);
                        } else {
                            if (moduleProgress.getWork() == 0) {
                                intent.putExtra("position", 2);
                                startActivity(intent);
                            } else {
                                if (moduleProgress.getContact() == 0) {
                                    intent.putExtra("position", 3);
                                    startActivity(intent);
                                } else {
                                    if (moduleProgress.getBank() == 0) {
                                        intent.putExtra("position", 4);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * The response goes to ClickRecordCallback, and dismissal does not wait for it.
     */
    private void reportClick(int type) {
        String params = RequestParamsFactory.getParams().setParams("type", type).build();
        HttpManager.post("https://api.lending.example/up/up_click_records").postJson(params).execute(new ClickRecordCallback(this));
    }

    @Override
    public void setOnDialogInterface(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // The cast requires the image's parent to be a LinearLayout. Width is 80% of the screen
        // and height keeps a 142:175 ratio with integer division; for example, a 1080-pixel screen
        // gives width 864 and height 864*175/142 = 1064.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivActivity.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(WeiyunApp.getInstance()) * 8 / 10;
        layoutParams.height = layoutParams.width * 175 / 142;
        ivActivity.setLayoutParams(layoutParams);


        // Without arguments, no image is loaded and the fields keep their defaults.
        if (getArguments() != null) {
            amount = getArguments().getInt("amount");
            day = getArguments().getInt("day");
            isSubmit = getArguments().getInt("is_submit");
            moduleProgress = (IndexMeModel.ModuleProgressBean) getArguments().getSerializable("module_progress");
            String imgUrl = getArguments().getString("imgUrl");
            ImageLoader.with(getActivity()).load(imgUrl).dontAnimate().into(ivActivity);
        }


        // Back reports type 2 and dismisses like the close button, and returning true consumes it;
        // other keys are passed on.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                reportClick(2);
                dismiss();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));      //dialog背景颜色透明
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}

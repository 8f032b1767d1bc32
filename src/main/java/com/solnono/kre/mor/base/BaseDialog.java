/*
 * Base for layout-driven DialogFragments. A subclass names its layout, ButterKnife binds the
 * annotated views when the view is created and unbinds them on destroy, and initView then lets the
 * subclass fill the bound views.
 */
package com.solnono.kre.mor.base;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnono.kre.mor.listener.DialogListener;

public abstract class BaseDialog extends DialogFragment {
    private Unbinder unbinder;

    public abstract int getLayoutId(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(savedInstanceState), container, false);
        // Binding runs before initView, so subclasses can use their bound fields there.
        unbinder = ButterKnife.bind(this, v);
        initView(v);
        return v;
    }

    public void initView(View v) {
    }

    /**
     * Does nothing here; a subclass that takes a listener overrides it.
     */
    public void setOnDialogInterface(DialogListener listener) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this needs a view to have been created.
        unbinder.unbind();
    }
}

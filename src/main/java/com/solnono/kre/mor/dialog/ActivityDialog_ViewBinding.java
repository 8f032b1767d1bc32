/*
 * Connects ActivityDialog to its inflated layout. It finds the close image, the activity image and
 * the click container in the source view, and assigns the two images to the dialog's fields.
 * Clicks on all three are routed to onViewClicked through debouncing listeners. The container has
 * no field on the dialog and is kept only for its listener. A missing id makes the lookup fail,
 * and the quoted description names the field or method involved.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easyhelp.wy.R;

public class ActivityDialog_ViewBinding implements Unbinder {
  private ActivityDialog target;

  /**
   * Kept so that unbind can remove the listeners attached here.
   */
  private View ivCloseView;
  private View ivActivityView;
  private View llClickView;

  public ActivityDialog_ViewBinding(ActivityDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap is not handled
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'onViewClicked'");
    target.ivActivity = Utils.castView(view, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    ivActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click, "method 'onViewClicked'");
    llClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDialog target = this.target;
    // unbind works once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the dialog from holding views after unbinding.
    target.ivClose = null;
    target.ivActivity = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivActivityView.setOnClickListener(null);
    ivActivityView = null;
    llClickView.setOnClickListener(null);
    llClickView = null;
  }
}

/*
 * Wires the EasyCam device list screen. Five views are stored in the activity's fields, and the
 * try-again button and the floating action button get click listeners that call onTryAgain and
 * onFabClick. If any of the six IDs is missing from the layout, bind throws with the quoted
 * description, so the layout must contain all of them.
 */
package com.ellaren.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellaren.core.view.FontText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ListDevicesEasyCamActivity$$ViewBinder<T extends ListDevicesEasyCamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.progressView = (MaterialProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_wheel, "field 'progressView'"), R.id.progress_wheel, "field 'progressView'");
    target.warningText = (FontText) finder.castView((View) finder.findRequiredView(source, R.id.warning_text, "field 'warningText'"), R.id.warning_text, "field 'warningText'");
    // The try-again view is looked up once and serves both as the button field and as the target
    // of the onTryAgain listener, which is why the description names both.
    view = (View) finder.findRequiredView(source, R.id.try_again, "field 'button' and method 'onTryAgain'");
    target.button = (Button) finder.castView(view, R.id.try_again, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onTryAgain();
      }
    });
    target.warningLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_warning, "field 'warningLayout'"), R.id.layout_warning, "field 'warningLayout'");
    target.recyclerViewDevices = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_devices, "field 'recyclerViewDevices'"), R.id.recycler_view_devices, "field 'recyclerViewDevices'");
    // The FAB only gets a listener; no field keeps a reference to it.
    view = (View) finder.findRequiredView(source, R.id.fab, "method 'onFabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onFabClick();
      }
    });
  }

  /**
   * The two click listeners stay attached to their views after unbind.
   */
  @Override public void unbind(T target) {
    target.progressView = null;
    target.warningText = null;
    target.button = null;
    target.warningLayout = null;
    target.recyclerViewDevices = null;
  }
}

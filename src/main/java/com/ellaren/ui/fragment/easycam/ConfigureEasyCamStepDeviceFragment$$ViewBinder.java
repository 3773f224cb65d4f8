/*
 * Wires up the device step fragment: bind assigns the device ID and password fields and gives the
 * scan button a click listener that calls onScanClick, and unbind sets the two fields back to
 * null.
 */
package com.ellaren.ui.fragment.easycam;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ConfigureEasyCamStepDeviceFragment$$ViewBinder<T extends ConfigureEasyCamStepDeviceFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_deviceid, "field 'txtDeviceId'");
    target.txtDeviceId = finder.castView(view, R.id.edittext_deviceid, "field 'txtDeviceId'");
    view = finder.findRequiredView(source, R.id.edittext_password, "field 'txtDevicePassword'");
    target.txtDevicePassword = finder.castView(view, R.id.edittext_password, "field 'txtDevicePassword'");
    view = finder.findRequiredView(source, R.id.btn_scan, "method 'onScanClick'");
    // The listener is attached to the button but not stored on the target, so unbind does not
    // remove it. DebouncingOnClickListener ignores a click that follows another too quickly, so a
    // double tap starts only one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onScanClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtDeviceId = null;
    target.txtDevicePassword = null;
  }
}

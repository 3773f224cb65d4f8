/*
 * Binds the Wi-Fi step's network name and password fields by id in bind and sets both back to null
 * in unbind. A missing view or one of the wrong type makes bind fail instead of leaving the field
 * null.
 */
package com.ellaren.ui.fragment.easycam;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class ConfigureEasyCamStepWifiFragment$$ViewBinder<T extends ConfigureEasyCamStepWifiFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_wifissid, "field 'txtWifi'");
    target.txtWifi = finder.castView(view, R.id.edittext_wifissid, "field 'txtWifi'");
    view = finder.findRequiredView(source, R.id.edittext_password, "field 'txtPassword'");
    target.txtPassword = finder.castView(view, R.id.edittext_password, "field 'txtPassword'");
  }

  @Override public void unbind(T target) {
    target.txtWifi = null;
    target.txtPassword = null;
  }
}

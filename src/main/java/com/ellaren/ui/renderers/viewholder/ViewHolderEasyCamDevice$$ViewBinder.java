/*
 * Fills a ViewHolderEasyCamDevice's two text fields from its layout: bind looks up the device id
 * and nickname views, casts them to the field types and assigns them, and throws with the field
 * name when an id is absent. unbind resets both to null.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class ViewHolderEasyCamDevice$$ViewBinder<T extends ViewHolderEasyCamDevice> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.device_id, "field 'deviceId'");
    target.deviceId = finder.castView(view, R.id.device_id, "field 'deviceId'");
    view = finder.findRequiredView(source, R.id.device_nick, "field 'deviceNick'");
    target.deviceNick = finder.castView(view, R.id.device_nick, "field 'deviceNick'");
  }

  @Override
  public void unbind(T target) {
    target.deviceId = null;
    target.deviceNick = null;
  }
}

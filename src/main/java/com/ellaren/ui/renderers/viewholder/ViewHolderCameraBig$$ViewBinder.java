/*
 * ButterKnife binder for ViewHolderCameraBig that fills the holder's five view fields from the
 * item layout and clears them again. bind is reached from ButterKnife.bind in the holder's
 * constructor, so every lookup must succeed before onBindView uses the fields.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderCameraBig$$ViewBinder<T extends ViewHolderCameraBig>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws if the id is missing from the source, so a field is never left null.
    // castView throws if the view has another type, and the quoted field name goes into the
    // message. Here the thumbnail id feeds cameraImage and off_line feeds offline.
    target.cameraImage = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.thumbnail, "field 'cameraImage'"), R.id.thumbnail, "field 'cameraImage'"));
    target.offline = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.off_line, "field 'offline'"), R.id.off_line, "field 'offline'"));
    target.cameraName = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.camera_name, "field 'cameraName'"), R.id.camera_name, "field 'cameraName'"));
    target.cityName = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.city_name, "field 'cityName'"), R.id.city_name, "field 'cityName'"));
    target.onLive = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.on_live, "field 'onLive'"), R.id.on_live, "field 'onLive'"));
  }

  @Override
  public void unbind(T target)
  {
    target.cameraImage = null;
    target.offline = null;
    target.cameraName = null;
    target.cityName = null;
    target.onLive = null;
  }
}

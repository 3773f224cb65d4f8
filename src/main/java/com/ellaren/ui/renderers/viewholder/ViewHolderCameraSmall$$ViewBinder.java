/*
 * ButterKnife binder for ViewHolderCameraSmall. It fills the container, thumbnail, name and city
 * fields from the item layout when the holder's constructor calls ButterKnife.bind, and unbind
 * clears all four.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderCameraSmall$$ViewBinder<T extends ViewHolderCameraSmall>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each findRequiredView throws when the id is absent, and castView throws on a type mismatch,
    // naming the field. A successful bind therefore leaves all four fields non-null.
    target.containerCamera = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.container_camera, "field 'containerCamera'"), R.id.container_camera, "field 'containerCamera'"));
    target.cameraImage = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.thumbnail, "field 'cameraImage'"), R.id.thumbnail, "field 'cameraImage'"));
    target.cameraName = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.camera_name, "field 'cameraName'"), R.id.camera_name, "field 'cameraName'"));
    target.cityName = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.city_name, "field 'cityName'"), R.id.city_name, "field 'cityName'"));
  }

  @Override
  public void unbind(T target)
  {
    target.containerCamera = null;
    target.cameraImage = null;
    target.cameraName = null;
    target.cityName = null;
  }
}

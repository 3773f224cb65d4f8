/*
 * ButterKnife binder for ViewHolderCameraTimeline. bind fills the thumbnail, time label and fade
 * overlay fields from the layout, throwing if an id is missing, and unbind nulls them.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderCameraTimeline$$ViewBinder<T extends ViewHolderCameraTimeline>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.videoImage = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.thumbnail, "field 'videoImage'"), R.id.thumbnail, "field 'videoImage'"));
    target.videoTime = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.video_time, "field 'videoTime'"), R.id.video_time, "field 'videoTime'"));
    // viewFade is declared as a plain View, so no castView step is applied.
    target.viewFade = ((View)finder.findRequiredView(source, R.id.view_fade, "field 'viewFade'"));
  }

  @Override
  public void unbind(T target)
  {
    target.videoImage = null;
    target.videoTime = null;
    target.viewFade = null;
  }
}

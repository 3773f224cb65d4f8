/*
 * Binds the six views of a large video card into ViewHolderVideoBig's fields, and sends the delete
 * button's clicks to onDeleteVideo. Each view is found by id and cast to its field's type, and a
 * missing or mismatched one throws with the quoted description.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ViewHolderVideoBig$$ViewBinder<T extends ViewHolderVideoBig> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_title, "field 'videoTitle'");
    target.videoTitle = finder.castView(view, R.id.video_title, "field 'videoTitle'");
    view = finder.findRequiredView(source, R.id.video_views, "field 'videoViews'");
    target.videoViews = finder.castView(view, R.id.video_views, "field 'videoViews'");
    view = finder.findRequiredView(source, R.id.video_time, "field 'videoTime'");
    target.videoTime = finder.castView(view, R.id.video_time, "field 'videoTime'");
    view = finder.findRequiredView(source, R.id.thumbnail, "field 'videoImage'");
    target.videoImage = finder.castView(view, R.id.thumbnail, "field 'videoImage'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.user_image, "field 'userImage'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onDeleteVideo'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap opens one confirmation dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeleteVideo();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the delete button view.
   */
  @Override public void unbind(T target) {
    target.videoTitle = null;
    target.videoViews = null;
    target.videoTime = null;
    target.videoImage = null;
    target.userImage = null;
    target.btnDelete = null;
  }
}

/*
 * ButterKnife binder for ViewHolderCameraHeader that assigns its eleven view fields from the
 * header layout and nulls them in unbind. bind is reached from ButterKnife.bind in the holder's
 * constructor. The panic, user and hashtag views it fills are used later by onBindView and by the
 * panic touch handler, so any layout given to that holder must contain every one of these ids.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ViewHolderCameraHeader$$ViewBinder<T extends ViewHolderCameraHeader>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each required lookup throws if the id is missing from the source view. castView throws if
    // the view is not of the declared type, and the quoted field name appears in the error.
    target.userContainer = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.user_container, "field 'userContainer'"), R.id.user_container, "field 'userContainer'"));
    target.panicContainer = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.panic_container, "field 'panicContainer'"), R.id.panic_container, "field 'panicContainer'"));
    target.panicCountdownText = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.panic_countdown, "field 'panicCountdownText'"), R.id.panic_countdown, "field 'panicCountdownText'"));
    target.panicButton = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_panic, "field 'panicButton'"), R.id.btn_panic, "field 'panicButton'"));
    target.userImage = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.user_image, "field 'userImage'"), R.id.user_image, "field 'userImage'"));
    target.title = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'"));
    target.location = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.location, "field 'location'"), R.id.location, "field 'location'"));
    target.userName = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'"));
    // The views id fills userViews, while view_count fills publicViews. The field names differ
    // from their ids, so keep each pair together when editing the layout.
    target.userViews = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.views, "field 'userViews'"), R.id.views, "field 'userViews'"));
    target.publicViews = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.view_count, "field 'publicViews'"), R.id.view_count, "field 'publicViews'"));
    target.hashtagsContainer = ((TagFlowLayout)finder.castView((View)finder.findRequiredView(source, R.id.hashtags_container, "field 'hashtagsContainer'"), R.id.hashtags_container, "field 'hashtagsContainer'"));
  }

  /**
   * Clears every field set in bind, so the holder no longer references the layout's views.
   */
  @Override
  public void unbind(T target)
  {
    target.userContainer = null;
    target.panicContainer = null;
    target.panicCountdownText = null;
    target.panicButton = null;
    target.userImage = null;
    target.title = null;
    target.location = null;
    target.userName = null;
    target.userViews = null;
    target.publicViews = null;
    target.hashtagsContainer = null;
  }
}

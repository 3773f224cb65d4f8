/*
 * Timeline strip card for a Camera. onBindView gives the thumbnail and its fade overlay the same
 * fixed size, shows the fade only on the activity's current timeline camera, and loads a live
 * placeholder or a shot image. A tap opens the camera and marks it as the activity's menu item.
 */
package com.ellaren.ui.renderers.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.Camera;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.util.CameraImageUrls;
import com.ellaren.util.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public class ViewHolderCameraTimeline extends RenderViewHolder<Camera>
  implements View.OnClickListener
{
  /**
   * Size in pixels applied to both the thumbnail and viewFade, so the overlay covers the image
   * exactly.
   */
  private int itemHeight;
  private int itemWidth;

  @Bind(R.id.thumbnail)
  SimpleDraweeView videoImage;

  @Bind(R.id.video_time)
  FontText videoTime;

  @Bind(R.id.view_fade)
  View viewFade;

  public ViewHolderCameraTimeline(View view, int itemWidth, int itemHeight)
  {
    super(view);
    this.itemHeight = itemHeight;
    this.itemWidth = itemWidth;
    view.setOnClickListener(this);
    ButterKnife.bind(this, view);
  }

  private String getScreenName()
  {
    Context context = getContext();
    if ((context instanceof BaseActivity))
      return ((BaseActivity)context).getMessage();
    return "";
  }

  private Resources getResourcesHelper()
  {
    return getContext().getResources();
  }

  @Override
  public void onBindView(Camera camera)
  {
    ViewGroup.LayoutParams layoutParams = this.videoImage.getLayoutParams();
    // Multiplying by 1.0F and truncating back to int keeps the value, so 320 stays 320.
    layoutParams.width = ((int)(1.0F * this.itemWidth));
    layoutParams.height = ((int)(1.0F * this.itemHeight));
    this.videoImage.setLayoutParams(layoutParams);
    ViewGroup.LayoutParams fadeLayoutParams = this.viewFade.getLayoutParams();
    fadeLayoutParams.width = ((int)(1.0F * this.itemWidth));
    fadeLayoutParams.height = ((int)(1.0F * this.itemHeight));
    this.viewFade.setLayoutParams(fadeLayoutParams);
    // getContext is cast to BaseActivity here without a check.
    Renderable timelineItem = ((BaseActivity)getContext()).getDetailsTimeline();
    // The fade is shown on the camera matching the activity's current timeline item.
    if ((timelineItem instanceof Camera) && (((Camera)timelineItem).getRemoteId() == camera.getRemoteId()))
      this.viewFade.setVisibility(0);
    else
      this.viewFade.setVisibility(8);
    if (camera.isLive())
      ViewUtils.loadImageWithFallback(this.videoImage, CameraImageUrls.placeholderUrl(camera), CameraImageUrls.placeholderUrlOrEmpty(camera));
    else
      ViewUtils.loadImageWithFallback(this.videoImage, CameraImageUrls.shotUrl(camera, getScreenName()), CameraImageUrls.placeholderUrlOrEmpty(camera));
    // The time label always shows the on_live string, whatever the camera's live state.
    ViewUtils.setTextIfPresent(this.videoTime, getResourcesHelper().getString(R.string.on_live));
  }

  /**
   * A null context skips both calls. Otherwise the tapped camera is opened and then passed to
   * setMenuItem with true.
   */
  @Override
  public void onClick(View view)
  {
    Context context = getContext();
    if (context != null)
    {
      Camera camera = getItem();
      ((BaseActivity)context).openCamera(camera);
      ((BaseActivity)context).setMenuItem(getItem(), true);
    }
  }
}

/*
 * Compact list card for a Camera. onBindView sizes the thumbnail, fills the title and city in a
 * shared color, and loads a shot image. A tap asks the hosting BaseActivity to open the bound
 * camera.
 */
package com.ellaren.ui.renderers.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.Camera;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.util.CameraImageUrls;
import com.ellaren.util.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public class ViewHolderCameraSmall extends RenderViewHolder<Camera>
  implements View.OnClickListener
{
  // Resolved once and shared by all instances.
  private static int cityTextColor = 0;
  private FrameLayout offlineOverlay;

  @Bind(R.id.thumbnail)
  SimpleDraweeView cameraImage;

  @Bind(R.id.camera_name)
  FontText cameraName;

  @Bind(R.id.city_name)
  FontText cityName;

  @Bind(R.id.container_camera)
  RelativeLayout containerCamera;
  /**
   * Thumbnail size in pixels, written into cameraImage's layout params on every bind. Unlike the
   * big card, the row itself is not resized.
   */
  private int imageHeight;
  private int imageWidth;

  public ViewHolderCameraSmall(View view, int imageWidth, int imageHeight)
  {
    super(view);
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
    view.setOnClickListener(this);
    ButterKnife.bind(this, view);
  }

  /**
   * Returns the activity's message, or an empty string when the context is not a BaseActivity. It
   * becomes part of the shot URL.
   */
  private String getScreenName()
  {
    Context context = getContext();
    if ((context instanceof BaseActivity))
      return ((BaseActivity)context).getMessage();
    return "";
  }

  @Override
  public void onBindView(Camera camera)
  {
    ViewGroup.LayoutParams layoutParams = this.cameraImage.getLayoutParams();
    layoutParams.width = this.imageWidth;
    layoutParams.height = this.imageHeight;
    this.cameraImage.setLayoutParams(layoutParams);
    ViewUtils.setTextIfPresent(this.cameraName, camera.getTitle());
    ViewUtils.setTextIfPresent(this.cityName, camera.getCity());
    // 0 marks the color as not yet looked up, so the first bind resolves picton_blue and later
    // rows reuse it.
    if (cityTextColor == 0)
      cityTextColor = getContext().getResources().getColor(R.color.picton_blue);
    this.cityName.setTextColor(cityTextColor);
    if ((this.offlineOverlay != null) && (this.containerCamera.findViewWithTag("containerOffline") != null))
      this.containerCamera.removeView(this.offlineOverlay);
    // Small cards load the shot URL whether or not the camera is live, with the placeholder URL as
    // fallback.
    ViewUtils.loadImageWithFallback(this.cameraImage, CameraImageUrls.shotUrl(camera, getScreenName()), CameraImageUrls.placeholderUrlOrEmpty(camera));
  }

  /**
   * Opens the bound camera in the hosting BaseActivity. A null context or one of another type does
   * nothing.
   */
  @Override
  public void onClick(View view)
  {
    Context context = getContext();
    if ((context != null) && ((context instanceof BaseActivity)))
    {
      int[] location = new int[2];
      this.cameraImage.getLocationOnScreen(location);
      ((BaseActivity)context).openCamera(getItem());
    }
  }
}

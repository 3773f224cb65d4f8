/*
 * Full-height list card for a Camera. onBindView sets the row height, fills the title and city,
 * toggles the live badge and loads a thumbnail. A tap asks the hosting BaseActivity to open the
 * bound camera. Live cameras load the placeholder URL, while others load a shot URL built with the
 * screen name that getScreenName reads from the activity.
 */
package com.ellaren.ui.renderers.viewholder;

import android.content.Context;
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
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public class ViewHolderCameraBig extends RenderViewHolder<Camera>
  implements View.OnClickListener
{

  @Bind(R.id.thumbnail)
  SimpleDraweeView cameraImage;

  @Bind(R.id.camera_name)
  FontText cameraName;

  @Bind(R.id.city_name)
  FontText cityName;

  @Bind(R.id.off_line)
  FontText offline;

  @Bind(R.id.on_live)
  FontText onLive;
  /**
   * Row height in pixels, fixed at construction and written into itemView's layout params on every
   * bind.
   */
  private int imageHeight;

  public ViewHolderCameraBig(View view, int imageHeight)
  {
    super(view);
    this.imageHeight = imageHeight;
    view.setOnClickListener(this);
    ButterKnife.bind(this, view);
  }

  /**
   * Returns the activity's message string, or an empty string when the context is not a
   * BaseActivity. The result goes into the shot URL.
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
    ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
    layoutParams.height = this.imageHeight;
    this.itemView.setLayoutParams(layoutParams);
    ViewUtils.setTextIfPresent(this.cameraName, camera.getTitle());
    ViewUtils.setTextIfPresent(this.cityName, camera.getCity());
    boolean live = camera.isLive();
    // 0 and 8 are View.VISIBLE and View.GONE, so the live badge shows only for live cameras and
    // takes no space otherwise. The city text turns tree_poppy when live and white when not.
    this.onLive.setVisibility(live ? 0 : 8);
    this.cityName.setTextColor(getContext().getResources().getColor(live ? R.color.tree_poppy : R.color.white));
    if (live)
      ViewUtils.loadImageWithFallback(this.cameraImage, CameraImageUrls.placeholderUrl(camera), CameraImageUrls.placeholderUrlOrEmpty(camera));
    else
      ViewUtils.loadImageWithFallback(this.cameraImage, CameraImageUrls.shotUrl(camera, getScreenName()), CameraImageUrls.placeholderUrlOrEmpty(camera));
  }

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

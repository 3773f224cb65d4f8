package com.ellaren.ui.renderers.viewholder;

import android.net.Uri;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.VideoHeader;
import com.ellaren.util.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

/**
 * Header of a video timeline: the owner's picture and name above the video title. Without a user
 * only the title is filled.
 */
public class ViewHolderVideoHeader extends RenderViewHolder<VideoHeader>
{

  @Bind(R.id.user_image)
  SimpleDraweeView userImage;

  @Bind(R.id.user_name)
  FontText userName;

  @Bind(R.id.title)
  FontText title;

  public ViewHolderVideoHeader(View view)
  {
    super(view);
    ButterKnife.bind(this, view);
  }

  @Override
  public void onBindView(VideoHeader header)
  {
    ViewUtils.setTextIfPresent(this.title, header.getTitle());
    User user = header.getUser();
    if (user != null)
    {
      ViewUtils.setTextIfPresent(this.userName, user.getName());
      ViewUtils.loadImage(this.userImage, user.getImage());
    }
    else
    {
      this.userName.setText("");
      this.userImage.setImageURI((Uri) null);
    }
  }
}

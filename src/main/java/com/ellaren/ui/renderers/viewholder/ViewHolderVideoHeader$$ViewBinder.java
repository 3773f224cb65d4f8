package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderVideoHeader$$ViewBinder<T extends ViewHolderVideoHeader>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.userImage = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.user_image, "field 'userImage'"), R.id.user_image, "field 'userImage'"));
    target.userName = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'"));
    target.title = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'"));
  }

  @Override
  public void unbind(T target)
  {
    target.userImage = null;
    target.userName = null;
    target.title = null;
  }
}

/*
 * ButterKnife binder for ViewHolderCity. bind looks up the required title view and casts it to
 * FontText, and unbind sets the field to null.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;

public class ViewHolderCity$$ViewBinder<T extends ViewHolderCity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.title = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'"));
  }

  @Override
  public void unbind(T target)
  {
    target.title = null;
  }
}

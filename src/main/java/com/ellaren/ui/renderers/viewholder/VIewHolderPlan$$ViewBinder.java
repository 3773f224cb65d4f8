/*
 * Fills and clears the one view field of VIewHolderPlan. bind looks up R.id.text in the source
 * view and casts it to FontText, and unbind sets the field back to null.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;

public class VIewHolderPlan$$ViewBinder<T extends VIewHolderPlan>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.text = ((FontText)finder.castView((View)finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'"));
  }

  @Override
  public void unbind(T target)
  {
    target.text = null;
  }
}

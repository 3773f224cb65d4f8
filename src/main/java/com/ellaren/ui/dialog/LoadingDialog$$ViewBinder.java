/*
 * Binds the loading text view of LoadingDialog from the sync id and clears that reference on
 * unbind; a layout without that id fails at bind time.
 */
package com.ellaren.ui.dialog;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;

public class LoadingDialog$$ViewBinder<T extends LoadingDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.loadingText = finder.castView(finder.findRequiredView(source, R.id.sync, "field 'loadingText'"), R.id.sync, "field 'loadingText'");
  }

  @Override
  public void unbind(T target) {
    target.loadingText = null;
  }
}

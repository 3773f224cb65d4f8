/*
 * Puts ViewHolderQuality's two fields and its overlay click handler onto the views of an inflated
 * row, and clears the fields again on unbind. Each view is found by id, and a missing view or one
 * of the wrong type throws with the quoted description.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ViewHolderQuality$$ViewBinder<T extends ViewHolderQuality> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.size_name, "field 'sizeName'");
    target.sizeName = finder.castView(view, R.id.size_name, "field 'sizeName'");
    view = finder.findRequiredView(source, R.id.radio_button_quality, "field 'radioButton'");
    target.radioButton = finder.castView(view, R.id.radio_button_quality, "field 'radioButton'");
    view = finder.findRequiredView(source, R.id.bug_fixer, "method 'onClickBug'");
    // A second tap that arrives before the first has been handled is dropped; each accepted tap
    // calls onClickBug.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBug();
      }
    });
  }

  @Override public void unbind(T target) {
    target.sizeName = null;
    target.radioButton = null;
  }
}

/*
 * Binds SearchView's fields to views found in a layout source, and attaches debounced click
 * handlers that call onClickCancel and onClickBack. unbind clears the field references again.
 */
package com.ellaren.ui.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellaren.core.view.FontText;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SearchView$$ViewBinder<T extends SearchView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field or method that needs the id. It is used in the error
    // that findRequiredView reports when the id is missing.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClickCancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // The debouncing listener keeps quickly repeated clicks from calling onClickCancel again and
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.searchEditText = finder.castView(finder.findRequiredView(source, R.id.search_edit_text, "field 'searchEditText'"), R.id.search_edit_text, "field 'searchEditText'");
    target.warning = finder.castView(finder.findRequiredView(source, R.id.warning, "field 'warning'"), R.id.warning, "field 'warning'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.bufferingProgress = finder.castView(finder.findRequiredView(source, R.id.buffering_progress, "field 'bufferingProgress'"), R.id.buffering_progress, "field 'bufferingProgress'");
    target.smartTabLayout = finder.castView(finder.findRequiredView(source, R.id.search_smart_tab_layout, "field 'smartTabLayout'"), R.id.search_smart_tab_layout, "field 'smartTabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.search_view_pager, "field 'viewPager'"), R.id.search_view_pager, "field 'viewPager'");
    // The back view is looked up only to attach its click handler. No field holds it, so unbind
    // has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped. The click listeners stay set on the views.
    target.cancel = null;
    target.searchEditText = null;
    target.warning = null;
    target.toolbar = null;
    target.bufferingProgress = null;
    target.smartTabLayout = null;
    target.viewPager = null;
  }
}

/*
 * Connects LocalsFragment's layout views to its fields. bind looks up each required view by id and
 * casts it to the field's type. unbind clears the same three fields, so the fragment holds no
 * views after teardown.
 */
package com.ellaren.ui.fragment;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class LocalsFragment$$ViewBinder<T extends LocalsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.topSpacer = finder.findRequiredView(source, R.id.top_spacer, "field 'topSpacer'");
    target.smartTabLayout = finder.castView(finder.findRequiredView(source, R.id.smart_tab_layout, "field 'smartTabLayout'"), R.id.smart_tab_layout, "field 'smartTabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.topSpacer = null;
    target.smartTabLayout = null;
    target.viewPager = null;
  }
}

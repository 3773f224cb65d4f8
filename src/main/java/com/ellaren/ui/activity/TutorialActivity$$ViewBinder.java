/*
 * ButterKnife view binder for TutorialActivity. bind looks up four required views by id, casts
 * them into the activity's fields, and attaches click listeners on before and next that call
 * onBeforeClick and onNextClick. unbind clears the four fields. The description strings name the
 * field and method in any failure report.
 */
package com.ellaren.ui.activity;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TutorialActivity$$ViewBinder<T extends TutorialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parallax_view_pager, "field 'parallaxViewPager'");
    target.parallaxViewPager = finder.castView(view, R.id.parallax_view_pager, "field 'parallaxViewPager'");
    view = finder.findRequiredView(source, R.id.smart_tab_layout, "field 'smartTabLayout'");
    target.smartTabLayout = finder.castView(view, R.id.smart_tab_layout, "field 'smartTabLayout'");
    view = finder.findRequiredView(source, R.id.before, "field 'before' and method 'onBeforeClick'");
    target.before = finder.castView(view, R.id.before, "field 'before'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onBeforeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.parallaxViewPager = null;
    target.smartTabLayout = null;
    target.before = null;
    target.next = null;
  }
}

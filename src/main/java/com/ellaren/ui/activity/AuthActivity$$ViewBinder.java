/*
 * Binds AuthActivity's layout views into its fields and routes taps on header views to
 * onClickTopBar. bind looks up six views by id, checks each one's type with castView, and stores
 * it on the target. It attaches a debounced click listener to every view except the pager. A
 * missing view or a view of the wrong class makes the lookup fail, and the quoted description
 * names the field or method involved. unbind clears the same six fields so the activity stops
 * holding the views.
 */
package com.ellaren.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellaren.core.view.ParallaxImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class AuthActivity$$ViewBinder<T extends AuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup: it first holds the found view, then gets the click
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.image_container, "field 'imageContainer' and method 'onClickTopBar'");
    target.imageContainer = finder.castView(view, R.id.image_container, "field 'imageContainer'");
    // The DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls
    // onClickTopBar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopBar();
      }
    });
    view = finder.findRequiredView(source, R.id.smart_tab_layout, "field 'smartTabLayout' and method 'onClickTopBar'");
    target.smartTabLayout = finder.castView(view, R.id.smart_tab_layout, "field 'smartTabLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopBar();
      }
    });
    // The pager gets only its field and no click listener, because scrolling must keep working
    // there.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.background, "field 'background' and method 'onClickTopBar'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopBar();
      }
    });
    view = finder.findRequiredView(source, R.id.logo, "field 'logo' and method 'onClickTopBar'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopBar();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClickTopBar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopBar();
      }
    });
  }

  /**
   * Clears exactly the six fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.imageContainer = null;
    target.smartTabLayout = null;
    target.viewPager = null;
    target.background = null;
    target.logo = null;
    target.toolbar = null;
  }
}

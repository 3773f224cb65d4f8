/*
 * Binds BaseActivity's layout views into its fields and wires three of them to click handlers.
 * Each lookup requires the view to exist. Most lookups also pass through castView and an explicit
 * cast to the field's class, so a missing or mismatched view fails with the quoted description.
 * Taps on bottom_menu_background, toolbar_title and menu_event go to onBottomMenuBackground,
 * onToolbarClick and onMenuEventClick through debounced listeners. unbind clears all twenty-five
 * fields that bind sets, so the activity no longer references the views.
 */
package com.ellaren.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellaren.ui.view.DummyFullScreen;
import com.ellaren.ui.view.SearchView;
import com.ellaren.ui.view.ShadowLayout;
import com.github.pedrovgs.DraggablePanel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each typed field follows the same pattern: a required lookup, castView to check the type,
    // then an explicit cast for the assignment.
    view = finder.castView((View) finder.findRequiredView(source, R.id.map_fragment, "field 'mapView'"), R.id.map_fragment, "field 'mapView'");
    target.mapView = (FrameLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.mosaic_fragment, "field 'mosaicView'"), R.id.mosaic_fragment, "field 'mosaicView'");
    target.mosaicView = (FrameLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.locals_fragment, "field 'localsView'"), R.id.locals_fragment, "field 'localsView'");
    target.localsView = (FrameLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.city_cameras_fragment, "field 'cityCamerasView'"), R.id.city_cameras_fragment, "field 'cityCamerasView'");
    target.cityCamerasView = (FrameLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.progress_map, "field 'progressMap'"), R.id.progress_map, "field 'progressMap'");
    target.progressMap = (MaterialProgressBar) view;
    // This field is a plain View, so it is stored without castView. The listener is attached to
    // the same view.
    view = (View) finder.findRequiredView(source, R.id.bottom_menu_background, "field 'background' and method 'onBottomMenuBackground'");
    target.background = view;
    // Debouncing drops rapid repeat taps, so the handler runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomMenuBackground();
      }
    });
    view = finder.castView((View) finder.findRequiredView(source, R.id.drawer_left, "field 'drawerLayout'"), R.id.drawer_left, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.smart_tab_layout, "field 'smartTabLayout'"), R.id.smart_tab_layout, "field 'smartTabLayout'");
    target.smartTabLayout = (SmartTabLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.view_pager_secondary, "field 'viewPagerSecondary'"), R.id.view_pager_secondary, "field 'viewPagerSecondary'");
    target.viewPagerSecondary = (ViewPager) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.recycler_menu, "field 'recyclerViewMenu'"), R.id.recycler_menu, "field 'recyclerViewMenu'");
    target.recyclerViewMenu = (RecyclerView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.progress_wheel_menu, "field 'progressViewMenu'"), R.id.progress_wheel_menu, "field 'progressViewMenu'");
    target.progressViewMenu = (MaterialProgressBar) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.draggable_panel, "field 'draggablePanel'"), R.id.draggable_panel, "field 'draggablePanel'");
    target.draggablePanel = (DraggablePanel) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.dummy_fullscreen, "field 'dummyFullScreen'"), R.id.dummy_fullscreen, "field 'dummyFullScreen'");
    target.dummyFullScreen = (DummyFullScreen) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.loading_container, "field 'loadingContainer'"), R.id.loading_container, "field 'loadingContainer'");
    target.loadingContainer = (RelativeLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.progress_wheel, "field 'progressView'"), R.id.progress_wheel, "field 'progressView'");
    target.progressView = (MaterialProgressBar) view;
    // A plain View field, stored without a type check.
    view = (View) finder.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.spacer = view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.shadow_layout, "field 'shadowLayout'"), R.id.shadow_layout, "field 'shadowLayout'");
    target.shadowLayout = (ShadowLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.inner_toolbar, "field 'innerToolbar'"), R.id.inner_toolbar, "field 'innerToolbar'");
    target.innerToolbar = (Toolbar) view;
    // Also a plain View, with no cast.
    view = (View) finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.shadow = view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.search_view, "field 'searchView'"), R.id.search_view, "field 'searchView'");
    target.searchView = (SearchView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_image_top, "field 'toolbarImageTop'"), R.id.toolbar_image_top, "field 'toolbarImageTop'");
    target.toolbarImageTop = (ImageView) view;
    // Here castView's result is assigned directly, and the field's declared type sets the cast.
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onToolbarClick'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarClick();
      }
    });
    view = finder.castView((View) finder.findRequiredView(source, R.id.fab_button_container, "field 'fabButtonContainer'"), R.id.fab_button_container, "field 'fabButtonContainer'");
    target.fabButtonContainer = (FrameLayout) view;
    // The menu_event id is bound to the field menuStreaming, and its taps call onMenuEventClick.
    view = (View) finder.findRequiredView(source, R.id.menu_event, "field 'menuStreaming' and method 'onMenuEventClick'");
    target.menuStreaming = finder.castView(view, R.id.menu_event, "field 'menuStreaming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuEventClick();
      }
    });
  }

  /**
   * Clears the fields in the same order that bind set them.
   */
  @Override
  public void unbind(T target) {
    target.mapView = null;
    target.mosaicView = null;
    target.localsView = null;
    target.cityCamerasView = null;
    target.progressMap = null;
    target.background = null;
    target.drawerLayout = null;
    target.smartTabLayout = null;
    target.viewPager = null;
    target.viewPagerSecondary = null;
    target.recyclerViewMenu = null;
    target.progressViewMenu = null;
    target.draggablePanel = null;
    target.dummyFullScreen = null;
    target.loadingContainer = null;
    target.progressView = null;
    target.spacer = null;
    target.shadowLayout = null;
    target.innerToolbar = null;
    target.shadow = null;
    target.searchView = null;
    target.toolbarImageTop = null;
    target.toolbarTitle = null;
    target.fabButtonContainer = null;
    target.menuStreaming = null;
  }
}

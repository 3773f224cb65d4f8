/*
 * Wires a CityCamerasFragment to its layout through ButterKnife: bind looks up the toolbar, title
 * and recycler view by id and stores them in the target's fields, and sends back-button clicks to
 * the target's onBackButtonClick, while unbind clears those three fields.
 */
package com.ellaren.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellaren.core.view.FontText;

public class CityCamerasFragment$$ViewBinder<T extends CityCamerasFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inner_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.inner_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.recyler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyler_view, "field 'recyclerView'");
    // The back button is looked up only to attach the listener, and no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so one burst of taps
    // closes the cities once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
  }
}

/*
 * Looks up the views a ConfigActivity needs and stores them in its fields, then sends taps on the
 * cancel and save buttons to its onCancelEditor and onSaveEditor methods. unbind nulls the four
 * view fields after use.
 */
package com.ellaren.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellaren.core.view.FontText;

public class ConfigActivity$$ViewBinder<T extends ConfigActivity>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;

    // findRequiredView fails with the quoted description if source has no view with this id.
    // castView then casts the view to the type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

    view = finder.findRequiredView(source, R.id.icon_title, "field 'title'");
    target.title = finder.castView(view, R.id.icon_title, "field 'title'");

    view = finder.findRequiredView(source, R.id.recycler_config, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_config, "field 'recyclerView'");

    view = finder.findRequiredView(source, R.id.container_editor, "field 'containerEditor'");
    target.containerEditor = finder.castView(view, R.id.container_editor, "field 'containerEditor'");

    view = finder.findRequiredView(source, R.id.cancel_editor, "method 'onCancelEditor'");
    // DebouncingOnClickListener drops a tap that follows another too closely, so a quick double
    // tap runs onCancelEditor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCancelEditor();
      }
    });

    view = finder.findRequiredView(source, R.id.save, "method 'onSaveEditor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSaveEditor();
      }
    });

  }

  @Override
  public void unbind(T target) {

    // Only the field references are cleared here. The click listeners set in bind stay on their
    // views.
    target.toolbar = null;
    target.title = null;
    target.recyclerView = null;
    target.containerEditor = null;
  }
}

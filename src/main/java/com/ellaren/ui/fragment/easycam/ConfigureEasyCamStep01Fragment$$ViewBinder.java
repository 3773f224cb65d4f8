/*
 * Binds the two views of the first camera-setup step: bind looks up the logo and text views by id
 * and assigns them to the target's fields, and unbind sets both fields back to null.
 */
package com.ellaren.ui.fragment.easycam;

import android.view.View;
import android.widget.ImageView;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;

public class ConfigureEasyCamStep01Fragment$$ViewBinder<T extends ConfigureEasyCamStep01Fragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and castView fails on a view of
    // the wrong type, so bind never leaves a field silently null.
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.text, "field 'fontText'");
    target.fontText = finder.castView(view, R.id.text, "field 'fontText'");
  }

  @Override public void unbind(T target) {
    target.logo = null;
    target.fontText = null;
  }
}

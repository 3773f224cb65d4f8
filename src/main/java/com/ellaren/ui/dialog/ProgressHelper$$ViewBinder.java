/*
 * Binds ProgressHelper's loadingText to the layout's sync view, cast to FontText, and clears that
 * field on unbind.
 */
package com.ellaren.ui.dialog;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;

public class ProgressHelper$$ViewBinder<T extends ProgressHelper> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Fails when no view with the sync id is found in the source.
        target.loadingText = finder.castView((View)finder.findRequiredView(source, R.id.sync, "field 'loadingText'"), R.id.sync, "field 'loadingText'");
    }

    @Override
    public void unbind(T target) {
        target.loadingText = null;
    }
}

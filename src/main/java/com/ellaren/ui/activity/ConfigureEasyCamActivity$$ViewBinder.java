/*
 * Binds the configuration activity's four views by resource id and routes taps on its back and
 * forward buttons to the activity's click handlers. bind looks up each view in the source, casts
 * it to the field's type and stores it on the target. unbind sets the same four fields back to
 * null, so bind must run again before those fields are used.
 */
package com.ellaren.ui.activity;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellaren.core.view.FontText;
import com.ellaren.core.view.ParallaxViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ConfigureEasyCamActivity$$ViewBinder<T extends ConfigureEasyCamActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder,
                     final T target, Object source) {
        // findRequiredView fails when the id is absent from the source, and the quoted text names
        // the field in that failure; castView then checks the view against the field's declared
        // type.
        target.parallaxViewPager =
                (ParallaxViewPager) finder.castView((View) finder.findRequiredView(source, R.id.parallax_view_pager,
                        "field 'parallaxViewPager'"),
                        R.id.parallax_view_pager,
                        "field 'parallaxViewPager'");
        target.smartTabLayout =
                (SmartTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.smart_tab_layout,
                        "field 'smartTabLayout'"),
                        R.id.smart_tab_layout,
                        "field 'smartTabLayout'");
        View view;
        // One lookup serves both the field and the click handler, so the listener goes on the same
        // view instance that is stored in the target.
        view = (View) finder.findRequiredView(source, R.id.before,
                "field 'before' and method 'onBeforeClick'");
        target.before = (FontText) finder.castView(view, R.id.before, "field 'before'");

        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap moves the wizard one page, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onBeforeClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.next,
                "field 'next' and method 'onNextClick'");
        target.next =
                (FontText) finder.castView(view, R.id.next, "field 'next'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    final View p0) {
                target.onNextClick();
            }
        });
    }

    @Override
    public void unbind(
            final T target) {
        target.parallaxViewPager = null;
        target.smartTabLayout = null;
        target.before = null;
        target.next = null;
    }
}

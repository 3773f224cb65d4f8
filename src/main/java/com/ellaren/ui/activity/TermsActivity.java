/*
 * Shows the usage terms screen. In onPostCreate, once the views are bound, it sets up the toolbar
 * and the title and turns off swipe-back sliding.
 */
package com.ellaren.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import br.com.virtualcamera.R;

import butterknife.Bind;

import com.ellaren.core.view.FontText;
import com.ellaren.util.ViewUtils;

public class TermsActivity extends SwipeBackActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.icon_title)
    FontText title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewUtils.setupToolbar(this, toolbar);
        // setTextOrHide receives the terms title text and a colour for the title view.
        ViewUtils.setTextOrHide(title, getResources().getString(R.string.use_terms_not_underline), getResources().getColor(R.color.deep_sea_green));
        setSlideEnabled(false);
        expand();
    }
}

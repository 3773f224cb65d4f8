/*
 * Adds drawer-toggle handling of option items on top of DialogActivity; subclasses supply the
 * toggle or null.
 */
package com.ellaren.ui.activity;

import android.view.MenuItem;

import com.ellaren.util.ViewUtils;

public abstract class MenuActivity extends DialogActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle, when present, handles the item first; otherwise super does.
        return (getDrawerToggle() != null && getDrawerToggle().onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
    }

    protected abstract android.support.v7.app.ActionBarDrawerToggle getDrawerToggle();

    @Override
    public int getScreenWidth() {
        // Recomputed on each call, bypassing DialogActivity's cached width.
        return new ViewUtils(MenuActivity.this).getScreenWidth();
    }
}

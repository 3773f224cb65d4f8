/*
 * Builds an ActionBarDrawerToggle for a DrawerLayout. It sets the drawer shadow, registers the
 * toggle as the layout's drawer listener, and forwards open, close and slide events to a
 * DrawerCallback.
 */
package com.ellaren.util;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import br.com.virtualcamera.R;

public class DrawerHelper {

    /**
     * Returns null when drawerLayout is null, so callers must check before using the toggle.
     * callback is not null-checked and must be non-null once drawer events arrive.
     */
    public static ActionBarDrawerToggle createDrawerToggle(AppCompatActivity activity, DrawerLayout drawerLayout, final DrawerCallback callback) {
        ActionBarDrawerToggle drawerToggle = null;

        if (drawerLayout != null) {
            // Set the drawer shadow
            drawerLayout.setDrawerShadow(
                    R.drawable.drawer_shadow,
                    GravityCompat.START
            );

            // ActionBarDrawerToggle ties together the proper interactions
            // between the sliding drawer and the action bar app icon
            drawerToggle = new ActionBarDrawerToggle(
                    activity,                  /* host Activity */
                    drawerLayout,         /* DrawerLayout object */
                    R.string.app_name,  /* "open drawer" description for accessibility */
                    R.string.app_name  /* "close drawer" description for accessibility */
            ) {
                @Override
                public void onDrawerClosed(View drawerView) {
                    // Each override calls super first, so the toggle does its own indicator update
                    // before the callback runs.
                    super.onDrawerClosed(drawerView);
                    callback.onDrawerClosed();
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    callback.onDrawerOpened();
                }

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    super.onDrawerSlide(drawerView, slideOffset);
                    callback.onDrawerSlide(drawerView, slideOffset);
                }
            };

            // setDrawerListener holds a single listener, so this replaces any listener already set
            // on the layout.
            drawerLayout.setDrawerListener(drawerToggle);
        }
        return drawerToggle;
    }

    /**
     * Receives the drawer events that the toggle forwards. The slide value runs from 0 when the
     * drawer is closed to 1 when it is fully open.
     */
    public interface DrawerCallback {
        void onDrawerClosed();
        void onDrawerSlide(View view, float arg);
        void onDrawerOpened();
    }

}

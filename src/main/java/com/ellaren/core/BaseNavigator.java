/*
 * Holds the Context that subclasses navigate from. getContext and startActivity both use it, so
 * only instances built with the Context constructor have one to start activities with.
 */
package com.ellaren.core;

import android.content.Context;
import android.content.Intent;

public class BaseNavigator {

    private Context context;

    BaseNavigator() {

    }

    BaseNavigator(Context context) {
        this.context = context;
    }

    public Context getContext() {return context;}

    public void startActivity(Intent intent) {
       context.startActivity(intent);
    }
}

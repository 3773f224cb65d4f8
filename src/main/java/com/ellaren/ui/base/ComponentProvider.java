/*
 * Lets an implementer hand its host AppCompatActivity to callers.
 */
package com.ellaren.ui.base;

public interface ComponentProvider {

  android.support.v7.app.AppCompatActivity getHostActivity();
}

/*
 * Lets an implementer supply an Android Context to callers.
 */
package com.ellaren.ui.base;

import android.content.Context;

public interface ContextProvider {

  Context getContext();
}

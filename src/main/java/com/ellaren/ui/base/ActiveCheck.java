/*
 * Declares a single query for whether the implementer is available.
 */
package com.ellaren.ui.base;

public interface ActiveCheck {

  boolean isAvailable();
}

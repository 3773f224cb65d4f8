/*
 * An empty marker interface with no methods to implement.
 */
package com.ellaren.ui.base;

public interface BaseMarker {

}

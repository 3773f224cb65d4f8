/*
 * An empty marker interface; implementers provide no methods.
 */
package com.ellaren.ui.base;

public interface ViewMarker {

}

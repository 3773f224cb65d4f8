/*
 * Marker interface with no methods. AccountNavigator, LoginNavigator, StreamNavigator and
 * SupportNavigator implement it.
 */
package com.ellaren.core;

public interface Navigator {
}

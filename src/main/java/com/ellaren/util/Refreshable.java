package com.ellaren.util;

/**
 * Something the side menu refreshes when the drawer closes.
 */
public interface Refreshable {

    void refresh();
}

/*
 * Empty class with an injectable constructor. It neither extends BaseNavigator nor implements
 * Navigator.
 */
package com.ellaren.core;

import javax.inject.Inject;

public class SimpleNavigator {

    @Inject
    SimpleNavigator() {
    }

}

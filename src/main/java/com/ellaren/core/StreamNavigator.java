/*
 * Navigator with no members, built through BaseNavigator's no-argument constructor, so it has no
 * context.
 */
package com.ellaren.core;

import javax.inject.Inject;

public class StreamNavigator extends BaseNavigator implements Navigator {

    @Inject
    StreamNavigator() {

    }
}

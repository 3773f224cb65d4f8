/*
 * Navigator with no members of its own, built through BaseNavigator's no-argument constructor, so
 * its context is left unset.
 */
package com.ellaren.core;

import javax.inject.Inject;

public class AccountNavigator extends BaseNavigator implements Navigator {

    @Inject
    AccountNavigator() {
    }

}

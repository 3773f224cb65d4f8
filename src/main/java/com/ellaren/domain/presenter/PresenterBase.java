/*
 * Base class for presenters that rejects a null view with IllegalArgumentException before any work
 * is queued.
 */
package com.ellaren.domain.presenter;

public class PresenterBase {

    public void requireCallback(Object contract) {
        if (contract == null) {
            throw new IllegalArgumentException("Callback parameter can't be null");
        }
    }

}

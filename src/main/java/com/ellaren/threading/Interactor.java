package com.ellaren.threading;

/**
 * A unit of work that is run by a {@link ThreadExecutor}.
 */
public interface Interactor {

    /**
     * Method that contains your business logic.
     * NOTE: This method is called in a background thread so no UI interaction is permitted from
     * this method. In case you want to return the result to the UI you can use
     * {@link MainThread} callbacks.
     */
    void run();
}

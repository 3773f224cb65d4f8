package com.ellaren.threading;

/**
 * Interface representing the {@link MainThread} where an action will be executed on the UI.
 * <p>
 * This interface will be responsible to run the actions in the `Main UI Thread` even if the
 * method is called from a non-Ui thread.
 */
public interface MainThread {

    /**
     * Makes the runnable passed as parameter execute in the UI thread.
     *
     * @param runnable The runnable to execute.
     */
    void post(final Runnable runnable);

}

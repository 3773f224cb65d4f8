package com.ellaren.threading;

/**
 * This is responsible to execute {@link Interactor} classes in different threads depending
 * on the actual implementation of this class.
 */
public interface ThreadExecutor {

    /**
     * Executes the given interactor.
     *
     * @param interactor interactor to execute
     */
    public void execute(final Interactor interactor);
}

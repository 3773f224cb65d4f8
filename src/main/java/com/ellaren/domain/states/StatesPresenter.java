/*
 * Flattens a list of states into one row list for a renderer, where each state becomes a header
 * followed by its cities. showStates must store the list before attachCallback passes the
 * presenter to registry.execute, since run iterates over that list. The rows, or a failure, are
 * posted to the callback through mainThread.
 */
package com.ellaren.domain.states;

import com.ellaren.domain.model.City;
import com.ellaren.domain.model.State;
import com.ellaren.domain.model.StateHeader;
import com.ellaren.domain.presenter.PresenterBase;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

import javax.inject.Inject;

public class StatesPresenter extends PresenterBase implements Interactor, StatesContract {
    private StatesContract.Callback callback;
    private final ThreadExecutor registry;
    private final MainThread mainThread;
    /**
     * Set by showStates and read by run; a null list makes the loop throw, which ends as
     * onFailure.
     */
    private ArrayList<State> states;

    @Inject
    StatesPresenter(ThreadExecutor registry, MainThread mainThread) {
        this.registry = registry;
        this.mainThread = mainThread;
    }

    @Override
    public void showStates(ArrayList<State> states) {
        this.states = states;
    }

    @Override
    public void attachCallback(StatesContract.Callback callback) {
        requireCallback(callback);
        this.callback = callback;
        registry.execute(this);
    }

    @Override
    public void run() {
        final ArrayList<Renderable> headers = new ArrayList<>();

        try {
            // For a state with two cities the rows are header, city, city. A state with no cities
            // still adds its header.
            for (final State state : states) {
                headers.add(new StateHeader(state.getName()));

                final ArrayList<City> cities = state.getCities();

                if (cities != null && cities.size() > 0) {
                    for (City city : cities) {
                        // Each city is given its state's position, so all rows under one header
                        // share that value.
                        city.setPosition(state.getPosition());
                        headers.add(city);
                    }
                }
            }

            // Rows are empty only when the state list itself is empty, since every state adds a
            // header; that case is reported as onFailure.
            if (headers.size() > 0) {
                dispatchHeaders(headers);
            } else {
                dispatchFailure();
            }
        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();
            dispatchFailure();
        }
    }

    private void dispatchHeaders(final ArrayList<Renderable> headers) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onHeadersLoaded(headers);
            }
        });
    }

    private void dispatchFailure() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        });
    }
}

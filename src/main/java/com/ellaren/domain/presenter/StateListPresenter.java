/*
 * Loads all states from local storage on a background thread, attaches each state's cities, and
 * posts the list, an empty signal or an error to the view on the main thread. attachView queues
 * run right after storing the view.
 */
package com.ellaren.domain.presenter;

import android.content.Context;

import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.domain.local.CityQuery;
import com.ellaren.domain.local.StateQuery;
import com.ellaren.domain.model.State;
import com.ellaren.util.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

public class StateListPresenter extends PresenterBase implements Interactor, StateListContract {
    private final ThreadExecutor dispatcher;
    private final MainThread mainThread;

    private StateListView view;

    @Inject
    StateListPresenter(ThreadExecutor dispatcher, MainThread mainThread) {
        this.dispatcher = dispatcher;
        this.mainThread = mainThread;
    }

    @Override
    public void attachView(StateListView view) {
        requireCallback(view);

        this.view = view;
        dispatcher.execute(this);
    }

    @Override
    public void run() {
        try {
            Context context = view.getContext();
            ArrayList<State> states = StateQuery.findAllStates(context);
            if (states != null) {
                int size = states.size();
                ArrayList<State> stateList = new ArrayList<>(size);

                State s;
                for (int i = 0; i < size; ++i) {
                    s = states.get(i);
                    // The position is also written to the stored state before a new State is built
                    // from its fields.
                    s.setPosition(i);
                    // Each entry is a fresh State that holds its source index as position and the
                    // cities looked up by its remote id.
                    s = new State(s.getRemoteId(), s.getName(), i,
                            CityQuery.findCitiesByState(context, s.getRemoteId()));
                    // Duplicates are dropped through equals with a linear search, so positions
                    // follow the source index and can skip numbers: with states A, B and a copy of
                    // A, the list holds A at 0 and B at 1.
                    if (!stateList.contains(s)) stateList.add(s);
                }

                if(stateList.size() > 0) notifyStates(stateList);
                else notifyEmpty();
            } else notifyEmpty();
        } catch (Exception e) {
            if(Logger.enabled) e.printStackTrace();
            notifyError();
        }
    }

    private void notifyStates(final ArrayList<State> states) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.showStates(states);
            }
        });
    }

    private void notifyEmpty() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.onEmpty();
            }
        });
    }

    private void notifyError() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.onError();
            }
        });
    }
}

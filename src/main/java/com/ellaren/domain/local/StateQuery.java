/*
 * Loads every cached state from Realm, sorted by name ascending, converts each to a State model
 * and skips any equal to one already in the list. The query is retried up to ten times while it
 * comes back empty, and the Realm instance is closed before returning.
 */
package com.ellaren.domain.local;

import android.content.Context;

import com.ellaren.EllarenApplication;
import com.ellaren.domain.model.State;
import com.ellaren.domain.model.realm.StateRealm;
import com.ellaren.util.ModelMapper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class StateQuery {

    public static ArrayList<State> findAllStates(Context context) {
        Realm realm;
        ArrayList<State> stateList = null;
        RealmResults<StateRealm> results;

        int count = 0;
        realm = Realm.getInstance(((EllarenApplication) context).getRealm());

        // Retry the query while it comes back empty, up to 10 times
        do {
            results = realm.where(StateRealm.class).findAllSorted("name", true);
            count++;
        } while ((results == null || results.size() <= 0) && count < 10);

        if (results != null) {
            // After ten empty attempts an empty list is returned instead of null.
            stateList = new ArrayList<>(results.size());
            for (StateRealm stateRealm : results) {

                if (stateRealm != null) {
                    State state = ModelMapper.toState(stateRealm);

                    // Duplicates are judged by State.equals; the first one in name order is the
                    // one kept.
                    if (!stateList.contains(state)) {
                        stateList.add(state);
                    }
                }
            }
        }

        realm.close();
        return stateList;
    }
}

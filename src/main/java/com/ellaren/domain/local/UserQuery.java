/*
 * Reads, saves and deletes the stored user record in Realm. getUser returns the first UserRealm
 * row, so the store is treated as holding a single user. saveUser and deleteUser each wrap their
 * write in a transaction that is either committed or cancelled, and report the outcome as a
 * boolean instead of throwing.
 */
package com.ellaren.domain.local;

import android.content.Context;

import com.ellaren.EllarenApplication;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.util.Logger;

import io.realm.Realm;

public class UserQuery {
    /**
     * Returns null when no user is stored or the lookup throws. The Realm instance is left open,
     * which keeps the returned managed object readable by the caller.
     */
    public static UserRealm getUser(Context context) {
        Realm realm;
        UserRealm user = null;

        try {
            realm = Realm.getInstance(((EllarenApplication) context).getRealm());
            realm.refresh();
            user = realm.where(UserRealm.class).findFirst();

        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();
        }

        return user;
    }

    public static boolean saveUser(Context context, UserRealm user) {
        Realm realm = null;
        boolean success = false;
        // Tracks whether a transaction is open, so the catch cancels only one that was begun and
        // not yet committed; cancelling when none is open would throw inside the catch.
        boolean inTransaction = false;

        try {
            realm = Realm.getInstance(((EllarenApplication) context).getRealm());
            realm.beginTransaction();
            inTransaction = true;
            // Inserts the user, or overwrites the stored row that has the same primary key.
            realm.copyToRealmOrUpdate(user);
            realm.commitTransaction();
            inTransaction = false;

            success = true;
        } catch (Exception e) {
            if (inTransaction) realm.cancelTransaction();
            if (Logger.enabled) e.printStackTrace();
        } finally {
            if (realm != null) realm.close();
        }

        return success;
    }

    public static boolean deleteUser(Context context) {
        Realm realm = null;
        boolean success = false;
        boolean inTransaction = false;

        try {
            realm = Realm.getInstance(((EllarenApplication) context).getRealm());
            realm.beginTransaction();
            inTransaction = true;
            // Removes every UserRealm row, not just one.
            realm.clear(UserRealm.class);
            realm.commitTransaction();
            inTransaction = false;

            success = true;
        } catch (Exception e) {
            if (inTransaction) realm.cancelTransaction();
            if (Logger.enabled) e.printStackTrace();
        } finally {
            if (realm != null) realm.close();
        }

        return success;
    }
}

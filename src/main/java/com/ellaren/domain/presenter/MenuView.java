/*
 * Contract for the menu presenter: it takes the signed-in user and the app resources, and its
 * listener receives the ordered menu items.
 */
package com.ellaren.domain.presenter;

import android.content.res.Resources;

import com.ellaren.domain.model.User;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.LinkedHashMap;

public interface MenuView {

    void setUser(User user);

    void setResources(Resources resources);

    void setListener(MenuListener mapListener);

    interface MenuListener {
        void showMenu(LinkedHashMap<Integer, Renderable> menuItems);
    }

}

/*
 * Builds the navigation menu items on a background thread and hands them to the listener on the
 * main thread. setUser and setResources must be called before setListener, because setListener
 * queues run right away and run reads both fields; getString would throw on a null resources.
 * Items are kept in a LinkedHashMap keyed by display position, with the user header at key 0.
 */
package com.ellaren.domain.presenter;

import android.content.res.Resources;

import br.com.virtualcamera.R;

import com.ellaren.domain.model.MenuItem;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.UserHeader;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.LinkedHashMap;

import javax.inject.Inject;

public class MenuPresenter extends PresenterBase implements Interactor, MenuView {

    private final ThreadExecutor repository;
    private final MainThread uiThread;
    private MenuListener listener;
    private User user;
    private Resources resources;

    @Inject
    MenuPresenter(ThreadExecutor threadExecutor, MainThread mainThread) {
        repository = threadExecutor;
        uiThread = mainThread;
    }

    @Override
    public void setListener(MenuListener mapListener) {
        requireCallback(mapListener);
        listener = mapListener;

        repository.execute(this);
    }

    @Override
    public void run() {
        LinkedHashMap<Integer, Renderable> menuItems = new LinkedHashMap<>();

        menuItems.put(0, new UserHeader(user));

        // full menu for one brand, reduced menu otherwise
        if("brandb".equals("branda")) {
            menuItems.put(1, new MenuItem(0, resources.getString(R.string.menu_home), R.mipmap.ic_home, 1));
            menuItems.put(2, new MenuItem(1, resources.getString(R.string.menu_map), R.mipmap.ic_map, 2));
            menuItems.put(3, new MenuItem(2, resources.getString(R.string.menu_city), R.mipmap.ic_local, 3));
            menuItems.put(4, new MenuItem(3, resources.getString(R.string.menu_my_cam), R.mipmap.ic_map, 4));
            menuItems.put(5, new MenuItem(4, resources.getString(R.string.menu_fav), R.mipmap.ic_home, 5));
            menuItems.put(6, new MenuItem(5, resources.getString(R.string.menu_config), R.mipmap.ic_configure, 6));
            menuItems.put(7, new MenuItem(6, resources.getString(R.string.menu_dashboard), R.drawable.ic_dashboard, 7));
        } else {
            // The map keys set the display order and are separate from the MenuItem arguments; for
            // example, this first item is keyed 1 but built with 1 and 4.
            menuItems.put(1, new MenuItem(1, resources.getString(R.string.menu_cameras), R.mipmap.ic_map, 4));
            menuItems.put(2, new MenuItem(0, resources.getString(R.string.menu_videos), R.mipmap.ic_home, 1));
            menuItems.put(3, new MenuItem(2, resources.getString(R.string.menu_dashboard), R.drawable.ic_dashboard, 7));
        }

        dispatchMenu(menuItems);
    }

    /**
     * LinkedHashMap keeps insertion order, so the listener can iterate the entries in menu order.
     */
    private void dispatchMenu(final LinkedHashMap<Integer, Renderable> menuItems) {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                listener.showMenu(menuItems);
            }
        });
    }

    @Override
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public void setResources(Resources resources) {
        this.resources = resources;
    }

}

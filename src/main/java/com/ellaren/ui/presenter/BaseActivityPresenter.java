/*
 * Acts as the main-menu presenter, keeping menu state (user, account, camera, location, address,
 * selected ids, follower sets, channels, title text) in plain fields and wiring anonymous
 * callbacks into the injected contracts. Most public actions (openHome, openChannels, closeMenu,
 * hideMenu, refresh, showVideo, showCameraWithStatus) mainly register a listener or view on a
 * contract. Any results arrive through those callbacks, which usually pass through private helpers
 * that forward to the MainMenuView only while view.isActive() is true. attachView must run before
 * any callback fires, because every callback's getContext reads the view field.
 */
package com.ellaren.ui.presenter;

import android.accounts.Account;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.ellaren.domain.model.Address;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Channel;
import com.ellaren.domain.model.Follower;
import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.Video;
import com.ellaren.domain.model.Whitelabel;
import com.ellaren.domain.presenter.ActionView;
import com.ellaren.domain.presenter.ChannelListContract;
import com.ellaren.domain.presenter.EmptyContract;
import com.ellaren.domain.presenter.FollowersContract;
import com.ellaren.domain.presenter.SilentLogoutContract;
import com.ellaren.domain.presenter.StreamContract;
import com.ellaren.domain.presenter.TextInputView;
import com.ellaren.domain.presenter.VideoContract;
import com.ellaren.domain.presenter.WhitelabelContract;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

public class BaseActivityPresenter implements MainView {

    /**
     * Keeps the last value passed to showProgress.
     */
    private boolean flag;

    private Account account;

    /**
     * Set by attachView, which rejects null. The private helpers and every callback dereference
     * it, so a callback that fires before attachView throws a NullPointerException.
     */
    private MainMenuView view;

    /**
     * Holds the set passed to setSelectedIds by reference, so later changes by the caller show up
     * here.
     */
    private HashSet<Integer> ids;
    /**
     * Filled by the loadUser success callback, or by the public setters.
     */
    private HashSet<Follower> followers, followingFollowers;

    private Camera camera;
    private Address address;
    private Location location;
    private ArrayList<Channel> channels;

    /**
     * Null means no user is cached yet, and openHome uses that to decide whether to start a load.
     * A load only fills it while the view is active; setUser fills it directly.
     */
    private User user = null;

    /**
     * Starts empty, so getTitle returns an empty string rather than null until showTitle is
     * called.
     */
    private String searchText = "";

    /**
     * Collaborators received once through the constructor. Each action below replaces the view or
     * listener on one of them.
     */
    private FollowersContract followersContract;
    private SilentLogoutContract logoutContract;
    private StreamContract streamContract;
    private ChannelListContract channelListContract;
    private EmptyContract emptyContract;
    private VideoContract videoContract;
    private ActionView actionView;
    private TextInputView textInputView;
    private WhitelabelContract whitelabelContract;

    /**
     * Injection constructor that stores the nine collaborators without calling any of them, so no
     * loading starts until one of the actions below registers a callback.
     */
    @Inject
    BaseActivityPresenter(FollowersContract followersContract,
                          SilentLogoutContract logoutContract,
                          StreamContract streamContract,
                          ChannelListContract channelListContract,
                          EmptyContract emptyContract,
                          VideoContract videoContract,
                          ActionView actionView,
                          TextInputView textInputView,
                          WhitelabelContract whitelabelContract) {
        this.followersContract = followersContract;
        this.logoutContract = logoutContract;
        this.streamContract = streamContract;
        this.channelListContract = channelListContract;
        this.emptyContract = emptyContract;
        this.videoContract = videoContract;
        this.actionView = actionView;
        this.textInputView = textInputView;
        this.whitelabelContract = whitelabelContract;
    }

    /**
     * These lifecycle hooks do no work in this class; loading starts from the menu actions
     * instead.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void reload() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Callbacks that were already registered read the view field when they run, not when they were
     * created, so attaching a new view also redirects their later results.
     */
    @Override
    public void attachView(MainMenuView view) {
        if (view == null) {
            throw new IllegalArgumentException("The view must not be null!");
        }
        this.view = view;
    }

    @Override
    public void showProgress(boolean flag) {
        this.flag = flag;
    }

    /**
     * Registers a logout view whose only member supplies the attached view's context.
     */
    @Override
    public void hideMenu() {
        logoutContract.setView(new SilentLogoutContract.View() {
            @Override
            public Context getContext() {
                return view.getContext();
            }
        });
    }

    /**
     * The stored text is what getTitle returns.
     */
    @Override
    public void showTitle(String text) {
        searchText = text;
    }

    @Override
    public String getTitle() {
        return searchText;
    }

    @Override
    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    @Override
    public Camera getCamera() {
        return camera;
    }

    @Override
    public void setSelectedIds(HashSet<Integer> selectedIds) {
        this.ids = selectedIds;
    }

    public void setFollowers(HashSet<Follower> followers) {
        this.followers = followers;
    }

    public void setFollowingFollowers(HashSet<Follower> followingFollowers) {
        this.followingFollowers = followingFollowers;
    }

    /**
     * Starts a user load only when no user is cached. If the earlier load failed, or arrived while
     * the view was inactive, user is still null and the next call registers again.
     */
    @Override
    public void openHome() {
        if (user == null) {
            loadUser();
        }
    }

    /**
     * On success the user goes through the isActive gate in onUserLoaded, but both follower sets
     * are stored regardless of view state. An error goes to showUserError.
     */
    private void loadUser() {
        followersContract.setView(new FollowersContract.View() {
            @Override
            public void onFollowersLoaded(User user, HashSet<Follower> followers, HashSet<Follower> followingFollowers) {
                onUserLoaded(user);
                setFollowers(followers);
                setFollowingFollowers(followingFollowers);
            }

            @Override
            public void onError() {
                showUserError();
            }

            @Override
            public Context getContext() {
                return view.getContext();
            }
        });
    }

    /**
     * Caching and showing are both gated by isActive. A result that arrives while the view is
     * inactive is dropped entirely, which leaves openHome free to retry.
     */
    private void onUserLoaded(User user) {
        if (view.isActive()) {
            this.user = user;
            view.showUserMenu(user);
        }
    }

    /**
     * Registers a text-input listener: submit does nothing here, and messages go through the
     * private showMessage, which calls view.showMessage3 only while the view is active.
     */
    @Override
    public void openChannels() {
        textInputView.setListener(new TextInputView.TextInputListener() {
            @Override
            public void onSubmit() {

            }

            @Override
            public void showMessage(String message) {
                BaseActivityPresenter.this.showMessage(message);
            }

            @Override
            public Context getContext() {
                return view.getContext();
            }
        });
    }

    @Override
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public void setAccount(Account account) {
        this.account = account;
    }

    @Override
    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public void setAddress(Address address) {
        this.address = address;
    }

    @Override
    public Address getAddress() {
        return address;
    }

    /**
     * Registers a whitelabel view. A loaded whitelabel is applied through applyWhitelabel, while
     * an error is only written to the debug log with a fixed tag and message; the error text is
     * discarded.
     */
    @Override
    public void closeMenu() {
        whitelabelContract.setView(new WhitelabelContract.View() {
            @Override
            public void onWhitelabelLoaded(Whitelabel whitelabel) {
                applyWhitelabel(whitelabel);
            }

            @Override
            public void onError(String message) {
                Log.d("BaseActivityPresenter", "ERROR ON GETTING WHITELABEL");
            }

            @Override
            public Context getContext() {
                return view.getContext();
            }
        });
    }

    /**
     * A failed user load is reported by calling view.onMenuOpened, and only while the view is
     * active.
     */
    private void showUserError() {
        if (view.isActive()) {
            view.onMenuOpened();
        }
    }

    private void showMessage(String message) {
        if (view.isActive()) {
            view.showMessage3(message);
        }
    }

    private void applyWhitelabel(Whitelabel whitelabel) {
        if (view.isActive()) {
            view.applyWhitelabel(whitelabel);
        }
    }

    /**
     * Returns null until the channel callback in refresh has stored a list, and it returns that
     * list reference itself.
     */
    @Override
    public ArrayList<Channel> getChannels() {
        return channels;
    }

    /**
     * camera is final so the anonymous listener can capture it. onSuccess calls view.showCameraMenu
     * without an isActive() check.
     */
    @Override
    public void showCameraWithStatus(final Camera camera, int status, String text) {
        actionView.setup(status, text, new ActionView.ActionListener() {
            @Override
            public void onSuccess() {
                view.showCameraMenu(camera);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public Context getContext() {
                return view.getContext();
            }
        });
    }

    @Override
    public void refresh() {
        // The live channels are loaded first, so getChannels() holds them once the stream is shown.
        channelListContract.attachView(new ChannelListContract.ChannelListView() {
            @Override
            public void showChannels(ArrayList<Channel> channels) {
                BaseActivityPresenter.this.channels = channels;
                loadStream();
            }

            // A channel-list error still continues to the stream load; channels keeps whatever
            // value it had before.
            @Override
            public void showError() {
                loadStream();
            }

            @Override
            public Context getContext() {
                return view.getContext();
            }
        });
    }

    /**
     * A loaded stream passes through the isActive gate in showStream, and the User argument that
     * comes with it is not stored. An error message goes straight to view.showError with no
     * isActive check, and onFailed does nothing.
     */
    private void loadStream() {
        streamContract.attachView(new StreamContract.StreamView() {
            @Override
            public void showStream(Stream stream, User user) {
                BaseActivityPresenter.this.showStream(stream);
            }

            @Override
            public void showError(String message) {
                view.showError(message);
            }

            @Override
            public void onFailed() {

            }

            @Override
            public Context getContext() {
                return view.getContext();
            }
        });
    }

    private void showStream(Stream stream) {
        if (view.isActive()) {
            view.showStream(stream);
        }
    }

    /**
     * The video is handed to the contract before the view is attached. onDeleted does nothing
     * here.
     */
    @Override
    public void showVideo(Video video) {
        videoContract.setVideo(video);

        videoContract.attachView(new VideoContract.VideoView() {
            @Override
            public Context getContext() {
                return view.getContext();
            }

            @Override
            public void onDeleted() {

            }
        });
    }
}

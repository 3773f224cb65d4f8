/*
 * Checks a channel id through the injected ValidationView. setChannelId stores the id, and
 * loadData registers a listener whose getCode reads the field when called, so a later setChannelId
 * still changes the code it returns. Success and error reach the attached view as
 * onPasswordRecoverSuccess and onRecoverError, but only while view.isActive() is true. attachView
 * must run first, since both results and getContext dereference view.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.presenter.ValidationView;

import javax.inject.Inject;

public class ChannelPresenter implements ChannelContract {

    private ChannelView view;
    private String channelId;
    private ValidationView validationView;

    @Inject
    ChannelPresenter(ValidationView validationView) {
        this.validationView = validationView;
    }

    @Override
    public void attachView(ChannelView view) {
        if(view == null) {
            throw new IllegalArgumentException("The view must not be null!");
        }
        this.view = view;
    }

    @Override
    public void loadData() {
        fetchChannel();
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

    @Override
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Registering the listener is the whole load. getCode returns null if setChannelId was never
     * called.
     */
    private void fetchChannel() {
        validationView.setListener(new ValidationView.ValidationListener() {
            @Override
            public void showSuccess() {
                ChannelPresenter.this.showSuccess();
            }

            @Override
            public void showError() {
                ChannelPresenter.this.showError();
            }

            @Override
            public String getCode() {
                return channelId;
            }

            @Override
            public Context getContext() {
                return view.getContext();
            }
        });
    }

    private void showSuccess() {
        if(view.isActive()) {
            view.onPasswordRecoverSuccess();
        }
    }

    private void showError() {
        if(view.isActive()) {
            view.onRecoverError();
        }
    }
}

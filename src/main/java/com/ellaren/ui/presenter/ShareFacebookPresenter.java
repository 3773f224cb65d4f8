/*
 * Shares a video link on Facebook: the injected ShareFacebookDialog collects an optional message,
 * then the stored URL and title are posted through ShareApi. A share error starts a Facebook
 * login, and a loaded profile retries the share; other outcomes are reported to the view. setView
 * and the URL must be set before the dialog submits.
 */
package com.ellaren.ui.presenter;

import android.net.Uri;

import com.ellaren.ui.dialog.ShareFacebookDialog;
import com.ellaren.util.FacebookLoginHelper;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

import javax.inject.Inject;

import org.json.JSONObject;

public class ShareFacebookPresenter implements VideoContract {

    private VideoContract.View2 view;

    private Uri contentUrl;
    private String contentTitle;
    private String message;

    /**
     * Gives the login helper whatever the view returns from getToolbar as the activity to log in
     * from.
     */
    private FacebookLoginHelper.ActivityProvider activityProvider = new FacebookLoginHelper.ActivityProvider() {
        @Override
        public android.support.v7.app.AppCompatActivity getActivity() {
            return view.getToolbar();
        }
    };

    private ShareFacebookDialog dialog;

    @Inject
    ShareFacebookPresenter(ShareFacebookDialog dialog) {
        this.dialog = dialog;
        // Field initializers run before this constructor body, so shareCallback is already set
        // when a submit arrives.
        this.dialog.setListener(new ShareFacebookDialog.InputCallback() {
            @Override
            public void onSubmit(String value) {
                message = value;
                shareLink();
            }

            @Override
            public void onCancel() {
                onShareCancel();
            }
        });
    }

    @Override
    public void setView(VideoContract.View2 view) {
        if (view == null) {
            throw new IllegalArgumentException("The view must not be null!");
        }
        this.view = view;
    }

    @Override
    public void playVideo(Uri contentUrl, String title) {
        // Only stores the URL and title for a later share; nothing is played here.
        this.contentUrl = contentUrl;
        this.contentTitle = title;
    }

    @Override
    public void setVideoUrl(String url) {
        this.contentUrl = Uri.parse(url);
    }

    @Override
    public String getVideoUrl() {
        // Returns null until a URL has been set.
        return contentUrl != null ? contentUrl.toString() : null;
    }

    private void shareLink() {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(contentUrl)
                .setContentTitle(contentTitle)
                .build();
        ShareApi api = new ShareApi(content);
        // A null message shares the link with no text, while an empty string is still passed.
        if (message != null) {
            api.setMessage(message);
        }
        api.share(shareCallback);
    }

    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            handleSuccess(result);
        }

        public void handleSuccess(Sharer.Result result) {
            // The input dialog is dismissed only after a successful share.
            dialog.dismiss();
            onShareSuccess();
        }

        @Override
        public void onCancel() {
            onShareCancel();
        }

        @Override
        public void onError(FacebookException error) {
            // A failed share triggers a Facebook login before retrying
            FacebookLoginHelper helper = new FacebookLoginHelper();
            // Each error builds a new helper; a loaded profile calls shareLink again with the same
            // URL, title and message.
            helper.login(errorCallback, activityProvider);
        }
    };

    private void onShareSuccess() {
        if (view.isActive()) {
            // Success is reported only by calling isMessageShowing on an active view.
            view.isMessageShowing();
        }
    }

    private void onShareCancel() {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private FacebookLoginHelper.LoginListener errorCallback = new FacebookLoginHelper.LoginListener() {
        @Override
        public void onProfileUnavailable() {
            onRetry();
        }

        @Override
        public void onLoginError() {
            onRetry();
        }

        @Override
        public void onLoginCancel() {
            onGiveUp();
        }

        @Override
        public void onProfileLoaded(JSONObject profile) {
            shareLink();
        }
    };

    private void onRetry() {
        if (view.isActive()) {
            // Both profile-unavailable and login-error end here; a cancelled login goes to
            // onGiveUp, which hides the controls instead.
            view.showPlayer();
        }
    }

    private void onGiveUp() {
        if (view.isActive()) {
            view.hideControls();
        }
    }
}

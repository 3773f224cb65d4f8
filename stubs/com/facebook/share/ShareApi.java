/*
 * Stand-in for the Facebook Android SDK's ShareApi (facebook-android-sdk 4.x, which posts to the user's feed
 * through graph.facebook.com): a share needs a signed-in user (an error otherwise, as without a token);
 * the post is kept nowhere.
 */
package com.facebook.share;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

public final class ShareApi {

    private static int posts;

    private final ShareContent content;
    private String message;

    public ShareApi(ShareContent content) {
        this.content = content;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void share(FacebookCallback<Sharer.Result> callback) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null) {
            callback.onError(new FacebookException("An access token is required to share"));
            return;
        }
        if (content == null || content.getContentUrl() == null) {
            callback.onError(new FacebookException("Nothing to share"));
            return;
        }
        callback.onSuccess(new Sharer.Result(token.getUserId() + "_" + (++posts)));
    }
}

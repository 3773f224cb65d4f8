/*
 * Shares a URL to the target chosen by an integer code. The targets are the Facebook SDK's
 * ShareDialog or MessageDialog, a PlusShare intent, a plain-text send intent aimed at a package
 * from ShareTargets.SHARE_PACKAGES, or the clipboard. After most launches it tells a BaseActivity
 * host that sharing completed. Any exception is caught, and its trace prints only when
 * Logger.enabled is true.
 */
package com.ellaren.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import br.com.virtualcamera.R;

import com.ellaren.ui.activity.BaseActivity;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;

public class ShareHelper {
    /**
     * Codes 1, 2, 3, 4, 7, 8 and 9 are handled, and any other value does nothing. Completion is
     * signalled as soon as the dialog or intent is launched, not when the user finishes sharing.
     */
    public static void share(Activity activity, int shareTarget, String url) {
        switch (shareTarget) {
            case 1:
                try {
                    // If the dialog cannot show link content, nothing happens and no completion is
                    // signalled.
                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                        ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build();
                        ShareDialog.show(activity, linkContent);
                        notifyShareCompleted(activity);
                    }
                } catch (Exception e) {
                    if (Logger.enabled) e.printStackTrace();
                }
                break;
            case 2:
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                    shareIntent.setType("text/plain");
                    // The package index equals the case number, so code 2 uses SHARE_PACKAGES[2].
                    // If no installed app handles the intent for that package, startActivity
                    // throws and the catch below swallows the error.
                    shareIntent.setPackage(ShareTargets.SHARE_PACKAGES[2]);
                    activity.startActivity(shareIntent);
                    notifyShareCompleted(activity);
                } catch (Exception e) {
                    if (Logger.enabled) e.printStackTrace();
                }
                break;
            case 3:
                try {
                    Intent shareIntent = new PlusShare.Builder(activity)
                            .setType("text/plain")
                            .setContentUrl(Uri.parse(url))
                            .getIntent();
                    // Started for a result with request code 0, so the host's onActivityResult
                    // receives that code. Completion is still signalled immediately.
                    activity.startActivityForResult(shareIntent, 0);
                    notifyShareCompleted(activity);
                } catch (Exception e) {
                    if (Logger.enabled) e.printStackTrace();
                }
                break;
            case 4:
                try {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build();
                    // Unlike the other launches, this case does not call notifyShareCompleted.
                    MessageDialog.show(activity, linkContent);
                } catch (Exception e) {
                    if (Logger.enabled) e.printStackTrace();
                }
                break;
            case 7:
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                    shareIntent.setType("text/plain");
                    // Same send intent as code 2, aimed at SHARE_PACKAGES[7].
                    shareIntent.setPackage(ShareTargets.SHARE_PACKAGES[7]);
                    activity.startActivity(shareIntent);
                    notifyShareCompleted(activity);
                } catch (Exception e) {
                    if (Logger.enabled) e.printStackTrace();
                }
                break;
            case 8:
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                    shareIntent.setType("text/plain");
                    // Same send intent again, aimed at SHARE_PACKAGES[8].
                    shareIntent.setPackage(ShareTargets.SHARE_PACKAGES[8]);
                    activity.startActivity(shareIntent);
                    notifyShareCompleted(activity);
                } catch (Exception e) {
                    if (Logger.enabled) e.printStackTrace();
                }
                break;
            case 9:
                try {
                    ClipboardManager clipboard = (ClipboardManager)
                            activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The URL serves as both the clip label and the clip text. The host is shown a
                    // copied message instead of a completion notice.
                    ClipData clip = ClipData.newPlainText(url, url);
                    clipboard.setPrimaryClip(clip);
                    showCopiedMessage(activity);

                } catch (Exception e) {
                    if (Logger.enabled) e.printStackTrace();
                }
                break;
        }
    }

    /**
     * A host that is not a BaseActivity gets no notification.
     */
    private static void notifyShareCompleted(Activity activity) {
        if(activity instanceof BaseActivity) ((BaseActivity)activity).onShareCompleted();
    }

    /**
     * Only a BaseActivity host shows the url_copied string, and other hosts give no feedback.
     */
    private static void showCopiedMessage(Activity activity) {
        if(activity instanceof BaseActivity) ((BaseActivity)activity).showMessage4(R.string.url_copied);
    }

}

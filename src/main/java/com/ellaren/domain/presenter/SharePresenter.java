/*
 * Builds share content on a background thread in two independent steps. First it makes a link for
 * the chosen camera, fetched from the camera service and mapped to a Camera. Then it lists share
 * targets from installed apps that match a fixed package list, plus a copy-link entry. setContext
 * and setCameraId must come before attachView, which queues run at once. A failure in the first
 * step is printed and skipped, so targets are still offered; a failure in the second posts
 * onFailed.
 */
package com.ellaren.domain.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;

import br.com.virtualcamera.R;

import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.DataCamera;
import com.ellaren.domain.model.Share;
import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.domain.service.CameraService;
import com.ellaren.util.CameraParser;
import com.ellaren.util.CameraUrls;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;
import com.ellaren.util.ShareTargets;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SharePresenter extends PresenterBase implements Interactor, ShareContract {
    private final ThreadExecutor dispatcher;
    private final MainThread mainThread;

    private Context context;
    private ShareView view;
    private int cameraId;

    @Inject
    SharePresenter(ThreadExecutor dispatcher, MainThread mainThread) {
        this.dispatcher = dispatcher;
        this.mainThread = mainThread;
    }

    @Override
    public void attachView(ShareView view) {
        requireCallback(view);

        this.view = view;
        dispatcher.execute(this);
    }

    @Override
    public void setContext(Context ctx) {
        context = ctx;
    }

    @Override
    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        try {
            Logger.log("camera id GetShareImpl: " + cameraId);
            // A non-positive id skips the link, and showText is never called.
            if(cameraId > 0) {
                DataCamera dc = CameraParser.parseCamera(CameraService.getCamera(context, cameraId));
                if(dc != null && dc.getCameraRealms().size() > 0) {
                    Logger.log("dataCamera: " + dc.getCameraRealms());
                    // Only the first element of the parsed realm collection is used.
                    CameraRealm cr = (CameraRealm) dc.getCameraRealms().toArray()[0];
                    if(cr != null) {
                        Camera camera = ModelMapper.toCamera(cr);
                        Logger.log("camera: " + camera.getTitle());
                        notifyText(CameraUrls.buildCameraUrl(context, camera));
                    }
                }
            }
        } catch (Exception e) {
            // Printed regardless of Logger.enabled, unlike the other catch blocks.
            e.printStackTrace();
        }

        try {
            List<ResolveInfo> shareApps = view.queryShareTargets();
            ArrayList<Share> shares = new ArrayList<>(shareApps.size());
            PackageManager pm = view.getPackageManager();
            // The outer loop runs over the fixed package prefixes, so targets come out in that
            // list's order, not in query order. An app matching several prefixes is added once per
            // prefix. DIGITS[i] is paired with SHARE_PACKAGES[i], so both arrays must line up by
            // index.
            for(int i = 0, n = ShareTargets.SHARE_PACKAGES.length; i < n; ++i) {
                for (ResolveInfo ri : shareApps) {
                    String packageName = ri.activityInfo.packageName;
                    if (packageName != null && packageName.startsWith(ShareTargets.SHARE_PACKAGES[i])) {
                        shares.add(new Share(ShareTargets.DIGITS[i], ri.loadLabel(pm), ri.loadIcon(pm)));
                    }
                }
            }
            Logger.log("SHARE CONTEXT - " + context);
            // Resources come from the stored context, not the view, so a null context fails here
            // and posts onFailed.
            Resources res = context.getResources();
            // Extra entry for copying the link
            shares.add(new Share(ShareTargets.DIGITS[9], res.getString(R.string.copy_link), res.getDrawable(R.mipmap.ic_copy)));
            notifyShares(shares);
        } catch (Exception e) {
            if(Logger.enabled) e.printStackTrace();
            notifyFailed();
        }
    }

    private void notifyText(final String text) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.showText(text);
            }
        });
    }

    private void notifyShares(final ArrayList<Share> shares) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.showTargets(shares);
            }
        });
    }

    private void notifyFailed() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.onFailed();
            }
        });
    }
}

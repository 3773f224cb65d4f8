/*
 * Loads the shares for one id. loadShares passes the stored context and id to the share use case
 * and attaches a listener. The listener's callbacks forward a list, a message or an empty state to
 * the view while it is active. Its package manager and share-target queries are answered by the
 * view. setView, setContext and setShareId must run before loadData.
 */
package com.ellaren.ui.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ellaren.domain.model.Share;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SharePresenter implements ShareContract {

    private com.ellaren.domain.presenter.ShareContract shareUseCase;
    private ShareView view;
    private ArrayList<Share> shares;
    private int shareId;
    private Context context;

    @Inject SharePresenter(com.ellaren.domain.presenter.ShareContract shareUseCase) {
        this.shareUseCase = shareUseCase;
    }

    @Override public void setView(ShareView view) {
        if (view == null) throw new IllegalArgumentException("The view must not be null!");
        this.view = view;
    }

    @Override public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    /**
     * Stays zero until a non-null list has arrived while the view was active.
     */
    @Override public int getShareCount() {
        return shares != null ? shares.size() : 0;
    }

    @Override public void setContext(Context context) {
        this.context = context;
    }

    @Override public void loadData() {
        loadShares();
    }

    @Override public void reload() {}

    public void loadShares() {
        shareUseCase.setContext(context);
        // The share id is what the use case receives as its camera id.
        shareUseCase.setCameraId(shareId);
        shareUseCase.attachView(new com.ellaren.domain.presenter.ShareContract.ShareView() {
            @Override public void showTargets(ArrayList<Share> sharedTo) {
                onSharesLoaded(sharedTo);
            }

            @Override public void showText(String text) {
                onShareMessage(text);
            }

            @Override public void onFailed() {
                onNoShares();
            }

            // These read view at call time, so setView must already have run.
            @Override public PackageManager getPackageManager() { return view.getPackageManager(); }

            @Override public List<ResolveInfo> queryShareTargets() { return view.getResolveInfos(); }
        });
    }

    private void onSharesLoaded(ArrayList<Share> shares) {
        // A null list or an inactive view keeps the previous list, so getShareCount keeps
        // reporting the old size.
        if (shares == null || !view.isActive()) return;
        this.shares = shares;
        view.showShares(shares);
    }

    private void onShareMessage(String message) {
        if (view.isActive()) view.showMessage(message);
    }

    private void onNoShares() {
        if (view.isActive()) view.showEmpty();
    }

    @Override public void onPause() {}

    @Override public void onStop() {}
}

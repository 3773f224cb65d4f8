/*
 * Declares a share presenter keyed by an id and given its context directly, and a view that lists
 * shares and supplies the package manager and resolve infos used to find share targets.
 */
package com.ellaren.ui.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ellaren.domain.model.Share;

import java.util.ArrayList;
import java.util.List;

public interface ShareContract extends BasePresenter {

    interface ShareView {
        void showMessage(String message);
        void showShares(ArrayList<Share> shares);
        void showEmpty();
        boolean isActive();
        PackageManager getPackageManager();
        List<ResolveInfo> getResolveInfos();
    }

    int getShareCount();
    void setView(com.ellaren.ui.presenter.ShareContract.ShareView view);
    void setShareId(int id);
    void setContext(Context context);
}

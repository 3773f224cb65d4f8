/*
 * Contract for a share screen: the presenter needs a context and a camera id before attachView,
 * and the view supplies installed share targets and a package manager while receiving text,
 * targets or a failure.
 */
package com.ellaren.domain.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ellaren.domain.model.Share;

import java.util.ArrayList;
import java.util.List;

public interface ShareContract {

    interface ShareView {
        void showText(String text);
        void showTargets(ArrayList<Share> shares);
        void onFailed();
        List<ResolveInfo> queryShareTargets();
        PackageManager getPackageManager();
    }

    void setContext(Context context);
    void setCameraId(int id);
    void attachView(ShareView view);
}

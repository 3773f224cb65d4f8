/*
 * Contract for a detail-screen presenter. It loads a detail from a type, URL and name, exposes the
 * title, URL and subtitle, and reports an error status or a signed-in bundle to the view.
 */
package com.ellaren.ui.presenter;

import android.os.Bundle;

import com.ellaren.ui.base.ContextProvider;
import com.ellaren.ui.base.StateCallback;

public interface DetailContract extends StateCallback, BasePresenter {

    void attachView(DetailView view);

    void loadDetail(String type, String url, String name);

    String getTitle();

    String getUrl();

    String getSubtitle();

    interface DetailView extends ContextProvider {

        boolean isActive();

        void showError(int status);

        void showSignedIn(Bundle bundle);

    }
}

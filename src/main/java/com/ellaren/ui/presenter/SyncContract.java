package com.ellaren.ui.presenter;

import com.ellaren.ui.base.ContextProvider;

/**
 * The presenter calls onSyncDone or onSyncError only while isActive() returns true.
 */
public interface SyncContract extends BasePresenter {

  void attachView(SyncView view);

  interface SyncView extends ContextProvider {

    boolean isActive();

    void onSyncDone();

    void onSyncError();
  }
}

package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.presenter.ConfirmContract;
import com.ellaren.util.Logger;

import javax.inject.Inject;

public class SyncPresenter implements SyncContract {

  private SyncView view;
  private ConfirmContract useCase;

  @Inject
  SyncPresenter(ConfirmContract useCase) {
    this.useCase = useCase;
  }

  @Override
  public void attachView(SyncView view) {
    // Rejects null so the callbacks can use view without checking it.
    if (view == null) {
      throw new IllegalArgumentException("The view must not be null!");
    }
    this.view = view;
  }

  @Override
  public void loadData() {
    startSync();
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

  /**
   * Wraps the view for the use case. Success and failure are forwarded to the view, and the
   * context is read from view each time it is requested.
   */
  private void startSync() {
    useCase.attachView(new ConfirmContract.ConfirmView() {
      @Override
      public void onSuccess() {
        Logger.log("END SYNC PRESENTER CALLED");
        onSyncDone();
      }

      @Override
      public void onFailure() {
        onSyncError();
      }

      @Override
      public Context getContext() {
        return view.getContext();
      }
    });
  }

  private void onSyncDone() {
    // Results that arrive after the view became inactive are dropped.
    if (view.isActive()) {
      view.onSyncDone();
    }
  }

  private void onSyncError() {
    if (view.isActive()) {
      view.onSyncError();
    }
  }
}

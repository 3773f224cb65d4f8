package com.ellaren.ui.presenter;

import javax.inject.Inject;

import com.ellaren.core.AccountAdder;

public class AttachablePresenter implements AttachableContract {

  private AttachableView view;
  private AccountAdder repository;

  @Inject
  AttachablePresenter(AccountAdder repository) {
    this.repository = repository;
  }

  @Override
  public void attachView(AttachableView view) {
    // A null view is rejected with IllegalArgumentException.
    if (view == null) {
      throw new IllegalArgumentException("The view must not be null!");
    }
    this.view = view;
  }
}

package com.ellaren.ui.presenter;

/**
 * AttachableView declares no methods. It only types the object passed to attachView.
 */
public interface AttachableContract {

  void attachView(AttachableView view);

  interface AttachableView {

  }
}

/*
 * Contract whose only operation is attaching an empty marker view.
 */
package com.ellaren.ui.presenter;

public interface ScreenContract {

  public interface View2 {
  }

  void setView(ScreenContract.View2 view);
}

/*
 * Declares follow, taking a view, a camera id and an enabled flag.
 */
package com.ellaren.domain.presenter;

import com.ellaren.ui.base.ContextProvider;

public interface EmptyContract {
  void follow(EmptyView view, int cameraId, boolean enabled);

  interface EmptyView extends ContextProvider {

  }
}

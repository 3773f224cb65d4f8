/*
 * Declares a view that only supplies a context for a logout that has no callbacks.
 */
package com.ellaren.domain.presenter;

import com.ellaren.ui.base.ContextProvider;

public interface SilentLogoutContract {
  void setView(View view);

  interface View extends ContextProvider {}
}

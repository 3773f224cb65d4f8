/*
 * Declares a view that receives the Whitelabel for the stored user, or an onError call carrying a
 * message code.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Whitelabel;
import com.ellaren.ui.base.ContextProvider;

public interface WhitelabelContract {
  void setView(View view);

  interface View extends ContextProvider {
    void onWhitelabelLoaded(Whitelabel whitelabel);

    void onError(String message);
  }
}

/*
 * Pairs saving state into a Bundle with restoring it later.
 */
package com.ellaren.ui.base;

import android.os.Bundle;

public interface StateCallback {

  void saveState(Bundle bundle);

  void restoreState(Bundle bundle);
}

/*
 * Contract for a presenter that loads channel items for a list view. The view renders channels and
 * loading, empty and error states, and reports whether it is still active.
 */
package com.ellaren.ui.presenter;

import com.ellaren.ui.base.ContextProvider;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

/**
 * Interface used to retrieve channels.
 */
public interface ChannelListPresenter {
  interface ChannelListView extends ContextProvider {
    void showChannels(ArrayList<Renderable> timelineItems);

    boolean isActive();

    void showEmpty();

    void showError();

    void showLoading();
  }

  void start();

  void attachView(ChannelListView view);
}

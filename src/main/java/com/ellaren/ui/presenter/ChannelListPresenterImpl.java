/*
 * start registers a MosaicView listener that forwards results to the attached view, so attachView
 * must come before the first callback can reach the view. A non-empty item list is shown as
 * channels, and an empty one is routed to the view's empty state. Every view update is skipped
 * while the view is inactive.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.presenter.MosaicView;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChannelListPresenterImpl implements ChannelListPresenter {
  private ChannelListView view;
  private MosaicView useCase;

  @Inject
  ChannelListPresenterImpl(MosaicView useCase) {
    this.useCase = useCase;
  }

  @Override public void start() {
    loadChannels();
  }

  @Override
  public void attachView(ChannelListView view) {
    if (view == null) {
      throw new IllegalArgumentException("The view must not be null!");
    }
    this.view = view;
  }

  private void loadChannels() {
    useCase.setListener(new MosaicView.MosaicListener() {
      @Override public void showMosaic(ArrayList<Renderable> timelineItems) {
        // Because an empty list goes to onEmpty, the view never receives an empty item list
        // through showChannels.
        if (timelineItems.size() > 0) {
          onChannelsLoaded(timelineItems);
        } else {
          onEmpty();
        }
      }

      @Override public void showEmpty() {
        onError();
      }

      @Override public void showError() {
        onLoading();
      }

      // The context is read from the view at each request, so it always comes from the view
      // attached at that time.
      @Override public Context getContext() {
        return view.getContext();
      }
    });
  }

  private void onChannelsLoaded(ArrayList<Renderable> items) {
    if (view.isActive()) {
      view.showChannels(items);
    }
  }

  private void onEmpty() {
    if (view.isActive()) {
      view.showEmpty();
    }
  }

  private void onError() {
    if (view.isActive()) {
      view.showError();
    }
  }

  private void onLoading() {
    if (view.isActive()) {
      view.showLoading();
    }
  }
}

/*
 * Fills the injected fields of a StreamingActivity from seven dependencies held at construction.
 * The DialogActivity injector first sets the inherited fields, then six providers each supply one
 * field. An instance is built through create or the constructor, and injectMembers is then called
 * once per activity. The injector keeps no other state.
 */
package com.ellaren.ui.activity;

import com.ellaren.core.StreamNavigator;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.CommentsContract;
import com.ellaren.ui.presenter.LocationContract;
import com.ellaren.ui.presenter.StreamContract;
import com.ellaren.ui.presenter.VideoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamingActivityMembersInjector implements MembersInjector<StreamingActivity> {
  private final MembersInjector<DialogActivity> baseInjector;
  private final Provider<StreamContract> presenter;
  private final Provider<LocationContract> repository;
  private final Provider<VideoContract> session;
  private final Provider<StreamNavigator> tracker;
  private final Provider<AnalyticsContract> settings;
  private final Provider<CommentsContract> cache;

  /**
   * Each assert checks its argument for null only when the JVM runs with assertions enabled.
   */
  public StreamingActivityMembersInjector(
      MembersInjector<DialogActivity> baseInjector,
      Provider<StreamContract> presenter,
      Provider<LocationContract> repository,
      Provider<VideoContract> session,
      Provider<StreamNavigator> tracker,
      Provider<AnalyticsContract> settings,
      Provider<CommentsContract> cache) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenter != null;
    this.presenter = presenter;
    assert repository != null;
    this.repository = repository;
    assert session != null;
    this.session = session;
    assert tracker != null;
    this.tracker = tracker;
    assert settings != null;
    this.settings = settings;
    assert cache != null;
    this.cache = cache;
  }

  @Override
  public void injectMembers(StreamingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so the DialogActivity part is ready before the fields
    // declared for StreamingActivity are set.
    baseInjector.injectMembers(instance);
    instance.streamPresenter = presenter.get();
    instance.cameraPresenter = repository.get();
    instance.sharePresenter = session.get();
    instance.preferences = tracker.get();
    instance.analytics = settings.get();
    instance.chatPresenter = cache.get();
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor and returns
   * the result as the MembersInjector interface.
   */
  public static MembersInjector<StreamingActivity> create(
      MembersInjector<DialogActivity> baseInjector, 
      Provider<StreamContract> presenter,
      Provider<LocationContract> repository,
      Provider<VideoContract> session,
      Provider<StreamNavigator> tracker,
      Provider<AnalyticsContract> settings,
      Provider<CommentsContract> cache) {
    return new StreamingActivityMembersInjector(baseInjector, presenter, repository, session, tracker, settings, cache);
  }
}

package com.ellaren.ui.presenter;

import com.ellaren.domain.presenter.ActionView;
import com.ellaren.domain.presenter.ChannelListContract;
import com.ellaren.domain.presenter.EmptyContract;
import com.ellaren.domain.presenter.FollowersContract;
import com.ellaren.domain.presenter.SilentLogoutContract;
import com.ellaren.domain.presenter.StreamContract;
import com.ellaren.domain.presenter.TextInputView;
import com.ellaren.domain.presenter.VideoContract;
import com.ellaren.domain.presenter.WhitelabelContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get().
 */
public final class BaseActivityPresenterFactory implements Factory<BaseActivityPresenter> {
  private final Provider<FollowersContract> followersContractProvider;
  private final Provider<SilentLogoutContract> logoutContractProvider;
  private final Provider<StreamContract> streamContractProvider;
  private final Provider<ChannelListContract> channelListContractProvider;
  private final Provider<EmptyContract> emptyContractProvider;
  private final Provider<VideoContract> videoContractProvider;
  private final Provider<ActionView> actionViewProvider;
  private final Provider<TextInputView> textInputViewProvider;
  private final Provider<WhitelabelContract> whitelabelContractProvider;

  @Override
  public BaseActivityPresenter get() {
    return create();
  }

  public BaseActivityPresenterFactory(Provider<FollowersContract> followersContractProvider,
                                      Provider<SilentLogoutContract> logoutContractProvider,
                                      Provider<StreamContract> streamContractProvider,
                                      Provider<ChannelListContract> channelListContractProvider,
                                      Provider<EmptyContract> emptyContractProvider,
                                      Provider<VideoContract> videoContractProvider,
                                      Provider<ActionView> actionViewProvider,
                                      Provider<TextInputView> textInputViewProvider,
                                      Provider<WhitelabelContract> whitelabelContractProvider) {
    assert followersContractProvider != null;
    this.followersContractProvider = followersContractProvider;
    assert logoutContractProvider != null;
    this.logoutContractProvider = logoutContractProvider;
    assert streamContractProvider != null;
    this.streamContractProvider = streamContractProvider;
    assert channelListContractProvider != null;
    this.channelListContractProvider = channelListContractProvider;
    assert emptyContractProvider != null;
    this.emptyContractProvider = emptyContractProvider;
    assert videoContractProvider != null;
    this.videoContractProvider = videoContractProvider;
    assert actionViewProvider != null;
    this.actionViewProvider = actionViewProvider;
    assert textInputViewProvider != null;
    this.textInputViewProvider = textInputViewProvider;
    assert whitelabelContractProvider != null;
    this.whitelabelContractProvider = whitelabelContractProvider;
  }

  public BaseActivityPresenter create() {
    return new BaseActivityPresenter(followersContractProvider.get(), logoutContractProvider.get(),
        streamContractProvider.get(), channelListContractProvider.get(), emptyContractProvider.get(),
        videoContractProvider.get(), actionViewProvider.get(), textInputViewProvider.get(),
        whitelabelContractProvider.get());
  }

  public static Factory<BaseActivityPresenter> create(
      Provider<FollowersContract> followersContractProvider,
      Provider<SilentLogoutContract> logoutContractProvider,
      Provider<StreamContract> streamContractProvider,
      Provider<ChannelListContract> channelListContractProvider,
      Provider<EmptyContract> emptyContractProvider,
      Provider<VideoContract> videoContractProvider,
      Provider<ActionView> actionViewProvider,
      Provider<TextInputView> textInputViewProvider,
      Provider<WhitelabelContract> whitelabelContractProvider) {
    return new BaseActivityPresenterFactory(followersContractProvider, logoutContractProvider,
        streamContractProvider, channelListContractProvider, emptyContractProvider,
        videoContractProvider, actionViewProvider, textInputViewProvider,
        whitelabelContractProvider);
  }
}

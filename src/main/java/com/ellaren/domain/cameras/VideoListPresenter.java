/*
 * Loads a list of recorded videos, either the signed-in user's own or one camera's, on a
 * background thread and sends the result back to the view on the main thread. attachCallback
 * stores the view and hands this presenter to the thread executor, which calls run. run reads the
 * stored user and fetches records from RecordService. It turns the JSON into Video objects,
 * attaches the user to each one and sorts them, then posts exactly one view callback through the
 * main-thread scheduler. setCameraId has to come before attachCallback for run to see the camera
 * id.
 */
package com.ellaren.domain.cameras;

import com.ellaren.domain.model.User;
import com.ellaren.domain.model.Video;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.presenter.PresenterBase;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.LenientObjectMapper;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.service.RecordService;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

public class VideoListPresenter extends PresenterBase implements Interactor, VideoListContract {

	private final ThreadExecutor interactor;
	private final MainThread scheduler;
	private View2 view;
	private boolean loaded = false;

	/**
	 * Zero means no camera was chosen, so run fetches the user's own records instead of a
	 * camera's.
	 */
	private int serverId = 0;

	@Inject
	VideoListPresenter(ThreadExecutor interactor, MainThread scheduler) {
		super();
		this.interactor = interactor;
		this.scheduler = scheduler;
	}

	@Override
	public void setCameraId(int serverId) {
		this.serverId = serverId;
	}

	@Override
	public void attachCallback(View2 view) {
		requireCallback(view);
		this.view = view;
		// The view is stored before execution starts because run needs view.getContext() for both
		// the user lookup and the service call.
		interactor.execute(this);
	}

	@Override
	public void run() {

		try {
			UserRealm userRealm = UserQuery.getUser(view.getContext());
			User user;
			if (userRealm != null) {
				user = ModelMapper.toUser(userRealm);
			} else {
				user = null;
			}
			// With no stored user there is no token for the request, so the view gets its
			// no-videos callback and nothing is fetched.
			if (user == null) {
				showLoginRequired();
				return;
			}

			JsonNode value;
			if (serverId != 0) {
				value = RecordService.getUserRecords(view.getContext(), user.getToken(), String.valueOf(serverId));
			} else {
				value = RecordService.getMyRecords(view.getContext(), user.getToken());
			}

			ArrayList<Video> videos = new LenientObjectMapper().readValue(value.toString(),
					new TypeReference<ArrayList<Video>>() {});

			// Every video gets the same User instance.
			for (Renderable item : videos) {
				((Video) item).setUser(user);
			}

			try {
				// Most recently finished first
				Collections.sort(videos, new Comparator<Video>() {
					@Override
					public int compare(Video lhs, Video rhs) {
						// Arguments are swapped to sort in descending order: with lhs finishing at
						// 100 and rhs at 300, Long.compare(300, 100) returns 1, so the 300 video
						// comes first.
						return Long.compare(rhs.getFinish(), lhs.getFinish());
					}
				});
			} catch (Exception ex) {
				// A failed sort is only logged, and the videos are still shown in the order the
				// server sent them.
				if (Logger.enabled) ex.printStackTrace();
			}
			showVideos(videos);
		} catch (Exception ex) {
			if (Logger.enabled) ex.printStackTrace();
			showError();
		}
	}

	/**
	 * View callbacks go through the scheduler so they run on the main thread rather than on the
	 * executor thread.
	 */
	private void showVideos(final ArrayList<Video> videos) {
		scheduler.post(new Runnable() {
			@Override
			public void run() {
				view.onVideosLoaded(videos);
			}
		});
	}

	private void showError() {
		scheduler.post(new Runnable() {
			@Override
			public void run() {
				view.onFailure();
			}
		});
	}

	private void showLoginRequired() {
		scheduler.post(new Runnable() {
			@Override
			public void run() {
				view.onNoVideos();
			}
		});
	}
}

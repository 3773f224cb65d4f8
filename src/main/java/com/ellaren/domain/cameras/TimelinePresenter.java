/*
 * Turns a camera's recorded segments for one day into a list of playable videos. setCamera and
 * setDate must both be called before attachCallback, which passes the presenter to
 * registry.execute. run then fetches the records with the stored user's token, builds an image
 * address and a video address for each start and finish pair, sorts the videos by finish time and
 * posts the list through mainThread. Any exception, including one caused by a missing camera, date
 * or reply, ends as onFailure.
 */
package com.ellaren.domain.cameras;

import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.Video;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.presenter.PresenterBase;
import com.ellaren.domain.service.CameraService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.DateUtils;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;
import com.fasterxml.jackson.databind.JsonNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class TimelinePresenter extends PresenterBase implements Interactor, TimelineContract {
    private TimelineContract.Callback callback;
    private final ThreadExecutor registry;
    private final MainThread mainThread;
    private Camera camera;
    private Date date;

    @Override
    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
    }

    @Inject
    TimelinePresenter(ThreadExecutor registry, MainThread mainThread) {
        this.registry = registry;
        this.mainThread = mainThread;
    }

    @Override
    public void attachCallback(TimelineContract.Callback callback) {
        requireCallback(callback);
        this.callback = callback;
        registry.execute(this);
    }

    @Override
    public void run() {
        try {
            final UserRealm realm = UserQuery.getUser(callback.getContext());
            final User user = realm != null ? ModelMapper.toUser(realm) : null;
            // A missing user gives a null token, which is still passed to the service instead of
            // stopping the load.
            final String token = user != null ? user.getToken() : null;

            // The day is sent as yyyy/MM/dd with Locale.US, so the text does not depend on the
            // device locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            ArrayList<Video> videos = new ArrayList<>();
            // A stream name such as "cam1.stream" becomes "cam1", which then appears twice in each
            // path.
            String streamName = camera.getStreamName().replace(".stream", "");
            JsonNode response =
                    CameraService.getTimelineRecords(callback.getContext(), camera.getRemoteId(),
                                                     token, formatter.format(date));
            JsonNode records;

            // The reply may wrap the records in a recordList field or be the array itself; both
            // are iterated the same way.
            if (response.has("recordList")) {
                records = response.get("recordList");
            } else {
                records = response;
            }

            for (JsonNode node : records) {
                // A record without start or finish makes node.get return null, so the whole load
                // fails through the catch.
                long start = node.get("start").asLong();
                long finish = node.get("finish").asLong();
                // The video name uses both times: for example, start 100 and finish 160 give
                // 100_160.
                final String strStart = start + "_" + finish;
                String shot = DateUtils.formatUtc(start);
                // The last two characters of the formatted start time are replaced with "00"
                // before it names the preview image.
                shot = shot.substring(0, shot.length() - 2) + "00";
                // P2P cameras use the p2p folder and other cameras use their plan. For example,
                // plan basic with stream cam1 gives basic/cam1/cam1.stream_.
                String cdnPrefix = (camera.getIsP2P() ? "p2p" : camera.getPlan()) + "/" +
                                   streamName + "/" + streamName + ".stream_";
                String strShot = "https://cdn.example/shot/" + cdnPrefix + shot + ".jpg";
                String strVideo = "https://cdn.example/videos/" + cdnPrefix + strStart + ".mp4";
                Video video = new Video();
                video.setTitle(camera.getTitle() + " (timeline)");
                video.setDescription("");
                video.setUrl(strVideo);
                video.setShot(strShot);
                video.setStart(start);
                video.setFinish(finish);
                videos.add(video);
            }

            // Videos are ordered by finish time, earliest first. The comparator returns the
            // difference of the two finish values, cast to int.
            Collections.sort(videos, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareFinish((Video) o1, (Video) o2);
                }

                public int compareFinish(Video o1, Video o2) {
                    return (int) (o1.getFinish() - o2.getFinish());
                }
            });

            dispatchVideos(videos);
        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();
            dispatchFailure();
        }
    }

    private void dispatchVideos(final ArrayList<Video> videos) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onVideosLoaded(videos);
            }
        });
    }

    private void dispatchFailure() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        });
    }
}

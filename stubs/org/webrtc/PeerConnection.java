// Stand-in for WebRTC (org.webrtc, native; not served on Maven Central): a plain stand-in that lets the
// signalling code run; no media is negotiated, decoded or rendered. Only the members the app calls.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A peer connection that keeps the descriptions and candidates it is given; nothing goes on the
 * network. Its observers are called on the connection's own signalling thread: a remote offer with
 * a video line adds a stream with one (frame-less decoded) video track, createAnswer answers the
 * remote offer with the receiving side of its media lines.
 */
public class PeerConnection {

  /** Observes the connection. */
  public interface Observer {
    void onAddStream(MediaStream stream);
  }

  private final Observer observer;
  private final List<IceCandidate> remoteCandidates =
      Collections.synchronizedList(new ArrayList<IceCandidate>());
  private final List<VideoTrack> tracks = new ArrayList<>();
  private final ExecutorService signallingThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
    @Override public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable, "PeerConnection-signalling");
      thread.setDaemon(true);
      return thread;
    }
  });
  private volatile SessionDescription remoteDescription;
  private volatile SessionDescription localDescription;
  private volatile boolean closed;

  PeerConnection(Observer observer) {
    this.observer = observer;
  }

  public void setRemoteDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
    post(new Runnable() {
      @Override public void run() {
        if (closed) {
          sdpObserver.onSetFailure("PeerConnection closed");
          return;
        }
        remoteDescription = sdp;
        if (sdp.description.contains("m=video")) {
          MediaStream stream = new MediaStream();
          VideoTrack track = new VideoTrack();
          synchronized (tracks) {
            tracks.add(track);
          }
          stream.videoTracks.add(track);
          observer.onAddStream(stream);
        }
        sdpObserver.onSetSuccess();
      }
    });
  }

  public void createAnswer(final SdpObserver sdpObserver, MediaConstraints constraints) {
    post(new Runnable() {
      @Override public void run() {
        SessionDescription offer = remoteDescription;
        if (closed || offer == null || offer.type != SessionDescription.Type.OFFER) {
          sdpObserver.onCreateFailure("No remote offer to answer");
          return;
        }
        String answer = offer.description.replace("a=sendonly", "a=recvonly")
            .replace("a=sendrecv", "a=recvonly");
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, answer));
      }
    });
  }

  public void setLocalDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
    post(new Runnable() {
      @Override public void run() {
        if (closed) {
          sdpObserver.onSetFailure("PeerConnection closed");
          return;
        }
        localDescription = sdp;
        sdpObserver.onSetSuccess();
      }
    });
  }

  public boolean addIceCandidate(IceCandidate candidate) {
    if (closed) {
      return false;
    }
    remoteCandidates.add(candidate);
    return true;
  }

  public void close() {
    closed = true;
    remoteCandidates.clear();
    synchronized (tracks) {
      for (VideoTrack track : tracks) {
        track.dispose();
      }
      tracks.clear();
    }
    signallingThread.shutdown();
  }

  /**
   * Closes the connection if still open; nothing native is held to free.
   */
  public void dispose() {
    if (!closed) {
      close();
    }
  }

  private void post(Runnable task) {
    try {
      signallingThread.execute(task);
    } catch (RejectedExecutionException e) {
      // closed: nothing more is negotiated
    }
  }
}

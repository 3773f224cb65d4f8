// Stand-in for WebRTC (org.webrtc, native; not served on Maven Central): a plain stand-in that lets the
// signalling code run; no media is negotiated, decoded or rendered. Only the members the app calls.
package org.webrtc;

import java.util.Locale;

/** An SDP offer or answer. */
public class SessionDescription {

  /** The kind of description. */
  public enum Type {
    OFFER, PRANSWER, ANSWER;

    public static Type fromCanonicalForm(String canonical) {
      return Type.valueOf(canonical.toUpperCase(Locale.US));
    }
  }

  public final Type type;
  public final String description;

  public SessionDescription(Type type, String description) {
    this.type = type;
    this.description = description;
  }
}

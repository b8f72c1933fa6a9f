/*
 * Passes the current list of tracking URLs to PendingTracksSender each time a new object is
 * tracked. Tracks requested before any URLs are known are counted, then replayed when
 * setTrackingInfo supplies the list.
 */
package pl.lordator.lib.sponsoring.internal.tracking;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TrackingService {

  private static TrackingService instance;

  private static List<String> tracks = new ArrayList<>();
  private int waitingTracks;
  private Object lastTrackedObject;
  private PendingTracksSender pendingTracksSender;

  private TrackingService(Context context) {
    pendingTracksSender = PendingTracksSender.getInstance(context);
  }

  public static TrackingService getInstance(Context context) {
    if (null == instance) {
      instance = new TrackingService(context);
    }
    return instance;
  }

  private void sendWaitingTracks() {
    // Each waiting track adds the whole list once. Two waiting tracks with list [a, b] count both
    // a and b twice. With an empty list the counter still drops to zero and nothing is sent.
    while (waitingTracks > 0) {
      if (!tracks.isEmpty()) {
        pendingTracksSender.add(tracks);
      }
      waitingTracks--;
    }
  }

  public void resetWaitingTracks() {
    waitingTracks = 0;
  }

  public void sendTrack(Object trackingObject) {
    // Only consecutive repeats are dropped, so tracking A, then B, then A sends three times.
    if (null != lastTrackedObject && lastTrackedObject.equals(trackingObject)) {
      return;
    }
    lastTrackedObject = trackingObject;
    if (!tracks.isEmpty()) {
      pendingTracksSender.add(tracks);
    } else {
      waitingTracks++;
    }
  }

  public void setTrackingInfo(@NonNull List<String> trackingInfo) {
    tracks.clear();
    if (!trackingInfo.isEmpty()) {
      tracks.addAll(trackingInfo);
    }
    sendWaitingTracks();
  }
}

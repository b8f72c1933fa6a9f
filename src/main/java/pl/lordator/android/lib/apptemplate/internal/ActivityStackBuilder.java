/*
 * Collects intents in order and launches them either as a single activity or as a synthetic back
 * stack.
 */
package pl.lordator.android.lib.apptemplate.internal;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.annimon.stream.Stream;
public class ActivityStackBuilder {

  @NonNull
  private final List<Intent> intents = new ArrayList();

  public void addIntent(@NonNull Intent intent) {
    intents.add(intent);
  }

  public void start(@NonNull Activity activity) {
    // No intents does nothing, and one intent is started directly. With two or more, the last
    // intent becomes the visible activity and the earlier ones form its back stack.
    if (intents.size() == 1) {
      activity.startActivity(intents.get(0));
    } else if (intents.size() > 1) {
      TaskStackBuilder mTaskStackBuilder = TaskStackBuilder.create(activity);
      Stream.of(intents).forEach(mTaskStackBuilder::addNextIntent);
      mTaskStackBuilder.startActivities();
    }
  }
}

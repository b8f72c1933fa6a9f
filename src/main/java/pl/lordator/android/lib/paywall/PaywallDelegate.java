package pl.lordator.android.lib.paywall;

import androidx.annotation.Nullable;

import com.evrolio.tracking.data.ContentMetadata;

import io.piano.android.composer.model.SplitTest;

import java.util.List;
import java.util.Map;

/**
 * Told by the paywall each time the composer has evaluated an experience.
 */
public interface PaywallDelegate {

  void onExperienceEvaluated(@Nullable ContentMetadata meta, @Nullable String experienceId,
      @Nullable List<SplitTest> splitTests, @Nullable Map<String, String> customVariables);
}

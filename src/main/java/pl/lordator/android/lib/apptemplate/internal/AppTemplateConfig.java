/*
 * Feature switches and the kill-switch model that the host app supplies to the template.
 */
package pl.lordator.android.lib.apptemplate.internal;

import pl.lordator.android.lib.apptemplate.model.KillSwitchModel;

public interface AppTemplateConfig {

  boolean isAudioPlayerPremiumLock();

  boolean isForumDisabled();

  boolean isMagazineListAvailable();

  /**
   * Decides per ad category whether premium content is locked regardless of other state.
   */
  boolean isPremiumAlwaysLockCategory(String adCategory);

  KillSwitchModel getKillSwitchModel();
}

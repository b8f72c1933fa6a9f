/*
 * Holds an on flag, a hard-option flag, a message and a version, with Lombok generating its
 * builder, getters and constructor.
 */
package pl.lordator.android.lib.apptemplate.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
@SuppressWarnings("unused")
@AllArgsConstructor
public class KillSwitchModel {

    private boolean isOn;
    private boolean isHardOptionOn;
    private String message;
    private long version;

}

package com.jallavo.sdk;

/**
 * Color resource ids of the SDK.
 */
public final class JallaVoColors {

    private JallaVoColors() {
    }

    /**
     * Not final, so callers read the current value rather than inlining a constant.
     */
    public static int colorPrimary = 0x7F0600EE;
    public static int jallavo_notification_color_default = 0x7F060429;
}

package com.jallavo.sdk;

/**
 * Drawable resource ids of the SDK.
 */
public final class JallaVoDrawables {

    private JallaVoDrawables() {
    }

    /**
     * Not final, so callers read the current value rather than inlining a constant.
     */
    public static int ic_stat_jallavo_default = 0x7F0802E0;
}

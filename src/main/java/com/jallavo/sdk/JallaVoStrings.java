/*
 * Exposes string resource ids as static int fields that callers read directly, with no instances.
 */
package com.jallavo.sdk;

/**
 * String resource ids of the SDK.
 */
public final class JallaVoStrings {

    private JallaVoStrings() {
    }

    public static int app_name = 0x7F140057;
    public static int jallavo_notification_default_channel_id = 0x7F1403EE;
    public static int jallavo_notification_default_channel_name = 0x7F1403EF;
}

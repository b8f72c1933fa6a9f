package pl.lordator.android.lib.apptemplate.internal.push;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * One push as PushNotification shows it: its texts, the article it points at and its picture.
 */
@Getter
@ToString
@AllArgsConstructor
public class PushMessage {
    private final String pushId;
    private final String uuid;
    private final String title;
    private final String body;
    private final String articleUrl;
    private final String imageUrl;
}

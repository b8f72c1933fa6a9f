/*
 * Carries a push's detail id, URL and title, with Lombok supplying its builder, getters and
 * constructor, and it can be serialized.
 */
package pl.lordator.android.lib.apptemplate.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
@AllArgsConstructor
@SuppressWarnings("WeakerAccess")
public class PushInfoModel implements Serializable {
    String detailUuid;
    String url;
    String title;
}

/*
 * Holds one news item: an id and a title, plus a time and an image URL that may be null.
 */
package pl.lordator.android.lib.widget.domain.model;

import androidx.annotation.Nullable;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor
@Builder
@Getter
public class WidgetNews {
    private String id;
    private String title;

    @Nullable
    private Date time;

    @Nullable
    private String imageUrl;
}

package pl.lordator.android.lib.article.presentation.model;

import java.util.Date;

import lombok.Builder;
import lombok.Getter;

/**
 * What the social bar shares and whether it shows the comments.
 */
@Getter
@Builder
public class SocialModel implements Model {
    private final String url;
    private final String title;
    private final String image;
    private final String description;
    private final Date publishingDate;
    private final int commentsHoursToHide;
    private final boolean commentsVisible;
    private final String detailUuid;
}

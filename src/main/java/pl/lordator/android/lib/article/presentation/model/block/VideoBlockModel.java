package pl.lordator.android.lib.article.presentation.model.block;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

/**
 * A video of the article's player, in the header or among the blocks.
 */
@Getter
@Builder
public class VideoBlockModel extends BlockModel {
    private final int type;
    private final String videoId;
    private final String imageUrl;
    private final String description;
    private final List<String> categories;
    private final List<String> taxonomies;
    private final String dfpArea;
    private final List<String> keywords;
    private final String contentUrl;
    private final Boolean shouldShowPaywallOverlay;
}

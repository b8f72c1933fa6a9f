package pl.lordator.android.lib.article.presentation.model.block;

import lombok.Builder;
import lombok.Getter;

/**
 * The heading of one gallery or quiz item: its title and "position / total".
 */
@Getter
@Builder
public class GalleryHeaderBlockModel extends BlockModel {
    private final String title;
    private final int position;
    private final int totalNumber;

    @Override
    public int getType() {
        return Type.GALLERY_HEADER;
    }
}

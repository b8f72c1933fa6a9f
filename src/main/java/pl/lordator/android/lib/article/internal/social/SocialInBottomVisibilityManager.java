/*
 * Decides whether an article's block list holds enough paragraphs to show the bottom social bar,
 * counting only ContentBlock.Paragraph instances and ignoring every other block kind.
 */
package pl.lordator.android.lib.article.internal.social;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.article.ContentBlock;

import com.annimon.stream.Stream;

public class SocialInBottomVisibilityManager {
    private static final long SHOW_BOTTOM_SHARE_MINIMUM_PARAGRAPH_BLOCK_COUNT = 3;

    /**
     * A null list gives false. With the threshold of 3, two paragraphs among five images give
     * false, while three paragraphs and no other blocks give true.
     */
    public static boolean canShowBottomSocialBar(@Nullable List<ContentBlock> contentBlocks) {
        return contentBlocks != null
                && getParagraphBlockCount(contentBlocks) >= SHOW_BOTTOM_SHARE_MINIMUM_PARAGRAPH_BLOCK_COUNT;
    }

    private static long getParagraphBlockCount(@NonNull List<ContentBlock> contentBlocks) {
        return Stream.of(contentBlocks)
                .filter(SocialInBottomVisibilityManager::isParagraph)
                .count();
    }

    private static boolean isParagraph(ContentBlock block) {
        return block instanceof ContentBlock.Paragraph;
    }
}

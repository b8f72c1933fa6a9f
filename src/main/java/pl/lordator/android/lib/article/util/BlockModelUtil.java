package pl.lordator.android.lib.article.util;

import pl.lordator.android.lib.article.presentation.model.block.BlockModel;

/**
 * Each check compares getType() with a fixed int code. Changing a code here silently reclassifies
 * blocks. A null block throws NullPointerException.
 */
public final class BlockModelUtil {

    private BlockModelUtil() {

    }

    public static boolean isEmbededApplication(BlockModel blockModel) {

        return (blockModel.getType() == 15);
    }

    public static boolean isHeading(BlockModel blockModel) {

        return (blockModel.getType() == 2);
    }

    public static boolean isQuestion(BlockModel blockModel) {

        return (blockModel.getType() == 3);
    }

    public static boolean isAnswer(BlockModel blockModel) {

        return (blockModel.getType() == 4);
    }

    /**
     * First paragraph (5) is a separate code from paragraph (6), so isParagraph returns false for
     * it.
     */
    public static boolean isFirstParagraph(BlockModel blockModel) {

        return (blockModel.getType() == 5);
    }

    public static boolean isParagraph(BlockModel blockModel) {

        return (blockModel.getType() == 6);
    }

    public static boolean isImage(BlockModel blockModel) {

        return (blockModel.getType() == 10);
    }

    public static boolean isPreformatted(BlockModel blockModel) {

        return (blockModel.getType() == 14);
    }

    public static boolean isGalleryHeader(BlockModel blockModel) {

        return (blockModel.getType() == 19);
    }

    /**
     * First paragraph, image, gallery header and embedded application blocks all return false
     * here.
     */
    public static boolean haveChars(BlockModel blockModel) {

        return BlockModelUtil.isParagraph(blockModel)
            || BlockModelUtil.isAnswer(blockModel)
            || BlockModelUtil.isHeading(blockModel)
            || BlockModelUtil.isQuestion(blockModel)
            || BlockModelUtil.isPreformatted(blockModel);
    }
}

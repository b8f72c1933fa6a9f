/*
 * Classifies article blocks by comparing BlockModel.getType() with one enum constant per
 * predicate, and groups the text-bearing types in haveChars. The class holds no state and cannot
 * be instantiated. Every check dereferences its argument, so a null block throws
 * NullPointerException.
 */
package pl.lordator.android.lib.article.util;

import pl.lordator.android.lib.article.presentation.model.block.BlockModel;

public final class BlockModelUtil {

    /**
     * The private constructor keeps this a static-only helper.
     */
    private BlockModelUtil() {

    }

    public static boolean isEmbededApplication(BlockModel blockModel) {

        return (blockModel.getType() == BlockModel.Type.EMBEDDED_APPLICATION);
    }

    public static boolean isHeading(BlockModel blockModel) {

        return (blockModel.getType() == BlockModel.Type.HEADING);
    }

    public static boolean isQuestion(BlockModel blockModel) {

        return (blockModel.getType() == BlockModel.Type.QUESTION);
    }

    public static boolean isAnswer(BlockModel blockModel) {

        return (blockModel.getType() == BlockModel.Type.ANSWER);
    }

    public static boolean isFirstParagraph(BlockModel blockModel) {

        return (blockModel.getType() == BlockModel.Type.FIRST_PARAGRAPH);
    }

    public static boolean isParagraph(BlockModel blockModel) {

        return (blockModel.getType() == BlockModel.Type.PARAGRAPH);
    }

    public static boolean isImage(BlockModel blockModel) {

        return (blockModel.getType() == BlockModel.Type.IMAGE);
    }

    public static boolean isPreformatted(BlockModel blockModel) {

        return (blockModel.getType() == BlockModel.Type.PREFORMATTED);
    }

    public static boolean isGalleryHeader(BlockModel blockModel) {

        return (blockModel.getType() == BlockModel.Type.GALLERY_HEADER);
    }

    /**
     * Returns true for paragraph, answer, heading, question and preformatted blocks.
     * FIRST_PARAGRAPH, IMAGE, GALLERY_HEADER and EMBEDDED_APPLICATION return false, so callers
     * that handle first paragraphs as text must also check isFirstParagraph.
     */
    public static boolean haveChars(BlockModel blockModel) {

        return BlockModelUtil.isParagraph(blockModel)
            || BlockModelUtil.isAnswer(blockModel)
            || BlockModelUtil.isHeading(blockModel)
            || BlockModelUtil.isQuestion(blockModel)
            || BlockModelUtil.isPreformatted(blockModel);
    }
}

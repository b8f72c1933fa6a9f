/*
 * Immutable table data built through Lombok builders: the table holds rows, each row holds cells,
 * and getType always returns Type.TABLE.
 */
package pl.lordator.android.lib.article.presentation.model.block;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

import tech.selratec.multiplatform.api.model.story.ContentAlignment;

/**
 * A table: rows of cells, a cell spanning one or more columns and rows.
 */
@Getter
@Builder
public class TableBlockModel extends BlockModel {
    private final List<Row> rows;

    @Override
    public int getType() {
        return Type.TABLE;
    }

    @Getter
    @Builder
    public static class Row {
        private final List<Cell> cells;
    }

    @Getter
    @Builder
    public static class Cell {
        private final String text;
        private final boolean isHeader;
        private final boolean bold;
        private final boolean italic;
        /**
         * An int left unset on the builder is 0, not 1, so a cell built without spans reports a
         * span of 0.
         */
        private final int colSpan;
        private final int rowSpan;
        private final ContentAlignment alignment;
        /**
         * Null when the builder sets no link.
         */
        private final String link;

        public boolean isHeader() {
            return isHeader;
        }
    }
}

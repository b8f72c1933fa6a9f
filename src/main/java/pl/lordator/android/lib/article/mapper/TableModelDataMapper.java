/*
 * Converts a table content block into a table block model, walking rows and then the cells of each
 * row. Null rows and null cells are dropped. Each cell's optional attributes get defaults, so the
 * model always has complete values: not a header, a span of 1 in both directions, left alignment
 * and no link. The mapper keeps no state, so one instance can serve any number of tables.
 */
package pl.lordator.android.lib.article.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.model.block.TableBlockModel;

import app.article.ContentBlock;
import app.article.TableCell;
import app.article.TableRow;

import tech.selratec.multiplatform.api.model.story.ContentAlignment;

public class TableModelDataMapper {

    @Inject
    public TableModelDataMapper() {
    }

    @NonNull
    public BlockModel map(@NonNull ContentBlock.Table table) {
        return TableBlockModel.builder()
                .rows(mapRows(table.getRows()))
                .build();
    }

    @Nullable
    private List<TableBlockModel.Row> mapRows(List<TableRow> tableRows) {
        // A null row list gives null rows, and an empty list gives an empty list; the cells of
        // each row are read without a null check.
        return tableRows != null ? Stream.of(tableRows)
                .filter(Objects::nonNull)
                .map(this::mapRow)
                .collect(Collectors.toList()) : null;
    }

    @NonNull
    private TableBlockModel.Row mapRow(@NonNull TableRow tableRow) {
        return TableBlockModel.Row.builder()
                .cells(Stream.of(tableRow.getCells())
                        .filter(Objects::nonNull)
                        .map(this::mapCell)
                        .collect(Collectors.toList()))
                .build();
    }

    @NonNull
    private TableBlockModel.Cell mapCell(@NonNull TableCell cell) {
        // Example: a cell with colspan 2 and no rowspan, alignment or URL maps to colSpan 2,
        // rowSpan 1, LEFT and a null link.
        return TableBlockModel.Cell.builder()
                .text(cell.getText())
                .isHeader(cell.isHeader() != null ? cell.isHeader() : false)
                .colSpan(cell.getColspan() != null ? cell.getColspan() : 1)
                .rowSpan(cell.getRowspan() != null ? cell.getRowspan() : 1)
                .alignment(cell.getAlignment() != null ? cell.getAlignment() : ContentAlignment.LEFT)
                .link(cell.getUrl() != null ? cell.getUrl().toString() : null)
                .build();
    }
}

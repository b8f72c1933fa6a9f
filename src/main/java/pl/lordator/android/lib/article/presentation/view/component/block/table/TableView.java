/*
 * Lays out a table model as a TableLayout. Rendering first fills a grid of views indexed
 * [column][row]. Each cell goes into the first free column of its row, and a row-spanning cell is
 * stacked down one column as separate pieces. The grid is then walked row by row, adding one
 * TableRow per model row and each non-null view to it. Cells are TextViews inflated from a header
 * or plain layout and given trimmed text, font style, gravity, an optional link and a column span.
 */
package pl.lordator.android.lib.article.presentation.view.component.block.table;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import java.util.List;

import lombok.Setter;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.model.block.TableBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.callback.UrlCallback;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

public class TableView extends TableLayout {

    @Setter
    @Nullable
    private UrlCallback urlCallback;
    /**
     * Indexed [column][row]; a null slot means nothing occupies it, and no child is added for it.
     */
    @Nullable
    private View[][] tableArray;

    public TableView(final Context context) {
        this(context, null);
    }

    public TableView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private View createCellView(@NonNull final TableBlockModel.Cell cell) {
        final View cellView = View.inflate(getContext(), getCellLayout(cell), null);
        final TextView cellTextView = (TextView) cellView;
        // Text is trimmed before styling and linking, which both read it back from the view.
        Optional.ofNullable(cell.getText())
                .ifPresent(text -> TableView.setTrimmedText(cellTextView, text));
        setFontStyle(cell, cellTextView);
        setAlignment(cell, cellTextView);
        setLink(cell, cellTextView);
        final int colSpan = cell.getColSpan();
        // Only spans above one get TableRow params; other cells keep null params and are given
        // MATCH_PARENT by initializeTableView.
        if (colSpan > 1) {
            final TableRow.LayoutParams tableParams = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                                LayoutParams.MATCH_PARENT);
            tableParams.span = colSpan;
            cellTextView.setLayoutParams(tableParams);
        }
        return cellTextView;
    }

    @LayoutRes
    private int getCellLayout(@NonNull final TableBlockModel.Cell cell) {
        // Header cells use their own layout; the root of both layouts must be a TextView, since
        // createCellView casts it.
        return cell.isHeader() ? R.layout.view_table_cell_header : R.layout.view_table_cell;
    }

    private void setFontStyle(@NonNull final TableBlockModel.Cell cell, final TextView cellTextView) {
        if (cell.isItalic()) {
            // The space is appended after trimming, so it stays: " Foo " becomes "Foo ".
            cellTextView.setText(String.format("%s ", cellTextView.getText()));
            if (cell.isBold()) {
                cellTextView.setTypeface(cellTextView.getTypeface(), Typeface.BOLD_ITALIC);
            } else {
                cellTextView.setTypeface(cellTextView.getTypeface(), Typeface.ITALIC);
            }
        } else if (cell.isBold()) {
            cellTextView.setTypeface(cellTextView.getTypeface(), Typeface.BOLD);
        }
    }

    private void setAlignment(@NonNull final TableBlockModel.Cell cell, final TextView cellTextView) {
        switch (cell.getAlignment()) {
            case RIGHT:
                cellTextView.setGravity(Gravity.END);
                break;
            case CENTER:
                cellTextView.setGravity(Gravity.CENTER);
                break;
            default:
                cellTextView.setGravity(Gravity.START);
        }
    }

    /**
     * Package-visible so that TextViewConsumer can reuse the trimming.
     */
    static void setTrimmedText(final TextView textView, final String trimmedText) {
        textView.setText(trimmedText.trim());
    }

    private void setLink(@NonNull final TableBlockModel.Cell cell, @NonNull final TextView cellTextView) {
        if (!TextUtils.isEmpty(cell.getLink()) && urlCallback != null) {
            final URLSpan urlSpan = new URLSpan(cellTextView.getText().toString());
            final SpannableString urlSpannable = new SpannableString(cellTextView.getText());
            // Both the span and its URL are the cell's displayed text, for example "Foo " spans 0
            // to 4; the tap itself is handled by the click listener, which passes cell.getLink()
            // to the callback.
            urlSpannable.setSpan(urlSpan, 0, urlSpan.getURL().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cellTextView.setText(urlSpannable);
            cellTextView.setOnClickListener(v -> urlCallback.showPage(cell.getLink(), false));
        }

    }

    private void addCell(final int i, final TableBlockModel.Cell cell) {
        if (tableArray != null) {
            // Takes the first free column in row i, skipping slots already filled by row-spanning
            // cells from earlier rows. A row that lists one cell under a 2-row cell in column 0
            // puts that cell in column 1. If the row is full, the cell is dropped.
            for (int j = 0; j < tableArray.length; j++) {
                if (tableArray[j][i] == null) {
                    tableArray[j][i] = createCellView(cell);
                    break;
                }
            }
        }
    }

    private void addRowSpanCell(final int i, final int j, final TableBlockModel.Cell cell) {
        if (tableArray != null) {
            final int rowCount = cell.getRowSpan();
            // findFreeColumn returns tableArray.length when the row is full, and this guard then
            // drops the cell.
            if (i < 0 || i >= tableArray.length || j < 0) {
                return;
            }
            // Limits the span to the rows left in the table: a 3-row span that starts at the last
            // row places one piece.
            final int availableRows = tableArray[i].length - j;
            for (int k = 0; k < rowCount && k < availableRows; k++) {
                final View cellView = createView(k, cell);
                // The pieces get top, middle and bottom cell backgrounds so that they read as one
                // tall cell.
                cellView.setBackgroundResource(getRowSpanCellBackground(rowCount, k));
                tableArray[i][j + k] = cellView;
            }
        }
    }

    @DrawableRes
    private int getRowSpanCellBackground(final int rowCount, final int k) {
        if (k == 0) {
            return R.drawable.table_cell_top;
        } else if (k == rowCount - 1) {
            return R.drawable.table_cell_bottom;
        }
        return R.drawable.table_cell_left_right;
    }

    // Only the middle row of a row-spanning cell shows its content; the others are empty placeholders.
    private View createView(final int k, final TableBlockModel.Cell cell) {
        // For rowSpan 3, round(1.5)=2 and minus 1 gives 1, the middle piece; rowSpan 2 gives 0,
        // the top piece; rowSpan 4 gives 1, the second piece.
        final int midPoint = Math.round((float) cell.getRowSpan() / 2) - 1;
        if (k == midPoint) {
            return createCellView(cell);
        }
        return new View(getContext());
    }

    private void initializeTableView(final int columnCount, final int rowCount) {
        if (tableArray != null) {
            final Context context = getContext();
            for (int i = 0; i < rowCount; i++) {
                final TableRow tableRow = new TableRow(context);
                addView(tableRow);
                for (int j = 0; j < columnCount; j++) {
                    View view = tableArray[j][i];
                    if (view != null) {
                        if (tableArray[j][i].getLayoutParams() == null) {
                            tableRow.addView(tableArray[j][i],
                                             new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                        } else {
                            tableRow.addView(view);
                        }
                    }
                }
            }
        }
    }

    private void initializeTableArray(final int columnCount, final int rowCount, final List<TableBlockModel.Row> rows) {
        tableArray = new View[columnCount][rowCount];
        int rowIndex = 0;
        for (final TableBlockModel.Row row : rows) {
            final List<TableBlockModel.Cell> cells = row.getCells();
            // Rows with no cell list still count, which gives an empty TableRow.
            if (cells == null) {
                rowIndex++;
                continue;
            }
            int columnIndex = 0;
            for (TableBlockModel.Cell cell : cells) {
                initializeCell(columnIndex, rowIndex, cell);
                columnIndex++;
            }
            rowIndex++;
        }
    }

    private void initializeCell(final int columnIndex, final int rowIndex, final TableBlockModel.Cell cell) {
        if (cell.getRowSpan() <= 1) {
            addCell(rowIndex, cell);
        } else {
            // Row-spanning cells go to the first free column of their starting row, not to
            // columnIndex.
            addRowSpanCell(findFreeColumn(rowIndex), rowIndex, cell);
        }
    }

    private int findFreeColumn(final int rowIndex) {
        int column = 0;
        while (tableArray != null && column < tableArray.length && tableArray[column][rowIndex] != null) {
            column++;
        }
        return column;
    }

    private int getNumberOfColumns(final List<TableBlockModel.Row> rows) {
        // The column count is the largest cell-list size among rows that have one, or 0 when none
        // do; for example, rows with 2 cells, 3 cells and a null list give 3.
        return (Integer) Stream.of(rows)
                .filter(TableView::hasCells)
                .map(TableView::getCellCount)
                .max(TableView::compareCounts)
                .orElseGet(TableView::getDefaultCount);
    }

    private static Integer getDefaultCount() {
        return 0;
    }

    private static int compareCounts(final Integer i1, final Integer i2) {
        return (i1 < i2) ? -1 : ((i1 == i2) ? 0 : 1);
    }

    private static Integer getCellCount(final TableBlockModel.Row row) {
        return row.getCells().size();
    }

    private static boolean hasCells(final TableBlockModel.Row row) {
        return row.getCells() != null;
    }

    public void render(final TableBlockModel blockModel) {
        RingLogger.debug("Rendering TableView " + blockModel);
        final List<TableBlockModel.Row> rows = blockModel.getRows();
        final int columnCount = getNumberOfColumns(rows);
        // Rows without cells are counted too, so the grid has a row slot for every model row that
        // initializeTableArray walks.
        final int rowCount = rows.size();
        initializeTableArray(columnCount, rowCount, rows);
        initializeTableView(columnCount, rowCount);
    }
}

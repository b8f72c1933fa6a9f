/*
 * Maps table parts through the TableModelDataMapper held in mapper. Kind 0 maps a TableRow with
 * mapTableRow, and any other kind maps a TableCell with mapTableCell.
 */
package pl.lordator.android.lib.article.mapper;

import app.article.TableCell;
import app.article.TableRow;

import function.Transformer;

public final class TableMapperFunction implements Transformer {
    // selects which mapping the switch in transform() runs
    public final int kind;
    public final TableModelDataMapper mapper;

    public TableMapperFunction(TableModelDataMapper tableModelDataMapper, int i) {
        this.kind = i;
        this.mapper = tableModelDataMapper;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                // The instance goes in as the first argument because mapTableRow and mapTableCell
                // are static.
                return TableModelDataMapper.mapTableRow(this.mapper, (TableRow) obj);
            default:
                return TableModelDataMapper.mapTableCell(this.mapper, (TableCell) obj);
        }
    }
}

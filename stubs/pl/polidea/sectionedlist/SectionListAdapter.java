// Stand-in for SectionListAdapter of Polidea's sectioned-list widget, which no registry serves: it
// shows the rows of an adapter of SectionListItems with a header row above each run of rows of the
// same section, and hands item clicks on with the row's position in that adapter.
package pl.polidea.sectionedlist;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a row map from the linked adapter when constructed and again whenever that adapter
 * reports a change: item rows keep their index in it, and each header row, placed before a new
 * non-null section, is stored as a negative number. Counts, items, view types, views and enabled
 * flags are read through that map, and header rows get the view type just past the linked
 * adapter's own. Clicks are passed on for item rows only.
 */
public class SectionListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private final LayoutInflater inflater;
    private final ArrayAdapter<SectionListItem> linkedAdapter;
    // for each row: the item's position in linkedAdapter, or -1 - (header index) for a header
    private final List<Integer> rows = new ArrayList<Integer>();
    private final List<String> headers = new ArrayList<String>();
    private AdapterView.OnItemClickListener onItemClickListener;

    public SectionListAdapter(LayoutInflater inflater, ArrayAdapter<SectionListItem> linkedAdapter) {
        this.inflater = inflater;
        this.linkedAdapter = linkedAdapter;
        linkedAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateRows();
                notifyDataSetChanged();
            }
        });
        updateRows();
    }

    private void updateRows() {
        rows.clear();
        headers.clear();
        String current = null;
        for (int i = 0; i < linkedAdapter.getCount(); i++) {
            SectionListItem item = linkedAdapter.getItem(i);
            String section = item == null ? null : item.section;
            if (section != null && !section.equals(current)) {
                headers.add(section);
                rows.add(-headers.size());
            }
            current = section;
            rows.add(i);
        }
    }

    public int getCount() {
        return rows.size();
    }

    public Object getItem(int position) {
        int row = rows.get(position);
        return row >= 0 ? linkedAdapter.getItem(row) : headers.get(-row - 1);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return linkedAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int row = rows.get(position);
        return row >= 0 ? linkedAdapter.getItemViewType(row) : linkedAdapter.getViewTypeCount();
    }

    @Override
    public boolean isEnabled(int position) {
        return rows.get(position) >= 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        int row = rows.get(position);
        if (row >= 0)
            return linkedAdapter.getView(row, convertView, parent);
        TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(inflater.getContext());
        header.setText(headers.get(-row - 1));
        return header;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < rows.size() && rows.get(position) >= 0 && onItemClickListener != null)
            onItemClickListener.onItemClick(parent, view, rows.get(position), id);
    }
}

/*
 * onTouchEvent notes where a touch starts while the first row is showing and, on release, starts a
 * refresh if the finger moved down further than the status row is tall; showRefreshing sets the
 * refreshing flag, which blocks another pull until onRefreshComplete clears it and restores
 * idleText. Subclasses add rows to the header and override idleText.
 */
package com.almelio.libraries.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list whose first row is a status header: pulling the list down from its top by more than the
 * header's height asks the listener to refresh, and the header says "Loading..." until
 * onRefreshComplete. Item click positions are those of the adapter (the header counts as -1).
 */
public class PullToRefreshMenuListView extends ListView {

    public interface OnRefreshListener {
        public void onRefresh();
    }

    /**
     * Protected so subclasses can add their own rows under the status text.
     */
    protected final LinearLayout header;
    private final TextView status;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    /**
     * -1 means no pull is being tracked.
     */
    private float downY = -1;

    public PullToRefreshMenuListView(Context context) {
        this(context, null);
    }

    public PullToRefreshMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(context);
        // 10 density-independent pixels, e.g. 20 pixels at density 2.0.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        status.setPadding(pad, pad, pad, pad);
        header.addView(status);
        addHeaderView(header, null, true);
        onRefreshComplete();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setRefreshing() {
        showRefreshing("Loading...");
    }

    protected void showRefreshing(String text) {
        refreshing = true;
        status.setText(text);
        // Scrolls back to the header so the status text is in view.
        setSelection(0);
    }

    public void onRefreshComplete() {
        refreshing = false;
        status.setText(idleText());
    }

    /**
     * What the header says while no refresh runs.
     */
    protected String idleText() {
        return "Pull down to refresh";
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Only a touch that starts while the header row is visible can become a pull.
            downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
            break;
        case MotionEvent.ACTION_UP:
            // E.g. with a 40-pixel status row, a touch from y=100 released at y=150 moves 50, more
            // than 40, and triggers a refresh; released at y=130 it does not.
            if (downY >= 0 && !refreshing && event.getY() - downY > status.getHeight() && onRefreshListener != null) {
                setRefreshing();
                onRefreshListener.onRefresh();
            }
            downY = -1;
            break;
        }
        // Always passed on, so normal scrolling and clicks still work.
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shifts positions past the header rows: the header becomes -1 and the first
                // adapter item 0.
                listener.onItemClick(parent, view, position - getHeaderViewsCount(), id);
            }
        });
    }
}

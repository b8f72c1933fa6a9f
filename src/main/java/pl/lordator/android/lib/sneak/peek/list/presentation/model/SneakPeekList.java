/*
 * Carries one page of section items together with the cursor, type, category name and query that
 * go with it. Each setter stores the given reference as is, so the items list stays shared with
 * the caller, and any field that is never set stays null.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.model;

import java.util.List;

import app.section.SectionItem;

public class SneakPeekList {

    private List<SectionItem> items;
    private String nextPageCursor;
    private String type;
    private String categoryName;
    private String currentQuery;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCurrentQuery() {
        return currentQuery;
    }

    public List<SectionItem> getItems() {
        return items;
    }

    public String getNextPageCursor() {
        return nextPageCursor;
    }

    public String getType() {
        return type;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCurrentQuery(String currentQuery) {
        this.currentQuery = currentQuery;
    }

    public void setItems(List<SectionItem> items) {
        this.items = items;
    }

    public void setNextPageCursor(String nextPageCursor) {
        this.nextPageCursor = nextPageCursor;
    }

    public void setType(String type) {
        this.type = type;
    }

}

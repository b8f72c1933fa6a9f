package pl.lordator.android.lib.widget.ui.appwidget.model;

import androidx.annotation.DrawableRes;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import lombok.Generated;

public class WidgetContainer {
    public enum Type {
        DATA, ERROR
    }

    private Type type;
    private String title;
    private String categoryId;
    @DrawableRes private int icon;

    private List<WidgetItem> items;

    private Throwable error;

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public WidgetContainer(
            Type type, String title, String categoryId, int icon, List<WidgetItem> items, Throwable error) {
        this.type = type;
        this.title = title;
        this.categoryId = categoryId;
        this.icon = icon;
        this.items = items;
        this.error = error;
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public static WidgetContainerBuilder builder() {
        return new WidgetContainerBuilder();
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public boolean canEqual(Object o) {
        return o instanceof WidgetContainer;
    }

    @Override
    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WidgetContainer)) {
            return false;
        }
        WidgetContainer other = (WidgetContainer) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getIcon() != other.getIcon()) {
            return false;
        }
        Type thisType = getType();
        Type otherType = other.getType();
        if (thisType == null ? otherType != null : !thisType.equals(otherType)) {
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            return false;
        }
        String thisCategoryId = getCategoryId();
        String otherCategoryId = other.getCategoryId();
        if (thisCategoryId == null ? otherCategoryId != null : !thisCategoryId.equals(otherCategoryId)) {
            return false;
        }
        List<WidgetItem> thisItems = getItems();
        List<WidgetItem> otherItems = other.getItems();
        if (thisItems == null ? otherItems != null : !thisItems.equals(otherItems)) {
            return false;
        }
        Throwable thisError = getError();
        Throwable otherError = other.getError();
        if (thisError == null ? otherError != null : !thisError.equals(otherError)) {
            return false;
        }
        return true;
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public String getCategoryId() {
        return categoryId;
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public Throwable getError() {
        return error;
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public int getIcon() {
        return icon;
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public List<WidgetItem> getItems() {
        return items;
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public String getTitle() {
        return title;
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public Type getType() {
        return type;
    }

    @Override
    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public int hashCode() {
        int result = getIcon() + 59;
        Type thisType = getType();
        result = result * 59 + (thisType == null ? 43 : thisType.hashCode());
        String thisTitle = getTitle();
        result = result * 59 + (thisTitle == null ? 43 : thisTitle.hashCode());
        String thisCategoryId = getCategoryId();
        result = result * 59 + (thisCategoryId == null ? 43 : thisCategoryId.hashCode());
        List<WidgetItem> thisItems = getItems();
        result = result * 59 + (thisItems == null ? 43 : thisItems.hashCode());
        Throwable thisError = getError();
        return result * 59 + (thisError != null ? thisError.hashCode() : 43);
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public void setError(Throwable error) {
        this.error = error;
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public void setIcon(int icon) {
        this.icon = icon;
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public void setItems(List<WidgetItem> items) {
        this.items = items;
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public void setTitle(String title) {
        this.title = title;
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public void setType(Type type) {
        this.type = type;
    }

    @Override
    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public String toString() {
        return "WidgetContainer(type=" + getType() + ", title=" + getTitle() + ", categoryId=" + getCategoryId()
                + ", icon=" + getIcon() + ", items=" + getItems() + ", error=" + getError() + ")";
    }

    @SuppressFBWarnings(justification = "generated code")
    @Generated
    public static class WidgetContainerBuilder {
        @SuppressFBWarnings(justification = "generated code")
        @Generated
        private String categoryId;
        @SuppressFBWarnings(justification = "generated code")
        @Generated
        private Throwable error;
        @SuppressFBWarnings(justification = "generated code")
        @Generated
        private int icon;
        @SuppressFBWarnings(justification = "generated code")
        @Generated
        private List<WidgetItem> items;
        @SuppressFBWarnings(justification = "generated code")
        @Generated
        private String title;
        @SuppressFBWarnings(justification = "generated code")
        @Generated
        private Type type;

        @SuppressFBWarnings(justification = "generated code")
        @Generated
        public WidgetContainerBuilder() {}

        @SuppressFBWarnings(justification = "generated code")
        @Generated
        public WidgetContainer build() {
            return new WidgetContainer(type, title, categoryId, icon, items, error);
        }

        @SuppressFBWarnings(justification = "generated code")
        @Generated
        public WidgetContainerBuilder categoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        @SuppressFBWarnings(justification = "generated code")
        @Generated
        public WidgetContainerBuilder error(Throwable error) {
            this.error = error;
            return this;
        }

        @SuppressFBWarnings(justification = "generated code")
        @Generated
        public WidgetContainerBuilder icon(int icon) {
            this.icon = icon;
            return this;
        }

        @SuppressFBWarnings(justification = "generated code")
        @Generated
        public WidgetContainerBuilder items(List<WidgetItem> items) {
            this.items = items;
            return this;
        }

        @SuppressFBWarnings(justification = "generated code")
        @Generated
        public WidgetContainerBuilder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        @SuppressFBWarnings(justification = "generated code")
        @Generated
        public String toString() {
            return "WidgetContainer.WidgetContainerBuilder(type=" + type + ", title=" + title + ", categoryId="
                    + categoryId + ", icon=" + icon + ", items=" + items + ", error=" + error + ")";
        }

        @SuppressFBWarnings(justification = "generated code")
        @Generated
        public WidgetContainerBuilder type(Type type) {
            this.type = type;
            return this;
        }
    }
}

/*
 * Bundles the detail currently shown with its context: the list of details it belongs to, a
 * category name, a cursor for the next page and optional push information. Like DetailModel, it is
 * built once through its nested Builder and has no setters afterwards. Whether it came from a push
 * is judged only by the presence of push info.
 */
package pl.lordator.android.lib.apptemplate.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import pl.lordator.android.lib.baseui.model.Model;

@SuppressWarnings("unused")
public class DetailsModel extends Model implements Serializable {

    @Nullable
    private final String categoryName;
    @Nullable
    private final String nextPageCursor;
    @Nullable
    private final List<DetailModel> allDetails;
    @NonNull
    private final DetailModel currentDetail;
    @Nullable
    private final PushInfoModel pushInfoModel;

    private DetailsModel(Builder builder) {
        categoryName = builder.categoryName;
        nextPageCursor = builder.nextPageCursor;
        // The list reference is stored as given, not copied, so changes made to that list through
        // the caller's reference show up here.
        allDetails = builder.allDetails;
        currentDetail = builder.currentDetail;
        pushInfoModel = builder.pushInfoModel;
    }

    @Nullable
    public List<DetailModel> getAllDetails() {
        return allDetails;
    }

    @Nullable
    public String getCategoryName() {
        return categoryName;
    }

    @NonNull
    public DetailModel getCurrentDetail() {
        return currentDetail;
    }

    @Nullable
    public String getNextPageCursor() {
        return nextPageCursor;
    }

    @Nullable
    public PushInfoModel getPushInfoModel() {
        return pushInfoModel;
    }

    public boolean isFromPush() {
        // Derived only from pushInfoModel being non-null, and does not consult currentDetail's own
        // isFromPush flag.
        return getPushInfoModel() != null;
    }

    public static class Builder {

        @Nullable
        private String categoryName;
        @Nullable
        private String nextPageCursor;
        @Nullable
        private List<DetailModel> allDetails;
        @NonNull
        private DetailModel currentDetail;
        @Nullable
        private PushInfoModel pushInfoModel;

        public Builder allDetails(@Nullable List<DetailModel> allDetails) {
            this.allDetails = allDetails;
            return this;
        }

        /**
         * Call currentDetail before build, because that field has no default and build copies
         * whatever the setters stored.
         */
        public DetailsModel build() {
            return new DetailsModel(this);
        }

        public Builder categoryName(@Nullable String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder currentDetail(@NonNull DetailModel currentDetail) {
            this.currentDetail = currentDetail;
            return this;
        }

        public Builder nextPageCursor(@Nullable String nextPageCursor) {
            this.nextPageCursor = nextPageCursor;
            return this;
        }

        public Builder pushInfoModel(@Nullable PushInfoModel pushInfoModel) {
            this.pushInfoModel = pushInfoModel;
            return this;
        }

    }
}

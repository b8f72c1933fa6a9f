/*
 * Extends the base sneak peek model with a settable list of subcategories. Each subcategory is a
 * Lombok-built serializable record of title, area, layout type, codenames and an ads flag, and
 * toString here omits inherited state.
 */
package pl.lordator.android.lib.apptemplate.model;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

@ToString
public class SubcategoriesModel extends BaseSneakPeekModel implements Serializable {
    @Getter
    @Setter
    private List<SubcategoryModel> subcategories;

    @ToString
    @AllArgsConstructor
    @Builder
    @Getter
    public static class SubcategoryModel implements Serializable {

        private String title;
        private String area;
        private ViewLayoutSerializable layoutType;
        private String codename;
        private String contentWidgetCodename;
        private boolean nativeAdsDisabled;

        /**
         * Returns the same field as the Lombok-generated getLayoutType, under a second name.
         */
        public ViewLayoutSerializable getViewLayout() {
            return layoutType;
        }
    }
}

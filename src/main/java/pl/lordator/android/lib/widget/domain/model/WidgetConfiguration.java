/*
 * Links a widget id to a category id and a default layout type; Lombok generates the builder, the
 * constructor and getters only.
 */
package pl.lordator.android.lib.widget.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * Model class represents configuration for Widget.
 */
@AllArgsConstructor
@Builder
@Getter
public class WidgetConfiguration {

    private int widgetId;
    private String categoryId;
    private WidgetLayoutType defaultLayoutType;
}

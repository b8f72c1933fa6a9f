/*
 * Holds a category id and name; Lombok supplies the builder, the all-args constructor and getters,
 * with no setters.
 */
package pl.lordator.android.lib.widget.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * Represents Widget category
 */
@AllArgsConstructor
@Builder
@Getter
public class WidgetCategory {

    /**
     * WidgetContentProvider matches this against a requested category id with equals.
     */
    private String id;
    private String name;
}

/*
 * Pairs a category with its news items; WidgetContentProvider builds one from each zipped fetch.
 */
package pl.lordator.android.lib.widget.domain.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor
@Builder
@Getter
public class WidgetNewsList {
    private WidgetCategory category;
    private List<WidgetNews> news;
}

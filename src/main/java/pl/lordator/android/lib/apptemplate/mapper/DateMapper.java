package pl.lordator.android.lib.apptemplate.mapper;

import androidx.annotation.Nullable;

/**
 * Formats the dates of list items and articles. The two-value form of the list library shows the
 * creation date and, where the mapper wants it, the last modification.
 */
public interface DateMapper extends pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DateMapper {

    @Nullable
    String map(@Nullable String date);
}

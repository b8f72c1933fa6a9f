package pl.lordator.android.lib.apptemplate.mapper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.mapper.DefaultArticleDateMapper;

/**
 * The article library's date format for lists too, so one mapper serves both.
 */
public class DefaultDateMapper extends DefaultArticleDateMapper implements DateMapper {

    public DefaultDateMapper(@NonNull Context context, String dateFormat) {
        super(context, dateFormat);
    }

    @Nullable
    @Override
    public String map(@Nullable String date) {
        return map(date, null);
    }
}

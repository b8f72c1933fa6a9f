/*
 * Wraps a TableView in a horizontal scroll view so wide tables can be scrolled sideways, and fits
 * it to the SectionView contract. Every constructor runs through the three-argument one, which
 * creates the inner table; render then attaches it as the single child and hands it the model. The
 * lifecycle, state and text-size hooks do nothing, so the table keeps no saved state and ignores
 * size factors.
 */
package pl.lordator.android.lib.article.presentation.view.component.block.table;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import lombok.Getter;
import lombok.Setter;

import pl.lordator.android.lib.article.presentation.model.block.TableBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.callback.UrlCallback;

public class TableBlockView extends HorizontalScrollView implements SectionView<TableBlockModel> {

    @NonNull
    private final TableView tableView;

    @Setter
    @Getter
    private TableBlockModel blockModel;

    public TableBlockView(final Context context) {
        this(context, null);
    }

    public TableBlockView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void render(@NonNull final TableBlockModel model) {
        RingLogger.debug("Rendering TableBlockView");
        // Adds the inner table as the scroll view's child on every call, so render is meant to be
        // called once per instance.
        addView(tableView);
        tableView.render(model);
    }

    public TableBlockView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tableView = new TableView(context);
        RingLogger.debug("TableBlockView initialized");
    }

    @Override
    public void destroy() {
        // do nothing
    }

    @Override
    public void pause() {
        // do nothing
    }

    @Override
    public void resume() {
        // do nothing
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) final int factor) {
        // do nothing
    }

    @Override
    public void saveState(@NonNull final Bundle bundle) {
        // no implementation required
    }

    @Override
    public void restoreState(@Nullable final Bundle savedInstanceState) {
        // no implementation required
    }

    public void setUrlCallback(@Nullable final UrlCallback urlCallback) {
        // Call this before render: cells read the callback when they are created, and cells built
        // without one get no link.
        tableView.setUrlCallback(urlCallback);
    }
}

/*
 * Inflates a layout holding a metadata view and a text-to-speech view and exposes both through
 * getters, so callers can render each part separately.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.view.component.tts.TextToSpeechView;

public class MetaTtsView extends FrameLayout {

    @VisibleForTesting
    MetaView metaView;
    @VisibleForTesting
    TextToSpeechView textToSpeechView;

    public MetaTtsView(@NonNull Context context) {
        this(context, null);
    }

    public MetaTtsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both children are looked up by id once, here, so the layout must contain views with those
     * ids and matching types. The getters return these same references.
     */
    public MetaTtsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.view_article_meta_tts, this);

        metaView = findViewById(R.id.article_metadata_view);
        textToSpeechView = findViewById(R.id.article_tts_view);
    }

    @NonNull
    public MetaView getMetaView() {
        return metaView;
    }

    @NonNull
    public TextToSpeechView getTextToSpeechView() {
        return textToSpeechView;
    }
}

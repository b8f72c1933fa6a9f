/*
 * Shows one related article in two stages. initialize inflates the normal or lifestyle layout plus
 * an optional extra renderer. render fills in the title, label, image and extra data, then wires
 * the clicks. Both click handlers read the callback and position when tapped, not when wired, so
 * setters called after render still take effect. render must follow initialize because it looks up
 * the title view in the inflated layout.
 */
package pl.lordator.android.lib.article.presentation.view.component.related;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.configuration.RelatedDataRenderer;
import pl.lordator.android.lib.article.configuration.RelatedDataRendererFactory;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.view.component.callback.RelatedCallback;
import pl.lordator.android.lib.article.util.DraweeHelper;
import pl.lordator.android.lib.labeltextview.LabelTextView;

/**
 * One related article: a placeholder until it is rendered, then its image, title and share
 * button. A click opens it, through the callback, as do share clicks.
 */
public class RelatedItemView extends FrameLayout {

    /**
     * A lifestyle item, with a large image; any other type is a normal item.
     */
    public static final int TYPE_LIFESTYLE = 1;

    @Nullable
    private RelatedCallback relatedCallback;
    @Nullable
    private RelatedDataRendererFactory relatedDataRendererFactory;
    @Nullable
    private RelatedDataRenderer relatedDataRenderer;
    /**
     * Passed with each click so the callback can tell which slot was tapped.
     */
    private int positionInParent;

    public RelatedItemView(@NonNull Context context) {
        super(context);
    }

    public void setRelatedCallback(@Nullable RelatedCallback relatedCallback) {
        this.relatedCallback = relatedCallback;
    }

    public void setRelatedDataRendererFactory(@Nullable RelatedDataRendererFactory relatedDataRendererFactory) {
        this.relatedDataRendererFactory = relatedDataRendererFactory;
    }

    public void setPositionInParent(int positionInParent) {
        this.positionInParent = positionInParent;
    }

    public void initialize(int viewType) {
        // The factory is read here, so setRelatedDataRendererFactory must come before initialize
        // for the extra renderer to exist.
        inflate(getContext(), viewType == TYPE_LIFESTYLE ? R.layout.view_related_lifestyle : R.layout.view_related_normal, this);
        if (relatedDataRendererFactory != null) {
            relatedDataRenderer = relatedDataRendererFactory.createRelatedDataRenderer();
            // The factory may return null, in which case only the base layout is used.
            if (relatedDataRenderer != null) {
                relatedDataRenderer.inflate(this);
            }
        }
    }

    public void render(@NonNull RelatedModel model) {
        setVisibility(VISIBLE);
        // The placeholder is optional per layout and is hidden once real content arrives.
        View placeholder = findViewById(R.id.related_title_placeholder);
        if (placeholder != null) {
            placeholder.setVisibility(GONE);
        }
        // The title is looked up without a null check, so both layouts need a related_title view.
        LabelTextView title = findViewById(R.id.related_title);
        title.setTitle(model.getTitle());
        title.setLabel(model.getLabel());
        title.setVisibility(VISIBLE);
        SimpleDraweeView image = findViewById(R.id.related_drawee);
        // With no image URI the drawee keeps whatever it showed before.
        if (image != null && model.getImage() != null) {
            DraweeHelper.setUri(image, model.getImage());
        }
        if (relatedDataRenderer != null) {
            relatedDataRenderer.render(model);
        }
        // Setting a click listener also makes the frame clickable; each render replaces the
        // earlier listener, so clicks carry the newest model.
        setOnClickListener(v -> {
            if (relatedCallback != null) {
                relatedCallback.onRelatedClicked(model, positionInParent);
            }
        });
        View share = findViewById(R.id.related_share);
        if (share != null) {
            share.setOnClickListener(v -> {
                if (relatedCallback != null) {
                    relatedCallback.onShareRelatedClicked(model, positionInParent);
                }
            });
        }
    }
}

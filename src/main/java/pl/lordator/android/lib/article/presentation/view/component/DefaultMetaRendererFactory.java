package pl.lordator.android.lib.article.presentation.view.component;

/**
 * A factory for the default meta renderer implementation.
 */
public final class DefaultMetaRendererFactory implements MetaRendererFactory {
    /**
     * The default adds nothing beyond MetaRendererFactory.emptyRenderer().
     */
    @Override public final MetaRenderer createMetaRenderer() {
        return MetaRendererFactory.EMPTY.createMetaRenderer();
    }
}

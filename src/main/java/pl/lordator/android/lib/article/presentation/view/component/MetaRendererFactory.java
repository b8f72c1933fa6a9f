/*
 * Supplies MetaRenderer instances; EMPTY always hands back MetaRenderer.EMPTY.
 */
package pl.lordator.android.lib.article.presentation.view.component;

public interface MetaRendererFactory {

    MetaRendererFactory EMPTY = () -> MetaRenderer.EMPTY;

    MetaRenderer createMetaRenderer();
}

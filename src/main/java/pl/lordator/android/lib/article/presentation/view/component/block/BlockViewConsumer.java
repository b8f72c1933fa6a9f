/*
 * Packs five block-view callbacks into one Consumer2. The constructor stores a target and an
 * action code, and accept casts the target and the incoming object to the types that code needs,
 * then forwards both to a static helper.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.AbstractMap;

import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.block.AdvertisementModel;
import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.lib.sponsoring.internal.network.AdUrlBuilder;

import util.Consumer2;

public final class BlockViewConsumer implements Consumer2 {

    /**
     * Picks which cast-and-forward branch accept runs. It is fixed at construction.
     */
    public final int action;
    public final Object target;

    public BlockViewConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        // Codes 0 to 3 each pick one helper, and any other code falls to the sponsoring path. The
        // target and object must match the types of the chosen case, or the casts throw
        // ClassCastException.
        switch (this.action) {
            case 0: {
                BlockViewRenderer.applyAdvertisementStatus((ArticleModel)target, (AdvertisementModel)object);
                return;
            }
            case 1: {
                GroupBlockView.renderBlockView((GroupBlockView)target, (BlockModel)object);
                return;
            }
            case 2: {
                ListBlockView.addItemText((ListBlockView)target, (String)object);
                return;
            }
            case 3: {
                ((TextView)target).setTypeface((Typeface)object);
                return;
            }
            default: {
                SponsoringBannerRenderer.addUserParam((AdUrlBuilder)target, (AbstractMap.SimpleEntry)object);
                return;
            }
        }
    }
}

package pl.lordator.android.lib.article.presentation.model.block;

import lombok.Builder;
import lombok.Getter;

/**
 * An embedded HTML snippet (a post, a player, an application).
 */
@Getter
@Builder
public class EmbededBlockModel extends BlockModel {
    private final String embededDiv;
    private final String dfpArea;
    private final Boolean shouldShowPaywallOverlay;

    @Override
    public int getType() {
        return Type.EMBEDDED_APPLICATION;
    }
}

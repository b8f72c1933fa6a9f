package pl.lordator.android.lib.article.mapper;

import androidx.annotation.NonNull;

import java.util.List;

import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel;

/**
 * The app's last changes to the mapped blocks and to the image header, made in place.
 */
public interface CustomBlockModelMapper {

    void map(@NonNull List<BlockModel> blockModels);

    void mapHeader(@NonNull ImageBlockModel blockModel);
}

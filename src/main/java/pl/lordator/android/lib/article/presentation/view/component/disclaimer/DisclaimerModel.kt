/*
 * Block model for a disclaimer that carries its text and reports the DISCLAIMER block type.
 */
package pl.lordator.android.lib.article.presentation.view.component.disclaimer

import pl.lordator.android.lib.article.presentation.model.block.BlockModel

data class DisclaimerModel(
    val text: String
) : BlockModel() {

    override val type = BlockModel.Type.DISCLAIMER
}

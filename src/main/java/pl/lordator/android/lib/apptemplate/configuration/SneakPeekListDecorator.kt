/*
 * Hook that may rewrite a received sneak-peek list. The default returns it unchanged, so
 * implementers override only when needed.
 */
package pl.lordator.android.lib.apptemplate.configuration

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

interface SneakPeekListDecorator {
    fun onBaseSneakPeekListReceived(baseSneakPeekModels: List<BaseSneakPeekModel>): List<BaseSneakPeekModel> {
        return baseSneakPeekModels
    }
}

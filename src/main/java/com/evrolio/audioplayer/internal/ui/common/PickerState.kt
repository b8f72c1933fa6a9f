package com.evrolio.audioplayer.internal.ui.common

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The label the picker shows at its centre.
 */
class PickerState {
    var selectedItem by mutableStateOf("")
}

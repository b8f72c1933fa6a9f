/*
 * Classifies audio content as free or paid, each with a lowercase text label.
 */
package com.evrolio.audioplayer.external.model

enum class EvroLioAudioPlayerContentCategory(val text: String) {
    FREE("free"),
    PAID("paid");
}

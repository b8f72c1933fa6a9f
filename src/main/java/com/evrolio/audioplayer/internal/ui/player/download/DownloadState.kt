package com.evrolio.audioplayer.internal.ui.player.download

/**
 * An item with no entry in the status map counts as not downloaded.
 */
internal sealed class DownloadState {
    /**
     * Indicates that download is running
     */
    object DownloadingState : DownloadState()

    /**
     * Indicates that item was already downloaded
     */
    object DownloadedState : DownloadState()

    /**
     * Indicates that error has been occurred during downloading file
     */
    object FailedState : DownloadState()
}

/*
 * A Function2 that captures only an AudioPlayerViewModel and forwards it to one of four composable
 * functions chosen by mode. Each call casts its first argument to Composer and unboxes its second
 * to an int. Modes 0 and 1 draw the download button's progress and error icons. Mode 2 and all
 * other modes update the expanded and collapsed player content.
 */
package com.evrolio.audioplayer.internal.ui.player.download;

import androidx.compose.runtime.Composer;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;

import kotlin.jvm.functions.Function2;

import app.audioplayer.ui.AudioPlayerViewKt;

public final class DownloadControlsLambda implements Function2 {
    public final int mode;
    /**
     * The only captured value. Unlike the sibling lambdas, the targets here take no extra stored
     * int, only the view model, the Composer and the Integer.
     */
    public final AudioPlayerViewModel viewModel;

    public DownloadControlsLambda(AudioPlayerViewModel audioPlayerViewModel, int n) {
        this.mode = n;
        this.viewModel = audioPlayerViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        int n;
        switch (this.mode) {
            case 0: {
                composer = (Composer)object;
                n = (Integer)object2;
                return DownloadButtonKt.downloadingProgressIconContent(this.viewModel, composer, n);
            }
            case 1: {
                composer = (Composer)object;
                n = (Integer)object2;
                return DownloadButtonKt.downloadingErrorIconContent(this.viewModel, composer, n);
            }
            case 2: {
                composer = (Composer)object;
                n = (Integer)object2;
                return AudioPlayerViewKt.updateExpandedPlayerContent(this.viewModel, composer, n);
            }
        }
        // Every mode other than 0, 1 or 2 ends here.
        composer = (Composer)object;
        n = (Integer)object2;
        return AudioPlayerViewKt.updateCollapsedPlayerContent(this.viewModel, composer, n);
    }
}

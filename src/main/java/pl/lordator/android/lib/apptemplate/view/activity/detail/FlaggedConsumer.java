/*
 * Consumer that carries one boolean and a case index, and on accept hands the flag and the
 * received object to a static helper of one of several classes. The index fixes both the helper
 * and the cast: 0 and 1 take a DetailAudioController (audio button icon, text-to-speech
 * availability), 2 and 3 take an AdOnScrollListener (magazine and news list visibility changes), 4
 * takes any View, and any other index takes a TextView.
 */
package pl.lordator.android.lib.apptemplate.view.activity.detail;

import android.view.View;
import android.widget.TextView;

import com.annimon.stream.function.Consumer;

import pl.lordator.android.lib.apptemplate.internal.audio.DetailAudioController;
import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazineFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListFragment;
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdOnScrollListener;
import pl.lordator.android.lib.article.presentation.view.component.related.nativeads.NativeAdItemView;

public final class FlaggedConsumer
implements Consumer {
    public final boolean flag;
    public final int caseIndex;

    public FlaggedConsumer(boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
    }

    /**
     * The helpers declare the flag and the object in different orders, so each branch follows its
     * helper's order; an object of the wrong type for the index throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        int index = this.caseIndex;
        switch (index) {
            default: {
                NativeAdItemView.setTextViewVisibleInverted(this.flag, (TextView)obj);
                return;
            }
            case 4: {
                boolean flag = this.flag;
                NativeAdItemView.setViewVisibleByFlag((View)obj, flag);
                return;
            }
            case 3: {
                NewsListFragment.dispatchVisibilityChange(this.flag, (AdOnScrollListener)obj);
                return;
            }
            case 2: {
                MagazineFragment.applyVisibilityChange(this.flag, (AdOnScrollListener)obj);
                return;
            }
            case 1: {
                boolean flag = this.flag;
                DetailActivity.notifyTextToSpeechAvailable((DetailAudioController)obj, flag);
                return;
            }
            case 0: 
        }
        boolean flag = this.flag;
        DetailActivity.updateAudioButtonIcon((DetailAudioController)obj, flag);
    }
}

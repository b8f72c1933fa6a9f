package pl.lordator.android.lib.article.presentation.view.component.social.item;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.presentation.view.component.social.ShareData;

final class IntentCreator {

    private IntentCreator() {
    }

    /**
     * A plain-text send of the title and link, to the given app (or to a chooser's pick when
     * null).
     */
    @NonNull
    static Intent createSendIntent(@Nullable String packageName, @NonNull ShareData shareData) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareData.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, shareData.getTitle() + " " + shareData.getLink());
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        return intent;
    }
}

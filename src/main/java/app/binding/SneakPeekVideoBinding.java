/*
 * Declares typed handles for a video sneak-peek item on top of AndroidX ViewDataBinding: the
 * authors, player frame, share button, title and video container. It also declares setViewModel
 * for the concrete binding to provide. The constructor also receives the meta row but keeps it in
 * no field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import pl.lordator.android.lib.labeltextview.LabelTextView;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class SneakPeekVideoBinding extends ViewDataBinding {
    @NonNull
    public final TypefaceTextView authors;
    @NonNull
    public final FrameLayout player;
    @NonNull
    public final ImageButton share;
    @NonNull
    public final LabelTextView title;
    @NonNull
    public final PercentRelativeLayout videoContainer;

    public SneakPeekVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TypefaceTextView authors, LinearLayout itemMeta, FrameLayout player, ImageButton share,
        LabelTextView title, PercentRelativeLayout videoContainer) {
        // Passes the root, component and local field count to ViewDataBinding.
        // SneakPeekVideoItemBinding supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.authors = authors;
        this.player = player;
        this.share = share;
        this.title = title;
        this.videoContainer = videoContainer;
    }

    /**
     * SneakPeekVideoItemBinding's setVariable forwards variable id 1 here as a
     * SneakPeekVideoModel.
     */
    public abstract void setViewModel(@Nullable SneakPeekVideoModel viewModel);
}

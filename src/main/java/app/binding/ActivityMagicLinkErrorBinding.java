/*
 * Declares typed handles for the magic-link error screen on top of AndroidX ViewDataBinding: the
 * exit button, the title and description texts, the back-to-login button, the root container and
 * the toolbar. ActivityMagicLinkErrorBindingImpl maps these views from the inflated hierarchy and
 * passes them to the constructor. The inflate overloads build the hierarchy from the
 * activity_magic_link_error layout without attaching it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.LayoutResources;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class ActivityMagicLinkErrorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView exitButton;
    @NonNull
    public final Button goBackToLoginButton;
    @NonNull
    public final TypefaceTextView magicLinkErrorDescription;
    @NonNull
    public final TypefaceTextView magicLinkErrorTitle;
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The app bar is passed in with the other views but is kept in no field.
     */
    public ActivityMagicLinkErrorBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appbar, ImageView exitButton,
        Button goBackToLoginButton, TypefaceTextView magicLinkErrorDescription,
        TypefaceTextView magicLinkErrorTitle, LinearLayout rootContainer, Toolbar toolbar) {
        // ViewDataBinding keeps the root and component here. The local field count sizes its
        // observable tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.exitButton = exitButton;
        this.goBackToLoginButton = goBackToLoginButton;
        this.magicLinkErrorDescription = magicLinkErrorDescription;
        this.magicLinkErrorTitle = magicLinkErrorTitle;
        this.rootContainer = rootContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityMagicLinkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component on the caller's behalf.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMagicLinkErrorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add getRoot() to a
        // window or view group.
        return ViewDataBinding.<ActivityMagicLinkErrorBinding>inflateInternal(inflater, LayoutResources.activity_magic_link_error, null, false, component);
    }
}

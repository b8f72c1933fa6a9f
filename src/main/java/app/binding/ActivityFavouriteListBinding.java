/*
 * Declares typed handles for the views of the favourite-list layout on top of AndroidX
 * ViewDataBinding. A concrete subclass finds the views in an inflated hierarchy and passes them to
 * the constructor, which keeps them in final fields. Callers then read a view directly instead of
 * looking it up by id. Inflation starts at the one-argument inflate, which supplies the default
 * binding component to the two-argument form. That form asks ViewDataBinding to inflate the layout
 * resource without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.LayoutResources;
import pl.lordator.android.lib.errorview.ErrorView;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class ActivityFavouriteListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TypefaceTextView bookmarkPlaceholderView;
    @NonNull
    public final TypefaceTextView bookmarkTitle;
    @NonNull
    public final TypefaceTextView cancelButton;
    @NonNull
    public final TypefaceTextView deleteButton;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final LinearLayoutCompat favouritesContainer;
    @NonNull
    public final TypefaceTextView selectAllButton;
    @NonNull
    public final TypefaceTextView selectButton;
    @NonNull
    public final LinearLayoutCompat rootContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayoutCompat toolbarContainer;

    /**
     * The appbar argument is accepted but never stored, so no field exposes it.
     */
    public ActivityFavouriteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbar, ImageView backButton, TypefaceTextView bookmarkPlaceholderView,
        TypefaceTextView bookmarkTitle, TypefaceTextView cancelButton,
        TypefaceTextView deleteButton, ErrorView errorView,
        LinearLayoutCompat favouritesContainer, TypefaceTextView selectAllButton,
        TypefaceTextView selectButton, LinearLayoutCompat rootContainer, Toolbar toolbar,
        LinearLayoutCompat toolbarContainer) {
        // The local field count goes to ViewDataBinding, which sizes its observable-field tracking
        // by it. ActivityWebViewWithMenuBinding passes 0, so no observables are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bookmarkPlaceholderView = bookmarkPlaceholderView;
        this.bookmarkTitle = bookmarkTitle;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.errorView = errorView;
        this.favouritesContainer = favouritesContainer;
        this.selectAllButton = selectAllButton;
        this.selectButton = selectButton;
        this.rootContainer = rootContainer;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @NonNull
    public static ActivityFavouriteListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component from DataBindingUtil, so a caller that has no
        // custom DataBindingComponent can use this overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFavouriteListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToParent set to false mean the inflated root is not added to any
        // view group. The caller must attach getRoot() itself, for example through setContentView.
        // The layout resource chosen here decides which concrete binding DataBindingUtil builds.
        return ViewDataBinding.<ActivityFavouriteListBinding>inflateInternal(inflater, LayoutResources.activity_favourite_list, null, false, component);
    }
}

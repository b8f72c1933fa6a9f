/*
 * Declares typed handles for the login screen's views on top of AndroidX ViewDataBinding: the
 * email and password fields, the continue and magic-link buttons, the error text and the toolbar.
 * ActivityLoginBindingImpl maps the views out of the inflated hierarchy and passes them to the
 * constructor, which keeps them in final fields. The inflate overloads create the hierarchy from
 * the activity_login layout without attaching it to a parent.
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
import pl.lordator.android.appcoral.view.CustomEditText;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TypefaceTextView changeEmailButton;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final CustomEditText emailEditText;
    @NonNull
    public final LinearLayout emailReadyContainer;
    @NonNull
    public final TypefaceTextView emailTextView;
    @NonNull
    public final ImageView exitButton;
    @NonNull
    public final TypefaceTextView forgotPasswordButton;
    @NonNull
    public final TypefaceTextView loginErrorView;
    @NonNull
    public final Button loginWithMagicLink;
    @NonNull
    public final CustomEditText passwordEditText;
    @NonNull
    public final TypefaceTextView registerAccountButton;
    @NonNull
    public final LinearLayout loginContainer;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor receives appbar with the other views but keeps it in no field, so callers
     * have no handle to it.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbar, TypefaceTextView changeEmailButton, Button continueButton,
        CustomEditText emailEditText, LinearLayout emailReadyContainer,
        TypefaceTextView emailTextView, ImageView exitButton, TypefaceTextView forgotPasswordButton,
        TypefaceTextView loginErrorView, Button loginWithMagicLink,
        CustomEditText passwordEditText, TypefaceTextView registerAccountButton,
        LinearLayout loginContainer, Toolbar toolbar) {
        // ViewDataBinding stores the root and component and uses the local field count to size its
        // tracking of observable fields. ActivityLoginBindingImpl passes 0 here.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeEmailButton = changeEmailButton;
        this.continueButton = continueButton;
        this.emailEditText = emailEditText;
        this.emailReadyContainer = emailReadyContainer;
        this.emailTextView = emailTextView;
        this.exitButton = exitButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.loginErrorView = loginErrorView;
        this.loginWithMagicLink = loginWithMagicLink;
        this.passwordEditText = passwordEditText;
        this.registerAccountButton = registerAccountButton;
        this.loginContainer = loginContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component, so this is the overload to use when no
        // custom DataBindingComponent exists.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToParent set to false, the returned root stands alone. The
        // caller attaches getRoot(), for example through setContentView.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, LayoutResources.activity_login, null, false, component);
    }
}

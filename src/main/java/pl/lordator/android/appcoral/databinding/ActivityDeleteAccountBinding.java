/*
 * Inflates the delete-account layout, or takes an already inflated root, and holds typed
 * references to its views. Both inflate overloads end in bind, which looks up every required child
 * by id and fails as soon as one is missing. The root view is cast to LinearLayout and kept twice:
 * as the value getRoot returns and as rootContainer.
 */
package pl.lordator.android.appcoral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.lordator.android.appcoral.R;

/**
 * Binds the activity_delete_account layout (view binding output).
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emailButton;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull Button emailButton,
      @NonNull ImageView exitButton, @NonNull TextView messageText,
      @NonNull LinearLayout rootContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emailButton = emailButton;
    this.exitButton = exitButton;
    this.messageText = messageText;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the view is added by hand below. If attachToParent is true
    // while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: email, exit, message, then toolbar. Any break jumps past the
    // return, with id still holding the view that was not found.
    missingId: {
      id = R.id.email_button;
      Button emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.exit_button;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException. Because it
      // is the same object as rootView, it is not looked up by id.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((LinearLayout) rootView, emailButton, exitButton,
          messageText, rootContainer, toolbar);
    }
    // getResourceName gives the full name, for example pl.lordator.android.appcoral:id/toolbar, so
    // the exception names the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

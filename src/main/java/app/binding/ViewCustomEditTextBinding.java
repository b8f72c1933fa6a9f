/*
 * Abstract data-binding holder for a custom text-input component, exposing its container,
 * EditText, title, error text and mask button. A concrete subclass finds these views and passes
 * them to the constructor. Unlike the activity bindings, its inflate methods let the caller pick
 * the parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutResources;
import pl.lordator.android.lib.typeface.TypefaceTextView;

public abstract class ViewCustomEditTextBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout customEditText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TypefaceTextView editTextError;

  @NonNull
  public final TypefaceTextView editTextTitle;

  @NonNull
  public final TypefaceTextView maskButton;

  /**
   * Filled from positional casts in the subclass, so this parameter order must stay in step with
   * the subclass's super call.
   */
  public ViewCustomEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout customEditText, EditText editText, TypefaceTextView editTextError,
      TypefaceTextView editTextTitle, TypefaceTextView maskButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customEditText = customEditText;
    this.editText = editText;
    this.editTextError = editTextError;
    this.editTextTitle = editTextTitle;
    this.maskButton = maskButton;
  }

  @NonNull
  public static ViewCustomEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated views are added to root; when root is null no parent
    // layout params are applied.
    return (ViewCustomEditTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.view_custom_edit_text, root, attachToRoot, bindingComponent);
  }
}

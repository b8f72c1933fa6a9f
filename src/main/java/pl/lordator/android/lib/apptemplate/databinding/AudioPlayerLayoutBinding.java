package pl.lordator.android.lib.apptemplate.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for audio_player_layout; the mapper builds it, nothing reads its views.
 */
public abstract class AudioPlayerLayoutBinding extends ViewDataBinding {

  public AudioPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Binds recy_button_list, whose whole layout is a single Button. bind checks the root for null and
 * exposes that one Button both as getRoot and as recyButton, so no child lookup can fail.
 */
package com.bridelia.caringforemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bridelia.caringforemo.R;

/**
 * Typed handle to recy_button_list, whose root is the button itself.
 */
public final class RecyButtonListBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button recyButton;

  private RecyButtonListBinding(@NonNull Button rootView, @NonNull Button recyButton) {
    this.rootView = rootView;
    this.recyButton = recyButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation so that the Button itself, not parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.recy_button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyButtonListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a Button fails this cast with ClassCastException.
    Button recyButton = (Button) rootView;
    // Both constructor arguments are the same object, so changes through recyButton also change
    // the root.
    return new RecyButtonListBinding(recyButton, recyButton);
  }
}

package com.bridelia.caringforemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelia.caringforemo.R;

/**
 * Typed handles to the views of recy_button_list that the code uses.
 */
public final class RecyButtonListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button recyButton;

  private RecyButtonListBinding(@NonNull FrameLayout rootView, @NonNull Button recyButton) {
    this.rootView = rootView;
    this.recyButton = recyButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recy_button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyButtonListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recy_button;
      Button recyButton = ViewBindings.findChildViewById(rootView, id);
      if (recyButton == null) {
        break missingId;
      }

      return new RecyButtonListBinding((FrameLayout) rootView, recyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

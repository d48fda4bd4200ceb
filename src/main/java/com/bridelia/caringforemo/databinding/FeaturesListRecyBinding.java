/*
 * Binds features_list_recy, whose entire layout is a single TextView root, so bind does no child
 * lookups and returns a wrapper around that root.
 */
package com.bridelia.caringforemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bridelia.caringforemo.R;

/**
 * Typed handles to the views of features_list_recy that the code uses.
 */
public final class FeaturesListRecyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FeaturesListRecyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesListRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesListRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the row take its layout parameters from the
    // list without being added to it.
    View root = inflater.inflate(R.layout.features_list_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesListRecyBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this check gives a named NullPointerException before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any TextView subclass as root, such as a Button, also passes this cast.
    return new FeaturesListRecyBinding((TextView) rootView);
  }
}

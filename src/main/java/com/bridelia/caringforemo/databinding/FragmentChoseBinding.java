/*
 * Binds fragment_chose, a LinearLayout root with one RecyclerView, recy_features_list. inflate
 * creates the view and defers to bind, which finds the list and throws a NullPointerException
 * naming the ID if it is absent, so a returned binding always holds a non-null list.
 */
package com.bridelia.caringforemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelia.caringforemo.R;

/**
 * Typed handles to the views of fragment_chose that the code uses.
 */
public final class FragmentChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyFeaturesList;

  private FragmentChoseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyFeaturesList) {
    this.rootView = rootView;
    this.recyFeaturesList = recyFeaturesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView after inflating keeps the inflated LinearLayout as the value handed to
    // bind, even when attaching.
    View root = inflater.inflate(R.layout.fragment_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoseBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can break out of this block, so the error always names recy_features_list.
    missingId: {
      id = R.id.recy_features_list;
      RecyclerView recyFeaturesList = ViewBindings.findChildViewById(rootView, id);
      if (recyFeaturesList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentChoseBinding((LinearLayout) rootView, recyFeaturesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_servo layout, exposing a title, a nested header binding and a RecyclerView.
 * Inflation delegates to bind, which looks up the three ids in order and throws a
 * NullPointerException naming the first absent one. Otherwise bind wraps the LinearLayout root and
 * the found views in a new instance.
 */
package com.bridelia.caringforemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelia.caringforemo.R;

public final class FragmentServoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final DeviceIncludeBinding includeHeader;

  @NonNull
  public final RecyclerView recyList;

  private FragmentServoBinding(@NonNull LinearLayout rootView, @NonNull TextView barTitle,
      @NonNull DeviceIncludeBinding includeHeader, @NonNull RecyclerView recyList) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.includeHeader = includeHeader;
    this.recyList = recyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; parent only supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_servo, parent, false);
    // attachToParent true requires a non-null parent, and because the root is added before bind, a
    // later bind failure leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      View includeHeaderView;
      id = R.id.include_header;
      includeHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (includeHeaderView == null) {
        break missingId;
      }
      // The header is wrapped before recy_list is checked; if recy_list is then missing, this
      // header binding is discarded and the exception names recy_list.
      DeviceIncludeBinding includeHeader = DeviceIncludeBinding.bind(includeHeaderView);

      id = R.id.recy_list;
      RecyclerView recyList = ViewBindings.findChildViewById(rootView, id);
      if (recyList == null) {
        break missingId;
      }

      return new FragmentServoBinding((LinearLayout) rootView, barTitle, includeHeader, recyList);
    }
    // Example: if include_header is absent, the bar_title check passes, id is R.id.include_header,
    // and recy_list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_query_text layout. Both inflate paths pass the root to bind, which fetches a
 * title TextView, an inner LinearLayout and a RecyclerView by id and stores them in final fields.
 * If any of them is absent, bind throws a NullPointerException naming the first missing resource,
 * so a constructed instance always holds all three views.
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

public final class FragmentQueryTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyQueryTextList;

  private FragmentQueryTextBinding(@NonNull LinearLayout rootView, @NonNull TextView barTitle,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyQueryTextList) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.linearLayout = linearLayout;
    this.recyQueryTextList = recyQueryTextList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root while parent only shapes its
    // LayoutParams; a null parent combined with attachToParent true then fails at addView.
    View root = inflater.inflate(R.layout.fragment_query_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueryTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recy_query_text_list;
      RecyclerView recyQueryTextList = ViewBindings.findChildViewById(rootView, id);
      if (recyQueryTextList == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root throws a
      // ClassCastException here.
      return new FragmentQueryTextBinding((LinearLayout) rootView, barTitle, linearLayout,
          recyQueryTextList);
    }
    // Example: if bar_title and linearLayout are present but recy_query_text_list is absent, the
    // first two checks pass, id ends as R.id.recy_query_text_list, and getResourceName turns it
    // into the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

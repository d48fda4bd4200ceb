/*
 * Binds one row of query_text_recy, a LinearLayout wrapping the recy_query_txt TextView. inflate
 * creates the row and delegates to bind, which finds that single child and throws a
 * NullPointerException naming its ID when it is absent, so every returned binding carries a
 * non-null text view.
 */
package com.bridelia.caringforemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelia.caringforemo.R;

/**
 * Typed handles to the views of query_text_recy that the code uses.
 */
public final class QueryTextRecyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recyQueryTxt;

  private QueryTextRecyBinding(@NonNull LinearLayout rootView, @NonNull TextView recyQueryTxt) {
    this.rootView = rootView;
    this.recyQueryTxt = recyQueryTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryTextRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryTextRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only needed for layout parameters unless attachToParent is true, when it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.query_text_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryTextRecyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block reduces to one check, and the error path always
    // reports recy_query_txt.
    missingId: {
      id = R.id.recy_query_txt;
      TextView recyQueryTxt = ViewBindings.findChildViewById(rootView, id);
      if (recyQueryTxt == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new QueryTextRecyBinding((LinearLayout) rootView, recyQueryTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

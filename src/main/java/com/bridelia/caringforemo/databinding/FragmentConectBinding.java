/*
 * Binds fragment_conect, a LinearLayout root holding the bleList RecyclerView and the scanBtn
 * Button. Both inflate overloads funnel into bind, which looks up the two children in a fixed
 * order and throws for the first one missing, so callers never see a binding with a null view.
 */
package com.bridelia.caringforemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelia.caringforemo.R;

/**
 * Typed handles to the views of fragment_conect that the code uses.
 */
public final class FragmentConectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bleList;

  @NonNull
  public final Button scanBtn;

  private FragmentConectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bleList, @NonNull Button scanBtn) {
    this.rootView = rootView;
    this.bleList = bleList;
    this.scanBtn = scanBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then attached by hand, so the return value is the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_conect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bleList is looked up before scanBtn, so if both are missing the error names bleList.
      id = R.id.bleList;
      RecyclerView bleList = ViewBindings.findChildViewById(rootView, id);
      if (bleList == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      // findChildViewById returns the view as the declared type, so a view with this ID that is
      // not a Button fails with ClassCastException, not the missing-view error.
      Button scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      return new FragmentConectBinding((LinearLayout) rootView, bleList, scanBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_update_firmware layout: a title, a nested header binding, an inner
 * LinearLayout and one Button. Both inflate overloads hand the root to bind, which looks up the
 * four ids in order and wraps include_header in DeviceIncludeBinding. It builds the instance only
 * when all four are found, and otherwise throws a NullPointerException naming the first absent id.
 */
package com.bridelia.caringforemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelia.caringforemo.R;

public final class FragmentUpdateFirmwareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final DeviceIncludeBinding includeHeader;

  /**
   * A child found under the id linearLayout, separate from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button updateFirmware;

  private FragmentUpdateFirmwareBinding(@NonNull LinearLayout rootView, @NonNull TextView barTitle,
      @NonNull DeviceIncludeBinding includeHeader, @NonNull LinearLayout linearLayout,
      @NonNull Button updateFirmware) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.includeHeader = includeHeader;
    this.linearLayout = linearLayout;
    this.updateFirmware = updateFirmware;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; parent only shapes its LayoutParams
    // until the optional addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateFirmwareBinding bind(@NonNull View rootView) {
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
      // Runs only after the null check; anything the nested bind throws propagates out of this
      // method.
      DeviceIncludeBinding includeHeader = DeviceIncludeBinding.bind(includeHeaderView);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.update_firmware;
      Button updateFirmware = ViewBindings.findChildViewById(rootView, id);
      if (updateFirmware == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new FragmentUpdateFirmwareBinding((LinearLayout) rootView, barTitle, includeHeader,
          linearLayout, updateFirmware);
    }
    // Example: if only update_firmware is absent, the first three checks pass and id holds
    // R.id.update_firmware, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

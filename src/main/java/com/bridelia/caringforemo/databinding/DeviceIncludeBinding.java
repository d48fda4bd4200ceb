/*
 * Binds the device_include layout, a LinearLayout with a single device_id TextView. Besides its
 * own inflate path, FragmentNetworkBinding calls bind on its include_header view, so a missing
 * device_id there surfaces as this class's exception.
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
 * Typed handles to the views of device_include that the code uses.
 */
public final class DeviceIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceId;

  private DeviceIncludeBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceId) {
    this.rootView = rootView;
    this.deviceId = deviceId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so the root returned to bind is always the
    // layout's own LinearLayout.
    View root = inflater.inflate(R.layout.device_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceIncludeBinding bind(@NonNull View rootView) {
    int id;
    // device_id is the only lookup, so reaching the error path always means that view was not
    // found under rootView.
    missingId: {
      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      return new DeviceIncludeBinding((LinearLayout) rootView, deviceId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

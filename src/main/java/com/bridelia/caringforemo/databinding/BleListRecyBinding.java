/*
 * Binds one row of the ble_list_recy layout: a LinearLayout holding an rssi TextView and a
 * device-name TextView. inflate builds the view and passes it to bind, which looks up both
 * children and throws if either is absent, so a returned binding always has both fields set.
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
 * Typed handles to the views of ble_list_recy that the code uses.
 */
public final class BleListRecyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rssi;

  @NonNull
  public final TextView tvBleDeviceName;

  private BleListRecyBinding(@NonNull LinearLayout rootView, @NonNull TextView rssi, @NonNull TextView tvBleDeviceName) {
    this.rootView = rootView;
    this.rssi = rssi;
    this.tvBleDeviceName = tvBleDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleListRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleListRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the attach step calls
    // parent.addView.
    View root = inflater.inflate(R.layout.ble_list_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleListRecyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to one shared error path. id keeps the last ID tried, so the
    // message names the first missing view: with rssi found but no tv_ble_device_name, it names
    // tv_ble_device_name.
    missingId: {
      id = R.id.rssi;
      TextView rssi = ViewBindings.findChildViewById(rootView, id);
      if (rssi == null) {
        break missingId;
      }

      id = R.id.tv_ble_device_name;
      TextView tvBleDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvBleDeviceName == null) {
        break missingId;
      }

      return new BleListRecyBinding((LinearLayout) rootView, rssi, tvBleDeviceName);
    }
    // getResourceName gives the full resource name for the message, not the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

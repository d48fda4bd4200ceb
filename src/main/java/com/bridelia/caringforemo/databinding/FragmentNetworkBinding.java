/*
 * Binds fragment_network: a LinearLayout root with three buttons for the device ID, the Wi-Fi list
 * and update, two text fields for SSID and password, a sync button, and an included device_include
 * header. bind looks up each view in a fixed order and stops at the first missing one. The header
 * is wrapped in its own DeviceIncludeBinding, so its device_id text is reached through
 * includeHeader rather than a field of this class.
 */
package com.bridelia.caringforemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelia.caringforemo.R;

/**
 * Typed handles to the views of fragment_network that the code uses.
 */
public final class FragmentNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button getDeviceId;

  @NonNull
  public final Button getList;

  /**
   * Holds the nested binding of the include_header view, not the view itself; its own getRoot
   * returns that view.
   */
  @NonNull
  public final DeviceIncludeBinding includeHeader;

  @NonNull
  public final Button update;

  @NonNull
  public final EditText wifiPassword;

  @NonNull
  public final EditText wifiSsid;

  @NonNull
  public final Button wifiSync;

  private FragmentNetworkBinding(@NonNull LinearLayout rootView, @NonNull Button getDeviceId, @NonNull Button getList, @NonNull DeviceIncludeBinding includeHeader, @NonNull Button update, @NonNull EditText wifiPassword, @NonNull EditText wifiSsid, @NonNull Button wifiSync) {
    this.rootView = rootView;
    this.getDeviceId = getDeviceId;
    this.getList = getList;
    this.includeHeader = includeHeader;
    this.update = update;
    this.wifiPassword = wifiPassword;
    this.wifiSsid = wifiSsid;
    this.wifiSync = wifiSync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation means bind always receives the fragment's own LinearLayout.
    View root = inflater.inflate(R.layout.fragment_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the error message names whichever of the seven IDs was
    // first not found, in the order written below.
    missingId: {
      id = R.id.get_device_id;
      Button getDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (getDeviceId == null) {
        break missingId;
      }

      id = R.id.getList;
      Button getList = ViewBindings.findChildViewById(rootView, id);
      if (getList == null) {
        break missingId;
      }

      id = R.id.include_header;
      // The included view is fetched as a plain View because its type comes from device_include,
      // and only the nested binding casts it.
      View includeHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (includeHeaderView == null) {
        break missingId;
      }
      // This call does its own lookup of device_id inside the header and throws its own
      // NullPointerException if that is missing, skipping this method's error path.
      DeviceIncludeBinding includeHeader = DeviceIncludeBinding.bind(includeHeaderView);

      id = R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.wifiPassword;
      EditText wifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiPassword == null) {
        break missingId;
      }

      id = R.id.wifiSsid;
      EditText wifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsid == null) {
        break missingId;
      }

      id = R.id.wifiSync;
      Button wifiSync = ViewBindings.findChildViewById(rootView, id);
      if (wifiSync == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which differs from the lookup order above;
      // swapping two Buttons here would compile but bind the wrong views.
      return new FragmentNetworkBinding((LinearLayout) rootView, getDeviceId, getList, includeHeader, update, wifiPassword, wifiSsid, wifiSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

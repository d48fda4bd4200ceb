/*
 * Ties the fragment_scard layout to typed fields: a title, six buttons, an inner LinearLayout and
 * a nested header binding. Both inflate paths end in bind, which checks the ids in field order and
 * either returns a fully populated instance or throws a NullPointerException for the first id it
 * cannot find. The root must be a LinearLayout, because bind casts it before calling the private
 * constructor.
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

public final class FragmentScardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allIn;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final Button downloadRes;

  @NonNull
  public final Button goToTest;

  /**
   * Holds a DeviceIncludeBinding built from the include_header view rather than the view itself,
   * so the header's children are reached through this object.
   */
  @NonNull
  public final DeviceIncludeBinding includeHeader;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button rebuildDir;

  @NonNull
  public final Button sdFormet;

  @NonNull
  public final Button sdInfo;

  private FragmentScardBinding(@NonNull LinearLayout rootView, @NonNull Button allIn,
      @NonNull TextView barTitle, @NonNull Button downloadRes, @NonNull Button goToTest,
      @NonNull DeviceIncludeBinding includeHeader, @NonNull LinearLayout linearLayout,
      @NonNull Button rebuildDir, @NonNull Button sdFormet, @NonNull Button sdInfo) {
    this.rootView = rootView;
    this.allIn = allIn;
    this.barTitle = barTitle;
    this.downloadRes = downloadRes;
    this.goToTest = goToTest;
    this.includeHeader = includeHeader;
    this.linearLayout = linearLayout;
    this.rebuildDir = rebuildDir;
    this.sdFormet = sdFormet;
    this.sdInfo = sdInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root's layout_ attributes
    // get no container LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; the optional attach happens next, and
    // bind then runs on that same root even when it is already inside parent.
    View root = inflater.inflate(R.layout.fragment_scard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.all_in;
      // Each lookup assigns to its declared type, so a non-Button view under all_in throws a
      // ClassCastException here instead of taking the missing-view path.
      Button allIn = ViewBindings.findChildViewById(rootView, id);
      if (allIn == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.download_res;
      Button downloadRes = ViewBindings.findChildViewById(rootView, id);
      if (downloadRes == null) {
        break missingId;
      }

      id = R.id.go_to_test;
      Button goToTest = ViewBindings.findChildViewById(rootView, id);
      if (goToTest == null) {
        break missingId;
      }

      View includeHeaderView;
      id = R.id.include_header;
      includeHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (includeHeaderView == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null; anything it
      // throws leaves this method uncaught.
      DeviceIncludeBinding includeHeader = DeviceIncludeBinding.bind(includeHeaderView);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rebuild_dir;
      Button rebuildDir = ViewBindings.findChildViewById(rootView, id);
      if (rebuildDir == null) {
        break missingId;
      }

      id = R.id.sd_formet;
      Button sdFormet = ViewBindings.findChildViewById(rootView, id);
      if (sdFormet == null) {
        break missingId;
      }

      id = R.id.sd_info;
      Button sdInfo = ViewBindings.findChildViewById(rootView, id);
      if (sdInfo == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if bind was called on a root of
      // another type.
      return new FragmentScardBinding((LinearLayout) rootView, allIn, barTitle, downloadRes, goToTest,
          includeHeader, linearLayout, rebuildDir, sdFormet, sdInfo);
    }
    // id is the first view found absent, e.g. "com.bridelia.caringforemo:id/sd_info" when only
    // sd_info is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

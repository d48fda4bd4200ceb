/*
 * Binds the fragment_testting layout to nine Button fields plus a nested header binding. Whether
 * the layout is inflated or already exists, it reaches bind, which fetches each id in field order,
 * wraps include_header in DeviceIncludeBinding and passes everything to the private constructor.
 * The first absent id stops the walk with a NullPointerException naming it. An instance therefore
 * never holds a null field, and its root is the LinearLayout that was given to bind.
 */
package com.bridelia.caringforemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridelia.caringforemo.R;

public final class FragmentTesttingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goToTest;

  @NonNull
  public final DeviceIncludeBinding includeHeader;

  @NonNull
  public final Button testCamera;

  @NonNull
  public final Button testExit;

  @NonNull
  public final Button testImu;

  @NonNull
  public final Button testLaser;

  @NonNull
  public final Button testMic;

  @NonNull
  public final Button testOff;

  @NonNull
  public final Button testSensor;

  @NonNull
  public final Button testTouch;

  /**
   * Private and called only from bind; the parameters follow the field order and bind's argument
   * list, so an added view must take the same slot in each.
   */
  private FragmentTesttingBinding(@NonNull LinearLayout rootView, @NonNull Button goToTest,
      @NonNull DeviceIncludeBinding includeHeader, @NonNull Button testCamera,
      @NonNull Button testExit, @NonNull Button testImu, @NonNull Button testLaser,
      @NonNull Button testMic, @NonNull Button testOff, @NonNull Button testSensor,
      @NonNull Button testTouch) {
    this.rootView = rootView;
    this.goToTest = goToTest;
    this.includeHeader = includeHeader;
    this.testCamera = testCamera;
    this.testExit = testExit;
    this.testImu = testImu;
    this.testLaser = testLaser;
    this.testMic = testMic;
    this.testOff = testOff;
    this.testSensor = testSensor;
    this.testTouch = testTouch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTesttingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes have no container to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTesttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent; attaching is
    // done separately so that bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_testting, parent, false);
    // With attachToParent true, parent must be non-null, and because addView runs before bind, a
    // missing view throws only after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTesttingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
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
      // Reached only after the null check, so the nested bind never receives null; anything it
      // throws propagates out uncaught.
      DeviceIncludeBinding includeHeader = DeviceIncludeBinding.bind(includeHeaderView);

      // Each button check assigns to Button, so a view of another class under that id throws a
      // ClassCastException instead of going through the missing-view path.
      id = R.id.test_camera;
      Button testCamera = ViewBindings.findChildViewById(rootView, id);
      if (testCamera == null) {
        break missingId;
      }

      id = R.id.test_exit;
      Button testExit = ViewBindings.findChildViewById(rootView, id);
      if (testExit == null) {
        break missingId;
      }

      id = R.id.test_imu;
      Button testImu = ViewBindings.findChildViewById(rootView, id);
      if (testImu == null) {
        break missingId;
      }

      id = R.id.test_laser;
      Button testLaser = ViewBindings.findChildViewById(rootView, id);
      if (testLaser == null) {
        break missingId;
      }

      id = R.id.test_mic;
      Button testMic = ViewBindings.findChildViewById(rootView, id);
      if (testMic == null) {
        break missingId;
      }

      id = R.id.test_off;
      Button testOff = ViewBindings.findChildViewById(rootView, id);
      if (testOff == null) {
        break missingId;
      }

      id = R.id.test_sensor;
      Button testSensor = ViewBindings.findChildViewById(rootView, id);
      if (testSensor == null) {
        break missingId;
      }

      id = R.id.test_touch;
      Button testTouch = ViewBindings.findChildViewById(rootView, id);
      if (testTouch == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with a ClassCastException if the root passed to bind is of
      // another type.
      return new FragmentTesttingBinding((LinearLayout) rootView, goToTest, includeHeader,
          testCamera, testExit, testImu, testLaser, testMic, testOff, testSensor, testTouch);
    }
    // Example: if test_imu and test_touch are both absent, test_imu is checked first, so id stays
    // R.id.test_imu and test_touch is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

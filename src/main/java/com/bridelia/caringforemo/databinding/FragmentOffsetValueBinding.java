/*
 * Connects the fragment_offset_value layout to typed references. It either inflates the layout or
 * accepts an existing view tree, then looks up twenty-three required descendants by id and hands
 * them to the private constructor, which stores them in public final fields. Both inflate
 * overloads end in bind, and the constructor is called only from bind, so every instance holds a
 * non-null value in each field. The lookup stops at the first absent id and throws a
 * NullPointerException naming it, so a layout and binding mismatch fails when the binding is
 * created rather than on first use.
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

public final class FragmentOffsetValueBinding implements ViewBinding {
  /**
   * The root of the layout: the same object bind received, cast to LinearLayout, and the view
   * getRoot exposes for display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allClear;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final TextView buttonAction1;

  @NonNull
  public final TextView buttonDebug;

  @NonNull
  public final TextView buttonDoubleFoot;

  @NonNull
  public final TextView buttonDoubleFootOffset;

  @NonNull
  public final TextView buttonExitSettings;

  @NonNull
  public final TextView buttonGoLeft;

  @NonNull
  public final TextView buttonGoRight;

  @NonNull
  public final TextView buttonNormalWalking;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final TextView buttonShutDown;

  /**
   * Declared as plain View, so any view class under grey_line1 is accepted without a class-cast
   * failure.
   */
  @NonNull
  public final View greyLine1;

  /**
   * A nested binding built over the view found under include_header, not a view itself; the
   * header's children are reached through its fields.
   */
  @NonNull
  public final DeviceIncludeBinding includeHeader;

  @NonNull
  public final TextView leftAdd1;

  @NonNull
  public final TextView leftAdd2;

  @NonNull
  public final TextView leftAdd3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout redeem;

  @NonNull
  public final TextView rightAdd1;

  @NonNull
  public final TextView rightAdd2;

  @NonNull
  public final TextView rightAdd3;

  @NonNull
  public final LinearLayout testModule;

  /**
   * The parameter order matches both the field order and the argument list in bind, so a view
   * added to the layout must take the same slot in all three places.
   */
  private FragmentOffsetValueBinding(@NonNull LinearLayout rootView, @NonNull TextView allClear,
      @NonNull TextView barTitle, @NonNull TextView buttonAction1, @NonNull TextView buttonDebug,
      @NonNull TextView buttonDoubleFoot, @NonNull TextView buttonDoubleFootOffset,
      @NonNull TextView buttonExitSettings, @NonNull TextView buttonGoLeft,
      @NonNull TextView buttonGoRight, @NonNull TextView buttonNormalWalking,
      @NonNull TextView buttonReset, @NonNull TextView buttonShutDown, @NonNull View greyLine1,
      @NonNull DeviceIncludeBinding includeHeader, @NonNull TextView leftAdd1,
      @NonNull TextView leftAdd2, @NonNull TextView leftAdd3, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout redeem, @NonNull TextView rightAdd1, @NonNull TextView rightAdd2,
      @NonNull TextView rightAdd3, @NonNull LinearLayout testModule) {
    this.rootView = rootView;
    this.allClear = allClear;
    this.barTitle = barTitle;
    this.buttonAction1 = buttonAction1;
    this.buttonDebug = buttonDebug;
    this.buttonDoubleFoot = buttonDoubleFoot;
    this.buttonDoubleFootOffset = buttonDoubleFootOffset;
    this.buttonExitSettings = buttonExitSettings;
    this.buttonGoLeft = buttonGoLeft;
    this.buttonGoRight = buttonGoRight;
    this.buttonNormalWalking = buttonNormalWalking;
    this.buttonReset = buttonReset;
    this.buttonShutDown = buttonShutDown;
    this.greyLine1 = greyLine1;
    this.includeHeader = includeHeader;
    this.leftAdd1 = leftAdd1;
    this.leftAdd2 = leftAdd2;
    this.leftAdd3 = leftAdd3;
    this.linearLayout = linearLayout;
    this.redeem = redeem;
    this.rightAdd1 = rightAdd1;
    this.rightAdd2 = rightAdd2;
    this.rightAdd3 = rightAdd3;
    this.testModule = testModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams from; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentOffsetValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffsetValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root rather than parent, while parent
    // still supplies the root's LayoutParams; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_offset_value, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
   * rather than rootView itself. Each result is assigned to its declared type, so a view of the
   * wrong class under a matching id throws a ClassCastException instead of going through the
   * missing-view path.
   */
  @NonNull
  public static FragmentOffsetValueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A successful pass returns from inside this labeled block, so the code after the block runs
    // only after a break, with id holding the resource that failed.
    missingId: {
      id = R.id.all_clear;
      TextView allClear = ViewBindings.findChildViewById(rootView, id);
      if (allClear == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.button_action_1;
      TextView buttonAction1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction1 == null) {
        break missingId;
      }

      id = R.id.button_debug;
      TextView buttonDebug = ViewBindings.findChildViewById(rootView, id);
      if (buttonDebug == null) {
        break missingId;
      }

      id = R.id.button_double_foot;
      TextView buttonDoubleFoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoubleFoot == null) {
        break missingId;
      }

      id = R.id.button_double_foot_offset;
      TextView buttonDoubleFootOffset = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoubleFootOffset == null) {
        break missingId;
      }

      id = R.id.button_exit_settings;
      TextView buttonExitSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonExitSettings == null) {
        break missingId;
      }

      id = R.id.button_go_left;
      TextView buttonGoLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoLeft == null) {
        break missingId;
      }

      id = R.id.button_go_right;
      TextView buttonGoRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoRight == null) {
        break missingId;
      }

      id = R.id.button_normal_walking;
      TextView buttonNormalWalking = ViewBindings.findChildViewById(rootView, id);
      if (buttonNormalWalking == null) {
        break missingId;
      }

      id = R.id.button_reset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_shut_down;
      TextView buttonShutDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonShutDown == null) {
        break missingId;
      }

      id = R.id.grey_line1;
      View greyLine1 = ViewBindings.findChildViewById(rootView, id);
      if (greyLine1 == null) {
        break missingId;
      }

      View includeHeaderView;
      id = R.id.include_header;
      // The include root is fetched as a plain View and null-checked before being wrapped, so
      // DeviceIncludeBinding.bind never receives null; anything it throws propagates out of this
      // method uncaught.
      includeHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (includeHeaderView == null) {
        break missingId;
      }
      DeviceIncludeBinding includeHeader = DeviceIncludeBinding.bind(includeHeaderView);

      id = R.id.left_add_1;
      TextView leftAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (leftAdd1 == null) {
        break missingId;
      }

      id = R.id.left_add_2;
      TextView leftAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (leftAdd2 == null) {
        break missingId;
      }

      id = R.id.left_add_3;
      TextView leftAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (leftAdd3 == null) {
        break missingId;
      }

      // This is a child found under the id linearLayout, a different view from rootView even
      // though both are LinearLayouts.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.redeem;
      LinearLayout redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }

      id = R.id.right_add_1;
      TextView rightAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (rightAdd1 == null) {
        break missingId;
      }

      id = R.id.right_add_2;
      TextView rightAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (rightAdd2 == null) {
        break missingId;
      }

      id = R.id.right_add_3;
      TextView rightAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (rightAdd3 == null) {
        break missingId;
      }

      id = R.id.test_module;
      LinearLayout testModule = ViewBindings.findChildViewById(rootView, id);
      if (testModule == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed; the cast throws a ClassCastException
      // if bind was given a root of another type.
      return new FragmentOffsetValueBinding((LinearLayout) rootView, allClear, barTitle,
          buttonAction1, buttonDebug, buttonDoubleFoot, buttonDoubleFootOffset, buttonExitSettings,
          buttonGoLeft, buttonGoRight, buttonNormalWalking, buttonReset, buttonShutDown, greyLine1,
          includeHeader, leftAdd1, leftAdd2, leftAdd3, linearLayout, redeem, rightAdd1, rightAdd2,
          rightAdd3, testModule);
    }
    // Worked case: if both button_reset and left_add_1 are absent, button_reset is checked first,
    // so id is R.id.button_reset and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.bridelia.caringforemo:id/all_clear".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

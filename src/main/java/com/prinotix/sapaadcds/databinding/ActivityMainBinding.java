/*
 * Binds the activity_main layout, covering demo buttons and headings, a ConstraintLayout demo
 * area, images, four otp EditText fields and an invalidPasscode text view. Callers either inflate
 * through the two inflate overloads, which inflate unattached and optionally add the view to a
 * parent, or call bind on an existing root. bind searches for fourteen child views in a fixed
 * order; the first id it cannot find stops the search and is reported by resource name in a
 * NullPointerException. The root must be a LinearLayout for the final cast to succeed.
 */
package com.prinotix.sapaadcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotix.sapaadcds.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root LinearLayout of the inflated layout; getRoot returns it with this narrower type rather
   * than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addsScreenDefaultImage;

  @NonNull
  public final Button bttnWatchDemo;

  @NonNull
  public final Button cdsDemo;

  @NonNull
  public final Button checkAdSizeButton;

  @NonNull
  public final TextView demoHeading;

  /**
   * Typed as ConstraintLayout, so the view declared at this id must be that class or a subclass
   * for the cast in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout demoLayout;

  @NonNull
  public final ImageView imageIpadWirelessProp;

  @NonNull
  public final TextView invalidPasscode;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The four otp fields are separate EditText views; this class neither links them nor reads their
   * text.
   */
  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  @NonNull
  public final TextView subHeadingDemo;

  /**
   * Private so instances are built only by bind once every lookup has returned a view.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addsScreenDefaultImage, @NonNull Button bttnWatchDemo,
      @NonNull Button cdsDemo, @NonNull Button checkAdSizeButton, @NonNull TextView demoHeading,
      @NonNull ConstraintLayout demoLayout, @NonNull ImageView imageIpadWirelessProp,
      @NonNull TextView invalidPasscode, @NonNull LinearLayout mainLayout, @NonNull EditText otp1,
      @NonNull EditText otp2, @NonNull EditText otp3, @NonNull EditText otp4,
      @NonNull TextView subHeadingDemo) {
    this.rootView = rootView;
    this.addsScreenDefaultImage = addsScreenDefaultImage;
    this.bttnWatchDemo = bttnWatchDemo;
    this.cdsDemo = cdsDemo;
    this.checkAdSizeButton = checkAdSizeButton;
    this.demoHeading = demoHeading;
    this.demoLayout = demoLayout;
    this.imageIpadWirelessProp = imageIpadWirelessProp;
    this.invalidPasscode = invalidPasscode;
    this.mainLayout = mainLayout;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.subHeadingDemo = subHeadingDemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the result is not placed in any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root, then added by
    // hand when requested; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it names the view that was not found.
      id = R.id.adds_screen_default_image;
      ImageView addsScreenDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (addsScreenDefaultImage == null) {
        break missingId;
      }

      id = R.id.bttn_watch_demo;
      Button bttnWatchDemo = ViewBindings.findChildViewById(rootView, id);
      if (bttnWatchDemo == null) {
        break missingId;
      }

      id = R.id.cds_demo;
      Button cdsDemo = ViewBindings.findChildViewById(rootView, id);
      if (cdsDemo == null) {
        break missingId;
      }

      id = R.id.checkAdSizeButton;
      Button checkAdSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (checkAdSizeButton == null) {
        break missingId;
      }

      id = R.id.demo_heading;
      TextView demoHeading = ViewBindings.findChildViewById(rootView, id);
      if (demoHeading == null) {
        break missingId;
      }

      id = R.id.demo_layout;
      // The generic lookup casts to ConstraintLayout; a view of another class at this id raises
      // ClassCastException instead of taking the missing-view path.
      ConstraintLayout demoLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoLayout == null) {
        break missingId;
      }

      id = R.id.image_ipad_wireless_prop;
      ImageView imageIpadWirelessProp = ViewBindings.findChildViewById(rootView, id);
      if (imageIpadWirelessProp == null) {
        break missingId;
      }

      id = R.id.invalidPasscode;
      TextView invalidPasscode = ViewBindings.findChildViewById(rootView, id);
      if (invalidPasscode == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The otp fields are checked one by one in order, so if otp2 and otp3 are both absent the
      // error reports otp2.
      id = R.id.otp1;
      EditText otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp2;
      EditText otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp3;
      EditText otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp4;
      EditText otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.sub_heading_demo;
      TextView subHeadingDemo = ViewBindings.findChildViewById(rootView, id);
      if (subHeadingDemo == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root itself is cast to LinearLayout
      // here, so a root of another type fails at this point.
      return new ActivityMainBinding((LinearLayout) rootView, addsScreenDefaultImage, bttnWatchDemo,
          cdsDemo, checkAdSizeButton, demoHeading, demoLayout, imageIpadWirelessProp,
          invalidPasscode, mainLayout, otp1, otp2, otp3, otp4, subHeadingDemo);
    }
    // getResourceName converts the saved id into its full package:id/name form, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

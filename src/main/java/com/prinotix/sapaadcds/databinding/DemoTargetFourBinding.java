/*
 * Holds typed references to the close and done buttons and the hint text inside the
 * demo_target_four layout, whose root is a ConstraintLayout. Both inflate overloads build the view
 * tree and pass it to bind, which can also take a tree inflated elsewhere. bind finds every child
 * before it creates the object, so no field is ever null.
 */
package com.prinotix.sapaadcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotix.sapaadcds.R;

public final class DemoTargetFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView hinttext;

  private DemoTargetFourBinding(@NonNull ConstraintLayout rootView, @NonNull Button close,
      @NonNull Button done, @NonNull TextView hinttext) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.hinttext = hinttext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoTargetFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoTargetFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params for the root,
    // while the add happens below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.demo_target_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoTargetFourBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Lookups run close, done, hinttext. With close present but done absent, id is left at
    // R.id.done, the error names done, and hinttext is never checked.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.hinttext;
      TextView hinttext = ViewBindings.findChildViewById(rootView, id);
      if (hinttext == null) {
        break missingId;
      }

      return new DemoTargetFourBinding((ConstraintLayout) rootView, close, done, hinttext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

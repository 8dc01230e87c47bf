/*
 * Gives typed access to the close, next and prev buttons and the hint text of the demo_target_two
 * layout, rooted in a ConstraintLayout. Either inflate overload builds the tree and passes it on
 * to bind, and bind can also be called directly on a tree built elsewhere. Every child is looked
 * up before the constructor runs, so each public field is non-null once the object exists.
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

public final class DemoTargetTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView hinttext;

  @NonNull
  public final Button next;

  @NonNull
  public final Button prev;

  private DemoTargetTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Button close,
      @NonNull TextView hinttext, @NonNull Button next, @NonNull Button prev) {
    this.rootView = rootView;
    this.close = close;
    this.hinttext = hinttext;
    this.next = next;
    this.prev = prev;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoTargetTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoTargetTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to create layout params for the root; adding is done by
    // hand below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.demo_target_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoTargetTwoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Children are searched as close, hinttext, next, prev. If hinttext is the first one missing,
    // id still holds R.id.hinttext on exit, and next and prev are not looked up.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hinttext;
      TextView hinttext = ViewBindings.findChildViewById(rootView, id);
      if (hinttext == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev;
      Button prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout root; a different root type fails with
      // ClassCastException.
      return new DemoTargetTwoBinding((ConstraintLayout) rootView, close, hinttext, next, prev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

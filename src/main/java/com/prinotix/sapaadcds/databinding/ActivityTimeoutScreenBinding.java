/*
 * Inflates or wraps the timeout screen layout and exposes its image, its text and its root
 * ConstraintLayout as fields. Callers either use an inflate method, which builds the view and
 * hands its root to bind, or call bind on a view they already have. bind looks up each child by id
 * and either builds the binding or throws an exception that names the first id it could not find.
 */
package com.prinotix.sapaadcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotix.sapaadcds.R;

public final class ActivityTimeoutScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView timeoutImage;

  @NonNull
  public final ConstraintLayout timeoutLayout;

  @NonNull
  public final TextView timeoutText;

  private ActivityTimeoutScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView timeoutImage, @NonNull ConstraintLayout timeoutLayout,
      @NonNull TextView timeoutText) {
    this.rootView = rootView;
    this.timeoutImage = timeoutImage;
    this.timeoutLayout = timeoutLayout;
    this.timeoutText = timeoutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeoutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built unattached so that bind always receives the layout's own root. When
    // attachToParent is true, the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_timeout_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeoutScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.timeoutImage;
      ImageView timeoutImage = ViewBindings.findChildViewById(rootView, id);
      if (timeoutImage == null) {
        break missingId;
      }

      // timeoutLayout needs no lookup because it is the root itself. A root that is not a
      // ConstraintLayout therefore fails here with a ClassCastException, not with the missing-view
      // exception.
      ConstraintLayout timeoutLayout = (ConstraintLayout) rootView;

      id = R.id.timeout_text;
      TextView timeoutText = ViewBindings.findChildViewById(rootView, id);
      if (timeoutText == null) {
        break missingId;
      }

      return new ActivityTimeoutScreenBinding((ConstraintLayout) rootView, timeoutImage,
          timeoutLayout, timeoutText);
    }
    // Control reaches this line only through a break, so id holds the first lookup that returned
    // null. For example, if the image is found but the text is not, id is R.id.timeout_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

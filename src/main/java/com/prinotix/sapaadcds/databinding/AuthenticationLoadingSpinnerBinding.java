/*
 * Inflates or wraps the authentication loading layout, giving typed access to its spinner image
 * and its authenticating text under a ConstraintLayout root. inflate always builds the view
 * unattached and passes it to bind. bind looks up both children by id in a fixed order and either
 * returns the binding or throws for the first one that is missing.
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

public final class AuthenticationLoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView spinner;

  @NonNull
  public final TextView textAuthenticating;

  private AuthenticationLoadingSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView spinner, @NonNull TextView textAuthenticating) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.textAuthenticating = textAuthenticating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent. Passing false keeps
    // this path away from addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authentication_loading_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationLoadingSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is set before each lookup and the block is left at the first null. For example, if
    // the spinner exists but text_authenticating does not, the exception names
    // text_authenticating.
    missingId: {
      id = R.id.spinner;
      ImageView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_authenticating;
      TextView textAuthenticating = ViewBindings.findChildViewById(rootView, id);
      if (textAuthenticating == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Only the spinner and the text are
      // checked for presence; the type of the root is not checked.
      return new AuthenticationLoadingSpinnerBinding((ConstraintLayout) rootView, spinner,
          textAuthenticating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

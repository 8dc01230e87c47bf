/*
 * Binds the authentication success layout. Its ConstraintLayout root doubles as the
 * authenticationSuccessScreen field and holds a SuccessGifView with the id check_animation. A
 * binding is built either through inflate, which inflates the view unattached and calls bind, or
 * by calling bind directly on an existing view. bind performs a single lookup and throws if
 * check_animation is absent.
 */
package com.prinotix.sapaadcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotix.sapaadcds.R;
import com.prinotix.sapaadcds.ui.SuccessGifView;

public final class AuthenticationSuccessfulScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authenticationSuccessScreen;

  @NonNull
  public final SuccessGifView checkAnimation;

  private AuthenticationSuccessfulScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authenticationSuccessScreen,
      @NonNull SuccessGifView checkAnimation) {
    this.rootView = rootView;
    this.authenticationSuccessScreen = authenticationSuccessScreen;
    this.checkAnimation = checkAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationSuccessfulScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationSuccessfulScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authentication_successful_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationSuccessfulScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws a ClassCastException
      // before the missing-view check can run.
      ConstraintLayout authenticationSuccessScreen = (ConstraintLayout) rootView;

      id = R.id.check_animation;
      // findChildViewById returns the view typed as a SuccessGifView. A view with this id but of
      // another type fails on the assignment instead of producing null.
      SuccessGifView checkAnimation = ViewBindings.findChildViewById(rootView, id);
      if (checkAnimation == null) {
        break missingId;
      }

      return new AuthenticationSuccessfulScreenBinding((ConstraintLayout) rootView,
          authenticationSuccessScreen, checkAnimation);
    }
    // Only one id is looked up here, so the message always names the check_animation resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

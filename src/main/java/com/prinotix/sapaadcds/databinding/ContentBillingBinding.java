/*
 * Wraps the billing content layout, whose ConstraintLayout root has no child views that need typed
 * fields. inflate builds the view unattached, attaches it when asked and passes it to bind, which
 * only checks for null and casts.
 */
package com.prinotix.sapaadcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinotix.sapaadcds.R;

public final class ContentBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentBillingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBillingBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this null check is the only test of the input. A root
    // that is not a ConstraintLayout throws a ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentBillingBinding((ConstraintLayout) rootView);
  }
}

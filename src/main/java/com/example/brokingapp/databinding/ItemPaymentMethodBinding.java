/*
 * Binds the item_payment_method layout, a ConstraintLayout root holding an icon image and a name
 * text view, to typed fields. Both inflate overloads inflate the layout and then call bind. bind
 * finds both children by id and returns the holder only when both are present; otherwise it
 * throws, naming the first missing id.
 */
package com.example.brokingapp.databinding;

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

import com.example.brokingapp.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  /**
   * The root is kept as a ConstraintLayout, the type getRoot returns, so callers can use
   * constraint-specific methods on it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView methodIcon;

  @NonNull
  public final TextView methodName;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView methodIcon, @NonNull TextView methodName) {
    this.rootView = rootView;
    this.methodIcon = methodIcon;
    this.methodName = methodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated item root is returned. The optional attach is
    // done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // methodIcon is checked before methodName, so a layout missing both reports only methodIcon.
    missingId: {
      id = R.id.methodIcon;
      ImageView methodIcon = ViewBindings.findChildViewById(rootView, id);
      if (methodIcon == null) {
        break missingId;
      }

      id = R.id.methodName;
      TextView methodName = ViewBindings.findChildViewById(rootView, id);
      if (methodName == null) {
        break missingId;
      }

      // This cast assumes the layout's root element is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, methodIcon, methodName);
    }
    // getResourceName gives the readable name of the id left by the break, for use in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

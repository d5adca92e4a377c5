/*
 * Holds typed references to the six views of the buy/sell dialog layout: a confirm button, a
 * quantity field, and four text views. inflate builds dialog_buy_sell and passes the tree to bind.
 * bind resolves every view by id and returns an instance only when all six exist; otherwise it
 * throws, naming the first missing id. The fields are final, so later changes go through the views
 * themselves, never by swapping references.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;

public final class DialogBuySellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView priceText;

  /**
   * The only editable view in this binding; the other views are text views and one button.
   */
  @NonNull
  public final EditText quantityInput;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references without checking them, and relies on bind having found each view first.
   */
  private DialogBuySellBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmBtn,
      @NonNull TextView priceText, @NonNull EditText quantityInput, @NonNull TextView textBalance,
      @NonNull TextView textTotal, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.priceText = priceText;
    this.quantityInput = quantityInput;
    this.textBalance = textBalance;
    this.textTotal = textTotal;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuySellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for its layout params but not attached yet; attachToParent true
    // with a null parent makes addView unusable.
    View root = inflater.inflate(R.layout.dialog_buy_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuySellBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups stop at the first missing view. For example, if quantityInput is absent,
    // textBalance, textTotal and titleText are never looked up, and the message names
    // quantityInput.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quantityInput;
      EditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.textBalance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new DialogBuySellBinding((ConstraintLayout) rootView, confirmBtn, priceText,
          quantityInput, textBalance, textTotal, titleText);
    }
    // The resource name of the id left from the failed lookup goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five views of the trade helper dialog layout: buy and sell
 * buttons, a quantity field, and two text views. inflate builds dialog_trade_helper and passes the
 * tree to bind. bind resolves the views in order and builds the instance only if all are present;
 * otherwise it throws, naming the first missing id. The root is a LinearLayout and is reached
 * through getRoot.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;

public final class DialogTradeHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final EditText quantityInput;

  @NonNull
  public final Button sellButton;

  @NonNull
  public final TextView usdPriceText;

  /**
   * Performs no checks; the non-null fields are only guaranteed because bind constructs after
   * every lookup succeeds.
   */
  private DialogTradeHelperBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText,
      @NonNull Button buyButton, @NonNull EditText quantityInput, @NonNull Button sellButton,
      @NonNull TextView usdPriceText) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.buyButton = buyButton;
    this.quantityInput = quantityInput;
    this.sellButton = sellButton;
    this.usdPriceText = usdPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradeHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for its layout params and attaches only on request; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trade_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeHelperBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // The checks follow the order of the fields. For example, with both buyButton and sellButton
    // absent, the error names buyButton, because the lookup of sellButton is never reached.
    missingId: {
      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // The id name quantityInput is also used by the buy/sell dialog binding; the search only
      // covers views under this rootView, so the other layout's view is never matched.
      id = R.id.quantityInput;
      EditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.sellButton;
      Button sellButton = ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }

      id = R.id.usdPriceText;
      TextView usdPriceText = ViewBindings.findChildViewById(rootView, id);
      if (usdPriceText == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast needs the root to be a LinearLayout.
      return new DialogTradeHelperBinding((LinearLayout) rootView, balanceText, buyButton,
          quantityInput, sellButton, usdPriceText);
    }
    // The id that was not found is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

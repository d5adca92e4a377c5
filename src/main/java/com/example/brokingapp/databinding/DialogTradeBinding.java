/*
 * Holds typed references to the four views of the trade dialog layout under a LinearLayout root.
 * inflate builds dialog_trade and passes the tree to bind. bind looks up the views in order and
 * builds the instance only when all are found; otherwise it throws with the first missing id's
 * resource name.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;

public final class DialogTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editQuantity;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final Spinner spinnerTradeType;

  @NonNull
  public final TextView tradeBreakdown;

  /**
   * Only assigns fields; every check happens in bind before this constructor is called.
   */
  private DialogTradeBinding(@NonNull LinearLayout rootView, @NonNull EditText editQuantity,
      @NonNull TextView priceInfo, @NonNull Spinner spinnerTradeType,
      @NonNull TextView tradeBreakdown) {
    this.rootView = rootView;
    this.editQuantity = editQuantity;
    this.priceInfo = priceInfo;
    this.spinnerTradeType = spinnerTradeType;
    this.tradeBreakdown = tradeBreakdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is added to it below just when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Layout ids in this file use underscores, such as edit_quantity, while the fields use camel
      // case, such as editQuantity.
      id = R.id.edit_quantity;
      EditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      id = R.id.price_info;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.spinner_trade_type;
      // The field is typed as Spinner, so the view under spinner_trade_type must be a Spinner for
      // the assignment to hold at runtime.
      Spinner spinnerTradeType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTradeType == null) {
        break missingId;
      }

      id = R.id.trade_breakdown;
      TextView tradeBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (tradeBreakdown == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root throws ClassCastException
      // after the lookups pass.
      return new DialogTradeBinding((LinearLayout) rootView, editQuantity, priceInfo,
          spinnerTradeType, tradeBreakdown);
    }
    // The id that failed last is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

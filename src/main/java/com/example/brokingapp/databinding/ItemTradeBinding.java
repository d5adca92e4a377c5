/*
 * Gives typed access to the item_trade layout: an androidx CardView root, an exit button and eight
 * text views. Callers obtain an instance only through inflate or bind. inflate creates the tree,
 * then bind resolves the nine children by id in a fixed sequence and constructs the holder after
 * the last one succeeds. A tree missing any child yields an exception naming the first absent id
 * rather than a partial holder. getRoot exposes the CardView for adding to a parent.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;
import com.google.android.material.button.MaterialButton;

public final class ItemTradeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnExitTrade;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView textSymbol;

  @NonNull
  public final TextView textTimestamp;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textTradeType;

  /**
   * Private; bind calls it only after every one of the nine lookups has produced a view, which is
   * why each public field below can be final and non-null.
   */
  private ItemTradeBinding(@NonNull CardView rootView, @NonNull MaterialButton btnExitTrade,
      @NonNull TextView price, @NonNull TextView quantity, @NonNull TextView textAction,
      @NonNull TextView textCompanyName, @NonNull TextView textSymbol,
      @NonNull TextView textTimestamp, @NonNull TextView textTotal,
      @NonNull TextView textTradeType) {
    this.rootView = rootView;
    this.btnExitTrade = btnExitTrade;
    this.price = price;
    this.quantity = quantity;
    this.textAction = textAction;
    this.textCompanyName = textCompanyName;
    this.textSymbol = textSymbol;
    this.textTimestamp = textTimestamp;
    this.textTotal = textTotal;
    this.textTradeType = textTradeType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is neither added anywhere nor given
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here; the parent only supplies layout parameters, and the flag is
    // applied by the explicit addView. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it identifies exactly the view that
    // was not found. If btnExitTrade, price and quantity resolve but textAction does not, id
    // equals R.id.textAction when the block is left.
    missingId: {
      id = R.id.btnExitTrade;
      MaterialButton btnExitTrade = ViewBindings.findChildViewById(rootView, id);
      if (btnExitTrade == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.textAction;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.textCompanyName;
      TextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.textSymbol;
      TextView textSymbol = ViewBindings.findChildViewById(rootView, id);
      if (textSymbol == null) {
        break missingId;
      }

      id = R.id.textTimestamp;
      TextView textTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (textTimestamp == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.textTradeType;
      TextView textTradeType = ViewBindings.findChildViewById(rootView, id);
      if (textTradeType == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, which bind cannot rule out when
      // given an arbitrary view.
      return new ItemTradeBinding((CardView) rootView, btnExitTrade, price, quantity, textAction,
          textCompanyName, textSymbol, textTimestamp, textTotal, textTradeType);
    }
    // The resource name, not the bare number, goes into the message so the absent child is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the item_portfolio layout: a MaterialCardView root and its eight named
 * children, which are buy and sell buttons and six text views. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves every child by id and only then creates the holder,
 * so a finished binding never holds a null view. bind can also wrap a tree inflated elsewhere, and
 * getRoot returns the card so a container can add it.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemPortfolioBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it
   * already typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnSell;

  @NonNull
  public final TextView txtBuyPrice;

  @NonNull
  public final TextView txtCurrentPrice;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProfitLoss;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtSymbol;

  /**
   * Reached only from bind after every lookup has succeeded, so each final field below is set once
   * to a non-null view.
   */
  private ItemPortfolioBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnBuy,
      @NonNull MaterialButton btnSell, @NonNull TextView txtBuyPrice,
      @NonNull TextView txtCurrentPrice, @NonNull TextView txtName, @NonNull TextView txtProfitLoss,
      @NonNull TextView txtQty, @NonNull TextView txtSymbol) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSell = btnSell;
    this.txtBuyPrice = txtBuyPrice;
    this.txtCurrentPrice = txtCurrentPrice;
    this.txtName = txtName;
    this.txtProfitLoss = txtProfitLoss;
    this.txtQty = txtQty;
    this.txtSymbol = txtSymbol;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still lets the parent shape the root's layout
    // parameters, while the attach happens in the next step. Passing true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortfolioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order, and the first view not found breaks out of this block with
    // id still naming that view. If btnBuy is found but btnSell is not, id equals R.id.btnSell
    // when the error path runs.
    missingId: {
      id = R.id.btnBuy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnSell;
      MaterialButton btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.txtBuyPrice;
      TextView txtBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPrice == null) {
        break missingId;
      }

      id = R.id.txtCurrentPrice;
      TextView txtCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPrice == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtProfitLoss;
      TextView txtProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitLoss == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtSymbol;
      TextView txtSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtSymbol == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a MaterialCardView, for
      // example a root taken from a different layout.
      return new ItemPortfolioBinding((MaterialCardView) rootView, btnBuy, btnSell, txtBuyPrice,
          txtCurrentPrice, txtName, txtProfitLoss, txtQty, txtSymbol);
    }
    // Turns the failing numeric id into its resource name so the message says which child the tree
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

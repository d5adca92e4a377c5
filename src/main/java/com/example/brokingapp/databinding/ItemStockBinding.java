/*
 * Caches the eleven child views of the item_stock layout under a RelativeLayout root so code can
 * reach them without searching. The children are three buttons, two icons, two LinearLayout
 * containers and four text views. inflate creates the tree and delegates to bind, which checks
 * each id in a fixed order and builds the holder only when all of them resolve. A tree that lacks
 * any child, the containers included, is rejected with an exception rather than returned
 * half-filled. getRoot hands back the RelativeLayout for insertion into a parent.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;
import com.google.android.material.button.MaterialButton;

public final class ItemStockBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnChart;

  @NonNull
  public final MaterialButton btnSell;

  @NonNull
  public final ImageView starWatchlistIcon;

  /**
   * The containers are bound and required too, so a layout missing either fails in bind even if no
   * caller reads them.
   */
  @NonNull
  public final LinearLayout stockCardContent;

  @NonNull
  public final LinearLayout stockChangeContainer;

  @NonNull
  public final ImageView stockChangeIcon;

  @NonNull
  public final TextView stockChangeText;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final TextView stockPriceText;

  @NonNull
  public final TextView stockSymbolText;

  /**
   * Private, so bind is the only path that creates an instance; bind calls this only after all
   * eleven lookups have returned views.
   */
  private ItemStockBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnBuy,
      @NonNull MaterialButton btnChart, @NonNull MaterialButton btnSell,
      @NonNull ImageView starWatchlistIcon, @NonNull LinearLayout stockCardContent,
      @NonNull LinearLayout stockChangeContainer, @NonNull ImageView stockChangeIcon,
      @NonNull TextView stockChangeText, @NonNull TextView stockNameText,
      @NonNull TextView stockPriceText, @NonNull TextView stockSymbolText) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnChart = btnChart;
    this.btnSell = btnSell;
    this.starWatchlistIcon = starWatchlistIcon;
    this.stockCardContent = stockCardContent;
    this.stockChangeContainer = stockChangeContainer;
    this.stockChangeIcon = stockChangeIcon;
    this.stockChangeText = stockChangeText;
    this.stockNameText = stockNameText;
    this.stockPriceText = stockPriceText;
    this.stockSymbolText = stockSymbolText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes a null parent and false, producing a detached root with no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false here so the explicit addView below decides attachment; the parent,
    // if any, still influences layout parameters. Asking to attach while parent is null fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as an early exit. Every failed lookup leaves id set to the view just
    // searched for, and only full success reaches the return inside. If stockChangeIcon were
    // absent, the eight earlier lookups succeed and the exception names stockChangeIcon.
    missingId: {
      id = R.id.btnBuy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnChart;
      MaterialButton btnChart = ViewBindings.findChildViewById(rootView, id);
      if (btnChart == null) {
        break missingId;
      }

      id = R.id.btnSell;
      MaterialButton btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.starWatchlistIcon;
      ImageView starWatchlistIcon = ViewBindings.findChildViewById(rootView, id);
      if (starWatchlistIcon == null) {
        break missingId;
      }

      id = R.id.stockCardContent;
      LinearLayout stockCardContent = ViewBindings.findChildViewById(rootView, id);
      if (stockCardContent == null) {
        break missingId;
      }

      id = R.id.stockChangeContainer;
      LinearLayout stockChangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockChangeContainer == null) {
        break missingId;
      }

      id = R.id.stockChangeIcon;
      ImageView stockChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (stockChangeIcon == null) {
        break missingId;
      }

      id = R.id.stockChangeText;
      TextView stockChangeText = ViewBindings.findChildViewById(rootView, id);
      if (stockChangeText == null) {
        break missingId;
      }

      id = R.id.stockNameText;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      id = R.id.stockPriceText;
      TextView stockPriceText = ViewBindings.findChildViewById(rootView, id);
      if (stockPriceText == null) {
        break missingId;
      }

      id = R.id.stockSymbolText;
      TextView stockSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (stockSymbolText == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout, which bind cannot check
      // for itself.
      return new ItemStockBinding((RelativeLayout) rootView, btnBuy, btnChart, btnSell,
          starWatchlistIcon, stockCardContent, stockChangeContainer, stockChangeIcon,
          stockChangeText, stockNameText, stockPriceText, stockSymbolText);
    }
    // Reports only the first missing view in lookup order, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_stock_index layout, a LinearLayout holding five TextViews, into a holder whose
 * fields are filled once and never change. inflate builds the tree and passes it to bind. bind
 * confirms each of the five ids in turn and throws as soon as one is missing, so the holder exists
 * only for a complete tree. getRoot returns the LinearLayout for the caller to place.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;

public final class ItemStockIndexBinding implements ViewBinding {
  /**
   * Root view, exposed only as the LinearLayout that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangePercent;

  @NonNull
  public final TextView tvExchangeName;

  @NonNull
  public final TextView tvIndexName;

  @NonNull
  public final TextView tvLivePrice;

  @NonNull
  public final TextView tvMarketCap;

  /**
   * Only bind invokes this, and only once all five text views have been found.
   */
  private ItemStockIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChangePercent,
      @NonNull TextView tvExchangeName, @NonNull TextView tvIndexName,
      @NonNull TextView tvLivePrice, @NonNull TextView tvMarketCap) {
    this.rootView = rootView;
    this.tvChangePercent = tvChangePercent;
    this.tvExchangeName = tvExchangeName;
    this.tvIndexName = tvIndexName;
    this.tvLivePrice = tvLivePrice;
    this.tvMarketCap = tvMarketCap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters here; attaching waits for the check
    // below, which throws NullPointerException if attach is requested with a null parent.
    View root = inflater.inflate(R.layout.item_stock_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result at any step jumps past the constructor with id holding that step's id. With
    // tvIndexName missing, the first two lookups succeed and the thrown message names tvIndexName.
    missingId: {
      id = R.id.tvChangePercent;
      TextView tvChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePercent == null) {
        break missingId;
      }

      id = R.id.tvExchangeName;
      TextView tvExchangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeName == null) {
        break missingId;
      }

      id = R.id.tvIndexName;
      TextView tvIndexName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexName == null) {
        break missingId;
      }

      id = R.id.tvLivePrice;
      TextView tvLivePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePrice == null) {
        break missingId;
      }

      id = R.id.tvMarketCap;
      TextView tvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCap == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ItemStockIndexBinding((LinearLayout) rootView, tvChangePercent, tvExchangeName,
          tvIndexName, tvLivePrice, tvMarketCap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

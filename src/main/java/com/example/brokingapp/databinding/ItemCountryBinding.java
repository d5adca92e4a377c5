/*
 * Binds the item_country layout, a LinearLayout root holding a nested RecyclerView and a
 * country-name text view, to typed fields. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up both children by id and fails on the first one it cannot find. The
 * binding only exposes the RecyclerView; giving it a layout manager and adapter is up to the
 * caller.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewStockIndices;

  @NonNull
  public final TextView tvCountryName;

  private ItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewStockIndices, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.recyclerViewStockIndices = recyclerViewStockIndices;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to create the root's layout params. Attaching is done by
    // addView, so attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The RecyclerView is looked up first, so if both children are absent, the error names
    // recyclerViewStockIndices.
    missingId: {
      id = R.id.recyclerViewStockIndices;
      RecyclerView recyclerViewStockIndices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStockIndices == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The cast depends on the layout root being a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemCountryBinding((LinearLayout) rootView, recyclerViewStockIndices, tvCountryName);
    }
    // The id left by the failing lookup is resolved to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the single RecyclerView of the activity_index_stocks layout, which sits
 * under a LinearLayout root. inflate builds the tree and calls bind, which either finds
 * stocksRecycler and returns the binding or throws a NullPointerException carrying that id's
 * resource name.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;

public final class ActivityIndexStocksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView stocksRecycler;

  private ActivityIndexStocksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView stocksRecycler) {
    this.rootView = rootView;
    this.stocksRecycler = stocksRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so that bind gets this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_index_stocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexStocksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.stocksRecycler;
      RecyclerView stocksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stocksRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different root type fails with
      // ClassCastException after the lookup succeeds.
      return new ActivityIndexStocksBinding((LinearLayout) rootView, stocksRecycler);
    }
    // With only one lookup, the only id this can report is stocksRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

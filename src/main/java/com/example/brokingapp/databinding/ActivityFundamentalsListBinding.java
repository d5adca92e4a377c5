/*
 * Holds typed references to the two children of the activity_fundamentals_list layout, a
 * RecyclerView and a ShimmerFrameLayout from the Facebook Shimmer library, under a FrameLayout
 * root. The inflate overloads build the view tree and pass its root to bind. bind looks both
 * children up by id and either returns a new instance or throws a NullPointerException naming the
 * first absent id.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityFundamentalsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerFundamentals;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ActivityFundamentalsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerFundamentals, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.recyclerFundamentals = recyclerFundamentals;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundamentalsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundamentalsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; attaching happens below so that bind
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.activity_fundamentals_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundamentalsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // recyclerFundamentals is looked up first, so if both views are absent, only that id is
      // reported.
      id = R.id.recyclerFundamentals;
      RecyclerView recyclerFundamentals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFundamentals == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast to FrameLayout throws
      // ClassCastException if the layout's root is another view type.
      return new ActivityFundamentalsListBinding((FrameLayout) rootView, recyclerFundamentals,
          shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home screen layout, whose root is itself a SwipeRefreshLayout, to a holder for a
 * RecyclerView and an EditText. inflate loads fragment_home and passes the root to bind, which
 * finds the two children by id and throws if either is missing. Both rootView and the
 * swipeRefreshLayout field end up referring to the same object.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView indexRecycler;

  @NonNull
  public final EditText searchViewPortfolio;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView indexRecycler, @NonNull EditText searchViewPortfolio,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.indexRecycler = indexRecycler;
    this.searchViewPortfolio = searchViewPortfolio;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with addView instead of through the inflater keeps the returned view the layout
    // root, which bind casts.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when both children are missing the exception names indexRecycler.
      id = R.id.indexRecycler;
      RecyclerView indexRecycler = ViewBindings.findChildViewById(rootView, id);
      if (indexRecycler == null) {
        break missingId;
      }

      id = R.id.searchViewPortfolio;
      EditText searchViewPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPortfolio == null) {
        break missingId;
      }

      // No lookup by id: the refresh layout is the root, so it is taken by casting, which throws
      // ClassCastException if the layout's root is another class.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, indexRecycler,
          searchViewPortfolio, swipeRefreshLayout);
    }
    // The id still holds whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the investment screen layout, rooted at a LinearLayout, to sixteen typed view references.
 * These cover a search field with its result card and action buttons, a watchlist tab strip, two
 * RecyclerViews, a shimmer container, a refresh layout and status text views. Either inflate
 * overload loads fragment_investment and hands the root to bind, which resolves every child by id
 * in a fixed order. The binding is built only when all are found. A missing id stops the lookups
 * and raises an exception naming that id, so a caller never gets a partly filled binding.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentInvestmentBinding implements ViewBinding {
  /**
   * Private, returned by getRoot(); typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteSearch;

  @NonNull
  public final ImageButton btnAddWatchlist;

  @NonNull
  public final Button btnSearchBuy;

  @NonNull
  public final Button btnSearchChart;

  @NonNull
  public final Button btnSearchFundamentals;

  @NonNull
  public final Button btnSearchSell;

  @NonNull
  public final ImageButton btnSearchWatchlist;

  @NonNull
  public final CardView cardSearchResult;

  @NonNull
  public final RecyclerView recyclerViewInvestments;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library; this binding only holds the
   * reference and never starts or stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A second RecyclerView separate from recyclerViewInvestments; each is looked up by its own id,
   * so swapping the ids in the layout would silently swap the fields.
   */
  @NonNull
  public final RecyclerView shimmerRecyclerView;

  /**
   * Here the refresh layout is a descendant found by id, not the root as in the home binding, so
   * the layout must contain a view with this id under the LinearLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabWatchlists;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvSearchPrice;

  @NonNull
  public final TextView tvSearchSymbol;

  /**
   * Reached only from bind once all sixteen lookups have returned views.
   */
  private FragmentInvestmentBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteSearch, @NonNull ImageButton btnAddWatchlist,
      @NonNull Button btnSearchBuy, @NonNull Button btnSearchChart,
      @NonNull Button btnSearchFundamentals, @NonNull Button btnSearchSell,
      @NonNull ImageButton btnSearchWatchlist, @NonNull CardView cardSearchResult,
      @NonNull RecyclerView recyclerViewInvestments, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RecyclerView shimmerRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabWatchlists, @NonNull TextView tvLastUpdated,
      @NonNull TextView tvSearchPrice, @NonNull TextView tvSearchSymbol) {
    this.rootView = rootView;
    this.autoCompleteSearch = autoCompleteSearch;
    this.btnAddWatchlist = btnAddWatchlist;
    this.btnSearchBuy = btnSearchBuy;
    this.btnSearchChart = btnSearchChart;
    this.btnSearchFundamentals = btnSearchFundamentals;
    this.btnSearchSell = btnSearchSell;
    this.btnSearchWatchlist = btnSearchWatchlist;
    this.cardSearchResult = cardSearchResult;
    this.recyclerViewInvestments = recyclerViewInvestments;
    this.shimmerLayout = shimmerLayout;
    this.shimmerRecyclerView = shimmerRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabWatchlists = tabWatchlists;
    this.tvLastUpdated = tvLastUpdated;
    this.tvSearchPrice = tvSearchPrice;
    this.tvSearchSymbol = tvSearchSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root instead of the parent; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children under rootView in declaration order; the first absent one ends the search,
   * so later ids are never checked in that call.
   */
  @NonNull
  public static FragmentInvestmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If autoCompleteSearch and tvSearchPrice were both missing, the exception names
      // autoCompleteSearch, because it is checked first.
      id = R.id.autoCompleteSearch;
      AutoCompleteTextView autoCompleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteSearch == null) {
        break missingId;
      }

      id = R.id.btnAddWatchlist;
      ImageButton btnAddWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWatchlist == null) {
        break missingId;
      }

      id = R.id.btnSearchBuy;
      Button btnSearchBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBuy == null) {
        break missingId;
      }

      id = R.id.btnSearchChart;
      Button btnSearchChart = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchChart == null) {
        break missingId;
      }

      id = R.id.btnSearchFundamentals;
      Button btnSearchFundamentals = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchFundamentals == null) {
        break missingId;
      }

      id = R.id.btnSearchSell;
      Button btnSearchSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchSell == null) {
        break missingId;
      }

      id = R.id.btnSearchWatchlist;
      ImageButton btnSearchWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchWatchlist == null) {
        break missingId;
      }

      id = R.id.cardSearchResult;
      CardView cardSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchResult == null) {
        break missingId;
      }

      id = R.id.recyclerViewInvestments;
      RecyclerView recyclerViewInvestments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInvestments == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmerRecyclerView;
      RecyclerView shimmerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerView == null) {
        break missingId;
      }

      // Found by id like any other child; only the root itself is obtained by casting.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabWatchlists;
      TabLayout tabWatchlists = ViewBindings.findChildViewById(rootView, id);
      if (tabWatchlists == null) {
        break missingId;
      }

      id = R.id.tvLastUpdated;
      TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = R.id.tvSearchPrice;
      TextView tvSearchPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPrice == null) {
        break missingId;
      }

      id = R.id.tvSearchSymbol;
      TextView tvSearchSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSymbol == null) {
        break missingId;
      }

      // All lookups succeeded; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentInvestmentBinding((LinearLayout) rootView, autoCompleteSearch,
          btnAddWatchlist, btnSearchBuy, btnSearchChart, btnSearchFundamentals, btnSearchSell,
          btnSearchWatchlist, cardSearchResult, recyclerViewInvestments, shimmerLayout,
          shimmerRecyclerView, swipeRefreshLayout, tabWatchlists, tvLastUpdated, tvSearchPrice,
          tvSearchSymbol);
    }
    // The full package:type/entry name makes the message point at the exact view, for example one
    // ending in com.example.brokingapp:id/tvSearchSymbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

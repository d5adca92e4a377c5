/*
 * Binds the portfolio screen layout, rooted at a CoordinatorLayout, to an export button, a list, a
 * search field, a refresh layout and four text views. Either inflate overload loads
 * fragment_portfolio and passes its root to bind, which looks up the eight children by id in
 * order. bind throws on the first missing one and otherwise constructs the binding with the cast
 * root.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;

public final class FragmentPortfolioBinding implements ViewBinding {
  /**
   * Private, returned by getRoot(); bind casts the root to CoordinatorLayout before storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnExportCSV;

  @NonNull
  public final RecyclerView recyclerViewPortfolio;

  /**
   * Uses the same resource id as the home binding's search field; each lookup searches only under
   * its own root, so the two screens do not interfere.
   */
  @NonNull
  public final EditText searchViewPortfolio;

  /**
   * A child found by id, not the root, unlike the home layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtCurrentMarketValue;

  @NonNull
  public final TextView txtInvestedValue;

  @NonNull
  public final TextView txtTotalValue;

  /**
   * Called only by bind after all eight lookups have returned views.
   */
  private FragmentPortfolioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnExportCSV, @NonNull RecyclerView recyclerViewPortfolio,
      @NonNull EditText searchViewPortfolio, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView titleText, @NonNull TextView txtCurrentMarketValue,
      @NonNull TextView txtInvestedValue, @NonNull TextView txtTotalValue) {
    this.rootView = rootView;
    this.btnExportCSV = btnExportCSV;
    this.recyclerViewPortfolio = recyclerViewPortfolio;
    this.searchViewPortfolio = searchViewPortfolio;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
    this.txtCurrentMarketValue = txtCurrentMarketValue;
    this.txtInvestedValue = txtInvestedValue;
    this.txtTotalValue = txtTotalValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; the parent is used only for layout
    // parameters, and a true attachToParent needs it non-null for addView.
    View root = inflater.inflate(R.layout.fragment_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortfolioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On a failed lookup the block is left with id naming that view, and control goes to the
    // exception below.
    missingId: {
      // First in order, so if it and txtTotalValue were both missing the message names
      // btnExportCSV.
      id = R.id.btnExportCSV;
      ImageButton btnExportCSV = ViewBindings.findChildViewById(rootView, id);
      if (btnExportCSV == null) {
        break missingId;
      }

      id = R.id.recyclerViewPortfolio;
      RecyclerView recyclerViewPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPortfolio == null) {
        break missingId;
      }

      id = R.id.searchViewPortfolio;
      EditText searchViewPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPortfolio == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtCurrentMarketValue;
      TextView txtCurrentMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMarketValue == null) {
        break missingId;
      }

      id = R.id.txtInvestedValue;
      TextView txtInvestedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtInvestedValue == null) {
        break missingId;
      }

      id = R.id.txtTotalValue;
      TextView txtTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even when every
      // child was found.
      return new FragmentPortfolioBinding((CoordinatorLayout) rootView, btnExportCSV,
          recyclerViewPortfolio, searchViewPortfolio, swipeRefreshLayout, titleText,
          txtCurrentMarketValue, txtInvestedValue, txtTotalValue);
    }
    // Resolves the failing id into its package:type/entry form, for example ending in
    // id/txtInvestedValue, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

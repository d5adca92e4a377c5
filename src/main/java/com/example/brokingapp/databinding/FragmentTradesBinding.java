/*
 * Binds the views of the fragment_trades layout to typed fields, so callers need no id lookups of
 * their own. Both inflate overloads create the layout and pass its root to bind. bind finds each
 * required child by id and stops at the first one that is absent; otherwise it builds a single
 * immutable holder for the root and its five children. Callers may also call bind directly on a
 * view inflated elsewhere, as long as that view's root is a LinearLayout.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;

public final class FragmentTradesBinding implements ViewBinding {
  /**
   * The private root is reachable only through getRoot, whose covariant return type lets callers
   * use it as a LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnExportCSV;

  @NonNull
  public final RecyclerView recyclerViewTrades;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView titleText;

  private FragmentTradesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnExportCSV, @NonNull RecyclerView recyclerViewTrades,
      @NonNull Spinner spinnerFilter, @NonNull TextView subTitle, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnExportCSV = btnExportCSV;
    this.recyclerViewTrades = recyclerViewTrades;
    this.spinnerFilter = spinnerFilter;
    this.subTitle = subTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root, while
    // attaching is left to the next step. That step calls addView on parent, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first miss, so only that one id is reported. For
    // example, if the spinner is absent, id still holds R.id.spinnerFilter when the block is left,
    // and the two title views are never searched.
    missingId: {
      id = R.id.btnExportCSV;
      ImageButton btnExportCSV = ViewBindings.findChildViewById(rootView, id);
      if (btnExportCSV == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrades;
      RecyclerView recyclerViewTrades = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrades == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, so a root of any other type throws
      // ClassCastException here even after every child was found.
      return new FragmentTradesBinding((LinearLayout) rootView, btnExportCSV, recyclerViewTrades,
          spinnerFilter, subTitle, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

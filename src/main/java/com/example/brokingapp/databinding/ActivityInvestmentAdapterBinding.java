/*
 * Binds the activity_investment_adapter layout, a LinearLayout root with two text views,
 * investmentAmount and investmentName. inflate creates the tree and passes it to bind, which looks
 * up investmentAmount and then investmentName. The binding is built only if both exist; otherwise
 * a NullPointerException carries the resource name of the first missing one.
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

public final class ActivityInvestmentAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView investmentAmount;

  @NonNull
  public final TextView investmentName;

  private ActivityInvestmentAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView investmentAmount, @NonNull TextView investmentName) {
    this.rootView = rootView;
    this.investmentAmount = investmentAmount;
    this.investmentName = investmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvestmentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvestmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without inflate
    // returning the parent in place of this layout's root.
    View root = inflater.inflate(R.layout.activity_investment_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvestmentAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Amount is checked before name, so when both are absent the error names investmentAmount.
      id = R.id.investmentAmount;
      TextView investmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (investmentAmount == null) {
        break missingId;
      }

      id = R.id.investmentName;
      TextView investmentName = ViewBindings.findChildViewById(rootView, id);
      if (investmentName == null) {
        break missingId;
      }

      // Reached only when both text views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityInvestmentAdapterBinding((LinearLayout) rootView, investmentAmount,
          investmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

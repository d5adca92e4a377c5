/*
 * Binds the activity_main layout: a LinearLayout root containing a FrameLayout container, a
 * LinearLayout named bottomButtons and five ImageButtons. The inflate overloads inflate the layout
 * and call bind. bind resolves the seven children by id in field order and returns a binding only
 * when all are found. A missing child ends the search with a NullPointerException naming that id,
 * and later ids are not checked.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the buttons; bind does not check whether the buttons sit inside it, only that
   * each id exists somewhere under the root.
   */
  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final ImageButton btnAccount;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final ImageButton btnInvestment;

  @NonNull
  public final ImageButton btnPortfolio;

  @NonNull
  public final ImageButton btnTrades;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButtons, @NonNull ImageButton btnAccount,
      @NonNull ImageButton btnHome, @NonNull ImageButton btnInvestment,
      @NonNull ImageButton btnPortfolio, @NonNull ImageButton btnTrades,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.btnAccount = btnAccount;
    this.btnHome = btnHome;
    this.btnInvestment = btnInvestment;
    this.btnPortfolio = btnPortfolio;
    this.btnTrades = btnTrades;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root separately keeps the returned view
    // the layout's own root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order: bottomButtons, then the five buttons, then fragmentContainer.
      // For example, with btn_home and fragment_container both absent, id is R.id.btn_home when
      // the break occurs.
      id = R.id.bottomButtons;
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      // Button ids use snake case (btn_account and the rest) while the fields are camel case; both
      // must change together if the layout's ids change.
      id = R.id.btn_account;
      ImageButton btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_investment;
      ImageButton btnInvestment = ViewBindings.findChildViewById(rootView, id);
      if (btnInvestment == null) {
        break missingId;
      }

      id = R.id.btn_portfolio;
      ImageButton btnPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (btnPortfolio == null) {
        break missingId;
      }

      id = R.id.btn_trades;
      ImageButton btnTrades = ViewBindings.findChildViewById(rootView, id);
      if (btnTrades == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Every argument here has passed its null check; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bottomButtons, btnAccount, btnHome,
          btnInvestment, btnPortfolio, btnTrades, fragmentContainer);
    }
    // getResourceName gives the package:type/entry form, so the message names the view rather than
    // showing its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_investment layout to typed fields. Its root is a CardView holding twelve required
 * children: four buttons, an image button, an image, five text views and a ShimmerFrameLayout from
 * the Facebook shimmer library. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by id in field order and returns one immutable holder only when all
 * twelve exist. Otherwise the first missing id is reported through a NullPointerException carrying
 * that id's resource name.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemInvestmentBinding implements ViewBinding {
  /**
   * The root is typed as CardView, which getRoot returns directly so callers can treat it as a
   * card without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnSell;

  @NonNull
  public final Button buttonChart;

  @NonNull
  public final Button buttonFundamentals;

  @NonNull
  public final ImageButton buttonRefresh;

  @NonNull
  public final TextView changeText;

  /**
   * ShimmerFrameLayout is a third-party view; the binding only holds it, and starting or stopping
   * its shimmer is left to whoever uses the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerChart;

  @NonNull
  public final ImageView starWatchlistIcon;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSymbol;

  /**
   * The constructor is private, so instances come only from bind, and every field is final and set
   * exactly once here.
   */
  private ItemInvestmentBinding(@NonNull CardView rootView, @NonNull Button btnBuy,
      @NonNull Button btnSell, @NonNull Button buttonChart, @NonNull Button buttonFundamentals,
      @NonNull ImageButton buttonRefresh, @NonNull TextView changeText,
      @NonNull ShimmerFrameLayout shimmerChart, @NonNull ImageView starWatchlistIcon,
      @NonNull TextView textCountry, @NonNull TextView textName, @NonNull TextView textPrice,
      @NonNull TextView textSymbol) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSell = btnSell;
    this.buttonChart = buttonChart;
    this.buttonFundamentals = buttonFundamentals;
    this.buttonRefresh = buttonRefresh;
    this.changeText = changeText;
    this.shimmerChart = shimmerChart;
    this.starWatchlistIcon = starWatchlistIcon;
    this.textCountry = textCountry;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textSymbol = textSymbol;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the card's layout params. Attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups follow field order and stop at the first miss. For example, if starWatchlistIcon is
    // absent, the seven views before it are found, id holds R.id.starWatchlistIcon at the break,
    // and the four text views after it are never searched.
    missingId: {
      id = R.id.btnBuy;
      // findChildViewById is generic, so the returned view is cast to the declared type on
      // assignment. A view that has this id but is of another class throws ClassCastException
      // instead of producing the missing-view error.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnSell;
      Button btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.buttonChart;
      Button buttonChart = ViewBindings.findChildViewById(rootView, id);
      if (buttonChart == null) {
        break missingId;
      }

      id = R.id.buttonFundamentals;
      Button buttonFundamentals = ViewBindings.findChildViewById(rootView, id);
      if (buttonFundamentals == null) {
        break missingId;
      }

      id = R.id.buttonRefresh;
      ImageButton buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.changeText;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.shimmerChart;
      // The shimmer container is looked up like any other child; its own nested views are not
      // bound here.
      ShimmerFrameLayout shimmerChart = ViewBindings.findChildViewById(rootView, id);
      if (shimmerChart == null) {
        break missingId;
      }

      id = R.id.starWatchlistIcon;
      ImageView starWatchlistIcon = ViewBindings.findChildViewById(rootView, id);
      if (starWatchlistIcon == null) {
        break missingId;
      }

      id = R.id.textCountry;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textSymbol;
      TextView textSymbol = ViewBindings.findChildViewById(rootView, id);
      if (textSymbol == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, and the arguments must stay in the
      // constructor's parameter order.
      return new ItemInvestmentBinding((CardView) rootView, btnBuy, btnSell, buttonChart,
          buttonFundamentals, buttonRefresh, changeText, shimmerChart, starWatchlistIcon,
          textCountry, textName, textPrice, textSymbol);
    }
    // The id of the first missing child becomes its resource name, so the exception names that
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

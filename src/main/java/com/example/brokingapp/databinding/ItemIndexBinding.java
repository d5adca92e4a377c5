/*
 * Binds the item_index layout to typed fields. Its root is a Material card holding six text views
 * for currency, change, name, price, symbol and timezone. Both inflate overloads inflate the
 * layout and then call bind. bind looks up the six children in a fixed order and builds the holder
 * only when all of them exist; otherwise it throws, naming the first id it could not find.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemIndexBinding implements ViewBinding {
  /**
   * The root is typed as MaterialCardView rather than a plain layout, so getRoot returns the card
   * itself and callers can use card-specific methods without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textViewCurrency;

  @NonNull
  public final TextView textViewIndexChange;

  @NonNull
  public final TextView textViewIndexName;

  @NonNull
  public final TextView textViewIndexPrice;

  @NonNull
  public final TextView textViewIndexSymbol;

  @NonNull
  public final TextView textViewTimezone;

  private ItemIndexBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textViewCurrency, @NonNull TextView textViewIndexChange,
      @NonNull TextView textViewIndexName, @NonNull TextView textViewIndexPrice,
      @NonNull TextView textViewIndexSymbol, @NonNull TextView textViewTimezone) {
    this.rootView = rootView;
    this.textViewCurrency = textViewCurrency;
    this.textViewIndexChange = textViewIndexChange;
    this.textViewIndexName = textViewIndexName;
    this.textViewIndexPrice = textViewIndexPrice;
    this.textViewIndexSymbol = textViewIndexSymbol;
    this.textViewTimezone = textViewTimezone;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the card at this step. Attaching is done
    // separately through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The six lookups run in field order, and the first miss ends them. For example, if
    // textViewIndexPrice is absent, the currency, change and name views have already been found,
    // id holds R.id.textViewIndexPrice, and the symbol and timezone views are never searched.
    missingId: {
      id = R.id.textViewCurrency;
      TextView textViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrency == null) {
        break missingId;
      }

      id = R.id.textViewIndexChange;
      TextView textViewIndexChange = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndexChange == null) {
        break missingId;
      }

      id = R.id.textViewIndexName;
      TextView textViewIndexName = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndexName == null) {
        break missingId;
      }

      id = R.id.textViewIndexPrice;
      TextView textViewIndexPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndexPrice == null) {
        break missingId;
      }

      id = R.id.textViewIndexSymbol;
      TextView textViewIndexSymbol = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndexSymbol == null) {
        break missingId;
      }

      id = R.id.textViewTimezone;
      TextView textViewTimezone = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimezone == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. The cast requires the layout root to be a
      // MaterialCardView, or it throws ClassCastException.
      return new ItemIndexBinding((MaterialCardView) rootView, textViewCurrency,
          textViewIndexChange, textViewIndexName, textViewIndexPrice, textViewIndexSymbol,
          textViewTimezone);
    }
    // The id left by the break is resolved to its resource name so the message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

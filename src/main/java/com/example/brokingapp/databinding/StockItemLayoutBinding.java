/*
 * Holds the three TextViews of stock_item_layout beneath an androidx CardView root. inflate
 * creates the tree and bind resolves each child by id in order. The holder is built only when all
 * three are found; otherwise bind throws with the first missing id.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;

public final class StockItemLayoutBinding implements ViewBinding {
  /**
   * Private root, exposed as a CardView through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView indexNameText;

  @NonNull
  public final TextView indexValueText;

  /**
   * Reached only from bind once all three text views are confirmed present.
   */
  private StockItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView countryText,
      @NonNull TextView indexNameText, @NonNull TextView indexValueText) {
    this.rootView = rootView;
    this.countryText = countryText;
    this.indexNameText = indexNameText;
    this.indexValueText = indexValueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; the later check attaches, and throws
    // NullPointerException if attach is asked with a null parent.
    View root = inflater.inflate(R.layout.stock_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out here with id holding it, so with countryText missing the error
    // names countryText and the other two lookups never run.
    missingId: {
      id = R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.indexNameText;
      TextView indexNameText = ViewBindings.findChildViewById(rootView, id);
      if (indexNameText == null) {
        break missingId;
      }

      id = R.id.indexValueText;
      TextView indexValueText = ViewBindings.findChildViewById(rootView, id);
      if (indexValueText == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a CardView.
      return new StockItemLayoutBinding((CardView) rootView, countryText, indexNameText,
          indexValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

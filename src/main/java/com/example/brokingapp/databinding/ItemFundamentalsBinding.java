/*
 * Binds the item_fundamentals layout, a LinearLayout root holding a name text view and a PE text
 * view, to typed fields. Both inflate overloads inflate the layout and then delegate to bind. bind
 * resolves the two children in order and builds the immutable holder only when both are present;
 * otherwise it throws, naming the first missing id.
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

public final class ItemFundamentalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textFundamentalName;

  @NonNull
  public final TextView textFundamentalPE;

  private ItemFundamentalsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textFundamentalName, @NonNull TextView textFundamentalPE) {
    this.rootView = rootView;
    this.textFundamentalName = textFundamentalName;
    this.textFundamentalPE = textFundamentalPE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundamentalsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundamentalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the item root itself. Any attach
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fundamentals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundamentalsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // textFundamentalName is searched before textFundamentalPE, so a layout missing both reports
    // only textFundamentalName.
    missingId: {
      id = R.id.textFundamentalName;
      TextView textFundamentalName = ViewBindings.findChildViewById(rootView, id);
      if (textFundamentalName == null) {
        break missingId;
      }

      id = R.id.textFundamentalPE;
      TextView textFundamentalPE = ViewBindings.findChildViewById(rootView, id);
      if (textFundamentalPE == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ItemFundamentalsBinding((LinearLayout) rootView, textFundamentalName,
          textFundamentalPE);
    }
    // getResourceName maps the id that was still held at the break to a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five buttons of the payment bottom sheet layout. inflate builds
 * bottomsheet_payment and passes the tree to bind. bind looks up each button by id in order and
 * either builds the instance or throws, naming the first id it could not find.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;

public final class BottomsheetPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBankTransfer;

  @NonNull
  public final Button btnCustom;

  @NonNull
  public final Button btnRazorpay;

  @NonNull
  public final Button btnRemit;

  @NonNull
  public final Button btnUPI;

  /**
   * The constructor only stores references, so the guarantee that no field is null comes entirely
   * from bind.
   */
  private BottomsheetPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBankTransfer, @NonNull Button btnCustom, @NonNull Button btnRazorpay,
      @NonNull Button btnRemit, @NonNull Button btnUPI) {
    this.rootView = rootView;
    this.btnBankTransfer = btnBankTransfer;
    this.btnCustom = btnCustom;
    this.btnRazorpay = btnRazorpay;
    this.btnRemit = btnRemit;
    this.btnUPI = btnUPI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params here, and attaching happens separately below, only when
    // attachToParent is true, which also needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // The checks follow the order of the fields, so if several buttons are missing, the error
    // names the earliest one. For example, with btnCustom and btnUPI both absent, it names
    // btnCustom.
    missingId: {
      id = R.id.btnBankTransfer;
      Button btnBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnBankTransfer == null) {
        break missingId;
      }

      id = R.id.btnCustom;
      Button btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btnRazorpay;
      Button btnRazorpay = ViewBindings.findChildViewById(rootView, id);
      if (btnRazorpay == null) {
        break missingId;
      }

      id = R.id.btnRemit;
      Button btnRemit = ViewBindings.findChildViewById(rootView, id);
      if (btnRemit == null) {
        break missingId;
      }

      id = R.id.btnUPI;
      Button btnUPI = ViewBindings.findChildViewById(rootView, id);
      if (btnUPI == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BottomsheetPaymentBinding((ConstraintLayout) rootView, btnBankTransfer, btnCustom,
          btnRazorpay, btnRemit, btnUPI);
    }
    // The numeric id left from the failed lookup is turned into its resource name so the message
    // can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

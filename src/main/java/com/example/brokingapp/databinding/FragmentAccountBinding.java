/*
 * Binds the account screen layout to typed references for its buttons, profile image, refresh
 * layout and text views. Either inflate overload loads fragment_account and passes the resulting
 * root to bind. bind looks up eighteen required children by id and passes them, with the root, to
 * the private constructor. Every public field is final and set once, and bind throws before
 * constructing if any id is absent, so a caller never holds a binding with a null field.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot(); typed as CoordinatorLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton Charges;

  @NonNull
  public final MaterialButton ProfitLoss;

  @NonNull
  public final MaterialButton btnEditProfile;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnaddfunds;

  @NonNull
  public final MaterialButton btnwithdrawfunds;

  @NonNull
  public final MaterialButton callsupportbutton;

  @NonNull
  public final MaterialButton emailsupportbutton;

  @NonNull
  public final ImageView imgProfile;

  /**
   * A descendant of the root found by id like the other children, not the root itself, unlike the
   * home binding where the refresh layout is the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvmtfmargin;

  @NonNull
  public final TextView tvpledgedamount;

  @NonNull
  public final TextView tvsubscriptionplan;

  /**
   * Called only from bind after every lookup has returned a view, which is what keeps each NonNull
   * annotation true.
   */
  private FragmentAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton Charges, @NonNull MaterialButton ProfitLoss,
      @NonNull MaterialButton btnEditProfile, @NonNull MaterialButton btnLogout,
      @NonNull MaterialButton btnaddfunds, @NonNull MaterialButton btnwithdrawfunds,
      @NonNull MaterialButton callsupportbutton, @NonNull MaterialButton emailsupportbutton,
      @NonNull ImageView imgProfile, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvBalance, @NonNull TextView tvCountry, @NonNull TextView tvEmail,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvmtfmargin,
      @NonNull TextView tvpledgedamount, @NonNull TextView tvsubscriptionplan) {
    this.rootView = rootView;
    this.Charges = Charges;
    this.ProfitLoss = ProfitLoss;
    this.btnEditProfile = btnEditProfile;
    this.btnLogout = btnLogout;
    this.btnaddfunds = btnaddfunds;
    this.btnwithdrawfunds = btnwithdrawfunds;
    this.callsupportbutton = callsupportbutton;
    this.emailsupportbutton = emailsupportbutton;
    this.imgProfile = imgProfile;
    this.swipeRefresh = swipeRefresh;
    this.tvBalance = tvBalance;
    this.tvCountry = tvCountry;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvmtfmargin = tvmtfmargin;
    this.tvpledgedamount = tvpledgedamount;
    this.tvsubscriptionplan = tvsubscriptionplan;
  }

  /**
   * Returns the same object bind received, so the public fields are children of exactly this view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters; attachToRoot
    // stays false so the inflater returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it; attaching
    // happens before bind, so a failed lookup still leaves the root added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in a fixed order and builds the binding only when
   * all are found; rootView must be a CoordinatorLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out to the error path below; the block can only end by that break
    // or by the return at its end.
    missingId: {
      // id is reassigned before every lookup so that, on a break, it holds the id that was not
      // found; if tvEmail and tvName were both absent, tvEmail is reported because it is checked
      // first.
      id = R.id.Charges;
      MaterialButton Charges = ViewBindings.findChildViewById(rootView, id);
      if (Charges == null) {
        break missingId;
      }

      id = R.id.ProfitLoss;
      MaterialButton ProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (ProfitLoss == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnaddfunds;
      MaterialButton btnaddfunds = ViewBindings.findChildViewById(rootView, id);
      if (btnaddfunds == null) {
        break missingId;
      }

      id = R.id.btnwithdrawfunds;
      MaterialButton btnwithdrawfunds = ViewBindings.findChildViewById(rootView, id);
      if (btnwithdrawfunds == null) {
        break missingId;
      }

      id = R.id.callsupportbutton;
      MaterialButton callsupportbutton = ViewBindings.findChildViewById(rootView, id);
      if (callsupportbutton == null) {
        break missingId;
      }

      id = R.id.emailsupportbutton;
      MaterialButton emailsupportbutton = ViewBindings.findChildViewById(rootView, id);
      if (emailsupportbutton == null) {
        break missingId;
      }

      // The resource id here is img_profile while the field is imgProfile; only the resource id
      // matters for the lookup.
      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvmtfmargin;
      TextView tvmtfmargin = ViewBindings.findChildViewById(rootView, id);
      if (tvmtfmargin == null) {
        break missingId;
      }

      id = R.id.tvpledgedamount;
      TextView tvpledgedamount = ViewBindings.findChildViewById(rootView, id);
      if (tvpledgedamount == null) {
        break missingId;
      }

      id = R.id.tvsubscriptionplan;
      TextView tvsubscriptionplan = ViewBindings.findChildViewById(rootView, id);
      if (tvsubscriptionplan == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast is the last point where a wrongly typed root can fail.
      return new FragmentAccountBinding((CoordinatorLayout) rootView, Charges, ProfitLoss,
          btnEditProfile, btnLogout, btnaddfunds, btnwithdrawfunds, callsupportbutton,
          emailsupportbutton, imgProfile, swipeRefresh, tvBalance, tvCountry, tvEmail, tvName,
          tvPhone, tvmtfmargin, tvpledgedamount, tvsubscriptionplan);
    }
    // getResourceName gives the package:type/entry form, so a missing tvPhone yields a message
    // ending in com.example.brokingapp:id/tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, during binding, means no caller ever sees a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the user profile screen so callers can reach them without
 * repeated lookups. A caller gets an instance from inflate, which builds the activity_user_profile
 * layout and passes the new tree to bind, or calls bind directly on a tree that is already
 * inflated. bind looks up all nineteen child views by id in a fixed order and builds the instance
 * only when every one is found. Otherwise it throws with the resource name of the first missing
 * id. Every field is final and set once, so an instance refers to one view tree for its whole
 * life.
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
 * The constructor is private, so instances come only from bind, and the non-null view fields rely
 * on bind refusing to construct when any view is absent.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * CoordinatorLayout, so a root of any other type fails with ClassCastException once all lookups
   * have passed.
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

  @NonNull
  public final TextView welcomeTextView;

  /**
   * Only stores the references and does no checks of its own, so any new field must also get a
   * matching lookup in bind.
   */
  private ActivityUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton Charges, @NonNull MaterialButton ProfitLoss,
      @NonNull MaterialButton btnEditProfile, @NonNull MaterialButton btnLogout,
      @NonNull MaterialButton btnaddfunds, @NonNull MaterialButton btnwithdrawfunds,
      @NonNull MaterialButton callsupportbutton, @NonNull MaterialButton emailsupportbutton,
      @NonNull ImageView imgProfile, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvBalance, @NonNull TextView tvCountry, @NonNull TextView tvEmail,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvmtfmargin,
      @NonNull TextView tvpledgedamount, @NonNull TextView tvsubscriptionplan,
      @NonNull TextView welcomeTextView) {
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
    this.welcomeTextView = welcomeTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the exact view handed to bind; every public field is a view found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is inflated without a parent's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params for
    // the root, while this method decides on attaching; when attachToParent is true, parent must
    // be non-null or addView cannot run.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same lookups as one supplied by a caller, so both
    // paths fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if tvName and tvPhone
    // are both absent, id still holds R.id.tvName when the block exits, so only that one is
    // reported.
    missingId: {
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

      // Here the layout id is img_profile, while the field is named imgProfile.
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

      id = R.id.welcomeTextView;
      TextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned a view.
      return new ActivityUserProfileBinding((CoordinatorLayout) rootView, Charges, ProfitLoss,
          btnEditProfile, btnLogout, btnaddfunds, btnwithdrawfunds, callsupportbutton,
          emailsupportbutton, imgProfile, swipeRefresh, tvBalance, tvCountry, tvEmail, tvName,
          tvPhone, tvmtfmargin, tvpledgedamount, tvsubscriptionplan, welcomeTextView);
    }
    // getResourceName turns the numeric id into its full resource name using rootView's Resources,
    // so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

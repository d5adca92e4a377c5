/*
 * Wraps the view tree of the activity_fundamentals layout so callers reach its text views,
 * progress bar and swipe-refresh container through typed final fields instead of repeated id
 * lookups. Callers get an instance either from one of the inflate overloads, which inflate the
 * layout and hand its root to bind, or by calling bind on a root they already have. bind looks up
 * every required child by id in a fixed order and builds the object only once all are found. The
 * first missing child ends the search with a NullPointerException naming its resource. The
 * instance holds nothing beyond these references, each set once in the private constructor.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;

public final class ActivityFundamentalsBinding implements ViewBinding {
  /**
   * The layout root, cast to SwipeRefreshLayout in bind; it is the same view that was passed to
   * bind, and getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView dayHighText;

  @NonNull
  public final TextView dayLowText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView dividendText;

  @NonNull
  public final TextView epsText;

  @NonNull
  public final TextView exchangeNameText;

  @NonNull
  public final TextView exchangeTimezoneNameText;

  @NonNull
  public final TextView fiftyTwoWeekHighText;

  @NonNull
  public final TextView fiftyTwoWeekLowText;

  @NonNull
  public final TextView fullExchangeNameText;

  @NonNull
  public final TextView instrumentTypeText;

  @NonNull
  public final TextView marketCapText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView peRatioText;

  @NonNull
  public final TextView previousCloseText;

  @NonNull
  public final TextView priceHintText;

  /**
   * The only child held as a ProgressBar rather than a TextView; like the others, bind throws if
   * its id is absent.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sectorText;

  /**
   * Not looked up by id: bind fills this with the root view itself, so this field and getRoot
   * refer to one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final TextView timezoneText;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView week52Text;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check;
   * the constructor just stores the references.
   */
  private ActivityFundamentalsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView currencyText, @NonNull TextView dayHighText, @NonNull TextView dayLowText,
      @NonNull TextView descriptionText, @NonNull TextView dividendText, @NonNull TextView epsText,
      @NonNull TextView exchangeNameText, @NonNull TextView exchangeTimezoneNameText,
      @NonNull TextView fiftyTwoWeekHighText, @NonNull TextView fiftyTwoWeekLowText,
      @NonNull TextView fullExchangeNameText, @NonNull TextView instrumentTypeText,
      @NonNull TextView marketCapText, @NonNull TextView nameText, @NonNull TextView peRatioText,
      @NonNull TextView previousCloseText, @NonNull TextView priceHintText,
      @NonNull ProgressBar progressBar, @NonNull TextView sectorText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView symbolText,
      @NonNull TextView timezoneText, @NonNull TextView volumeText, @NonNull TextView week52Text) {
    this.rootView = rootView;
    this.currencyText = currencyText;
    this.dayHighText = dayHighText;
    this.dayLowText = dayLowText;
    this.descriptionText = descriptionText;
    this.dividendText = dividendText;
    this.epsText = epsText;
    this.exchangeNameText = exchangeNameText;
    this.exchangeTimezoneNameText = exchangeTimezoneNameText;
    this.fiftyTwoWeekHighText = fiftyTwoWeekHighText;
    this.fiftyTwoWeekLowText = fiftyTwoWeekLowText;
    this.fullExchangeNameText = fullExchangeNameText;
    this.instrumentTypeText = instrumentTypeText;
    this.marketCapText = marketCapText;
    this.nameText = nameText;
    this.peRatioText = peRatioText;
    this.previousCloseText = previousCloseText;
    this.priceHintText = priceHintText;
    this.progressBar = progressBar;
    this.sectorText = sectorText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.symbolText = symbolText;
    this.timezoneText = timezoneText;
    this.volumeText = volumeText;
    this.week52Text = week52Text;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction; no lookup happens here.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is a detached, bound
   * tree.
   */
  @NonNull
  public static ActivityFundamentalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params. Attaching is done separately below so that bind always receives the layout's
   * own root rather than the parent, which inflate returns when it attaches.
   */
  @NonNull
  public static ActivityFundamentalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fundamentals, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null; addView puts
      // the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views one by one in a fixed order; when several are missing, that order
   * decides which id is reported.
   */
  @NonNull
  public static ActivityFundamentalsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: normal completion returns from inside it, so the code after the block runs
    // only after a break, when id still holds the id of the failed lookup.
    missingId: {
      // Each id is assigned before its lookup so the value survives a break; for example, if
      // currencyText and epsText were both absent, the break here leaves id as R.id.currencyText
      // and only that name is reported.
      id = R.id.currencyText;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.dayHighText;
      TextView dayHighText = ViewBindings.findChildViewById(rootView, id);
      if (dayHighText == null) {
        break missingId;
      }

      id = R.id.dayLowText;
      TextView dayLowText = ViewBindings.findChildViewById(rootView, id);
      if (dayLowText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dividendText;
      TextView dividendText = ViewBindings.findChildViewById(rootView, id);
      if (dividendText == null) {
        break missingId;
      }

      id = R.id.epsText;
      TextView epsText = ViewBindings.findChildViewById(rootView, id);
      if (epsText == null) {
        break missingId;
      }

      id = R.id.exchangeNameText;
      TextView exchangeNameText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeNameText == null) {
        break missingId;
      }

      id = R.id.exchangeTimezoneNameText;
      TextView exchangeTimezoneNameText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTimezoneNameText == null) {
        break missingId;
      }

      id = R.id.fiftyTwoWeekHighText;
      TextView fiftyTwoWeekHighText = ViewBindings.findChildViewById(rootView, id);
      if (fiftyTwoWeekHighText == null) {
        break missingId;
      }

      id = R.id.fiftyTwoWeekLowText;
      TextView fiftyTwoWeekLowText = ViewBindings.findChildViewById(rootView, id);
      if (fiftyTwoWeekLowText == null) {
        break missingId;
      }

      id = R.id.fullExchangeNameText;
      TextView fullExchangeNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullExchangeNameText == null) {
        break missingId;
      }

      id = R.id.instrumentTypeText;
      TextView instrumentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (instrumentTypeText == null) {
        break missingId;
      }

      id = R.id.marketCapText;
      TextView marketCapText = ViewBindings.findChildViewById(rootView, id);
      if (marketCapText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.peRatioText;
      TextView peRatioText = ViewBindings.findChildViewById(rootView, id);
      if (peRatioText == null) {
        break missingId;
      }

      id = R.id.previousCloseText;
      TextView previousCloseText = ViewBindings.findChildViewById(rootView, id);
      if (previousCloseText == null) {
        break missingId;
      }

      id = R.id.priceHintText;
      TextView priceHintText = ViewBindings.findChildViewById(rootView, id);
      if (priceHintText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sectorText;
      TextView sectorText = ViewBindings.findChildViewById(rootView, id);
      if (sectorText == null) {
        break missingId;
      }

      // The root itself serves as the swipe-refresh field, so there is no lookup or null check.
      // The cast throws ClassCastException if the root is another type, and it runs only after the
      // nineteen lookups above have succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.symbolText;
      TextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      id = R.id.timezoneText;
      TextView timezoneText = ViewBindings.findChildViewById(rootView, id);
      if (timezoneText == null) {
        break missingId;
      }

      id = R.id.volumeText;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      id = R.id.week52Text;
      TextView week52Text = ViewBindings.findChildViewById(rootView, id);
      if (week52Text == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root is passed twice, as
      // rootView and as swipeRefreshLayout, matching the constructor's parameter order.
      return new ActivityFundamentalsBinding((SwipeRefreshLayout) rootView, currencyText,
          dayHighText, dayLowText, descriptionText, dividendText, epsText, exchangeNameText,
          exchangeTimezoneNameText, fiftyTwoWeekHighText, fiftyTwoWeekLowText, fullExchangeNameText,
          instrumentTypeText, marketCapText, nameText, peRatioText, previousCloseText, priceHintText,
          progressBar, sectorText, swipeRefreshLayout, symbolText, timezoneText, volumeText,
          week52Text);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view instead of a number; for example, a missing week52Text reports the week52Text
    // id name.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException signals the missing view and nothing catches it, so it reaches
    // the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

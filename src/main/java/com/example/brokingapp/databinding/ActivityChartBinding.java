/*
 * Binds the views of the main chart screen layout to typed fields. inflate creates the layout and
 * hands it to bind, which finds fourteen required child views by ID: four buttons, candlestick,
 * line and volume charts, two spinners, a switch, a tab bar, two layouts and a scroll view. All
 * fourteen must exist, or bind throws an error that names the first missing ID. The resulting
 * object keeps these references and exposes the layout's root view.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

public final class ActivityChartBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to ConstraintLayout, so a layout with a different root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnChartOptions;

  @NonNull
  public final ImageButton btnExportChart;

  @NonNull
  public final ImageButton btnFullscreen;

  @NonNull
  public final ImageButton btnToggleChart;

  /**
   * Three chart widgets from the charting library live in the layout together: candlestick, line,
   * and a bar chart that holds the volume.
   */
  @NonNull
  public final CandleStickChart candleChart;

  @NonNull
  public final LinearLayout chartContentSection;

  @NonNull
  public final LinearLayout chartHeaderBar;

  @NonNull
  public final NestedScrollView chartScrollView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final Spinner spinnerCandleSize;

  @NonNull
  public final Spinner spinnerInterval;

  @NonNull
  public final Switch switchTheme;

  @NonNull
  public final TabLayout tabIndicators;

  @NonNull
  public final BarChart volumeChart;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument was found.
   */
  private ActivityChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnChartOptions, @NonNull ImageButton btnExportChart,
      @NonNull ImageButton btnFullscreen, @NonNull ImageButton btnToggleChart,
      @NonNull CandleStickChart candleChart, @NonNull LinearLayout chartContentSection,
      @NonNull LinearLayout chartHeaderBar, @NonNull NestedScrollView chartScrollView,
      @NonNull LineChart lineChart, @NonNull Spinner spinnerCandleSize,
      @NonNull Spinner spinnerInterval, @NonNull Switch switchTheme,
      @NonNull TabLayout tabIndicators, @NonNull BarChart volumeChart) {
    this.rootView = rootView;
    this.btnChartOptions = btnChartOptions;
    this.btnExportChart = btnExportChart;
    this.btnFullscreen = btnFullscreen;
    this.btnToggleChart = btnToggleChart;
    this.candleChart = candleChart;
    this.chartContentSection = chartContentSection;
    this.chartHeaderBar = chartHeaderBar;
    this.chartScrollView = chartScrollView;
    this.lineChart = lineChart;
    this.spinnerCandleSize = spinnerCandleSize;
    this.spinnerInterval = spinnerInterval;
    this.switchTheme = switchTheme;
    this.tabIndicators = tabIndicators;
    this.volumeChart = volumeChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself; attaching is done just below, so
    // that the view is added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    // parent may be null only when attachToParent is false; when attaching, addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A labeled block lets each failed lookup jump straight to the error code with id still set to
    // the view that was missing.
    missingId: {
      // Views are checked in this order, so if several are missing, the error names the first one
      // in this sequence.
      id = R.id.btnChartOptions;
      ImageButton btnChartOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnChartOptions == null) {
        break missingId;
      }

      id = R.id.btnExportChart;
      ImageButton btnExportChart = ViewBindings.findChildViewById(rootView, id);
      if (btnExportChart == null) {
        break missingId;
      }

      id = R.id.btnFullscreen;
      ImageButton btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btnToggleChart;
      ImageButton btnToggleChart = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleChart == null) {
        break missingId;
      }

      id = R.id.candleChart;
      CandleStickChart candleChart = ViewBindings.findChildViewById(rootView, id);
      if (candleChart == null) {
        break missingId;
      }

      id = R.id.chartContentSection;
      LinearLayout chartContentSection = ViewBindings.findChildViewById(rootView, id);
      if (chartContentSection == null) {
        break missingId;
      }

      id = R.id.chartHeaderBar;
      LinearLayout chartHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (chartHeaderBar == null) {
        break missingId;
      }

      id = R.id.chartScrollView;
      NestedScrollView chartScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chartScrollView == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.spinnerCandleSize;
      Spinner spinnerCandleSize = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCandleSize == null) {
        break missingId;
      }

      id = R.id.spinnerInterval;
      Spinner spinnerInterval = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInterval == null) {
        break missingId;
      }

      id = R.id.switchTheme;
      Switch switchTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchTheme == null) {
        break missingId;
      }

      id = R.id.tabIndicators;
      TabLayout tabIndicators = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicators == null) {
        break missingId;
      }

      id = R.id.volumeChart;
      BarChart volumeChart = ViewBindings.findChildViewById(rootView, id);
      if (volumeChart == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; it is the single normal exit from the
      // labeled block.
      return new ActivityChartBinding((ConstraintLayout) rootView, btnChartOptions, btnExportChart,
          btnFullscreen, btnToggleChart, candleChart, chartContentSection, chartHeaderBar,
          chartScrollView, lineChart, spinnerCandleSize, spinnerInterval, switchTheme, tabIndicators,
          volumeChart);
    }
    // Converts the numeric ID into its resource name so the error message names the view, for
    // example its package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

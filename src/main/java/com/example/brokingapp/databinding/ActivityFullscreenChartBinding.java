/*
 * Binds the fullscreen chart layout to typed fields. inflate creates the layout and passes it to
 * bind, which looks up the toolbar and the candlestick chart by ID and throws an error naming the
 * first one that is missing. The root RelativeLayout also serves as the chart container field.
 */
package com.example.brokingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brokingapp.R;
import com.github.mikephil.charting.charts.CandleStickChart;

public final class ActivityFullscreenChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar chartToolbar;

  @NonNull
  public final CandleStickChart fullscreenCandleChart;

  @NonNull
  public final RelativeLayout fullscreenChartContainer;

  private ActivityFullscreenChartBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar chartToolbar, @NonNull CandleStickChart fullscreenCandleChart,
      @NonNull RelativeLayout fullscreenChartContainer) {
    this.rootView = rootView;
    this.chartToolbar = chartToolbar;
    this.fullscreenCandleChart = fullscreenCandleChart;
    this.fullscreenChartContainer = fullscreenChartContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does, and only when attachToParent is
    // true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_fullscreen_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenChartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The toolbar is checked before the chart, so if both are missing, the error names the
      // toolbar.
      id = R.id.chartToolbar;
      Toolbar chartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chartToolbar == null) {
        break missingId;
      }

      id = R.id.fullscreenCandleChart;
      CandleStickChart fullscreenCandleChart = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenCandleChart == null) {
        break missingId;
      }

      // The container is the root view itself, so it needs no lookup and cannot be missing; both
      // fields refer to the same object.
      RelativeLayout fullscreenChartContainer = (RelativeLayout) rootView;

      return new ActivityFullscreenChartBinding((RelativeLayout) rootView, chartToolbar,
          fullscreenCandleChart, fullscreenChartContainer);
    }
    // Reached only after a break, when id holds the missing view's ID; it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

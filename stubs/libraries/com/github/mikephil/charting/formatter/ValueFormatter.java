// Stand-in for the MPAndroidChart library's ValueFormatter (not served by any registry here).
package com.github.mikephil.charting.formatter;

/** Turns an axis or entry value into a label; subclasses override getFormattedValue. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }
}

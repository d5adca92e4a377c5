// Stand-in for the MPAndroidChart library's Description (not served by any registry here).
package com.github.mikephil.charting.components;

/** The chart's description label; only its enabled flag is kept. */
public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
}

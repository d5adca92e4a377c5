// Stand-in for the androidx.viewbinding library's ViewBinding (not served by any registry here).
package androidx.viewbinding;

import android.view.View;

/** A generated binding: typed references to a layout's views, rooted at getRoot(). */
public interface ViewBinding {
    View getRoot();
}

// Stand-in for androidx.viewbinding's ViewBinding (part of the Android build tools, not served by
// any registry): the interface every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}

/*
 * Decides, for one clicked view, whether its click handler may run.
 */
package app.aspect;

import android.view.View;

public interface ClickFilter {

    boolean accept(View view);
}

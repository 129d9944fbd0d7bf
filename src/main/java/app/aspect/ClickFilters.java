/*
 * Holds the shared, ordered list of click filters that ViewClickAspect asks before a click reaches
 * its listener.
 */
package app.aspect;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ClickFilters {
    /**
     * 点击事件分发前依次询问的过滤器
     */
    final static List<ClickFilter> interceptors;

    static {
        AppMethodBeat.i(82);
        interceptors = new ArrayList<ClickFilter>(1);
        AppMethodBeat.o(82);
    }

}

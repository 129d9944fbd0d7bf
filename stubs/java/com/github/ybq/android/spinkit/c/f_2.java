// Stand-in for the SpinKit loading-animation library (outside code): the footer's style, a ring of eight dots.
package com.github.ybq.android.spinkit.c;

import com.github.ybq.android.spinkit.b.r;

public class f_2 extends r {
    @Override
    protected int dotCount() {
        return 8;
    }
}

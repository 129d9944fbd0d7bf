// Stand-in for the SpinKit loading-animation library (outside code): the page loading style, two dots.
package com.github.ybq.android.spinkit.c;

import com.github.ybq.android.spinkit.b.r;

public class b_2 extends r {
    @Override
    protected int dotCount() {
        return 2;
    }
}

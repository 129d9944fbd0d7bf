// Stand-in for the Xiaomi push SDK's push configuration (outside code, not served by any
// registry): three switches set through its builder a_2.
package com.xiaomi.mipush.sdk;

public class k {
    final boolean first;
    final boolean second;
    final boolean third;

    k(a_2 builder) {
        first = builder.first;
        second = builder.second;
        third = builder.third;
    }

    public static class a_2 {
        boolean first;
        boolean second;
        boolean third;

        public a_2 a(boolean value) {
            first = value;
            return this;
        }

        public a_2 b(boolean value) {
            second = value;
            return this;
        }

        public a_2 c(boolean value) {
            third = value;
            return this;
        }

        public k a() {
            return new k(this);
        }
    }
}

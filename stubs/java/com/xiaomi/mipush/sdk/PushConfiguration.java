// Stand-in for the Xiaomi push SDK's push configuration (outside code, not served by any
// registry): three switches set through its builder PushConfigurationBuilder.
package com.xiaomi.mipush.sdk;

public class PushConfiguration {
    final boolean first;
    final boolean second;
    final boolean third;

    PushConfiguration(PushConfigurationBuilder builder) {
        first = builder.first;
        second = builder.second;
        third = builder.third;
    }

    public static class PushConfigurationBuilder {
        boolean first;
        boolean second;
        boolean third;

        public PushConfigurationBuilder a(boolean value) {
            first = value;
            return this;
        }

        public PushConfigurationBuilder b(boolean value) {
            second = value;
            return this;
        }

        public PushConfigurationBuilder c(boolean value) {
            third = value;
            return this;
        }

        public PushConfiguration build() {
            return new PushConfiguration(this);
        }
    }
}

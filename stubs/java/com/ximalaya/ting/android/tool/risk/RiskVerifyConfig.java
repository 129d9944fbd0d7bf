/*
 * Stand-in for the risk-check SDK (an anti-fraud service, not served): its set-up.
 */
package com.ximalaya.ting.android.tool.risk;

/**
 * Immutable set-up built through Builder; unset flags default to false and unset providers to
 * null.
 */
public class RiskVerifyConfig {
    final boolean debug;
    final boolean online;
    final IRiskHttpProvider httpProvider;
    final IRiskInfoProvider infoProvider;

    private RiskVerifyConfig(Builder builder) {
        debug = builder.debug;
        online = builder.online;
        httpProvider = builder.httpProvider;
        infoProvider = builder.infoProvider;
    }

    public static class Builder {
        private boolean debug;
        private boolean online;
        private IRiskHttpProvider httpProvider;
        private IRiskInfoProvider infoProvider;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setOnline(boolean online) {
            this.online = online;
            return this;
        }

        public Builder setHttpProvider(IRiskHttpProvider provider) {
            this.httpProvider = provider;
            return this;
        }

        public Builder setInfoProvider(IRiskInfoProvider provider) {
            this.infoProvider = provider;
            return this;
        }

        public RiskVerifyConfig build() {
            return new RiskVerifyConfig(this);
        }
    }
}

/*
 * Stand-in for the risk-check SDK (an anti-fraud service, not served): the host app's network
 * access, which the real SDK uses to reach its server.
 */
package com.ximalaya.ting.android.tool.risk;

public interface IRiskHttpProvider {
}

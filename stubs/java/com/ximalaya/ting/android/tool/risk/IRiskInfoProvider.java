/*
 * Stand-in for the risk-check SDK (an anti-fraud service, not served): the host app's device and
 * user facts, which the real SDK sends with a check.
 */
package com.ximalaya.ting.android.tool.risk;

public interface IRiskInfoProvider {
}

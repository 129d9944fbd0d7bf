/*
 * Two int action codes, 1 and 2, exposed as public constants.
 */
package com.sdk.orion.lib.history.action;

public class OrionActionType {

    public static final int SKILL_EQ_ORDER_PAY_ACTION = 1;
    public static final int SKILL_EQ_DETAIL_ACTION = 2;

}

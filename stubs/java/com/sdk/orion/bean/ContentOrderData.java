// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class ContentOrderData {
    public static class DataBeanX {
    }
}

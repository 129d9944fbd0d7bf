// Stand-in for the KSupport analytics SDK (outside code): the server environment reports go to.
package com.cmcm.support;

public class KSupportEnv {
    public enum Environment {
        TEST, PRODUCTION
    }
}

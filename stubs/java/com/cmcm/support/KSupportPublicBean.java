// Stand-in for the KSupport analytics SDK (outside code): public fields sent with every report.
package com.cmcm.support;

public class KSupportPublicBean {
}

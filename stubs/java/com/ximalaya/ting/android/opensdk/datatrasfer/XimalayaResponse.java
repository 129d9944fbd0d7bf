// Stand-in for the content platform SDK (outside code): base of the models the platform answers with.
package com.ximalaya.ting.android.opensdk.datatrasfer;

public class XimalayaResponse {
}

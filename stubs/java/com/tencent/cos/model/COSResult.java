// Stand-in for the Tencent COS SDK (outside code): the service's answer, code 0 on success.
package com.tencent.cos.model;

public class COSResult {
    public int code;
    public String msg;
}

// Stand-in for the Tencent COS SDK (outside code): the answer to an upload.
package com.tencent.cos.model;

public class PutObjectResult extends COSResult {
    public String access_url;
}

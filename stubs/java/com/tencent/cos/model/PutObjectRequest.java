// Stand-in for the Tencent COS SDK (outside code): an upload of one local file.
package com.tencent.cos.model;

public class PutObjectRequest extends COSRequest {

    private String srcPath;

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }
}

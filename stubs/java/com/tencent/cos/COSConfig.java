// Stand-in for the Tencent COS SDK (outside code): the client's settings; only the region is kept.
package com.tencent.cos;

import com.tencent.cos.common.COSEndPoint;

public class COSConfig {

    private COSEndPoint mEndPoint;

    public void setEndPoint(COSEndPoint endPoint) {
        mEndPoint = endPoint;
    }

    public COSEndPoint getEndPoint() {
        return mEndPoint;
    }
}

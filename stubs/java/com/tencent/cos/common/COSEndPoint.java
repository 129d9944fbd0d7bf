// Stand-in for the Tencent COS SDK (outside code): the service regions.
package com.tencent.cos.common;

public enum COSEndPoint {
    COS_GZ, COS_TJ, COS_SH
}

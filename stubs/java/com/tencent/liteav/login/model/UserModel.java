// Stand-in for the TRTC call demo's login module (outside code, not served): a signed-in call user.
package com.tencent.liteav.login.model;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String userId;
    public String userName;
    public String userSig;
}

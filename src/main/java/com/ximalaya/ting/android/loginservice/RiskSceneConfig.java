package com.ximalaya.ting.android.loginservice;

/**
 * The risk checker's scene ids: one for password login and one per kind of SMS request
 * (1 login, 2 and 3 bind, 4 and 5 identity check with a password or an SMS login).
 */
public class RiskSceneConfig {
    private static final RiskSceneConfig INSTANCE = new RiskSceneConfig();

    public static RiskSceneConfig getInstance() {
        return INSTANCE;
    }

    public long getLoginSceneId() {
        return 1L;
    }

    public long getBiz1SceneId() {
        return 2L;
    }

    public long getBiz2And3SceneId() {
        return 3L;
    }

    public long getBiz4SceneId() {
        return 4L;
    }

    public long getBiz5SceneId() {
        return 5L;
    }
}

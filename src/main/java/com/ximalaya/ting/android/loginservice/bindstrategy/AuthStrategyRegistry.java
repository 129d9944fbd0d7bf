/*
 * Builds the third-party login strategy for a login type and keeps every strategy it built, so
 * that one release call can free them all. Both create and release are synchronized on the shared
 * instance, so they never interleave on the list.
 */
package com.ximalaya.ting.android.loginservice.bindstrategy;

import com.ximalaya.ting.android.loginservice.base.AuthStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the strategy of each third-party login type (1 Weibo, 2 QQ, 4 WeChat) and releases the
 * ones it made.
 */
public class AuthStrategyRegistry {
    private static final AuthStrategyRegistry INSTANCE = new AuthStrategyRegistry();
    private final List<AuthStrategy> created = new ArrayList<>();

    public static AuthStrategyRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized AuthStrategy create(int loginType) {
        AuthStrategy strategy;
        switch (loginType) {
            case 1:
                strategy = new WeiboAuthStrategy();
                break;
            case 2:
                strategy = new QQAuthStrategy();
                break;
            case 4:
                strategy = new WeChatAuthStrategy();
                break;
            default:
                // Any other type, such as 3, returns null and is not recorded, so callers must
                // check for null before use.
                return null;
        }
        created.add(strategy);
        return strategy;
    }

    public synchronized void release() {
        for (AuthStrategy strategy : created) {
            strategy.release();
        }
        // The list is cleared after releasing, so a second release call does not release the same
        // strategies again.
        created.clear();
    }
}

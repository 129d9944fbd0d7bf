package com.aldazo.aispeaker.xmlogin.fragment;

/**
 * Starts the third-party login that the caller asked for with "openChannel": weixin, qq or
 * weibo. Other values do nothing.
 */
class OpenChannelRunnable implements Runnable {
    final XMLoginFragment fragment;
    final String channel;

    OpenChannelRunnable(XMLoginFragment fragment, String channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public void run() {
        if (!fragment.canUpdateUi()) {
            return;
        }
        if ("weixin".equals(channel)) {
            fragment.loginWithWeixin();
        } else if ("qq".equals(channel)) {
            fragment.loginWithQQ();
        } else if ("weibo".equals(channel)) {
            fragment.loginWithWeibo(fragment.getActivity(), fragment.getArguments());
        }
    }
}

/*
 * Shows one button that signs the user out through OrionClient, with LogoutCallback told of the
 * result. The button's listener does not log out directly. onClick wraps itself, the view and a
 * join point into a BindPhoneClosure and hands it to ViewClickAspect's around-advice. handleClick
 * holds the report to PluginAgent and the logout call.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.view.View;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 绑定手机：账号需先在内容平台绑定手机号，退出后重新登录即可
 */
public class BindPhoneFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_bind_account).setOnClickListener(new ClickListener(this));
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * 重新登录：先退出当前账号
     */
    static class ClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart;
        final BindPhoneFragment fragment;

        static {
            // Built once when the class loads; it describes the onClick method for every join
            // point made later.
            Factory factory = new Factory("BindPhoneFragment.java", ClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.aldazo.aispeaker.xtzs.ui.account.BindPhoneFragment$1", "android.view.View", "v", "", "void"), 40);
        }

        ClickListener(BindPhoneFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                ViewClickAspect.aspectOf().aroundOnClick(new BindPhoneClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Passes any Throwable from the advice on unchanged, checked ones included.
                throw rethrow(throwable);
            }
        }

        static void handleClick(ClickListener listener, View view, JoinPoint joinPoint) {
            PluginAgent.aspectOf().onClick(joinPoint);
            OrionClient.getInstance().logout(new LogoutCallback(listener.fragment));
        }

        /**
         * T is inferred as RuntimeException at the call site, so a checked exception can leave
         * onClick, which declares none; this method always throws and never returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

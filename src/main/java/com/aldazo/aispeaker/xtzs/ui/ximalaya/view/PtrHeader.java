/*
 * Pull-to-refresh header that inflates its layout into itself and changes one hint text as the
 * PtrFrameLayout reports reset, prepare, begin, complete and position changes. The inflate call is
 * wrapped as an AspectJ join point and handed to LayoutInflaterAspect's around advice.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.LayoutInflaterAspect;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新的头部：提示下拉、松开和刷新中
 */
public class PtrHeader extends FrameLayout implements PtrUIHandler {
    /**
     * Static description of the inflate call, built once in the static block and reused for every
     * join point.
     */
    private static JoinPoint.StaticPart inflateStaticPart;
    private TextView hintView;

    static {
        Factory factory = new Factory("PtrHeader.java", PtrHeader.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 30);
    }

    public PtrHeader(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, Conversions.intObject(R.layout.layout_ptr_header), this);
            // The order matches inflateAroundBody's parameters, followed by the join point; keep
            // the two in step.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.layout_ptr_header), this, joinPoint};
            LayoutInflaterAspect.aspectOf().aroundInflate(new PtrHeaderViewClosure(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // Passes the Throwable on unwrapped, whether checked or not.
            throw rethrow(throwable);
        }
        // Looked up after inflation, because the hint view exists only once the layout is attached
        // to this frame.
        hintView = findViewById(R.id.tv_ptr_hint);
    }

    static final View inflateAroundBody(PtrHeader header, LayoutInflater inflater, int resource, ViewGroup root, JoinPoint joinPoint) {
        // Plain inflate with this frame as root, so the layout is attached to it.
        return inflater.inflate(resource, root);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        hintView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        hintView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        hintView.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        hintView.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // Acts only while the finger is down in the prepare state; e.g. with offset to refresh
        // 100, current Y 120 shows 松开刷新 and Y 80 shows 下拉刷新.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            hintView.setText(indicator.getCurrentPosY() >= frame.getOffsetToRefresh() ? "松开刷新" : "下拉刷新");
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable passes through as is; the
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

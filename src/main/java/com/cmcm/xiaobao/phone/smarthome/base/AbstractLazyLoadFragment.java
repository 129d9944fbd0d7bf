/*
 * Base for tab fragments that inflate their layout once and keep it in rootView. The first
 * onCreateView inflates getLayoutId() through LayoutInflaterAspect, with a
 * LazyLoadCreateViewClosure built from the inflate arguments, and stores the view in mContentView
 * before calling initView. Later calls detach the same view from its old parent and return it, so
 * initView runs once per instance.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.LayoutInflaterAspect;

/**
 * 页签中的 Fragment: 布局只创建一次, 页签切回时沿用已有的 rootView
 */
public abstract class AbstractLazyLoadFragment extends BaseFragment {

    /**
     * Describes the inflate call once per class load; each inflation builds its own JoinPoint from
     * it.
     */
    private static JoinPoint.StaticPart inflateStaticPart;

    /**
     * Kept across onCreateView calls on the same instance; once set, later calls return it without
     * inflating again.
     */
    protected View rootView;
    protected Context context;

    static {
        Factory factory = new Factory("AbstractLazyLoadFragment.java", AbstractLazyLoadFragment.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 40);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            // 视图被页签回收后重新显示: 从旧的父布局中取下再返回
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        try {
            int layoutId = getLayoutId();
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), container, Conversions.booleanObject(false)});
            // The state array holds the fragment, the inflater, the boxed layout id, the
            // container, a boxed false and the join point, in that order, matching the arguments
            // inflateView takes.
            Object[] state = {this, inflater, Conversions.intObject(layoutId), container, Conversions.booleanObject(false), joinPoint};
            rootView = (View) LayoutInflaterAspect.aspectOf().aroundInflate(new LazyLoadCreateViewClosure(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
        // These steps run only on first creation, because the early return above skips them.
        mContentView = rootView;
        initView();
        return rootView;
    }

    static final View inflateView(AbstractLazyLoadFragment fragment, LayoutInflater inflater, int resource, ViewGroup root,
                                  boolean attachToRoot, JoinPoint joinPoint) {
        // With attachToRoot false, the container only supplies layout parameters and the view is
        // returned unattached.
        return inflater.inflate(resource, root, attachToRoot);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked exception leave without being declared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

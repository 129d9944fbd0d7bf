/*
 * Shows the add-device page and wires its button to AddDeviceClickListener. Layout inflation does
 * not call the inflater directly. onCreateView packs the call's target and arguments into a join
 * point and a state array, then runs them through LayoutInflaterAspect's around advice.
 * inflateLayout takes the same six values as the state array and performs the plain inflate.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.aspect.LayoutInflaterAspect;

import com.aldazo.aispeaker.app.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 音箱卡片翻页的第一页：添加设备
 */
public class AddDeviceFragment extends Fragment {
    /**
     * Describes the inflate call site once, when the class loads; every onCreateView builds its
     * join point from it.
     */
    private static JoinPoint.StaticPart inflateJoinPoint;

    static {
        Factory factory = new Factory("AddDeviceFragment.java", AddDeviceFragment.class);
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 60);
    }

    public static AddDeviceFragment newInstance(String param) {
        return new AddDeviceFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            int layoutId = R.layout.fragment_add_device;
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), container, Conversions.booleanObject(false)});
            // The state array's order (fragment, inflater, layout id, container, attach flag, join
            // point) matches inflateLayout's parameters.
            Object[] state = {this, inflater, Conversions.intObject(layoutId), container, Conversions.booleanObject(false), joinPoint};
            View root = (View) LayoutInflaterAspect.aspectOf().aroundInflate(new AddDeviceCreateViewClosure(state).linkClosureAndJoinPoint(4112));
            root.findViewById(R.id.btn_add_device).setOnClickListener(new AddDeviceClickListener(this));
            return root;
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice leave unwrapped, even a checked one that
            // onCreateView does not declare.
            throw rethrow(throwable);
        }
    }

    static final View inflateLayout(AddDeviceFragment fragment, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as it is. The
     * RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

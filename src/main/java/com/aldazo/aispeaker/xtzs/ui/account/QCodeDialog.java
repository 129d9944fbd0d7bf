/*
 * Shows a full-screen dialog built from layout_qcode_fullscreen and reports a tap on its save
 * button to an OnClickListener as BUTTON_POSITIVE. onCreate routes the layout inflation through
 * LayoutInflaterAspect's around advice. It packs the call's arguments and a join point into a
 * QCodeViewClosure, which calls inflateView back when the advice proceeds. Builder creates the
 * dialog at once, and setButton stores the listener that the save handler reads on each tap.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import app.aspect.LayoutInflaterAspect;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;


import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class QCodeDialog extends Dialog {

    /**
     * Describes the inflate call site in onCreate. initJoinPoints fills it at class load, so it
     * exists before any onCreate builds a join point from it.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    private View rootView;
    private OnClickListener clickListener;
    private Context context;

    public QCodeDialog(Context context) {
        this(context, 0);
    }

    public QCodeDialog(Context context, int themeResId) {
        super(context, R.style.common_dialog_style);
        this.context = context;
    }


    private void initViews() {
        AppMethodBeat.i(88862);
        ImageView img = rootView.findViewById(R.id.upgrade_close);

        Button btnSave = rootView.findViewById(R.id.btn_save);
        // The listener is read at tap time without a null check, so setOnClickListener or
        // Builder.setButton has to run before save can be pressed.
        btnSave.setOnClickListener(v -> {
            AppMethodBeat.i(88866);
            clickListener.onClick(QCodeDialog.this, DialogInterface.BUTTON_POSITIVE);
            AppMethodBeat.o(88866);
        });
        AppMethodBeat.o(88862);
    }

    private void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            AppMethodBeat.i(88860);
            super.onCreate(savedInstanceState);
            LayoutInflater inflater = getLayoutInflater();
            // The inflate call is routed through the woven AspectJ around advice
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater,
                    Conversions.intObject(R.layout.layout_qcode_fullscreen), null);
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            // The slot order must match what QCodeViewClosure.run reads: dialog, inflater, boxed
            // layout id, null root, join point.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.layout_qcode_fullscreen), null, joinPoint};
            // initViews reads rootView, so inflation has to finish here, before setContentView and
            // initViews run.
            rootView = (View) aspect.aroundInflate(new QCodeViewClosure(state).linkClosureAndJoinPoint(4112));

            WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display mDisplay = mWindowManager.getDefaultDisplay();
            Point size = new Point();
            mDisplay.getSize(size);
            int screenWidth = size.x;
            int screenHeight = size.y;
            setContentView(rootView);
            initViews();
            initData();
            AppMethodBeat.o(88860);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setMessage(CharSequence message) {

    }

    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public static class Builder {
        private Context context;
        private QCodeDialog dialog;

        public Builder(Context context) {
            AppMethodBeat.i(94513);
            this.context = context;
            // The dialog exists from construction on, so build returns this same instance and
            // setButton applies straight to it.
            dialog = new QCodeDialog(this.context);
            AppMethodBeat.o(94513);
        }

        public QCodeDialog build() {
            return dialog;
        }

        public Builder setButton(CharSequence message, OnClickListener listener) {
            AppMethodBeat.i(94518);
            dialog.setMessage(message);
            dialog.setOnClickListener(listener);
            AppMethodBeat.o(94518);
            return this;
        }
    }

    /**
     * Performs the real inflate with a null root when QCodeViewClosure runs. Only the inflater,
     * resource and root take part in the call.
     */
    static final View inflateView(QCodeDialog dialog, LayoutInflater inflater, int resource, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(88872);
        View view = inflater.inflate(resource, root);
        AppMethodBeat.o(88872);
        return view;
    }

    static {
        AppMethodBeat.i(88869);
        initJoinPoints();
        AppMethodBeat.o(88869);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(88875);
        Factory factory = new Factory("QCodeDialog.java", QCodeDialog.class);
        // The signature strings describe LayoutInflater.inflate(int, ViewGroup) returning View,
        // matching the call in inflateView.
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 40);
        AppMethodBeat.o(88875);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

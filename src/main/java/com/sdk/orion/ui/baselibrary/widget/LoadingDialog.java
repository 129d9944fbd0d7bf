/*
 * Shows a centered, undimmed dialog holding a loading hint. The constructor does not inflate its
 * layout directly. It hands a LoadingDialogClosure to LayoutInflaterAspect.aroundInflate, and the
 * closure calls inflateAroundBody0 to do the real inflate. The static block must fill
 * inflateStaticPart before any constructor builds a join point from it. The dialog starts
 * non-cancelable, and any key press makes it cancelable.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;

import com.sdk.orion.ui.baselibrary.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class LoadingDialog extends Dialog {
    /**
     * Set once by initStaticParts in the static block, so it is never null by the time a
     * constructor reads it.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    /**
     * Hint label looked up in the constructor, so setLoadText works on any constructed dialog.
     */
    private TextView loadtext;

    static {
        AppMethodBeat.i(83102);
        initStaticParts();
        AppMethodBeat.o(83102);
    }

    public LoadingDialog(Context context) {
        super(context, R.style.Orion_sdk_ActionSheetDialogStyle);
        AppMethodBeat.i(83099);
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = R.layout.orion_sdk_loading_layout;
        // The inflate call is routed through the aspect's around advice.
        JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, Conversions.intObject(layoutId), null);
        LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
        // Order matters: LoadingDialogClosure.run reads 0 as the dialog, 1 the inflater, 2 the
        // boxed layout id, 3 the null root and 4 the join point.
        Object[] state = {this, inflater, Conversions.intObject(layoutId), null, joinPoint};
        View loadView;
        try {
            // The advice's result is cast to View; a null root means the view comes back
            // unattached to any parent.
            loadView = (View) aspect.aroundInflate(new LoadingDialogClosure(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // The throwable leaves unchanged, checked or not; the throw only satisfies the
            // RuntimeException return type, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
        loadtext = (TextView) loadView.findViewById(R.id.tv_loading_hint);
        loadView.setBackgroundColor(ContextCompat.getColor(context, R.color.orion_sdk_transparent));
        setContentView(loadView);
        // getWindow may return null, so the layout attributes are only changed when a window
        // exists.
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.gravity = Gravity.CENTER;
            // A zero dimAmount leaves the screen behind undimmed, and an alpha of 1 keeps the
            // dialog fully opaque.
            attributes.dimAmount = 0.0f;
            attributes.alpha = 1.0f;
            getWindow().setAttributes(attributes);
        }
        loadtext.setText("");
        AppMethodBeat.o(83099);
    }

    // Describes the LayoutInflater.inflate call site for the join point.
    private static void initStaticParts() {
        AppMethodBeat.i(83106);
        Factory factory = new Factory("LoadingDialog.java", LoadingDialog.class);
        // Describes inflate(int resource, ViewGroup root) on LayoutInflater, returning View.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup",
                        "resource:root", "", "android.view.View"), 36);
        AppMethodBeat.o(83106);
    }

    /**
     * Performs the actual inflate, reached through LoadingDialogClosure.run.
     */
    static final View inflateAroundBody0(LoadingDialog dialog, LayoutInflater inflater, int layoutId, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(83104);
        View view = inflater.inflate(layoutId, root);
        AppMethodBeat.o(83104);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(83096);
        super.onCreate(savedInstanceState);
        setCancelable(false);
        AppMethodBeat.o(83096);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(83101);
        // Every key, not just back, turns cancelling on before default handling, so a back press
        // then dismisses the dialog.
        setCancelable(true);
        boolean handled = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(83101);
        return handled;
    }

    // Rethrows whatever the advice throws, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast lets any throwable
        // escape undeclared.
        throw (T) thrown;
    }

    public void setLoadText(String loadText) {
        AppMethodBeat.i(83100);
        loadtext.setText(loadText);
        AppMethodBeat.o(83100);
    }
}

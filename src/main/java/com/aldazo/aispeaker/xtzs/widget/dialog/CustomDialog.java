package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Base dialog that inflates the layout given by the subclass as its content view.
 */
public abstract class CustomDialog extends Dialog implements View.OnClickListener {
    protected Context context;
    private View contentView;

    /**
     * This method should be implement by subclass, which indicates the specific layout resId of
     * the dialog
     *
     * @return layout resId
     */
    protected abstract int getLayoutId();

    /**
     * This method will be invoked when initializing the views, and subclass should implement
     * the logic of setting views here
     */
    protected abstract void setupViews();

    /**
     * getLayoutId and setupViews run from this constructor, before any subclass field is assigned,
     * so neither may rely on subclass state. The view is inflated without a parent and takes its
     * size from createContentLayoutParams.
     */
    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);

        this.context = context;
        contentView = View.inflate(getContext(), getLayoutId(), null);
        addContentView(contentView, createContentLayoutParams());
        setupViews();
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
        contentView = View.inflate(getContext(), getLayoutId(), null);
        addContentView(contentView, createContentLayoutParams());
        setupViews();
    }

    /**
     * Unchecked cast: the caller's target type decides T, so a wrong type fails with
     * ClassCastException at the call site. Returns null when the id is not in the content view.
     */
    protected <T extends View> T findView(int viewId) {
        return (T) contentView.findViewById(viewId);
    }

    /**
     * Does nothing when the dialog has no window. Returns this so calls can be chained.
     */
    public CustomDialog setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = gravity;
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * This method is used to create the layout params of the content view, e.g. LayoutParams
     * This method sets it to MATCH_PARENT for both width and height by default. If other layout
     * params are needed to set, you can override this method.
     *
     * @return layout params of the content view
     */
    public ViewGroup.LayoutParams createContentLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static JoinPoint.StaticPart clickPointcut ;

    static {
        initAspectPointcuts();
    }
    
    /**
     * Built once at class load. The signature describes onClick(View v) returning void, and the
     * join point reports it.
     */
    private static void initAspectPointcuts() {
        Factory factory = new Factory("CustomDialog.java", CustomDialog.class);
        clickPointcut = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1",
                "onClick",
                "com.aldazo.aispeaker.xtzs.widget.dialog.CustomDialog",
                "android.view.View",
                "v",
                "",
                "void"
        ), 88);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this,v);
            ViewClickAspect.getInstance().aroundOnClick(new BaseDialogClickClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, whether it is checked or not.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only reports the click to PluginAgent. A click handled here triggers nothing else.
     */
    static final  void handleOnClick(CustomDialog customDialog, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
    }

    @Override
    public void show() {
        // context must be an Activity, or this throws ClassCastException. Showing is skipped while
        // the activity is finishing or the dialog is already showing.
        if(!((Activity)context).isFinishing()){
            if(!this.isShowing()){
                super.show();
            }
        }

    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

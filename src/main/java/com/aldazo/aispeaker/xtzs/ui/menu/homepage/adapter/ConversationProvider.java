/*
 * Supplies the dialogue-flow item of the home list. onCreateView inflates its layout,
 * createViewHolder wraps the view in a holder that looks up the DialogueFlowView, and
 * bindViewHolder checks the item. Inflation goes through LayoutInflaterAspect: a static
 * description of the LayoutInflater.inflate call is built once at class load, each onCreateView
 * packs its arguments into a ConversationClosure, and the aspect runs that closure. Binding stops
 * after its null checks and sets no data on the view.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.aspect.LayoutInflaterAspect;
import app.lifecycle.BaseAppLike;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.home.bean.TtsRedBean;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterViewHolder;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ListItem;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.DialogueFlowView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 对话板块的界面绑定
 */
public class ConversationProvider implements AdapterProvider {

    /**
     * Static description of the inflate call. It is set by initJoinPoints from the static block
     * and read by every onCreateView.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    static {
        AppMethodBeat.i(106996);
        // Runs once when the class loads, so inflateStaticPart is ready before any view is
        // created.
        initJoinPoints();
        AppMethodBeat.o(106996);
    }

    public ConversationProvider(XYBaseActivityLikeFragment fragment){
        AppMethodBeat.i(106986);
        BaseAppLike.getMyApplicationContext();
        AppMethodBeat.o(106986);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(106999);
        Factory factory = new Factory("ConversationAdapterProvider.java", ConversationProvider.class);
        // Describes a call to LayoutInflater.inflate(int resource, ViewGroup root, boolean
        // attachToRoot) returning View, the signature recorded in each join point.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 39);
        AppMethodBeat.o(106999);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int viewType, final ViewGroup parent) {
        try {
            AppMethodBeat.i(106990);
            // inflate 调用交由 LayoutInflaterAspect 的环绕通知执行
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.conversation_view_layout), parent, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            // The closure state must keep this order, because ConversationClosure.run reads it by
            // index.
            Object[] args = {this, inflater, Conversions.intObject(R.layout.conversation_view_layout), parent,
                    Conversions.booleanObject(false), joinPoint};
            // Whatever aroundInflate returns becomes the item view. The real inflate runs only if
            // the aspect proceeds into the closure.
            View view = (View) aspect.aroundInflate(new ConversationClosure(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(106990);
            return view;
        } catch (Throwable throwable) {
            // Passes any Throwable on unchanged, checked ones included. The throw form only tells
            // the compiler that the block ends here.
            throw rethrow(throwable);
        }
    }

    /**
     * The provider and join point arguments are not read; this is the plain inflate that the
     * closure calls.
     */
    static final View inflateAroundBody(ConversationProvider provider, LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(106998);
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        AppMethodBeat.o(106998);
        return view;
    }

    @Override
    public AdapterViewHolder createViewHolder(View view) {
        AppMethodBeat.i(106993);
        ConversationHolder holder = newHolder(view);
        AppMethodBeat.o(106993);
        return holder;
    }

    public ConversationHolder newHolder(View view){
        AppMethodBeat.i(106991);
        ConversationHolder holder = new ConversationHolder(view);
        AppMethodBeat.o(106991);
        return holder;
    }

    @Override
    public void bindViewHolder(AdapterViewHolder viewHolder, ListItem listItem, View currentItemView, int position) {
        AppMethodBeat.i(106994);

        // The cast throws ClassCastException if the adapter passes a holder made by another
        // provider. The raw ListItem is narrowed to ListItem<TtsRedBean> without a check.
        bindItem((ConversationHolder) viewHolder, listItem, currentItemView,position);

        AppMethodBeat.o(106994);
    }

    public void bindItem(ConversationHolder viewHolder, ListItem<TtsRedBean> listItem, View currentItemView, int position) {
        AppMethodBeat.i(106988);
        // The early return first calls AppMethodBeat.o, so every i call gets its matching o.
        if (viewHolder == null || listItem == null || listItem.getModel() == null) {
            AppMethodBeat.o(106988);
            return;
        }

        AppMethodBeat.o(106988);
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that does not declare it.
     * The method never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public static class ConversationHolder extends AdapterViewHolder {

        DialogueFlowView flowView;

        public ConversationHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(105957);
            // Stays null if the inflated layout has no view with this id.
            flowView = itemView.findViewById(R.id.dialogueFlowView);
            AppMethodBeat.o(105957);
        }
    }

}

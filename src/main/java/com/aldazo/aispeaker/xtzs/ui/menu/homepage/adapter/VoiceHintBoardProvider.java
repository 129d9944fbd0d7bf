/*
 * Supplies the voice-prompt item of the home list. onCreateView inflates its layout through
 * LayoutInflaterAspect with a VoiceHintBoardClosure, and createViewHolder wraps the view in a
 * holder that finds the VoicePromptWordView. bindViewHolder shows the floor bean and installs a
 * click listener. A click fetches new prompt words, and VoicePromptWordListCallback writes them
 * back into the same list, the bean and the view.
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
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterViewHolder;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ListItem;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.VoicePromptWordView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * 语音提示语板块
 */
public class VoiceHintBoardProvider implements AdapterProvider {

    /**
     * Set once from the static block and read by each onCreateView when it builds the join point.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    static {
        AppMethodBeat.i(102237);
        // Class loading runs this first, so the static part is never null when a view is created.
        initJoinPoints();
        AppMethodBeat.o(102237);
    }

    public VoiceHintBoardProvider(XYBaseActivityLikeFragment fragment){
        AppMethodBeat.i(102228);
        BaseAppLike.getMyApplicationContext();
        AppMethodBeat.o(102228);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(102240);
        Factory factory = new Factory("VoiceHintBoardAdapterProvider.java", VoiceHintBoardProvider.class);
        // Describes LayoutInflater.inflate(int resource, ViewGroup root, boolean attachToRoot)
        // returning View.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 66);
        AppMethodBeat.o(102240);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int viewType, final ViewGroup parent) {
        try {
            AppMethodBeat.i(102233);
            // inflate 调用交由 LayoutInflaterAspect 的环绕通知执行
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.voice_hint_view_layout), parent, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            // VoiceHintBoardClosure.run reads this array by index, so the order must not change.
            Object[] args = {this, inflater, Conversions.intObject(R.layout.voice_hint_view_layout), parent, Conversions.booleanObject(false),
                    joinPoint};
            // The item view is whatever the aspect's around advice returns. The real inflate
            // happens only when the advice proceeds into the closure.
            View view = (View) aspect.aroundInflate(new VoiceHintBoardClosure(args).linkClosureAndJoinPoint(4112));

            AppMethodBeat.o(102233);
            return view;
        } catch (Throwable throwable) {
            // Passes the Throwable on unchanged, whether checked or not.
            throw rethrow(throwable);
        }
    }

    /**
     * The provider and join point are unused here; this is the plain inflate that the closure
     * invokes.
     */
    static final View inflateAroundBody(VoiceHintBoardProvider provider, LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(102238);
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        AppMethodBeat.o(102238);
        return view;
    }

    @Override
    public AdapterViewHolder createViewHolder(View view) {
        AppMethodBeat.i(102235);
        VoiceHintBoardHolder holder = newHolder(view);
        AppMethodBeat.o(102235);
        return holder;
    }

    public VoiceHintBoardHolder newHolder(View view){
        AppMethodBeat.i(102234);
        VoiceHintBoardHolder holder = new VoiceHintBoardHolder(view);
        AppMethodBeat.o(102234);
        return holder;
    }

    @Override
    public void bindViewHolder(AdapterViewHolder viewHolder, ListItem listItem, View currentItemView, int position) {
        AppMethodBeat.i(102236);

        // A holder from another provider throws ClassCastException here, and the item's type
        // argument is not checked.
        bindFloor((VoiceHintBoardHolder) viewHolder, listItem, currentItemView,position);

        AppMethodBeat.o(102236);
    }

    public void bindFloor(VoiceHintBoardHolder holder, ListItem<ContentFloorData.FloorBean> listItem, View currentItemView, int position) {
        AppMethodBeat.i(102231);
        // Null holder, item or model binds nothing, and AppMethodBeat.o is called first so it
        // stays paired with i.
        if (holder == null || listItem == null || listItem.getModel() == null) {
            AppMethodBeat.o(102231);
            return;
        }

        ContentFloorData.FloorBean floorBean = listItem.getModel();
        // The style must hold a List. The same list object goes to the listener, whose callback
        // later clears and refills it in place, so it must be non-null and mutable.
        List words = (List)floorBean.getStyle();

        holder.voicePromptWordView.setValue(floorBean);
        // A new listener on every bind replaces the previous one, so a recycled holder's clicks
        // act on the bean and list bound now.
        holder.voicePromptWordView.setOnClickWordListener(new VoicePromptWordClickListener(this,words,floorBean,holder));

        AppMethodBeat.o(102231);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape undeclared; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class VoiceHintBoardHolder extends AdapterViewHolder
    {

        VoicePromptWordView voicePromptWordView;

        public VoiceHintBoardHolder(@NonNull View itemView) {
            super(itemView);

            AppMethodBeat.i(80687);
            // Null if the layout lacks this id, and the next bind would then fail on it.
            voicePromptWordView = itemView.findViewById(R.id.voice_prompt_word_view);

            AppMethodBeat.o(80687);
        }
    }
}

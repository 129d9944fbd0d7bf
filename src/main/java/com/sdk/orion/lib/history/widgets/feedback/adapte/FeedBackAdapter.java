/*
 * Backs a list of feedback options in which each row is a FeedBackSelectTextView that shows one
 * FeedBackOptionBean and reports taps back here. getView inflates a row only when no recycled view
 * is offered. It sends that inflate through LayoutInflaterAspect.aroundInflate with a
 * FeedBackAdapterInflateClosure that calls back into inflateAroundBody, then keeps the text view
 * in a ViewHolder tag. Taps add or remove the row's bean in mSelectList and push the new count to
 * the FeedbackSelectInterface, which the listener reads without a null check, so it needs to be
 * set before the first tap.
 */
package com.sdk.orion.lib.history.widgets.feedback.adapte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.aspect.LayoutInflaterAspect;

import com.sdk.orion.bean.FeedBackOptionBean;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.widgets.feedback.view.FeedBackSelectTextView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FeedBackAdapter extends BaseAdapter {
    /**
     * Static description of the inflate call, built once by the static initializer and shared by
     * every JoinPoint that getView creates.
     */
    private static JoinPoint.StaticPart inflatePointcut = null;
    private LayoutInflater mInflater;
    /**
     * The caller's list itself, stored by reference; it may be null, which getCount treats as zero
     * rows.
     */
    private List<FeedBackOptionBean> data = null;
    private FeedbackSelectInterface mFeedbackSelectInterface;
    /**
     * Beans currently chosen, created empty in the constructor so it is never null; the contains
     * checks in the listener keep a bean from being listed twice.
     */
    private List<FeedBackOptionBean> mSelectList;

    static {
        AppMethodBeat.i(70346);
        initStaticParts();
        AppMethodBeat.o(70346);
    }

    public FeedBackAdapter(Context context, List<FeedBackOptionBean> data) {
        AppMethodBeat.i(70338);
        mInflater = LayoutInflater.from(context);
        this.data = data;
        mSelectList = new ArrayList<>();
        AppMethodBeat.o(70338);
    }

    // 创建 inflate 调用的切点信息
    private static void initStaticParts() {
        AppMethodBeat.i(70349);
        Factory factory = new Factory("FeedBackAdapter.java", FeedBackAdapter.class);
        // Describes a call to LayoutInflater.inflate with an int resource and a ViewGroup root
        // that returns a View, matching the arguments getView packs.
        inflatePointcut = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup",
                        "resource:root", "", "android.view.View"), 57);
        AppMethodBeat.o(70349);
    }

    // 实际执行 inflate 的方法体，由切面通过闭包调用
    static final View inflateAroundBody(FeedBackAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
            JoinPoint joinPoint) {
        AppMethodBeat.i(70348);
        // getView passes a null root, so inflate returns the layout's root view without attaching
        // it to any parent.
        View view = inflater.inflate(resource, root);
        AppMethodBeat.o(70348);
        return view;
    }

    /**
     * 初始化View、并为View设置监听器
     *
     * @param item
     */
    private void initView(FeedBackSelectTextView item) {
        AppMethodBeat.i(70344);
        // Attached once per inflated row; the bean each callback receives is whatever the row last
        // had bound, because the click listener reads it from the view at tap time.
        item.setOnFeedBackSelectListener(new FeedBackSelectTextView.OnFeedBackSelectListener() {
            @Override
            public void onSelect(FeedBackOptionBean feedBackOptionBean) {
                AppMethodBeat.i(61202);
                // If onSelect fires again for a listed bean, nothing is added, but the count is
                // still reported.
                if (!mSelectList.contains(feedBackOptionBean)) {
                    mSelectList.add(feedBackOptionBean);
                }
                mFeedbackSelectInterface.updatePageDisplay(mSelectList.size());
                AppMethodBeat.o(61202);
            }

            @Override
            public void onDeselect(FeedBackOptionBean feedBackOptionBean) {
                AppMethodBeat.i(61205);
                // Only a bean that is actually listed is removed and triggers a count update;
                // deselecting an unlisted bean reports nothing.
                if (mSelectList.contains(feedBackOptionBean)) {
                    mSelectList.remove(feedBackOptionBean);
                    mFeedbackSelectInterface.updatePageDisplay(mSelectList.size());
                }
                AppMethodBeat.o(61205);
            }
        });
        AppMethodBeat.o(70344);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(70339);
        // A null data list gives an empty adapter rather than an exception.
        int count = data != null ? data.size() : 0;
        AppMethodBeat.o(70339);
        return count;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(70340);
        // position must be within 0..getCount()-1. data is read here without a null check.
        Object item = data.get(position);
        AppMethodBeat.o(70340);
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id follows the position, not the bean.
        return position;
    }

    // 提供外部调用的方式
    public List<FeedBackOptionBean> getSelectData() {
        // Returns the adapter's own list rather than a copy, so changes by the caller show up in
        // later counts.
        return mSelectList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            AppMethodBeat.i(70342);
            ViewHolder holder;
            // A null convertView means no recycled row, so the view, holder and listener are built
            // here; otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = mInflater;
                int layoutId = R.layout.orion_sdk_item_feedback_layout;
                // inflate 调用经由切面执行
                JoinPoint joinPoint = Factory.makeJP(inflatePointcut, this, inflater, Conversions.intObject(layoutId), null);
                LayoutInflaterAspect inflaterAspect = LayoutInflaterAspect.getInstance();
                // FeedBackAdapterInflateClosure.run reads this array by index: 0 adapter, 1
                // inflater, 2 layout id, 3 root, 4 JoinPoint, so the order must not change.
                Object[] state = {this, inflater, Conversions.intObject(layoutId), null, joinPoint};
                // aroundInflate receives the closure linked to its JoinPoint, and its result is
                // cast to the inflated row view.
                convertView = (View) inflaterAspect.aroundInflate(new FeedBackAdapterInflateClosure(state).linkClosureAndJoinPoint(4112));
                holder.feedBackSelectTextView = convertView.findViewById(R.id.tv_feedback_resion);
                // Listeners are attached only on first inflation, so a recycled row keeps the one
                // it already has.
                initView(holder.feedBackSelectTextView);
                // 为view设置标签
                convertView.setTag(holder);
            } else {
                // 取出holder
                holder = (ViewHolder) convertView.getTag();
            }
            // 设置ListView每一条view显示的数据
            holder.feedBackSelectTextView.setFeedBackViewContent(data.get(position));
            AppMethodBeat.o(70342);
            return convertView;
        } catch (Throwable throwable) {
            // Any Throwable from inflating or binding leaves unchanged, not wrapped.
            throw rethrow(throwable);
        }
    }

    public void setFeedbackSelectInterface(FeedbackSelectInterface feedbackSelectInterface) {
        this.mFeedbackSelectInterface = feedbackSelectInterface;
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape; the RuntimeException return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public interface FeedbackSelectInterface {
        /**
         * Receives the number of selected beans after each onSelect and after each deselect that
         * removed a bean.
         */
        void updatePageDisplay(int selectNum);
    }

    // 存放控件，以优化listView
    public final class ViewHolder {
        public FeedBackSelectTextView feedBackSelectTextView;
    }
}

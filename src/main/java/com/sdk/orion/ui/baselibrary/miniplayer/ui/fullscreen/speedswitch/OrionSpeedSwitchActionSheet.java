/*
 * Shows an action sheet listing playback speeds and passes the user's choice to an
 * OnUpdatePlayerSpeedListener. The constructor copies the bean's speed entries into
 * mSpeedTwiceList. builder inflates the layout through LayoutInflaterAspect, stretches it to the
 * display width, wires the close button and creates MyRecyclerAdapter over that same list. A row
 * tap goes from ItemClickListener to the adapter's listener and then to onItemClick here, which
 * sends text and rid, moves the check mark and dismisses. builder must run before
 * setSpeedTwiceData, because only builder creates mAdapter.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.speedswitch;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;

import com.sdk.orion.bean.SpeedPlayBean;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.widget.actionsheet.ActionSheet;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 倍速切换列表
 *
 */
public class OrionSpeedSwitchActionSheet extends ActionSheet {

    /**
     * Join point signature for the inflate call in builder. It is set by the static initializer
     * before any instance exists.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    private TextView mTvClose;

    private RecyclerView mRecyclerView;
    private MyRecyclerAdapter mAdapter;
    /**
     * After builder this is the same list object as the adapter's data, so a tapped position
     * indexes both. setSpeedTwiceData replaces it in both places.
     */
    private List<SpeedPlayBean.Radios> mSpeedTwiceList;

    /**
     * Optional. When null, a tap still moves the check mark and dismisses the sheet.
     */
    private OnUpdatePlayerSpeedListener mOnUpdatePlayerSpeedListener;

    static {
        AppMethodBeat.i(67809);
        // Must finish before builder runs, since builder passes inflateStaticPart to
        // Factory.makeJP.
        initStaticParts();
        AppMethodBeat.o(67809);
    }

    public OrionSpeedSwitchActionSheet(Context context, SpeedPlayBean speedPlayBean) {
        super(context);
        AppMethodBeat.i(67796);
        mSpeedTwiceList = new ArrayList<>();
        mSpeedTwiceList.clear();
        // The new list starts empty, so afterwards it holds exactly the bean's entries, in order.
        mSpeedTwiceList.addAll(speedPlayBean.getRadios());
        AppMethodBeat.o(67796);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(67813);
        Factory factory = new Factory("OrionSpeedSwitchActionSheet.java", OrionSpeedSwitchActionSheet.class);
        // Describes LayoutInflater.inflate(int, ViewGroup) returning View. Every builder call
        // reuses it.
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 56);
        AppMethodBeat.o(67813);
    }

    /**
     * Performs the actual inflate once the layout aspect proceeds. sheet and joinPoint are carried
     * along for the closure and are not read here.
     */
    static final View inflateBody(OrionSpeedSwitchActionSheet sheet, LayoutInflater inflater, int layoutId,
            ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(67810);
        View view = inflater.inflate(layoutId, root);
        AppMethodBeat.o(67810);
        return view;
    }

    @Override
    public ActionSheet builder() {
        try {
            AppMethodBeat.i(67802);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            int layoutId = R.layout.orion_sdk_speed_switch_actionsheet;
            // The join point records inflater as target, with the layout id and a null root, which
            // match the closure's state.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, Conversions.intObject(layoutId), null);
            // The inflate call runs through the layout aspect
            View rootView = (View) LayoutInflaterAspect.aspectOf().aroundInflate(new InflateClosure(new Object[]{this, inflater, Conversions.intObject(layoutId), null, joinPoint}).linkClosureAndJoinPoint(4112));
            Point outSize = new Point();
            mDisplay.getSize(outSize);
            // Setting the minimum width to the display width makes the sheet span the screen, for
            // example 1080 px on a 1080-wide display.
            rootView.setMinimumWidth(outSize.x);
            mDialog.setContentView(rootView);

            mTvClose = (TextView) rootView.findViewById(R.id.power_off_close_button);
            // The close listener keeps this sheet and dismisses it after its click is tracked.
            mTvClose.setOnClickListener(new DismissClickListener(this));

            mRecyclerView = (RecyclerView) rootView.findViewById(R.id.list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new MyRecyclerAdapter();
            mRecyclerView.setAdapter(mAdapter);
            // The adapter receives the same list object, so setIsChoose changes made in
            // setCheckedSpeed also show through mSpeedTwiceList.
            mAdapter.setData(mSpeedTwiceList);
            mAdapter.setOnItemClickListener(new MyRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    AppMethodBeat.i(65151);
                    if (mOnUpdatePlayerSpeedListener != null) {
                        // position comes from the adapter, whose list is mSpeedTwiceList, so it
                        // picks the tapped entry.
                        SpeedPlayBean.Radios radios = mSpeedTwiceList.get(position);
                        if (radios != null) {
                            // The text goes to the display callback first, then the rid, as a
                            // string, goes to the speed setter.
                            mOnUpdatePlayerSpeedListener.onUpdateSpeed(radios.getText());
                            mOnUpdatePlayerSpeedListener.onSetSpeed(String.valueOf(radios.getRid()));
                        }
                    }
                    // The check mark moves and the sheet dismisses whether or not a speed listener
                    // is set.
                    mAdapter.setCheckedSpeed(position);
                    dismiss();
                    AppMethodBeat.o(65151);
                }
            });
            AppMethodBeat.o(67802);
            return this;
        } catch (Throwable throwable) {
            // Any throwable from the inflate or the wiring above leaves builder unchanged, without
            // a throws clause.
            throw rethrow(throwable);
        }
    }

    public boolean isShowing() {
        AppMethodBeat.i(67799);
        // Reports false when there is no dialog instead of failing.
        boolean isShow = mDialog != null && mDialog.isShowing();
        AppMethodBeat.o(67799);
        return isShow;
    }

    public void setOnUpdatePlayerSpeedListener(OnUpdatePlayerSpeedListener listener) {
        mOnUpdatePlayerSpeedListener = listener;
    }

    /**
     * 设置倍速数据
     */
    public void setSpeedTwiceData(List<SpeedPlayBean.Radios> speedTwiceData) {
        AppMethodBeat.i(67800);
        // Null or empty input is ignored, and the current list stays in place.
        if (speedTwiceData == null || speedTwiceData.size() <= 0) {
            AppMethodBeat.o(67800);
            return;
        }
        // The caller's list is kept by reference, not copied. mAdapter exists only after builder
        // has run.
        mSpeedTwiceList = speedTwiceData;
        mAdapter.setData(speedTwiceData);
        AppMethodBeat.o(67800);
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 倍速列表item
     *
     */
    static class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {

        /**
         * Signature of the three-argument inflate in onCreateViewHolder, shared by every adapter
         * instance.
         */
        private static JoinPoint.StaticPart inflateStaticPart = null;
        /**
         * Package-private so ItemClickListener can read it. It stays null until the sheet sets it
         * in builder.
         */
        OnItemClickListener mOnItemClickListener;
        /**
         * setData replaces this list. After builder it is the sheet's mSpeedTwiceList.
         */
        private List<SpeedPlayBean.Radios> mData = new ArrayList<>();

        static {
            AppMethodBeat.i(30400);
            initStaticParts();
            AppMethodBeat.o(30400);
        }

        /**
         * Private, so only the enclosing sheet creates adapters.
         */
        private MyRecyclerAdapter() {
            AppMethodBeat.i(30324);
            AppMethodBeat.o(30324);
        }

        static class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView content;
            private ImageView check;

            public MyViewHolder(View itemView) {
                super(itemView);
                AppMethodBeat.i(48051);
                // Both views must exist in the item layout, because binding calls setText and
                // setSelected on them without checks.
                content = (TextView) itemView.findViewById(R.id.tv_item_title);
                check = (ImageView) itemView.findViewById(R.id.iv_check_tag);
                AppMethodBeat.o(48051);
            }
        }

        private static void initStaticParts() {
            AppMethodBeat.i(30403);
            Factory factory = new Factory("OrionSpeedSwitchActionSheet.java", MyRecyclerAdapter.class);
            // Describes inflate(int, ViewGroup, boolean) returning View, for the row join point.
            inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 103);
            AppMethodBeat.o(30403);
        }

        static final View inflateBody(MyRecyclerAdapter adapter, LayoutInflater inflater, int layoutId,
                ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
            AppMethodBeat.i(30402);
            // onCreateViewHolder passes attachToRoot as false: the parent supplies layout params,
            // and RecyclerView attaches the row itself.
            View view = inflater.inflate(layoutId, root, attachToRoot);
            AppMethodBeat.o(30402);
            return view;
        }

        @Override
        public int getItemCount() {
            AppMethodBeat.i(30355);
            // A null list counts as zero rows.
            int size = mData == null ? 0 : mData.size();
            AppMethodBeat.o(30355);
            return size;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            try {
                AppMethodBeat.i(30329);
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                int layoutId = R.layout.orion_sdk_speed_switch_item;
                // The arguments are boxed into an array in the same order the closure's state
                // uses: layout id, parent, false.
                JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{Conversions.intObject(layoutId), viewGroup, Conversions.booleanObject(false)});
                // The inflate call runs through the layout aspect
                View rootView = (View) LayoutInflaterAspect.aspectOf().aroundInflate(new AdapterInflateClosure(new Object[]{this, inflater, Conversions.intObject(layoutId), viewGroup, Conversions.booleanObject(false), joinPoint}).linkClosureAndJoinPoint(4112));
                MyViewHolder holder = new MyViewHolder(rootView);
                AppMethodBeat.o(30329);
                return holder;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int p) {
            AppMethodBeat.i(30342);
            final SpeedPlayBean.Radios bean = mData.get(p);
            // A null entry is left unbound but still gets a click listener, carrying a null bean.
            if (bean != null) {
                myViewHolder.content.setText(bean.getText());
                // isIsChoose drives the check image's selected state.
                myViewHolder.check.setSelected(bean.isIsChoose());
            }
            // A new listener is made on every bind, carrying this p and bean.
            myViewHolder.itemView.setOnClickListener(new ItemClickListener(this, p, bean));
            AppMethodBeat.o(30342);
        }

        /**
         * Marks only the row at position as chosen and clears every other row. For example, rows
         * [false, true, false] with position 2 become [false, false, true], and the list redraws.
         */
        public void setCheckedSpeed(int position) {
            AppMethodBeat.i(30364);
            for (int index = 0; index < mData.size(); index++) {
                SpeedPlayBean.Radios bean = mData.get(index);
                // A null entry stops the loop without a redraw. Rows before it keep whatever
                // changes were already made.
                if (bean == null) {
                    AppMethodBeat.o(30364);
                    return;
                }
                if (index == position) {
                    // Tapping the row that is already chosen returns here without a redraw. Rows
                    // before it have already been cleared.
                    if (bean.isIsChoose()) {
                        AppMethodBeat.o(30364);
                        return;
                    } else {
                        bean.setIsChoose(true);
                    }
                } else {
                    if (bean.isIsChoose()) {
                        bean.setIsChoose(false);
                    }
                }

            }
            // Redraws every row, since both the old and the new choice may have changed.
            notifyDataSetChanged();
            AppMethodBeat.o(30364);
        }

        public void setData(List<SpeedPlayBean.Radios> data) {
            AppMethodBeat.i(30325);
            // Keeps the caller's list by reference. A null list gives zero rows in getItemCount.
            mData = data;
            notifyDataSetChanged();
            AppMethodBeat.o(30325);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        // Rethrows the throwable unchanged without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Receives the tapped row's position as it was bound.
         */
        public interface OnItemClickListener {
            void onItemClick(int position);
        }
    }

    /**
     * Callbacks for a chosen speed. onItemClick calls onUpdateSpeed with the display text first,
     * then onSetSpeed with the rid as a string.
     */
    public interface OnUpdatePlayerSpeedListener {

        /**
         * 设置速度
         */
        void onSetSpeed(String num);

        /**
         * 更新速度显示UI
         *
         * @param speedName 速度name
         */
        void onUpdateSpeed(String speedName);
    }
}

/*
 * Supplies a grid of age-choice buttons from a list of GuideChildAgeBean items, and styles each
 * cell as selected or unselected from its bean. New cells are inflated through
 * LayoutInflaterAspect's around advice. getView packs the inflate arguments into an
 * AgeViewInflateClosure, the aspect runs it, and the closure calls back into inflateAgeView, which
 * does the real LayoutInflater.inflate. The static initializer builds the join-point description
 * that getView needs. Recycled cells carry an AgeViewHolder in their tag, so each cell looks up
 * its TextView only once.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.newguide.bean.GuideChildAgeBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

import app.aspect.LayoutInflaterAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class GuideAgeGridViewAdapter extends BaseAdapter {
    /**
     * Describes the inflate call site to the aspect; built once in initStaticParts and shared by
     * every getView call.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    private ArrayList<GuideChildAgeBean> ageList = new ArrayList();
    private Context context;
    private LayoutInflater inflater;

    /**
     * Cached in the cell's tag so findViewById runs only when a cell is first inflated.
     */
    class AgeViewHolder {
        TextView button;

        AgeViewHolder() {
        }
    }

    static {
        AppMethodBeat.i(96921);
        initStaticParts();
        AppMethodBeat.o(96921);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(96924);
        Factory factory = new Factory("GuideAgeGridViewAdapter.java", GuideAgeGridViewAdapter.class);
        // Records a method-call join point for LayoutInflater.inflate(int, ViewGroup) returning
        // View, with parameter names resource and root.
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 55);
        AppMethodBeat.o(96924);
    }

    public GuideAgeGridViewAdapter(Context context, ArrayList<GuideChildAgeBean> ageList) {
        AppMethodBeat.i(96916);
        // The caller's list is kept by reference, not copied. Passing null replaces the initial
        // empty list, and getCount then throws NullPointerException.
        this.ageList = ageList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
        AppMethodBeat.o(96916);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(96918);
        int size = this.ageList.size();
        AppMethodBeat.o(96918);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(96919);
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        GuideChildAgeBean guideChildAgeBean = (GuideChildAgeBean) this.ageList.get(position);
        AppMethodBeat.o(96919);
        return guideChildAgeBean;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            AgeViewHolder holder;
            AppMethodBeat.i(96920);
            // A null convertView means there is no cell to reuse, so one is inflated and given a
            // holder. Otherwise the holder stored by an earlier call is read back from the tag.
            if (convertView == null) {
                holder = new AgeViewHolder();
                // Inflation is routed through the layout inflater aspect
                convertView = (View) LayoutInflaterAspect.getInstance().aroundInflate(new AgeViewInflateClosure(new Object[]{this, this.inflater, Conversions.intObject(R.layout.layout_guide_age_view), null, Factory.makeJP(inflateStaticPart, this, this.inflater, Conversions.intObject(R.layout.layout_guide_age_view), null)}).linkClosureAndJoinPoint(4112));
                // The root passed to inflate is null, so the layout's own root comes back
                // unattached, which is what an adapter must return.
                holder.button = (TextView) convertView.findViewById(R.id.btn_age);
                convertView.setTag(holder);
            } else {
                holder = (AgeViewHolder) convertView.getTag();
            }
            // Binding runs for both new and recycled cells. Both branches below set the background
            // and the text color, so a recycled cell never keeps the previous item's style.
            GuideChildAgeBean childAgeBean = (GuideChildAgeBean) this.ageList.get(position);
            holder.button.setText(childAgeBean.getText());
            // A true click tag marks the chosen age: filled background with white text, otherwise
            // the outline shape with the indicator color.
            if (childAgeBean.getClickTag()) {
                holder.button.setBackgroundResource(R.drawable.shape_choose_age_on);
                holder.button.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            } else {
                holder.button.setBackgroundResource(R.drawable.shape_choose_age);
                holder.button.setTextColor(ContextCompat.getColor(this.context, R.color.psts_indicator_color));
            }
            AppMethodBeat.o(96920);
            return convertView;
        } catch (Throwable throwable) {
            // Any throwable from the aspect call is rethrown unchanged, checked or not, without
            // being wrapped.
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Target of AgeViewInflateClosure.run; it does the actual inflate. The adapter and join point
     * arguments are accepted but not used.
     */
    static final View inflateAgeView(GuideAgeGridViewAdapter adapter, LayoutInflater layoutInflater, int i, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(96923);
        View view = layoutInflater.inflate(i, root);
        AppMethodBeat.o(96923);
        return view;
    }

    // Rethrows a checked throwable from the aspect without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}

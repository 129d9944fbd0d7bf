/*
 * Supplies name strings to a GridView and marks one cell as selected, showing at most twelve items
 * when collapsed and all of them when expanded. getView reuses recycled cells through a holder tag
 * and inflates new ones by passing an InflateItemViewClosure to LayoutInflaterAspect, which
 * reaches the real inflate call in inflateItem. The join point static part is built once, when the
 * class loads. setSelectedPosition and setExpanded redraw the grid; setItems does not.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/*****
 *
 *      显示到GridView的适配器
 */
public class EditNameGridViewAdapter extends BaseAdapter {

    /**
     * Filled in by the static initializer and shared by every join point that getView builds.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    private final Context context;
    private List<String> items;
    /**
     * -1 means no cell is selected, and getSelectedItem needs a value within range.
     */
    private int selectedPosition = -1;
    private boolean expanded = true;

    static {
        AppMethodBeat.i(49432);
        initStaticParts();
        AppMethodBeat.o(49432);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(49435);
        Factory factory = new Factory("EditNameGridViewAdapter.java", EditNameGridViewAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 74);
        AppMethodBeat.o(49435);
    }

    public void setExpanded(boolean expanded) {
        AppMethodBeat.i(49415);
        this.expanded = expanded;
        this.notifyDataSetChanged();
        AppMethodBeat.o(49415);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public EditNameGridViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(49409);
        // A null list counts as zero items, so the grid is empty until setItems is called.
        int count = items == null ? 0 : items.size();
        if (expanded) {
            AppMethodBeat.o(49409);
            return count;
        } else {
            // Example: with 20 items the collapsed grid shows 12, and with 5 items it shows 5.
            int limited = Math.min(12, count);
            AppMethodBeat.o(49409);
            return limited;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            AppMethodBeat.i(49429);
            ItemViewHolder holder;
            View itemView;
            if (convertView == null) {
                holder = new ItemViewHolder();
                LayoutInflater inflater = LayoutInflater.from(context);
                int layoutId = R.layout.sh_sdk_midea_edit_nick_name;
                // inflate 调用经由切面执行
                JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                        new Object[]{Conversions.intObject(layoutId), parent, Conversions.booleanObject(false)});
                LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
                // The order adapter, inflater, layout id, parent, attachToRoot, join point must
                // match the indexes InflateItemViewClosure reads. attachToRoot stays false so the
                // cell is returned rather than added to the parent.
                Object[] state = {this, inflater, Conversions.intObject(layoutId), parent,
                        Conversions.booleanObject(false), joinPoint};
                itemView = (View) aspect.aroundInflate(new InflateItemViewClosure(state).linkClosureAndJoinPoint(4112));
                holder.nameText = itemView
                        .findViewById(R.id.edit_nickname_text);
                itemView.setTag(holder);
            } else {
                itemView = convertView;
                holder = (ItemViewHolder)itemView.getTag();
            }
            // Recycled cells are reset on every call, so only the cell at selectedPosition appears
            // selected.
            holder.nameText.setSelected(selectedPosition == position);
            // getCount is 0 while items is null, so a cell is only requested once a list has been
            // set.
            holder.nameText.setText(items.get(position));
            AppMethodBeat.o(49429);
            return itemView;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setItems(List<String> items) {
        // Stores the caller's list without notifying; the grid shows it on the next redraw, for
        // example after setSelectedPosition or setExpanded.
        this.items = items;
    }

    public String getSelectedItem() {
        AppMethodBeat.i(49421);
        // With the initial -1 or a position past the end, List.get throws
        // IndexOutOfBoundsException.
        String selected = items.get(selectedPosition);
        AppMethodBeat.o(49421);
        return selected;
    }

    public void setSelectedPosition(int selectedPosition) {
        AppMethodBeat.i(49431);
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
        AppMethodBeat.o(49431);
    }

    private static class ItemViewHolder {
        private TextView nameText;
    }

    static final View inflateItem(EditNameGridViewAdapter adapter
            , LayoutInflater inflater
            , int resource
            , ViewGroup root
            , boolean attachToRoot
            , JoinPoint joinPoint){
        AppMethodBeat.i(49433);
        // Performs the actual inflation once the aspect proceeds; adapter and joinPoint are only
        // passed along.
        View view = inflater.inflate(resource,root,attachToRoot);
        AppMethodBeat.o(49433);
        return view;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown unwrapped. The
        // return type only lets callers write throw rethrow(...), because the method never
        // returns.
        throw (T) thrown;
    }
}

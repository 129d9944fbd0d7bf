/*
 * Lists strings in a RecyclerView, each row with a toggle, and keeps a checked flag per position
 * in a SparseBooleanArray. setItems replaces the data and clears every flag. A tap on a row or its
 * checkbox flips that position, redraws the list and tells an optional OnSelectionChangedListener.
 * getSelectedItem collects the checked strings in list order. Rows are inflated through
 * LayoutInflaterAspect's around advice, and InflateItemClosure calls inflateItemView back when the
 * advice proceeds.
 */
package com.aldazo.aispeaker.xtzs.ui.account.feedback;

import app.aspect.LayoutInflaterAspect;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

import java.util.ArrayList;
import java.util.List;

public class CheckedRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Static part for the inflate call in createItemViewHolder, set by initJoinPoints at class
     * load before any holder is created.
     */
    private static JoinPoint.StaticPart inflateCallSite = null;
    private List<String> items;
    /**
     * Checked flag per item position. A position with no entry reads as false, because
     * SparseBooleanArray.get defaults to false.
     */
    private SparseBooleanArray checkedStates;
    private OnSelectionChangedListener selectionListener;


    public CheckedRecyclerAdapter(Context context) {
        AppMethodBeat.i(102002);
        checkedStates = new SparseBooleanArray();
        items = new ArrayList();
        AppMethodBeat.o(102002);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(102007);
        // Returns 0 when items is null; otherwise there is one row per string.
        int size = this.items == null ? 0 : this.items.size();
        AppMethodBeat.o(102007);
        return size;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageButton checkBox;
        private RelativeLayout rootLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(96621);
            this.rootLayout = (RelativeLayout) itemView.findViewById(R.id.root);
            this.titleView = (TextView) itemView.findViewById(R.id.title);
            this.checkBox = (ImageButton) itemView.findViewById(R.id.checkbox);
            AppMethodBeat.o(96621);
        }
    }

    /**
     * Walks the positions in order: for items a, b, c with only position 1 checked, the result is
     * [b]. An empty list gives an empty result.
     */
    public ArrayList<String> getSelectedItem() {
        AppMethodBeat.i(102013);
        ArrayList<String> result = new ArrayList();
        for (int i = 0; i < this.items.size(); i++) {
            if (isChecked(i)) {
                result.add(this.items.get(i));
            }
        }
        AppMethodBeat.o(102013);
        return result;
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(102014);
        // The cast holds because onCreateViewHolder always returns an ItemViewHolder.
        bindItem((ItemViewHolder) holder, position);
        AppMethodBeat.o(102014);
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(102016);
        ItemViewHolder itemViewHolder = createItemViewHolder(parent, viewType);
        AppMethodBeat.o(102016);
        return itemViewHolder;
    }

    public void bindItem(ItemViewHolder holder, final int position) {
        AppMethodBeat.i(102006);
        holder.titleView.setText(this.items.get(position));
        // The checkbox's selected state mirrors the stored flag and is refreshed whenever the row
        // is rebound.
        holder.checkBox.setSelected(isChecked(position));
        // The listener captures the bound position. Tapping position 2 twice sets its flag to true
        // and then back to false, notifying the selection listener each time if one is set.
        holder.checkBox.setOnClickListener(v -> {
            AppMethodBeat.i(102018);
            setChecked(position, !isChecked(position));
            if (this.selectionListener != null) {
                this.selectionListener.onSelectionChanged();
            }
            AppMethodBeat.o(102018);
        });
        // Tapping anywhere on the row does the same toggle as the checkbox, so both targets share
        // one flag per position.
        holder.rootLayout.setOnClickListener(v -> {
            AppMethodBeat.i(102017);
            CheckedRecyclerAdapter.this.setChecked(position, !CheckedRecyclerAdapter.this
                    .isChecked(position));
            if (CheckedRecyclerAdapter.this.selectionListener != null) {
                CheckedRecyclerAdapter.this.selectionListener.onSelectionChanged();
            }
            AppMethodBeat.o(102017);
        });
        AppMethodBeat.o(102006);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        try {
            AppMethodBeat.i(102004);
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The inflate call is routed through the woven AspectJ around advice
            JoinPoint joinPoint = Factory.makeJP(inflateCallSite, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_suggest_item), parent, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            // The slot order must match InflateItemClosure.run: adapter, inflater, boxed layout
            // id, parent, boxed false, join point.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.layout_suggest_item), parent, Conversions.booleanObject(false), joinPoint};
            View itemView = (View) aspect.aroundInflate(new InflateItemClosure(state).linkClosureAndJoinPoint(4112));
            ItemViewHolder holder = new ItemViewHolder(itemView);
            AppMethodBeat.o(102004);
            return holder;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private boolean isChecked(int position) {
        AppMethodBeat.i(102012);
        boolean result = this.checkedStates.get(position);
        AppMethodBeat.o(102012);
        return result;
    }

    public void setItems(List<String> models) {
        AppMethodBeat.i(102008);
        if (models == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("model Data must not be null");
            // The exit marker is recorded before the throw, so this method's entry marker stays
            // paired with an exit.
            AppMethodBeat.o(102008);
            throw illegalArgumentException;
        }
        this.items = models;
        // A fresh array is filled with false for each index, so no check survives a data change:
        // with three items, positions 0, 1 and 2 start unchecked.
        this.checkedStates = new SparseBooleanArray(models.size());
        resetChecked(models.size());
        notifyDataSetChanged();
        AppMethodBeat.o(102008);
    }

    private void resetChecked(int size) {
        AppMethodBeat.i(102009);
        for (int i = 0; i < size; i++) {
            this.checkedStates.put(i, false);
        }
        AppMethodBeat.o(102009);
    }

    private void setChecked(int position, boolean checked) {
        AppMethodBeat.i(102010);
        this.checkedStates.put(position, checked);
        // Notifying the whole data set rebinds each visible row, which also reinstalls the click
        // listeners with their current positions.
        notifyDataSetChanged();
        AppMethodBeat.o(102010);
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    static final View inflateItemView(CheckedRecyclerAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(102020);
        // With attachToRoot false, the row takes its layout parameters from parent, but
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(102020);
        return view;
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }
    static {
        AppMethodBeat.i(102019);
        initJoinPoints();
        AppMethodBeat.o(102019);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(102021);
        Factory factory = new Factory("CheckedRecyclerAdapter.java", CheckedRecyclerAdapter.class);
        // The signature strings describe LayoutInflater.inflate(int, ViewGroup, boolean) returning
        // View, matching the call in inflateItemView.
        inflateCallSite = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 35);
        AppMethodBeat.o(102021);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Holds one list row for the homepage adapters: a model of any type, an int type tag, an index and
 * an extra object, each read through a getter, with equality defined over those four values.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * desc: 用于适配的数据model,通过type来区分不同的item
 */
public class ListItem<Model> {
    protected Model model;
    protected Object extra;
    /**
     * Stays -1 when the two-argument constructor is used, so -1 marks an item built without an
     * index.
     */
    protected int index = -1;
    int type;
    public ListItem(Model model, int type) {
        this.model = model;
        this.type = type;
    }

    public ListItem(Model model, int type, int index) {
        this.model = model;
        this.index = index;
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public Model getModel() {
        return model;
    }

    public Object getExtra() {
        return extra;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(94787);
        if (this == obj) {
            AppMethodBeat.o(94787);
            return true;
        }

        if (obj == null) {
            AppMethodBeat.o(94787);
            return false;
        }

        if (!(obj instanceof ListItem)) {
            AppMethodBeat.o(94787);
            return false;
        } else {
            // Model and extra are compared with ==, so items wrapping equal but distinct model
            // objects are unequal, while index and type compare by value; two items built as new
            // ListItem(list, 3) around the same list are equal, both having index -1 and a null
            // extra.
            boolean ret = getModel() == ((ListItem) obj).getModel()
                    && getExtra() == ((ListItem) obj).getExtra()
                    && getIndex() == ((ListItem) obj).getIndex()
                    && getType() == ((ListItem) obj).getType();
            AppMethodBeat.o(94787);
            return ret;
        }
    }
}

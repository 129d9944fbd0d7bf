package com.aldazo.aispeaker.xtzs.ui.newguide.bean;

/**
 * One tag of the guide's grids: a music style, a singer or a programme.
 */
public class GuideItemBean {
    private final int id;
    private final String name;
    private final String pic;

    public GuideItemBean(int id, String name, String pic) {
        this.id = id;
        this.name = name;
        this.pic = pic;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}

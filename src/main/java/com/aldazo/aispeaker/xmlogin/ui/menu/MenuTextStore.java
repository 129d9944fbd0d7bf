package com.aldazo.aispeaker.xmlogin.ui.menu;

/**
 * The texts of the seven menu entries, which a page saves when it comes to the front and puts
 * back when it returns.
 */
public class MenuTextStore {
    private static final MenuTextStore INSTANCE = new MenuTextStore();
    private final String[] texts = new String[7];

    public static MenuTextStore getInstance() {
        return INSTANCE;
    }

    public String getFirstMenuText() {
        return texts[0];
    }

    public String getSecondMenuText() {
        return texts[1];
    }

    public String getThirdMenuText() {
        return texts[2];
    }

    public String getFourthMenuText() {
        return texts[3];
    }

    public String getFifthMenuText() {
        return texts[4];
    }

    public String getSixthMenuText() {
        return texts[5];
    }

    public String getSeventhMenuText() {
        return texts[6];
    }

    public void setMenuTexts(String first, String second, String third, String fourth, String fifth, String sixth,
                             String seventh) {
        texts[0] = first;
        texts[1] = second;
        texts[2] = third;
        texts[3] = fourth;
        texts[4] = fifth;
        texts[5] = sixth;
        texts[6] = seventh;
    }
}

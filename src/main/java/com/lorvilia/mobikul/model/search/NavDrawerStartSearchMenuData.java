/*
 * An immutable menu entry: title, icon and position are set once in the constructor and only read
 * afterwards, so a changed entry means building a new object.
 */
package com.lorvilia.mobikul.model.search;

/**
 * One search entry of the start drawer. The position tells SearchClickHandler which search
 * screen to open: 0 search terms, 1 advanced search.
 */
public class NavDrawerStartSearchMenuData {

    private final String title;
    private final int icon;
    private final int position;

    public NavDrawerStartSearchMenuData(String title, int icon, int position) {
        this.title = title;
        this.icon = icon;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getPosition() {
        return position;
    }
}

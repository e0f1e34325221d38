// Stand-in for PowerMenu's com.skydoves.powermenu.PowerMenuItem: one row of the menu.
package com.skydoves.powermenu;

public class PowerMenuItem {

    private final String title;
    private final boolean isSelected;

    public PowerMenuItem(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public String toString() {
        return title;
    }
}

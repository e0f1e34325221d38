// Stand-in for PowerMenu's com.skydoves.powermenu.MenuAnimation: how the popup menu appears.
package com.skydoves.powermenu;

public enum MenuAnimation {
    NONE,
    FADE,
    SHOWUP_TOP_LEFT,
    SHOWUP_TOP_RIGHT
}

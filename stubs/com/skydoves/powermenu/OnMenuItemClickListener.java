// Stand-in for PowerMenu's com.skydoves.powermenu.OnMenuItemClickListener: told which row of the
// menu was tapped.
package com.skydoves.powermenu;

public interface OnMenuItemClickListener<T> {
    void onItemClick(int position, T item);
}

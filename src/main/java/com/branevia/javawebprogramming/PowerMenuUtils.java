/*
 * Builds the profile overflow menu: a PowerMenu with seven fixed text items, white with
 * primary-colour text, rounded and shadowed, that animates in from the top right.
 */
package com.branevia.javawebprogramming;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Color;

import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

public class PowerMenuUtils {

    public static PowerMenu getProfilePowerMenu(Context context, LifecycleOwner mLifecycleOwner,
                                                OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener) {
        // The order of addItem calls fixes the positions the caller's listener receives, from More
        // Apps first to About us last; the lifecycle owner lets the menu follow the caller's
        // lifecycle.
        return new PowerMenu.Builder(context)
                .addItem(new PowerMenuItem("More Apps", false))
                .addItem(new PowerMenuItem("Rate Me", false))
                .addItem(new PowerMenuItem("Why these ads?", false))
                .addItem(new PowerMenuItem("References", false))
                .addItem(new PowerMenuItem("Share this app", false))
                .addItem(new PowerMenuItem("App info", false))
                .addItem(new PowerMenuItem("About us", false))
                .setLifecycleOwner(mLifecycleOwner)
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextColor(context.getResources().getColor(R.color.colorPrimary))
                .setMenuColor(Color.WHITE)
                .setSelectedEffect(false)
                .setOnMenuItemClickListener(onMenuItemClickListener)
                .build();
    }
}

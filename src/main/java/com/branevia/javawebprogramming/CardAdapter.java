/*
 * Contract both card pager adapters implement for elevation, card views by position, and count.
 */
package com.branevia.javawebprogramming;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();
    CardView getCardViewAt(int position);
    int getCount();
}

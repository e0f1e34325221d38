package com.branevia.javawebprogramming;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Raises and scales the card coming to the centre of the pager and lowers the one leaving it.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private CardAdapter mAdapter;
    private float mLastOffset;
    private boolean mScalingEnabled;

    /**
     * Registers itself for scroll callbacks; cards are looked up from the adapter on every scroll.
     */
    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        viewPager.addOnPageChangeListener(this);
        mAdapter = adapter;
    }

    /** With scaling on, the card coming to the centre also grows, to 1.1 at the centre. */
    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
    }

    /**
     * Left empty: all the work is done in onPageScrolled through the listener added in the
     * constructor.
     */
    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        float baseElevation = mAdapter.getBaseElevation();
        float realOffset;
        // A falling offset means the swipe heads left; mLastOffset starts at 0, so the first call
        // never counts as left.
        boolean goingLeft = mLastOffset > positionOffset;

        // Going left, the card at position + 1 is leaving and the one at position is coming.
        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            // Measured from the leaving card's side, e.g. offset 0.3 going left gives 0.7.
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }

        // Avoid crash on overscroll
        if (nextPosition > mAdapter.getCount() - 1 || realCurrentPosition > mAdapter.getCount() - 1) {
            return;
        }

        CardView currentCard = mAdapter.getCardViewAt(realCurrentPosition);
        // The card view is null until its fragment has made it.
        if (currentCard != null) {
            if (mScalingEnabled) {
                // Shrinks from 1.1 at realOffset 0 to 1.0 at 1, e.g. 0.5 gives 1.05.
                currentCard.setScaleX((float) (1 + 0.1 * (1 - realOffset)));
                currentCard.setScaleY((float) (1 + 0.1 * (1 - realOffset)));
            }
            // Runs from base × MAX_ELEVATION_FACTOR down to base as the card leaves the centre.
            currentCard.setCardElevation((baseElevation + baseElevation
                    * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - realOffset)));
        }

        CardView nextCard = mAdapter.getCardViewAt(nextPosition);
        if (nextCard != null) {
            if (mScalingEnabled) {
                nextCard.setScaleX((float) (1 + 0.1 * (realOffset)));
                nextCard.setScaleY((float) (1 + 0.1 * (realOffset)));
            }
            nextCard.setCardElevation((baseElevation + baseElevation
                    * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * (realOffset)));
        }

        // Read by the next call to tell the swipe direction.
        mLastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

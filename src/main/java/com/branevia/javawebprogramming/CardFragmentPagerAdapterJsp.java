/*
 * Supplies card fragments to a view pager and lets callers reach each card's view by position. The
 * constructor fills a list with one placeholder fragment per lesson, so getCount equals the lesson
 * number passed in. instantiateItem then swaps each placeholder for the fragment the pager
 * actually shows. The module and lesson counts sit in static fields, so the static getters report
 * the values of the most recently constructed adapter.
 */
package com.branevia.javawebprogramming;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CardFragmentPagerAdapterJsp extends FragmentStatePagerAdapter implements CardAdapter {

    private List<CardFragmentJsp> fragments;
    private float baseElevation;
    private static int lessonCard;
    private static int moduleId;

    public CardFragmentPagerAdapterJsp(FragmentManager fm, float baseElevation, int lessonnum , int moduleId) {
        super(fm);
        fragments = new ArrayList<>();
        this.baseElevation = baseElevation;
        this.moduleId = moduleId;
        this.lessonCard = lessonnum;
        for(int i =0;i<lessonCard;i++){
            addCardFragment(new CardFragmentJsp());
        }

    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return fragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return CardFragmentJsp.getInstance(position);
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // Replaces the placeholder at this index so getCardViewAt reaches the fragment on screen;
        // position must be below the lesson count or set throws.
        fragments.set(position, (CardFragmentJsp) fragment);
        return fragment;
    }

    public static int getModuleId(){
        return moduleId;
    }

    public void addCardFragment(CardFragmentJsp fragment) {
        fragments.add(fragment);
    }

    public static int getLessoncardId(){
        return lessonCard;
    }
}

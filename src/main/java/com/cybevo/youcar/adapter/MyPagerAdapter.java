/*
 * Feeds a ViewPager from two parallel lists, one of fragments and one of tab models. The fragment
 * list alone sets the page count, and the tab model list only gives the titles.
 */
package com.cybevo.youcar.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cybevo.youcar.model.TabLayoutModel;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments; page i is titled by the name of tab model i.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<TabLayoutModel> titles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<TabLayoutModel> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // No null check is needed here, because getCount reports 0 pages when fragments is null.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page with no tab model gets an empty title, e.g. with 3 fragments and 2 models page 2
        // is untitled.
        return titles == null || position >= titles.size() ? "" : titles.get(position).getName();
    }
}

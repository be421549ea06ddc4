package com.privetec.ThreeRiverApp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.HomeActivity;

import org.junit.Test;

/** The launcher opens Home with the server's banner and product blocks. */
public class StartTest extends JobSupport {

    @Test
    public void launcherShowsHomeWithServerData() {
        HomeActivity home = open(HomeActivity.class);
        waitFor(() -> count(home, R.id.home_exchange_products) > 0);
        assertTrue(count(home, R.id.home_recyclerview_product) > 0);
        assertTrue(count(home, R.id.home_recommended_products) > 0);
        assertTrue(count(home, R.id.home_give_products) > 0);
        assertEquals(3, bannerPages(home.findViewById(R.id.banner_normal)));
    }

    /** The pages of the first ViewPager under the view (the banner's). */
    static int bannerPages(View view) {
        if (view instanceof ViewPager) {
            return ((ViewPager) view).getAdapter() == null ? 0 : ((ViewPager) view).getAdapter().getCount();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int pages = bannerPages(((ViewGroup) view).getChildAt(i));
                if (pages > 0) {
                    return pages;
                }
            }
        }
        return 0;
    }

    static int count(HomeActivity home, int id) {
        RecyclerView list = home.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}

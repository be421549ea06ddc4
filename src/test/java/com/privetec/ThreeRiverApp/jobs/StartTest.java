/*
 * Opens the Home screen and checks that the server's data fills it: the hot-type, recommended,
 * give and exchange product blocks all have rows, and the banner pager holds three pages.
 */
package com.privetec.ThreeRiverApp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privetec.ThreeRiverApp.R;
import com.privetec.ThreeRiverApp.activities.HomeActivity;

import org.junit.Test;

/** The launcher opens Home with the server's banner and product blocks. */
public class StartTest extends JobSupport {

    @Test
    public void launcherShowsHomeWithServerData() {
        HomeActivity home = open(HomeActivity.class);
        // The exchange block is awaited first, as the sign that the server's answers have arrived;
        // the other blocks are then only asserted, not awaited.
        waitFor(() -> count(home.findViewById(R.id.home_exchange_products)) > 0);
        assertTrue(count(home.findViewById(R.id.home_recyclerview_product)) > 0);
        assertTrue(count(home.findViewById(R.id.home_recommended_products)) > 0);
        assertTrue(count(home.findViewById(R.id.home_give_products)) > 0);
        assertEquals(3, pager(home.findViewById(R.id.banner_normal)).getAdapter().getCount());
    }
}

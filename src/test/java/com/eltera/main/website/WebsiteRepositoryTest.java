/*
 * Checks that WebsiteRepository's home list is always the news tab 头条 followed by at most three
 * stored sites taken in stored order, following reorders and deletes until the store is empty.
 */
package com.eltera.main.website;

import com.eltera.tools.greendao.DBService;
import com.eltera.tools.greendao.Website;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static com.eltera.main.website.WebsiteEditActivityTest.titles;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WebsiteRepositoryTest {

    /**
     * Home is the news tab and the first three stored sites by order; the sites are seeded from
     * website.dat on the first launch only, so a list the user emptied stays empty.
     */
    @Test
    public void homeIsTheNewsTabAndTheFirstThreeStoredSites() {
        WebsiteRepository repository = WebsiteRepository.getInstance();
        assertEquals("头条 百度 新浪 淘宝", titles(repository.getHomeWebsites()));
        assertEquals("头条 百度 新浪 淘宝 京东 网易", titles(repository.getAllWebsites()));

        // In stored order (百度 新浪 淘宝 京东 网易) index 3 is 京东; an orderId of 0 moves it ahead of the
        // others, as the next assertion shows.
        Website jd = DBService.getInstance().getAllWebsite().get(3);
        jd.setOrderId(0);
        DBService.getInstance().updateWebsite(new ArrayList<Website>(Collections.singletonList(jd)));
        assertEquals("头条 京东 百度 新浪", titles(repository.getHomeWebsites()));

        // subList(1, 5) of 京东 百度 新浪 淘宝 网易 deletes the last four, leaving only 京东.
        for (Website website : DBService.getInstance().getAllWebsite().subList(1, 5)) {
            DBService.getInstance().deleteWebsite(website);
        }
        assertEquals("头条 京东", titles(repository.getHomeWebsites()));
        // Emptying the store leaves just 头条, and no seeding happens again.
        DBService.getInstance().deleteWebsite(DBService.getInstance().getAllWebsite().get(0));
        assertEquals("头条", titles(repository.getHomeWebsites()));
    }
}

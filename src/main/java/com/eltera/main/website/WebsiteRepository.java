/*
 * Builds the lists of website tiles. Each list starts with one fixed built-in entry, followed by
 * the websites stored through DBService. When the database has none and the app reports a first
 * launch, defaults are read from an asset JSON file, inserted into the database and used. The home
 * list keeps at most three stored sites after the built-in one.
 */
package com.eltera.main.website;

import com.alibaba.fastjson.JSON;
import com.eltera.JWApplication;
import com.eltera.main.welcome.AppVersionTracker;
import com.eltera.news.easynews.ui.FragmentEasynews;
import com.eltera.tools.greendao.DBService;
import com.eltera.tools.greendao.Website;
import com.eltera.tools.util.AppUtils;

import java.util.ArrayList;

public class WebsiteRepository {
    private static WebsiteRepository instance = null;

    /**
     * Created on first use, with no locking around the check.
     */
    public static WebsiteRepository getInstance() {
        if (instance == null) {
            instance = new WebsiteRepository();
        }
        return instance;
    }

    /**
     * Filled once in the static block and shared by every call.
     */
    private static final ArrayList<Website> builtinWebsites = new ArrayList();

    private static final ArrayList<Website> extraWebsites = new ArrayList();


    static {
        //首页固定显示的网站
        builtinWebsites.add(new Website(1L, "\u5934\u6761", "", "file:///android_asset/website/news.png", 1, FragmentEasynews.class.getName(), "", 1, false, 0));
    }

    public ArrayList<Website> getHomeWebsites() {
        ArrayList websites = new ArrayList();
        websites.addAll(builtinWebsites);
        ArrayList storedWebsites = loadOrSeedWebsites();
        // Example: 5 stored sites give the built-in entry plus the first 3, four items in all; 2
        // stored sites give the built-in entry plus both, three in all.
        if (storedWebsites.size() >= 3) {
            websites.add(storedWebsites.get(0));
            websites.add(storedWebsites.get(1));
            websites.add(storedWebsites.get(2));
        } else {
            websites.addAll(storedWebsites);
        }
        return websites;
    }

    public ArrayList<Website> getAllWebsites() {
        ArrayList arraylist = new ArrayList();
        arraylist.addAll(builtinWebsites);
        arraylist.addAll(loadOrSeedWebsites());
        return arraylist;
    }

    private ArrayList<Website> loadOrSeedWebsites() {
        DBService dbservice = DBService.getInstance();
        ArrayList arraylist = dbservice.getAllWebsite();
        // Seeding runs only when the stored list is null or empty and AppVersionTracker reports a
        // first launch; in every other case the database result is returned as is.
        if ((arraylist == null || arraylist.isEmpty()) && new AppVersionTracker().isFirstLaunch()) {
            arraylist = loadDefaultWebsites();
            DBService.getInstance().insertWebsite(arraylist);
        }
        return arraylist;
    }

    private ArrayList<Website> loadDefaultWebsites() {
        String json = AppUtils.readAssetFile(JWApplication.getContext(), "website/website.dat");
        // Parses the asset text as a JSON array of Website objects.
        return (ArrayList) JSON.parseArray(json, Website.class);
    }
}

/*
 * Reads the JSON ad list cached under "data" in the "ad_data" preferences, keeps the ads whose
 * type lies from 6 to 10, and returns them sorted by type through SortByType, or null when nothing
 * qualifies.
 */
package com.eltera.news.easynews.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.eltera.update.AdData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 负责提供ad信息
 */
public class AdDataProvider {


    public static ArrayList<AdData.Ad> getScrollAds(Context context) {
        String jsonStr = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE).getString("data", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            AdData data = JSON.parseObject(jsonStr, AdData.class);
            ArrayList<AdData.Ad> ads = data.getData();
            if (ads != null && !ads.isEmpty()) {
                ArrayList<AdData.Ad> result = new ArrayList<>(5);
                for (AdData.Ad ad : ads) {
                    // Both bounds are inclusive: types 6, 8 and 10 pass, while 5 and 11 are
                    // dropped.
                    if (ad.getType() >= 6 && ad.getType() <= 10) {
                        result.add(ad);
                    }
                }
                if (!result.isEmpty()) {
                    Collections.sort(result, new SortByType());
                    return result;
                }
            }
        }
        // Reached when the string is missing or empty, the list is null or empty, or no ad falls
        // in range.
        return null;
    }

    static class SortByType implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {// 实现接口中的方法
            AdData.Ad ad1 = (AdData.Ad) object1;
            AdData.Ad ad2 = (AdData.Ad) object2;
            // Sorts ascending: comparing types 9 and 7 gives 2, so the type 7 ad comes first.
            return ad1.getType() - ad2.getType();
        }
    }

}

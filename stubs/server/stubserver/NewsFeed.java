/*
 * Keeps the articles of the news data file whose type equals the type parameter, in file order,
 * and answers a slice of them. Each item's page URL and image URLs are built from the hosts named
 * in that file. A startkey that matches no rowkey leaves from at the end, so the next page is
 * empty. streamAds picks ads by slot range the same way.
 */
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StubServer): stands in for the news feed
 * http://newswifiapi.dfshurufa.com/jsonnew/refresh and /jsonnew/next, and for the stream ads of
 * http://v2.advert.example/api_android/get_streamNews, from data/news.json.
 */
final class NewsFeed {

    private NewsFeed() {
    }

    static boolean handle(StubServer.Request r) throws IOException {
        boolean refresh = r.path.equals("/jsonnew/refresh");
        if (!refresh && !r.path.equals("/jsonnew/next")) {
            return false;
        }
        Map<String, Object> news = StubServer.data("news");
        List<Map<String, Object>> channel = new ArrayList<>();
        for (Object o : VendorApi.list(news.get("articles"))) {
            if (r.param("type").equals(VendorApi.map(o).get("type"))) {
                channel.add(VendorApi.map(o));
            }
        }
        // refresh gives the newest page; next gives num items after the one whose rowkey is startkey
        int from = refresh ? 0 : channel.size();
        int num = refresh ? ((Number) news.get("refreshNum")).intValue() : number(r.param("num"), 20);
        for (int i = 0; i < channel.size() && !refresh; i++) {
            if (channel.get(i).get("rowkey").equals(r.param("startkey"))) {
                from = i + 1;
            }
        }
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> a : channel.subList(from, Math.min(channel.size(), from + num))) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[] {"rowkey", "topic", "source", "date", "type"}) {
                item.put(key, a.get(key));
            }
            item.put("url", "http://" + news.get("pageHost") + "/" + a.get("type") + "/" + a.get("rowkey") + ".html");
            List<Object> images = new ArrayList<>();
            for (String src : images(news, a.get("rowkey"), a.get("images"))) {
                images.add(VendorApi.object("src", src));
            }
            item.put("miniimg", images);
            page.add(item);
        }
        r.sendJson(VendorApi.object("data", page));
        return true;
    }

    /** The ads of an ad type whose slot lies in [start, end), each sorted at slot - start. */
    static void streamAds(StubServer.Request r) throws IOException {
        Map<String, Object> news = StubServer.data("news");
        Object ads = VendorApi.map(news.get("streamAds")).get(r.param("type"));
        int start = number(r.param("start"), 1);
        int end = number(r.param("end"), start);
        List<Object> page = new ArrayList<>();
        for (Object o : ads == null ? new ArrayList<Object>() : VendorApi.list(ads)) {
            Map<String, Object> ad = VendorApi.map(o);
            int slot = ((Number) ad.get("slot")).intValue();
            if (slot >= start && slot < end) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[] {"title", "source", "show_type", "app_title", "link_url", "time"}) {
                    item.put(key, ad.get(key));
                }
                item.put("image", images(news, "ad" + r.param("type") + "_" + slot, ad.get("images")));
                item.put("sort", String.valueOf(slot - start));
                page.add(item);
            }
        }
        r.sendJson(VendorApi.answer(0, page));
    }

    private static List<String> images(Map<String, Object> news, Object name, Object count) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= ((Number) count).intValue(); i++) {
            out.add("http://" + news.get("imageHost") + "/" + name + "_" + i + ".png");
        }
        return out;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}

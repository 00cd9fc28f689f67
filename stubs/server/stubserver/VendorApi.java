package stubserver;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StubServer): stands in for the vendor's API,
 * http://v2.advert.example/api_android/*, http://v2.advert.vendor.example/api_android/user_info
 * and http://api.example/api_movie/movie_app_createorder, from data/vendor.json.
 * The query string's signature (UrlSigner) is not checked; parameters are read from the form.
 */
final class VendorApi {
    private VendorApi() {
    }

    static boolean handle(StubServer.Request r) throws IOException {
        if (r.path.equals("/api_movie/movie_app_createorder")) {
            createOrder(r);
            return true;
        }
        if (!r.path.startsWith("/api_android/")) {
            return false;
        }
        Map<String, Object> vendor = StubServer.data("vendor");
        switch (r.path.substring("/api_android/".length())) {
            case "ask_version":
                askVersion(r, vendor);
                return true;
            case "update_browser":
                updateBrowser(r, map(vendor.get("app")));
                return true;
            case "get_advert":
                r.sendJson(answer(0, vendor.get("adverts")));
                return true;
            case "get_navWebsites":
                navWebsites(r, list(vendor.get("websites")));
                return true;
            case "get_wifiPage":
                Map<String, Object> links = map(vendor.get("wifipage"));
                Object link = links.containsKey(r.param("channel")) ? links.get(r.param("channel")) : links.get("default");
                r.sendJson(answer(0, object("link", link)));
                return true;
            case "stat_keep":
                StubServer.keep("stat_keep", r.params);
                r.sendJson(answer(0, object("count", StubServer.kept("stat_keep").size())));
                return true;
            case "get_streamNews":
                NewsFeed.streamAds(r);
                return true;
            case "user_info":
                userInfo(r, vendor);
                return true;
            case "get_wifiPassword":
            case "share_wifiPassword":
                return WifiServices.handle(r);
            default:
                return false;
        }
    }

    /** Each version the client holds that differs from the latest gets the latest, the others "ignore". */
    static void askVersion(StubServer.Request r, Map<String, Object> vendor) throws IOException {
        Map<String, Object> held = r.param("version").isEmpty() ? new HashMap<String, Object>() : map(Json.parse(r.param("version")));
        Map<String, Object> latest = new LinkedHashMap<>(map(vendor.get("versions")));
        latest.put("app_version", map(vendor.get("app")).get("versionname"));
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : latest.entrySet()) {
            String v = String.valueOf(e.getValue());
            data.put(e.getKey(), v.equals(String.valueOf(held.get(e.getKey()))) ? "ignore" : v);
        }
        r.sendJson(answer(0, data));
    }

    /** The latest APK when the client's versioncode is older, else id "-1". */
    static void updateBrowser(StubServer.Request r, Map<String, Object> app) throws IOException {
        long latest = ((Number) app.get("versioncode")).longValue();
        long held;
        try {
            held = Long.parseLong(r.param("versioncode"));
        } catch (NumberFormatException e) {
            held = 0;
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        if (held < latest) {
            String url = "http://" + app.get("host") + "/apk/" + app.get("name") + "_" + app.get("versionname") + ".apk";
            byte[] apk = Media.fileBytes(url);
            msg.put("id", String.valueOf(latest));
            msg.put("name", app.get("name"));
            msg.put("downurl", url);
            msg.put("size", apk.length);
            msg.put("md5", md5(apk));
            msg.put("versionname", app.get("versionname"));
            msg.put("updatelog", app.get("updatelog"));
        } else {
            msg.put("id", "-1");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ret", 1);
        out.put("msg", msg);
        r.sendJson(out);
    }

    /** The sites changed after the client's date (all when it has none), and the latest date. */
    static void navWebsites(StubServer.Request r, List<Object> websites) throws IOException {
        String since = r.param("date");
        String newest = "";
        List<Object> changed = new ArrayList<>();
        for (Object o : websites) {
            String date = String.valueOf(map(o).get("date"));
            if (date.compareTo(since) > 0) {
                changed.add(o);
            }
            if (date.compareTo(newest) > 0) {
                newest = date;
            }
        }
        Map<String, Object> data = object("date", newest);
        data.put("websites", changed);
        r.sendJson(answer(0, data));
    }

    /** The user name of the mid sent under the blank field name; a new mid gets a new name, kept. */
    static void userInfo(StubServer.Request r, Map<String, Object> vendor) throws IOException {
        String mid = r.param("");
        if (mid.isEmpty()) {
            r.sendJson(answer(0, object("flag", 0)));
            return;
        }
        String name = null;
        synchronized (VendorApi.class) {
            List<Map<String, String>> made = StubServer.kept("user_info");
            for (Map<String, String> user : made) {
                if (mid.equals(user.get("mid"))) {
                    name = user.get("username");
                }
            }
            if (name == null) {
                name = vendor.get("userPrefix") + String.valueOf(made.size() + 1);
                Map<String, String> user = new LinkedHashMap<>();
                user.put("mid", mid);
                user.put("username", name);
                StubServer.keep("user_info", user);
            }
        }
        Map<String, Object> data = object("flag", 1);
        data.put("data", object("username", name));
        r.sendJson(answer(0, data));
    }

    /**
     * Signs the order: data is Base64 of the URL-encoded pre-sign message; the answer is that
     * message with "&signType=MD5&signature=" + md5(message + "&key=" + payKey) appended.
     */
    static void createOrder(StubServer.Request r) throws IOException {
        String message;
        try {
            message = URLDecoder.decode(new String(Base64.getDecoder().decode(r.param("data").trim()), StandardCharsets.UTF_8), "UTF-8");
        } catch (IllegalArgumentException e) {
            message = "";
        }
        if (message.isEmpty()) {
            Map<String, Object> out = answer(1, "");
            out.put("errmsg", "no order data");
            r.sendJson(out);
            return;
        }
        Map<String, String> order = new LinkedHashMap<>(r.params);
        order.put("message", message);
        StubServer.keep("movie_app_createorder", order);
        String key = String.valueOf(StubServer.data("vendor").get("payKey"));
        String signature = md5((message + "&key=" + key).getBytes(StandardCharsets.UTF_8));
        r.sendJson(answer(0, message + "&signType=MD5&signature=" + signature));
    }

    static Map<String, Object> answer(int errno, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("errno", errno);
        out.put("errmsg", "");
        out.put("data", data);
        return out;
    }

    static Map<String, Object> object(String key, Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(key, value);
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return (List<Object>) o;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

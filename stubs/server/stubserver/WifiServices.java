package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in server (see StubServer): stands in for what the free-wifi code asks, from
 * data/wifi.json:
 * - the connectivity check page http://check.51y5.net/check.html: "0" when the network setting is
 *   ONLINE, a login page when PORTAL, 502 when OFFLINE;
 * - the wifi plugin's API http://api.free.wifi.example/intf.php?method=ACTION: User.getConfig
 *   ({data:{url}}, the URL it was asked at) and Wifi.password ({data:{list}}, list = Base64 of the
 *   UTF-8 JSON array [{mac,pwd,ssid}] XORed with the UTF-8 bytes of "Wifi.password", repeated);
 * - the app's own password library http://v2.advert.example/api_android/get_wifiPassword
 *   ({data:{list:[{bssid,ssid,password,type}]}}, type 1 = library password, 2 = own hotspot) and
 *   share_wifiPassword (bssid, password: kept, and served to later queries).
 * A query answers for every BSSID (xx:xx:xx:xx:xx:xx) named anywhere in its parameters.
 */
final class WifiServices {
    private static final Pattern MAC = Pattern.compile("(?i)\\b(?:[0-9a-f]{2}[:-]){5}[0-9a-f]{2}\\b");

    private WifiServices() {
    }

    static boolean handle(StubServer.Request r) throws IOException {
        Map<String, Object> wifi = StubServer.data("wifi");
        if (r.path.equals("/check.html")) {
            check(r, wifi);
        } else if (r.path.endsWith("/intf.php")) {
            plugin(r, wifi);
        } else if (r.path.endsWith("/get_wifiPassword")) {
            Set<String> asked = macs(r);
            Map<String, Map<String, Object>> found = new LinkedHashMap<>();
            for (Object o : VendorApi.list(wifi.get("hotspots"))) {
                add(found, asked, VendorApi.map(o).get("bssid"), VendorApi.map(o).get("ssid"), "", 2);
            }
            for (Object o : VendorApi.list(wifi.get("library"))) {
                Map<String, Object> ap = VendorApi.map(o);
                add(found, asked, ap.get("bssid"), ap.get("ssid"), ap.get("password"), 1);
            }
            for (Map<String, String> ap : StubServer.kept("share_wifiPassword")) {
                add(found, asked, ap.get("bssid"), ap.get("ssid"), ap.get("password"), 1);
            }
            r.sendJson(VendorApi.answer(0, VendorApi.object("list", new ArrayList<Object>(found.values()))));
        } else if (r.path.endsWith("/share_wifiPassword")) {
            if (!MAC.matcher(r.param("bssid")).matches() || r.param("password").isEmpty()) {
                Map<String, Object> out = VendorApi.answer(1, "");
                out.put("errmsg", "bssid and password needed");
                r.sendJson(out);
                return true;
            }
            Map<String, String> ap = new LinkedHashMap<>(r.params);
            ap.put("bssid", r.param("bssid").toLowerCase().replace('-', ':'));
            StubServer.keep("share_wifiPassword", ap);
            r.sendJson(VendorApi.answer(0, ""));
        } else {
            return false;
        }
        return true;
    }

    static void check(StubServer.Request r, Map<String, Object> wifi) throws IOException {
        switch (StubServer.getNetwork()) {
            case ONLINE:
                r.sendText(200, "text/html", "0");
                break;
            case PORTAL:
                String login = String.valueOf(wifi.get("portalLogin"));
                r.sendText(200, "text/html", "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + login
                        + "\"></head><body><a href=\"" + login + "\">login</a></body></html>");
                break;
            default:
                r.sendText(502, "text/plain", "no route to " + r.host);
        }
    }

    static void plugin(StubServer.Request r, Map<String, Object> wifi) throws IOException {
        String method = r.param("method");
        if (method.equals("User.getConfig")) {
            r.sendJson(VendorApi.answer(0, VendorApi.object("url", "http://" + r.host + r.path)));
        } else if (method.equals("Wifi.password")) {
            Set<String> asked = macs(r);
            List<Object> list = new ArrayList<>();
            for (Object o : VendorApi.list(wifi.get("plugin"))) {
                if (asked.contains(VendorApi.map(o).get("mac"))) {
                    list.add(o);
                }
            }
            byte[] plain = Json.write(list).getBytes(StandardCharsets.UTF_8);
            byte[] key = method.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < plain.length; i++) {
                plain[i] ^= key[i % key.length];
            }
            r.sendJson(VendorApi.answer(0, VendorApi.object("list", Base64.getEncoder().encodeToString(plain))));
        } else {
            Map<String, Object> out = VendorApi.answer(1, null);
            out.put("errmsg", "unknown method " + method);
            r.sendJson(out);
        }
    }

    private static Set<String> macs(StubServer.Request r) {
        Set<String> out = new LinkedHashSet<>();
        for (String value : r.params.values()) {
            Matcher m = MAC.matcher(value);
            while (m.find()) {
                out.add(m.group().toLowerCase().replace('-', ':'));
            }
        }
        return out;
    }

    private static void add(Map<String, Map<String, Object>> found, Set<String> asked, Object bssid, Object ssid,
                            Object password, int type) {
        if (asked.contains(bssid)) {
            Map<String, Object> entry = VendorApi.object("bssid", bssid);
            entry.put("ssid", ssid);
            entry.put("password", password);
            entry.put("type", type);
            found.put((String) bssid, entry);
        }
    }
}

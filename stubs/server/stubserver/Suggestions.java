/*
 * Puts phrases that start with the lower-cased word before those that only contain it, each group
 * in file order, and cuts the list to the data file's max. An empty word gives an empty list.
 */
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in server (see StubServer): stands in for the search suggestion endpoint
 * http://suggestion.baidu.com/su?wd=WORD&json=1&p=3&cb=NAME, answering the JSONP
 * NAME({"q":WORD,"p":false,"s":[...]}) with the phrases of data/suggest.json that begin with the
 * typed word, then those that contain it.
 */
final class Suggestions {

    private Suggestions() {
    }

    static boolean handle(StubServer.Request r) throws IOException {
        if (!r.path.equals("/su")) {
            return false;
        }
        Map<String, Object> suggest = StubServer.data("suggest");
        String word = r.param("wd").trim().toLowerCase(Locale.ROOT);
        int max = ((Number) suggest.get("max")).intValue();
        List<Object> starts = new ArrayList<>();
        List<Object> contains = new ArrayList<>();
        for (Object o : word.isEmpty() ? new ArrayList<Object>() : VendorApi.list(suggest.get("phrases"))) {
            String phrase = ((String) o).toLowerCase(Locale.ROOT);
            if (phrase.startsWith(word)) {
                starts.add(o);
            } else if (phrase.contains(word)) {
                contains.add(o);
            }
        }
        starts.addAll(contains);
        Map<String, Object> answer = VendorApi.object("q", r.param("wd"));
        answer.put("p", false);
        answer.put("s", starts.subList(0, Math.min(max, starts.size())));
        String callback = r.param("cb").isEmpty() ? "suggest" : r.param("cb");
        r.sendText(200, "text/javascript", callback + "(" + Json.write(answer) + ");");
        return true;
    }
}

package com.eltera.tools.net;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UrlSignerTest {

    /** sign is the MD5 of the parameters sorted by name (null as "") and the time; a URL's own query is kept. */
    @Test
    public void signsTheSortedParametersAndTheTime() throws Exception {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("zeta", "2");
        params.put("alpha", "1");
        params.put("mid", null);
        Uri signed = Uri.parse(UrlSigner.buildSignedUrl("http://v2.advert.example/api_android/ask_version?x=y", params));
        assertEquals("y", signed.getQueryParameter("x"));
        String time = signed.getQueryParameter("time");
        assertTrue(Math.abs(Long.parseLong(time) - System.currentTimeMillis() / 1000) < 5);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(
                ("alpha=1&mid=&zeta=2&time=" + time).getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), signed.getQueryParameter("sign"));
    }
}

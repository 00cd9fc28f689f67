package com.eltera.tools.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.MimeTypeMap;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {

    /**
     * Group 1 is an optional opening quote and the backreference requires the same closing quote;
     * group 2 is the name. Example: attachment; filename="a.pdf" gives a.pdf. Only attachment
     * headers match.
     */
    private final static Pattern contentDispositionPattern = Pattern.compile(
            "attachment;\\s*filename\\s*=\\s*(\"?)([^\"]*)\\1\\s*$",
            Pattern.CASE_INSENSITIVE);

    public static boolean isValidUrl(String url) {
        // Null or empty input is invalid.
        if (!TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches())
            return true;
        return false;
    }

    /**
     * Any "//" anywhere, even in the query, counts as already prefixed; null input throws.
     */
    public static String addHttpPrefix(String url) {
        if (!url.contains("//"))
            url = "http://" + url;
        return url;
    }

    /**
     * 猜测下载文件的文件名
     *
     * @param url                download url
     * @param contentDisposition Content-Disposition header, may be null
     * @param mimeType           mime type, may be null
     * @return file name with extension
     */
    public final static String guessFileName(String url,
                                             String contentDisposition, String mimeType) {
        String suffix = null;
        // Try the filename given in the Content-Disposition header first
        String result = null;
        if (result == null && contentDisposition != null) {
            result = extractDispositionFilename(contentDisposition);
            if (result != null) {
                // Remove any path information to avoid directory traversal
                int index = result.lastIndexOf('/') + 1;
                if (index > 0) {
                    result = result.substring(index);
                }
            }
        }
        // Check the url and extract the filename.
        if (result == null) {
            String decodedUrl = Uri.decode(url);
            if (decodedUrl != null) {
                int queryIndex = decodedUrl.indexOf('?');
                // If there is a query string strip it, same as desktop browsers
                if (queryIndex > 0) {
                    decodedUrl = decodedUrl.substring(0, queryIndex);
                }
                // A URL ending in '/' yields no name, so the default below is used.
                if (!decodedUrl.endsWith("/")) {
                    int index = decodedUrl.lastIndexOf('/') + 1;
                    if (index > 0) {
                        result = decodedUrl.substring(index);
                    }
                }
            }
        }
        // If all the other approaches failed, use a default name
        if (result == null) {
            result = "downloadfile";
        }
        // Split filename between base and extension Add an extension if filename does not have one
        int dotIndex = result.indexOf('.');
        if (dotIndex < 0) {
            if (mimeType != null) {
                suffix = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                if (suffix != null) {
                    suffix = "." + suffix;
                }
            }
            if (suffix == null) {
                if (mimeType != null && mimeType.toLowerCase(Locale.ROOT).startsWith("text/")) {
                    if (mimeType.equalsIgnoreCase("text/html")) {
                        suffix = ".html";
                    } else {
                        suffix = ".txt";
                    }
                } else {
                    suffix = ".bin";
                }
            }
        } else {
            if (suffix == null) {
                // Keep the original extension
                suffix = result.substring(dotIndex);
            }
            result = result.substring(0, dotIndex);
        }
        return result + suffix;
    }

    /**
     * Returns null when the header does not match the pattern.
     */
    static String extractDispositionFilename(String disposition) {
        String filename = null;
        try {
            Matcher m = contentDispositionPattern.matcher(disposition);
            if (m.find()) {
                filename = m.group(2);
            }
        } catch (IllegalStateException ex) {
            // This function is defined as returning null when it can't parse the header
        }
        return filename;
    }
}

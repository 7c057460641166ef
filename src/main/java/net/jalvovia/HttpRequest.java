/*
 * Performs one HTTPS GET and returns its status and body as a Record. The caller builds it from a
 * base URL and query map and may chain addHeader calls. It then calls execute, which merges the
 * query into the URL through buildUrl, opens the connection, sends every stored header, and reads
 * the whole response as UTF-8 text.
 */
package net.jalvovia;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {

    /**
     * Filled only through addHeader; because it is a map, a repeated key keeps just its last
     * value.
     */
    public final HashMap<String, String> headers;

    public final String url;

    public final Map<String, String> queryParams;

    /**
     * The cast to HttpsURLConnection makes a non-https URL throw ClassCastException, and the
     * finally block closes the stream and disconnects even when a step throws.
     */
    public final Record execute() throws IOException {
        InputStream in = null;
        HttpsURLConnection connection = null;

        try {
            final String currentURL = buildUrl(url, queryParams);
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "GET Request URL: " + currentURL, null);
            }

            connection = (HttpsURLConnection) new URL(currentURL).openConnection();
            // Both timeouts are in milliseconds, so a stalled connect or read fails after ten
            // seconds.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            for (final Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }

            connection.connect();
            // The status is read before the body, and for an error status getInputStream throws
            // IOException, so no Record is returned then.
            int status = connection.getResponseCode();

            in = connection.getInputStream();
            String result = null;
            if (in != null) {
                BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                // Reads in chunks of 8192 chars until end of stream, so the whole body is held in
                // memory.
                char[] tmp = new char[8192];
                StringBuilder data = new StringBuilder();
                int numRead;
                while ((numRead = br.read(tmp)) != -1) {
                    data.append(tmp, 0, numRead);
                }
                result = data.toString();
            }

            // The status code goes into the Record's length field and the body text into its
            // payload.
            return new Record(status, result);
        } finally {
            if (in != null) {
                in.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * queryParams must hold at least one entry, since next() is called without a check. Keys go in
     * as given, values are URL-encoded, and a null value becomes empty.
     */
    public final String buildUrl(final String url, final Map<String, String> queryParams)
        throws UnsupportedEncodingException {

        String currentUrl = url;
        StringBuilder pathBuffer = new StringBuilder();
        final Iterator<Map.Entry<String, String>> it = queryParams.entrySet().iterator();
        Map.Entry<String, String> param = it.next();
        pathBuffer.append(param.getKey());
        pathBuffer.append("=");
        pathBuffer.append(param.getValue() == null ? "" : URLEncoder.encode(param.getValue(), "UTF-8"));

        while (it.hasNext()) {
            param = it.next();
            pathBuffer.append("&");
            pathBuffer.append(param.getKey());
            pathBuffer.append("=");
            pathBuffer.append(param.getValue() == null ? "" : URLEncoder.encode(param.getValue(), "UTF-8"));
        }

        final String pathParams = pathBuffer.toString();
        if (!pathParams.isEmpty()) {
            if (currentUrl.contains("?")) {
                if (!currentUrl.endsWith("&")) {
                    currentUrl += "&";
                }
                currentUrl += pathParams;
            } else {
                currentUrl += "?" + pathParams;
            }
        }

        return currentUrl;
    }

    public HttpRequest(final String url, final Map<String, String> queryParams) {
        this.headers = new HashMap<>();

        this.url = url;
        // The map is kept as passed, not copied, so later changes to it reach execute.
        this.queryParams = queryParams;
    }

    public final HttpRequest addHeader(final String key, final String value) {
        headers.put(key, value);
        return this;
    }
}

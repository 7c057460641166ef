/*
 * Fetches one URL on whatever thread runs this task and reads the whole response into memory. It
 * then passes the status code, headers, and either the body or the exception to deliverResult.
 * deliverResult queues a FetchResultTask on the app's task executor, so results are handled there
 * rather than on the fetching thread.
 */
package app.analytics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpFetcher implements Runnable
{
    public final URL url;

    public final ErrorCallback callback;

    public final SilentEventLogger handler;

    public final String key;
   
    public HttpFetcher(SilentEventLogger handler, String key, URL url, ErrorCallback callback)
    {
        this.handler = handler;
        // The key must be non-empty; it is handed back to the callback with the result.
        this.key = Preconditions.Preconditions.checkNotEmpty(key);
        this.url = url;
        this.callback = callback;
    }

    public final void deliverResult(int responseCode, Exception exception, byte[] responseBody, Map<String, List<String>> responseHeaders) {
        handler.appComponents.taskExecutor().enqueue(new FetchResultTask(this, responseCode, exception, responseBody, responseHeaders));
    }

    @Override
    public final void run() {
        int responseCode = 0;
        this.handler.checkInitialized();
        HttpURLConnection connection = null;
        ByteArrayOutputStream outputStream;
        InputStream inputStream = null;
        Map<String, List<String>> responseHeaders = null;
        byte[] responseBody;
        try {
            URLConnection urlConnection = url.openConnection();
            if (!(urlConnection instanceof HttpURLConnection))
            {
                throw new IOException("Failed to obtain HTTP connection");
            }
            connection = (HttpURLConnection) urlConnection;
            connection.setDefaultUseCaches(false);
            // Connecting may take up to 60 s and each read up to 61 s before a timeout surfaces as
            // an IOException.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx is delivered as its own response code and
            // headers.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            // The status and headers are read before the body, so a failure while reading still
            // reports them.
            responseCode = connection.getResponseCode();
            responseHeaders = connection.getHeaderFields();
            outputStream = new ByteArrayOutputStream();
            try
            {
                // For error statuses such as 404, HttpURLConnection throws here, so those reach
                // the callback as an IOException carrying the code already read.
                inputStream = connection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true)
                {
                    int read = inputStream.read(buffer);
                    // A read of -1 marks the end of the stream. Until then, each chunk from the 1
                    // KB buffer is appended.
                    if (read <= 0)
                    {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }

                responseBody = outputStream.toByteArray();
            }
            finally
            {
                if (inputStream != null)
                {
                    inputStream.close();
                }
            }
        }
        catch (IOException ioException)
        {
            if (connection != null)
            {
                connection.disconnect();
            }
            // responseCode stays 0 and the headers stay null if the failure came before
            // getResponseCode.
            deliverResult(responseCode, ioException, null, responseHeaders);
            return;
        }
        catch (Throwable throwable)
        {
            if (connection != null)
            {
                connection.disconnect();
            }
            // Other throwables still deliver a result, with no exception object, before
            // propagating to the thread running this task.
            deliverResult(responseCode, null, null, responseHeaders);
            throw throwable;
        }
        connection.disconnect();
        deliverResult(responseCode, null, responseBody, responseHeaders);
    }
}

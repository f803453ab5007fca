/*
 * Each start runs fetch on its own worker thread and then stops the service for that start id.
 * fetch opens an HTTP connection, hands the body to FeedParser, and notifies CONTENT_URI in a
 * finally block. Feed screens' observers rely on that notification to end their refresh, whatever
 * the outcome.
 */
package com.mivorio.dev440028.app465670;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one feed (extras EXTRA_FEED_ID and EXTRA_URL) off the main thread and stores its entries
 * through FeedParser. A failure shows a toast; at the end, either way, CONTENT_URI is notified.
 */
public final class RssService extends Service {
    static final String EXTRA_FEED_ID = "feed_id";
    static final String EXTRA_URL = "url";

    /**
     * Created with the service on the main thread, so toasts posted to it run there.
     */
    private final Handler handler = new Handler();
    /**
     * Holds the most recent start's thread; package-visible so it can be joined.
     */
    Thread worker;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final long feedId = intent.getLongExtra(EXTRA_FEED_ID, 0);
        final String url = intent.getStringExtra(EXTRA_URL);
        this.worker = new Thread(new Runnable() {
            public void run() {
                fetch(feedId, url);
                // stopSelf(startId) stops the service only if no later start has arrived
                // meanwhile.
                stopSelf(startId);
            }
        });
        this.worker.start();
        // If the process dies, the system doesn't restart the service to redeliver the intent.
        return START_NOT_STICKY;
    }

    void fetch(long feedId, String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                InputStream in = connection.getInputStream();
                new FeedParser(getContentResolver(), feedId).parse(in, null);
                in.close();
            } finally {
                // disconnect runs even when reading or parsing throws.
                connection.disconnect();
            }
        } catch (Exception e) {
            this.handler.post(new ToastRunnable(this, getString(R.string.refresh_failed)));
        } finally {
            getContentResolver().notifyChange(FeedProvider.CONTENT_URI, null);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

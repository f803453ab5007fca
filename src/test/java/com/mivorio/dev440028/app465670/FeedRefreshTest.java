/*
 * Drives RssService end to end against a FeedServer and checks the rows it stores through
 * FeedProvider. refresh starts the service under Robolectric, waits for its worker, then drains
 * the main looper. entries queries one feed newest first, as the feed screens do. The fixtures
 * cover RSS and Atom, and thumbnails from media tags, enclosures or embedded img tags. They also
 * cover time zone conversion, updating on refetch, fetch failure, and stored thumbnails read back
 * through the entry URI.
 */
package com.mivorio.dev440028.app465670;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class FeedRefreshTest {
    /**
     * Two RSS items: First is dated Jan 2 with a guid and media:content; Second is dated Jan 3 at
     * +0100, with only an img inside its CDATA description.
     */
    static final String RSS = "<?xml version=\"1.0\"?>\n"
            + "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>C</title>"
            + "<item><title>First</title><link>http://example.com/1</link><guid>g1</guid>"
            + "<description>One summary</description><pubDate>Mon, 02 Jan 2006 15:04:05 GMT</pubDate>"
            + "<media:content url=\"http://example.com/1.jpg\" type=\"image/jpeg\"/></item>"
            + "<item><title>Second</title><link>http://example.com/2</link>"
            + "<description><![CDATA[<p>Two <img src=\"http://example.com/2.png\"></p>]]></description>"
            + "<pubDate>Tue, 03 Jan 2006 10:00:00 +0100</pubDate></item>"
            + "</channel></rss>";
    /**
     * Two Atom entries: one has alternate and enclosure links and an updated date in UTC. Two has
     * a bare link, escaped HTML content holding an img, and a published date with milliseconds at
     * +02:00.
     */
    static final String ATOM = "<?xml version=\"1.0\"?>\n"
            + "<feed xmlns=\"http://www.w3.org/2005/Atom\"><title>A</title>"
            + "<entry><title>Atom one</title><id>urn:a1</id>"
            + "<link rel=\"alternate\" type=\"text/html\" href=\"http://example.org/a1\"/>"
            + "<link rel=\"enclosure\" type=\"image/png\" href=\"http://example.org/a1.png\"/>"
            + "<summary>Sum</summary><updated>2006-01-04T08:00:00Z</updated></entry>"
            + "<entry><title>Atom two</title><id>urn:a2</id><link href=\"http://example.org/a2\"/>"
            + "<content type=\"html\">&lt;img src=\"http://example.org/a2.gif\"/&gt; text</content>"
            + "<published>2006-01-05T08:00:00.123+02:00</published></entry></feed>";

    static RssService refresh(long feedId, String url) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RssService.class)
                .putExtra(RssService.EXTRA_FEED_ID, feedId).putExtra(RssService.EXTRA_URL, url);
        // startCommand(0, 1) passes flags 0 and start id 1, so the worker runs the real fetch.
        RssService service = Robolectric.buildService(RssService.class, intent).create().startCommand(0, 1).get();
        // Joining is needed because fetch runs off the main thread; the 10 s limit bounds a stuck
        // fetch.
        service.worker.join(10000);
        // Runs what fetch posted to the main looper, such as the failure toast.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    static Cursor entries(long feedId) {
        return RuntimeEnvironment.getApplication().getContentResolver().query(FeedProvider.CONTENT_URI, null,
                "feed_id = ?", new String[] {Long.toString(feedId)}, "pubdate DESC");
    }

    private static String get(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    @Test
    public void rssFeedRefreshesIntoRows() throws Exception {
        try (FeedServer server = new FeedServer().serve("/rss", RSS)) {
            refresh(1, server.url("/rss"));
            Cursor cursor = entries(1);
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            // Second sorts first: its 10:00 at +0100 is 09:00 UTC on Jan 3, later than First's Jan
            // 2.
            assertEquals("Second", get(cursor, "title"));
            // With no media tag, the thumb comes from the img inside the description HTML.
            assertEquals("http://example.com/2.png", get(cursor, "thumb"));
            assertEquals("2006-01-03 09:00:00", get(cursor, "pubdate"));
            cursor.moveToNext();
            assertEquals("First", get(cursor, "title"));
            assertEquals("http://example.com/1", get(cursor, "link"));
            assertEquals("g1", get(cursor, "guid"));
            assertEquals("One summary", get(cursor, "summary"));
            assertEquals("2006-01-02 15:04:05", get(cursor, "pubdate"));
            // media:content's url fills both thumb and media_link.
            assertEquals("http://example.com/1.jpg", get(cursor, "thumb"));
            assertEquals("http://example.com/1.jpg", get(cursor, "media_link"));
            cursor.close();
        }
    }

    @Test
    public void atomFeedRefreshesIntoRows() throws Exception {
        try (FeedServer server = new FeedServer().serve("/atom", ATOM)) {
            refresh(2, server.url("/atom"));
            Cursor cursor = entries(2);
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            // Atom two's 08:00:00.123+02:00 becomes 06:00:00 UTC on Jan 5, milliseconds dropped,
            // so it sorts before the Jan 4 entry.
            assertEquals("Atom two", get(cursor, "title"));
            // A link with no rel is still taken as the entry's link.
            assertEquals("http://example.org/a2", get(cursor, "link"));
            // Taken from the img in the entity-escaped HTML content.
            assertEquals("http://example.org/a2.gif", get(cursor, "thumb"));
            assertEquals("2006-01-05 06:00:00", get(cursor, "pubdate"));
            cursor.moveToNext();
            assertEquals("urn:a1", get(cursor, "guid"));
            assertEquals("http://example.org/a1", get(cursor, "link"));
            // The image enclosure's href becomes the thumb, and the Atom id became guid.
            assertEquals("http://example.org/a1.png", get(cursor, "thumb"));
            assertEquals("Sum", get(cursor, "summary"));
            assertEquals("2006-01-04 08:00:00", get(cursor, "pubdate"));
            cursor.close();
        }
    }

    @Test
    public void absoluteSecureLinksIgnoreTheEntryBase() throws Exception {
        String atom = ATOM.replace("<entry><title>Atom one</title>", "<entry xml:base=\"http://example.org/base/\"><title>Atom one</title>")
                .replace("http://example.org/a1", "https://example.org/a1");
        try (FeedServer server = new FeedServer().serve("/atom", atom)) {
            refresh(6, server.url("/atom"));
            Cursor cursor = entries(6);
            // The last row is Atom one, the older entry, which carries the xml:base.
            cursor.moveToLast();
            assertEquals("https://example.org/a1", get(cursor, "link"));
            // The https enclosure is kept as written, not resolved against the base.
            assertEquals("https://example.org/a1.png", get(cursor, "media_link"));
            cursor.close();
        }
    }

    @Test
    public void fetchingAgainUpdatesInsteadOfAdding() throws Exception {
        try (FeedServer server = new FeedServer().serve("/rss", RSS)) {
            refresh(3, server.url("/rss"));
            // serve replaces the body at the same path, so the second fetch sees the changed
            // summary.
            server.serve("/rss", RSS.replace("One summary", "Changed"));
            refresh(3, server.url("/rss"));
            Cursor cursor = entries(3);
            // Still two rows: both items, including Second without a guid, are matched on refetch
            // rather than inserted again.
            assertEquals(2, cursor.getCount());
            // The last row is First, whose summary changed.
            cursor.moveToLast();
            assertEquals("Changed", get(cursor, "summary"));
            cursor.close();
        }
    }

    @Test
    public void unreachableAddressShowsToastAndAddsNothing() throws Exception {
        String url;
        // Opening and closing a server yields an address on which nothing listens anymore.
        try (FeedServer server = new FeedServer()) {
            url = server.url("/gone");
        }
        refresh(4, url);
        // The toast text shows that fetch's catch branch ran and that refresh drained its post.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.refresh_failed), ShadowToast.getTextOfLatestToast());
        Cursor cursor = entries(4);
        assertEquals(0, cursor.getCount());
        cursor.close();
    }

    @Test
    public void storedThumbIsReadBackThroughTheEntryUri() throws Exception {
        // A 3 by 2 image, encoded as PNG, makes its dimensions checkable after the round trip.
        Bitmap image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        try (FeedServer server = new FeedServer()) {
            server.bodies.put("/t.png", png.toByteArray());
            // First's media URL now points at the served PNG, so its thumb is fetched from the
            // server.
            server.serve("/rss", RSS.replace("http://example.com/1.jpg", server.url("/t.png")));
            refresh(5, server.url("/rss"));
            Cursor cursor = entries(5);
            cursor.moveToLast();
            ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
            // Column 0 is read as the row id; the entry URI opens the stored thumbnail bytes.
            InputStream in = resolver.openInputStream(ContentUris.withAppendedId(FeedProvider.CONTENT_URI, cursor.getLong(0)));
            Bitmap read = BitmapFactory.decodeStream(in);
            in.close();
            cursor.close();
            assertNotNull(read);
            assertEquals(3, read.getWidth());
            assertEquals(2, read.getHeight());
        }
    }
}

/*
 * Drives the entry reader for feed 1 through Robolectric. open stores three entries and starts the
 * activity at a chosen pager position with a chosen link action. page finds the fragment that the
 * pager keeps for a position. The tests then check the title, date and web content shown, the
 * loading indicator, and where tapped links are sent.
 */
package com.mivorio.dev440028.app465670;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * Together the assertions show the pager runs newest first. Position 0 is "Three" (dated
     * 2001-01-03, with an empty link), position 1 is "Two" and position 2 is "One". ShareTest
     * relies on this order too.
     */
    static RSSClassicContentActivity open(int position, LinkAction action) {
        FeedScreenTest.store(1, "One", "First summary", "http://e/1", "2001-01-01 10:00:00", "");
        FeedScreenTest.store(1, "Two", "Second summary", "http://e/2", "2001-01-02 10:00:00", "");
        FeedScreenTest.store(1, "Three", "Third summary", "", "2001-01-03 10:00:00", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RSSClassicContentActivity.class)
                .putExtra(RSSClassicContentActivity.EXTRA_FEED_ID, 1L)
                .putExtra(RSSClassicContentActivity.EXTRA_POSITION, position)
                .putExtra(RSSClassicContentActivity.EXTRA_LINK_ACTION, action.name());
        // setup runs create, start and resume, and visible attaches the window, so the pager's
        // fragments have views before the caller reads them.
        return Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup().visible().get();
    }

    static RSSContentFragment page(RSSClassicContentActivity activity, int position) {
        // This is the tag FragmentPagerAdapter gives its fragments. It yields null for a position
        // whose fragment the pager has not created.
        return (RSSContentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.content_pager + ":" + position);
    }

    private static String text(RSSContentFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static ShadowWebView web(RSSContentFragment page) {
        return shadowOf((WebView) page.getView().findViewById(R.id.content_web));
    }

    @Test
    public void opensAtTheTappedEntryAndSwipesToTheNext() {
        RSSClassicContentActivity activity = open(1, LinkAction.SHOW_RSS_CONTENT);
        assertEquals(1, activity.pager.getCurrentItem());
        RSSContentFragment page = page(activity, 1);
        assertEquals("Two", text(page, R.id.content_title));
        // The expected text is built with the same formatter and the current date, because the
        // shown date depends on today rather than being a fixed string.
        assertEquals(DateFormatUtil.formatDate(DateFormatUtil.parseDate("2001-01-02 10:00:00"), new java.util.Date()), text(page, R.id.content_date));
        assertEquals("<p>Two content</p>", web(page).getLastLoadDataWithBaseURL().data);
        // With SHOW_RSS_CONTENT the page loads the entry's content as data, with the entry link as
        // base URL, so relative links in the content resolve against it.
        assertEquals("http://e/2", web(page).getLastLoadDataWithBaseURL().baseUrl);

        activity.pager.setCurrentItem(2);
        assertEquals("One", text(page(activity, 2), R.id.content_title));
    }

    @Test
    public void openLinkInAppLoadsTheLinkAndShowsLoading() {
        // With OPEN_LINK_IN_APP the page loads the entry's link itself instead of its content.
        RSSContentFragment page = page(open(1, LinkAction.OPEN_LINK_IN_APP), 1);
        WebView webView = (WebView) page.getView().findViewById(R.id.content_web);
        assertEquals("http://e/2", shadowOf(webView).getLastLoadedUrl());
        View progress = page.getView().findViewById(R.id.content_progress);
        // Robolectric does not fire WebViewClient callbacks on its own. The test calls
        // onPageStarted and onPageFinished by hand to drive pageLoading and the progress view.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://e/2", null);
        assertTrue(page.pageLoading);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://e/2");
        assertFalse(page.pageLoading);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void linksInAPageGoByTheirKind() {
        RSSClassicContentActivity activity = open(1, LinkAction.SHOW_RSS_CONTENT);
        WebView webView = (WebView) page(activity, 1).getView().findViewById(R.id.content_web);
        ShadowWebView shadow = shadowOf(webView);
        // Each row pairs a URL with the intent action expected for it. Returning true from
        // shouldOverrideUrlLoading means the WebView does not load that URL itself.
        String[][] routes = {{"tel:123", Intent.ACTION_DIAL}, {"mailto:a@b.c", Intent.ACTION_VIEW}, {"geo:1,2", Intent.ACTION_VIEW}};
        for (String[] route : routes) {
            assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, route[0]));
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the intent its own URL started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(route[1], intent.getAction());
            assertEquals(Uri.parse(route[0]), intent.getData());
        }

        // A SRC_ANCHOR_TYPE hit result stands for a link the user tapped, so even an http URL is
        // handed to another activity.
        shadow.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://e/tapped"));
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://e/tapped");
        assertEquals(Uri.parse("http://e/tapped"), shadowOf(activity).getNextStartedActivity().getData());

        // With an UNKNOWN_TYPE hit result the navigation counts as a redirect. No activity is
        // started and the WebView loads the URL in place.
        shadow.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://e/redirect");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("http://e/redirect", shadow.getLastLoadedUrl());
    }
}

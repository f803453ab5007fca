/*
 * Tracks page loading on its RSSContentFragment and decides where each link goes. The start and
 * finish callbacks set the fragment's pageLoading flag before notifying it. tel links open the
 * dialer; mailto, geo and market links go to an ACTION_VIEW intent; other tapped, non-asset links
 * go to UrlOpener. Every failure falls back to loading the link inside the WebView.
 */
package com.mivorio.dev440028.app465670;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ContentWebViewClient extends WebViewClient {
    final RSSContentFragment fragment;

    ContentWebViewClient(RSSContentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView webview, String url) {
        // The flag is set before the callback, so the fragment already sees the new state when
        // notified.
        fragment.pageLoading = false;
        fragment.onPageLoadFinished();
    }
    @Override
    public final void onPageStarted(WebView webview, String url, Bitmap favicon) {
        fragment.pageLoading = true;
        fragment.onPageLoadStarted();
    }
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String link) {
        if (link.startsWith("tel:")) {
        	try {
                 Intent intent = 
                         new Intent(Intent.ACTION_DIAL, 
                                 Uri.parse(link));
                 // If no activity can take the intent, the catch below keeps the link in the
                 // WebView instead.
                 fragment.startActivity(intent);
             } catch (Exception e) {
            	webview.loadUrl(link);
             }
        } else if (link.startsWith("mailto:") || link.startsWith("geo:")
                || link.startsWith("market://")) {
        	try {
                 Intent intent = new Intent(Intent.ACTION_VIEW,
                                  Uri.parse(link));
                 fragment.startActivity(intent);
             } catch (Exception e) {
            	webview.loadUrl(link);
             }
        } else {
            WebView.HitTestResult hitTestResult = webview.getHitTestResult();
            // The unknown hit-test type means no element was tapped, as with redirects or script
            // navigation, so the URL loads in place.
            if (hitTestResult != null && hitTestResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
            	try {
                	// Asset URLs always stay in the WebView and are never handed to UrlOpener.
                	if (!URLUtil.isAssetUrl(link)) {
                    	try {
                    		UrlOpener.openUrl(webview.getContext(), link);
                    	} catch(ActivityNotFoundException notFoundExc) {
                    		webview.loadUrl(link);
                    	}
                    } else {
                	   webview.loadUrl(link);
                    }
                } catch(Exception ex) {
                	webview.loadUrl(link);
                }
            } else {
            	webview.loadUrl(link);
            }
        }
        // Returning true for every link stops the WebView's own navigation, so a page loads only
        // through the loadUrl calls above.
        return true;
    }
}

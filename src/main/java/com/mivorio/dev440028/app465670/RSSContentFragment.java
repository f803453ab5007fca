/*
 * Takes everything it shows from the arguments Bundle built by newInstance, so a recreated page
 * can rebuild itself from those arguments alone. ContentWebViewClient is given this fragment,
 * whose onPageLoadStarted and onPageLoadFinished show and hide the progress view.
 */
package com.mivorio.dev440028.app465670;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * One reader page: the entry's title and date over a WebView with its HTML, or for
 * OPEN_LINK_IN_APP its link; a progress bar shows while the page loads.
 */
public final class RSSContentFragment extends Fragment {
    boolean pageLoading;
    private View progress;

    static RSSContentFragment newInstance(String title, String link, String summary, String date, LinkAction options) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("link", link);
        args.putString("summary", summary);
        args.putString("date", date);
        // The LinkAction travels by name and is turned back into a constant by valueOf in
        // onCreateView.
        args.putString("options", options.name());
        RSSContentFragment fragment = new RSSContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.content_page, container, false);
        String title = args.getString("title");
        ((TextView) view.findViewById(R.id.content_title)).setText(title != null ? Html.fromHtml(title, RssEntryAdapter.imageGetter, null) : "");
        ((TextView) view.findViewById(R.id.content_date)).setText(args.getString("date"));
        this.progress = view.findViewById(R.id.content_progress);
        WebView web = (WebView) view.findViewById(R.id.content_web);
        web.setWebViewClient(new ContentWebViewClient(this));
        if (LinkAction.valueOf(args.getString("options")) == LinkAction.OPEN_LINK_IN_APP) {
            web.loadUrl(args.getString("link"));
        } else {
            // The link serves as base URL, so relative links and images in the summary resolve
            // against the entry's page.
            web.loadDataWithBaseURL(args.getString("link"), args.getString("summary"), "text/html", "utf-8", null);
        }
        return view;
    }

    void onPageLoadStarted() {
        this.progress.setVisibility(View.VISIBLE);
    }

    void onPageLoadFinished() {
        this.progress.setVisibility(View.GONE);
    }
}

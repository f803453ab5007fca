/*
 * Builds one RSSContentFragment for each cursor row in the pager. It reads title, link and pubdate
 * by column name, takes the body from RSSClassicContentActivity.getEntryContent, and passes the
 * activity's content options through.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RssFragmentPagerAdapter extends CursorPagerAdapter
{
  final RSSClassicContentActivity activity;
  
  public RssFragmentPagerAdapter(RSSClassicContentActivity activity, Context ctx, FragmentManager fm, Cursor dataSet) {
    super(ctx, fm, dataSet);
    this.activity = activity;
  }
  
  @Override
  public final Fragment createFragment(Cursor cursor)
  {
    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
    String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
    String summary = RSSClassicContentActivity.getEntryContent(cursor);
    String formattedDate = "";
    String pubDate = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));
    // A missing, empty or unparsable date leaves formattedDate empty; otherwise formatDate gets
    // the parsed date and the current time.
    if ((pubDate != null) && (!pubDate.equals(""))) {
      Date pub = DateFormatUtil.parseDate(pubDate);
      Date today = new Date();
      if (pub != null) {
        formattedDate = DateFormatUtil.formatDate(pub, today);
      }
    }
    return RSSContentFragment.newInstance(title, link, summary, formattedDate, activity.contentOptions);
  }
}

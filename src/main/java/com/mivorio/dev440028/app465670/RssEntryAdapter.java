/*
 * Binds rows of a feed-entry cursor to list rows, using column indexes looked up by name at
 * construction. newView inflates the row and stores its views in an EntryViewHolder tag; bindView
 * fills the HTML title, summary and formatted date and, in the thumbnail variant, an image from a
 * shared soft-reference cache or a ThumbnailLoadTask. onContentChanged keeps the entry at the top
 * of the list in place when the data changes. The date and thumbnail options are plain fields,
 * read when a row is created or bound.
 */
package com.mivorio.dev440028.app465670;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class RssEntryAdapter extends CursorAdapter
{
  /**
   * Shared by every adapter and by ThumbnailLoadTask, keyed by the entry's content URI string;
   * soft references let the collector free bitmaps when memory runs low. 15 is only the initial
   * capacity.
   */
  protected static final ConcurrentHashMap<String, SoftReference<Bitmap>> bitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(15);
  /**
   * Fully transparent; it is returned for every image in title HTML, so inline images draw
   * nothing.
   */
  protected static ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
  /**
   * Static, so every adapter instance uses the one getter.
   */
  static Html.ImageGetter imageGetter = new EmptyImageGetter();
  protected ListView listView;
  protected int layoutId;
  protected Context context;
  protected final LayoutInflater inflater;
  protected int idColumn;
  protected int titleColumn;
  protected int summaryColumn;
  protected int linkColumn;
  protected int contentColumn;
  protected int pubDateColumn;
  protected int thumbColumn;
  protected int mediaLinkColumn;
  protected int titleViewId;
  protected int descriptionViewId;
  protected int dateViewId;
  protected int thumbnailViewId;
  /**
   * When true, onContentChanged subtracts one from the first visible position to skip a list
   * header row.
   */
  protected boolean hasHeaderOffset;
  protected boolean hideDate;
  /**
   * When true, the media_link column is tried before the thumb column for the image URL.
   */
  protected boolean useMediaLink = false;
  protected boolean showThumbnails = false;
  /**
   * newView resizes the thumbnail and its selector only when both are nonzero.
   */
  protected int thumbWidth = 0;
  protected int thumbHeight = 0;
  protected int thumbGravity = Gravity.CENTER;
  
  /**
   * The cursor must have the _id, title, summary, link, content, pubdate, thumb and media_link
   * columns, or getColumnIndexOrThrow throws. Passing true makes CursorAdapter requery when the
   * content changes.
   */
  public RssEntryAdapter(Context context, Cursor dataSet, ListView listView, int layoutId)
  {
    super(context, dataSet, true);
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.layoutId = layoutId;
    idColumn = dataSet.getColumnIndexOrThrow("_id");
    titleColumn = dataSet.getColumnIndexOrThrow("title");
    summaryColumn = dataSet.getColumnIndexOrThrow("summary");
    linkColumn = dataSet.getColumnIndexOrThrow("link");
    contentColumn = dataSet.getColumnIndexOrThrow("content");
    pubDateColumn = dataSet.getColumnIndexOrThrow("pubdate");
    thumbColumn = dataSet.getColumnIndexOrThrow("thumb");
    mediaLinkColumn = dataSet.getColumnIndexOrThrow("media_link");
    titleViewId = R.id.entry_title;
    descriptionViewId = R.id.entry_description;
    dateViewId = R.id.entry_date;
    this.listView = listView;
    hasHeaderOffset = false;
    hideDate = false;
  }
  
  // Variant that also shows entry thumbnails
  public RssEntryAdapter(Context context, Cursor dataSet, ListView listView, int layoutId, byte withThumbnails)
  {
    super(context, dataSet, true);
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.layoutId = layoutId;
    idColumn = dataSet.getColumnIndexOrThrow("_id");
    titleColumn = dataSet.getColumnIndexOrThrow("title");
    summaryColumn = dataSet.getColumnIndexOrThrow("summary");
    linkColumn = dataSet.getColumnIndexOrThrow("link");
    contentColumn = dataSet.getColumnIndexOrThrow("content");
    pubDateColumn = dataSet.getColumnIndexOrThrow("pubdate");
    thumbColumn = dataSet.getColumnIndexOrThrow("thumb");
    mediaLinkColumn = dataSet.getColumnIndexOrThrow("media_link");
    titleViewId = R.id.entry_title;
    descriptionViewId = R.id.entry_description;
    dateViewId = R.id.entry_date;
    thumbnailViewId = R.id.thumbnail;
    showThumbnails = true;
    this.listView = listView;
    hasHeaderOffset = false;
    hideDate = false;
  }
  
  public final void bindView(View view, Context context, Cursor dataSet)
  {
    if ((view != null) && (dataSet != null))
    {
      // Needs the holder that newView sets as the tag; without one the row is left as it is.
      EntryViewHolder holder = (EntryViewHolder)view.getTag();
      if (holder != null)
      {
        // Stored so onContentChanged can tell which entry sits in the top visible row.
        holder.entryId = dataSet.getInt(idColumn);
        if ((showThumbnails) && (holder.thumbView != null))
        {
          ImageView thumbView = holder.thumbView;
          if ((thumbView != null) && (dataSet != null))
          {
            // Clearing the tag detaches any ThumbnailLoadTask started for this recycled view, so
            // that task's result will not land here.
            thumbView.setTag(null);
            try
            {
              // The key is the entry's content URI, the same URI given to ThumbnailLoadTask, which
              // caches its result under it.
              Uri uri = ContentUris.withAppendedId(FeedProvider.CONTENT_URI, dataSet.getInt(idColumn));
              if (uri != null)
              {
                String key = uri.toString();
                SoftReference<Bitmap> cached = bitmapCache.get(key);
                Bitmap bitmap;
                if (cached != null)
                {
                  bitmap = cached.get();
                  if (bitmap == null)
                  {
                    // The cached bitmap was collected; drop the stale entry
                    bitmapCache.remove(key);
                    bitmap = null;
                  }
                }
                else
                {
                  bitmap = null;
                }
                if (bitmap != null)
                {
                  thumbView.setImageBitmap(bitmap);
                  thumbView.setTag(null);
                }
                else
                {
                  String thumbUrl = null;
                  if (useMediaLink) {
                    thumbUrl = dataSet.getString(mediaLinkColumn);
                  }
                  // Falls back to the thumb column when media links are off or the media link is
                  // null or empty.
                  if ((thumbUrl == null) || (thumbUrl.equals(""))) {
                    thumbUrl = dataSet.getString(thumbColumn);
                  }
                  // The URL only decides whether to load; the task is given the entry URI, not
                  // this URL.
                  if ((thumbUrl != null) && (!thumbUrl.equals("")))
                  {
                    // Blanks the image so a recycled row does not show the previous entry's bitmap
                    // while the load runs.
                    thumbView.setImageBitmap(null);
                    ThumbnailLoadTask task = new ThumbnailLoadTask(this, thumbView);
                    thumbView.setTag(task);
                    task.execute(new Uri[] { uri });
                  }
                  else
                  {
                    thumbView.setImageResource(R.drawable.rss_feed_default);
                  }
                }
              }
            }
            catch (Exception e) {}
          }
        }
        if (holder.titleView != null) {
          String rssTitle = dataSet.getString(titleColumn);
          if (rssTitle != null) {
            // Rendered with the transparent image getter and no tag handler.
            holder.titleView.setText(Html.fromHtml(rssTitle, imageGetter, null));
          } else {
            holder.titleView.setText("");
          }
        }
        if (holder.summaryView != null)
        {
          String rssSummary = dataSet.getString(summaryColumn);
          // The summary is hidden (GONE) when null, empty or equal to the title. Otherwise leading
          // whitespace is stripped and the view is made visible.
          if ((rssSummary != null) && (
            (rssSummary.equals(dataSet.getString(titleColumn))) || (rssSummary.equals(""))))
          {
            holder.summaryView.setVisibility(View.GONE);
          }
          else if (rssSummary != null)
          {
            // For example, two spaces then Hello is shown as Hello; trailing whitespace stays.
            rssSummary = rssSummary.replaceAll("^\\s+", "");
            holder.summaryView.setText(rssSummary);
            if (holder.summaryView.getVisibility() != View.VISIBLE) {
              holder.summaryView.setVisibility(View.VISIBLE);
            }
          }
          else {
            holder.summaryView.setVisibility(View.GONE);
          }
        }
        if (holder.dateView != null)
        {
          String pubDate = dataSet.getString(pubDateColumn);
          if ((pubDate != null) && (!pubDate.equals("")))
          {
            Date pub = DateFormatUtil.parseDate(pubDate);
            Date today = new Date();
            if (pub != null)
            {
              String formattedDate = DateFormatUtil.formatDate(pub, today);
              holder.dateView.setText(formattedDate);
              holder.dateView.setVisibility(View.VISIBLE);
            }
            else
            {
              // An unparsable date clears the text but leaves the view's visibility unchanged.
              holder.dateView.setText("");
            }
          }
          else
          {
            holder.dateView.setText("");
          }
        }
      }
    }
  }
  
  public final View newView(Context context, Cursor cursor, ViewGroup parent)
  {
    // attachToRoot is false because the list attaches the row itself.
    View createdView = inflater.inflate(layoutId, parent, false);
    if (createdView != null)
    {
      EntryViewHolder holder = new EntryViewHolder();
      holder.titleView = ((TextView)createdView.findViewById(titleViewId));
      holder.summaryView = ((TextView)createdView.findViewById(descriptionViewId));
      holder.dateView = ((TextView)createdView.findViewById(dateViewId));
      // Nulling dateView after hiding it makes bindView skip the date for this row from then on.
      if (hideDate)
      {
        if (holder.dateView != null) {
          holder.dateView.setVisibility(View.GONE);
        }
        holder.dateView = null;
      }
      if (showThumbnails) {
        holder.thumbView = ((ImageView)createdView.findViewById(thumbnailViewId));
      } else {
        holder.thumbView = null;
      }
      // Resizing sets FrameLayout parameters, so the thumbnail and its selector must sit in a
      // FrameLayout.
      if ((thumbWidth != 0) && (thumbHeight != 0) && (holder.thumbView != null))
      {
        holder.thumbView.setLayoutParams(new FrameLayout.LayoutParams(thumbWidth, thumbHeight, Gravity.CENTER));
        
        ImageView selector = (ImageView)createdView.findViewById(R.id.thumbnail_selector);
        if (selector != null) {
          selector.setLayoutParams(new FrameLayout.LayoutParams(thumbWidth, thumbHeight, Gravity.CENTER));
        }
      }
      // bindView and onContentChanged both read this holder back from the tag.
      createdView.setTag(holder);
    }
    return createdView;
  }
  
  /**
   * Remembers the entry id in the top visible row, lets CursorAdapter requery, then scans the new
   * cursor for that id and, if its index changed, selects it again at the same pixel offset so the
   * list does not jump.
   */
  protected final void onContentChanged()
  {
    int firstPosition = 0;
    int entryId = -1;
    if (listView != null)
    {
      firstPosition = listView.getFirstVisiblePosition();
      if (hasHeaderOffset) {
        // With a header, list position 1 is cursor row 0; while the header is on screen the result
        // is -1 and nothing is restored.
        firstPosition--;
      }
      if (firstPosition >= 0)
      {
        View view = listView.getChildAt(0);
        if (view != null)
        {
          EntryViewHolder holder = (EntryViewHolder)view.getTag();
          
          if (holder != null) {
            entryId = holder.entryId;
          }
          else {
            entryId = -1;
          }
        }
        else
        {
          entryId = -1;
        }
      }
      else
      {
        entryId = -1;
      }
    }
    super.onContentChanged();
    if ((entryId != -1) && (listView != null))
    {
      int location = 0;
      Cursor cursor = getCursor();
      if ((cursor != null) && (!cursor.isClosed()))
      {
        if (cursor.moveToFirst()) {
          do
          {
            int id = cursor.getInt(idColumn);
            if (id == entryId)
            {
              if (location != firstPosition)
              {
                // For example, with a header and first visible position 6, firstPosition is 5; if
                // the entry is now cursor row 8, location = 8 - 5 + 6 = 9, its list position
                // counting the header.
                location = location - firstPosition + listView.getFirstVisiblePosition();
                View view = listView.getChildAt(0);
                // Keeping the old top child's offset leaves a partly scrolled-off row just as far
                // off screen.
                int y = view != null ? view.getTop() : 0;
                listView.setSelectionFromTop(location, y);
              }
              // Stops at the first match; if the id is gone or has not moved, nothing is selected.
              break;
            }
            location++;
          } while (cursor.moveToNext());
        }
      }
    }
  }
}

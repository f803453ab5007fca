/*
 * Drives a PathParser. Handlers registered in the constructor catch attributes, and onStart makes
 * a fresh RssEntry the parser's target at each item or entry. onEnd copies element text into it by
 * path, and the closing item or entry stores it. The channel image and feed-level xml:base are
 * kept in fields and copied onto each entry that starts after they are seen, so they reach only
 * items that follow them in the document.
 */
package com.mivorio.dev440028.app465670;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;

import com.parser.xml.path.AttributeHandler;
import com.parser.xml.path.PathParser;

/**
 * Reads an RSS 2.0 (with Media RSS) or Atom feed into RssEntry objects, one per item or entry, and
 * stores each in FeedProvider: an entry seen before (same guid, else same link) is updated.
 */
final class FeedParser extends PathParser {
    private static final String ITEM = "/rss/channel/item";
    private static final String ENTRY = "/feed/entry";

    private final ContentResolver resolver;
    private final long feedId;
    private String channelImage = "";
    private String feedBase = "";

    FeedParser(ContentResolver resolver, long feedId) {
        this.resolver = resolver;
        this.feedId = feedId;
        // Enclosures and media:content share one handler class reading url and type.
        new MediaLinkHandler(this, this, ITEM + "/enclosure", "url", "type");
        new MediaLinkHandler(this, this, ITEM + "/media:content", "url", "type");
        new ThumbSetter(this, this, ITEM + "/media:thumbnail", "url");
        new ThumbSetterAlt(this, this, ITEM + "/media:group/media:thumbnail", "url");
        new AtomLinkHandler(this, this, ENTRY + "/link", "type", "rel", "href");
        // A feed-level xml:base is kept in feedBase rather than set on a target, because no entry
        // exists when /feed opens; onStart then copies it to each entry.
        new AttributeHandler(this, "/feed", "xml:base") {
            @Override
            public void onAttribute(int index, String value, Object target) {
                if (value != null) {
                    feedBase = value;
                }
            }
        };
        // Casts the current target to RssEntry, so onStart must have made the entry before this
        // element's attributes are read.
        new AttributeHandler(this, ENTRY, "xml:base") {
            @Override
            public void onAttribute(int index, String value, Object target) {
                if (value != null) {
                    ((RssEntry) target).setField("xmlbase", value);
                }
            }
        };
    }

    @Override
    protected void onStart(String path) {
        if (path.equals(ITEM) || path.equals(ENTRY)) {
            RssEntry entry = new RssEntry(this.resolver, this.feedId, true, false);
            if (!this.feedBase.equals("")) {
                entry.setField("feed_xmlbase", this.feedBase);
            }
            if (!this.channelImage.equals("")) {
                entry.setField("channel_image", this.channelImage);
            }
            setTarget(entry);
        }
    }

    @Override
    protected void onEnd(String path, String text) {
        RssEntry entry = (RssEntry) getTarget();
        text = text.trim();
        // Item and entry ends are tested before the null and empty check, so an entry with no text
        // fields is still stored; the channel image URL is taken with no entry open.
        if (path.equals(ITEM) || path.equals(ENTRY)) {
            store(entry);
            setTarget(null);
        } else if (path.equals("/rss/channel/image/url")) {
            this.channelImage = text;
        } else if (entry == null || text.equals("")) {
            return;
        } else if (path.equals(ITEM + "/title") || path.equals(ENTRY + "/title")) {
            entry.setField("title", text);
        } else if (path.equals(ITEM + "/link")) {
            entry.setField("link", text);
        } else if (path.equals(ITEM + "/guid") || path.equals(ENTRY + "/id")) {
            entry.setField("guid", text);
        } else if (path.equals(ITEM + "/description") || path.equals(ENTRY + "/summary")) {
            entry.setField("description", text);
        } else if (path.equals(ITEM + "/content:encoded")) {
            entry.setField("encoded", text);
        } else if (path.equals(ENTRY + "/content")) {
            entry.setField("content", text);
        } else if (path.equals(ITEM + "/pubDate") || path.equals(ENTRY + "/published")) {
            entry.setField("pubdate", text);
        } else if (path.equals(ENTRY + "/updated")) {
            entry.setField("updated", text);
        }
    }

    private void store(RssEntry entry) {
        // Atom content is preferred; when it is empty the RSS content:encoded is used, and that
        // body with the description appended is handed to extractThumbnail.
        String content = !entry.content.equals("") ? entry.content : entry.encoded;
        entry.extractThumbnail(content + entry.description);
        ContentValues values = new ContentValues();
        values.put("feed_id", entry.feedId);
        values.put("guid", entry.guid);
        values.put("title", entry.title);
        values.put("summary", entry.description);
        values.put("link", entry.link);
        values.put("content", content);
        // An Atom entry without a published date takes its updated date.
        values.put("pubdate", entry.pubDate.equals(entry.fetchedDate) && !entry.updateDate.equals("") ? entry.updateDate : entry.pubDate);
        values.put("thumb", entry.thumb);
        values.put("media_link", entry.mediaLink);
        // Duplicates are matched within this feed only, by guid when there is one and otherwise by
        // link; e.g. an item with no guid and link L updates this feed's row whose link is L.
        String key = !entry.guid.equals("") ? "guid" : "link";
        String value = key.equals("guid") ? entry.guid : entry.link;
        long id = -1;
        // With neither guid nor link, id stays -1 and the entry is always inserted, so such items
        // add a new row on every parse.
        if (!value.equals("")) {
            Cursor cursor = this.resolver.query(FeedProvider.CONTENT_URI, new String[] {"_id"},
                    "feed_id = ? AND " + key + " = ?", new String[] {Long.toString(entry.feedId), value}, null);
            if (cursor.moveToFirst()) {
                id = cursor.getLong(0);
            }
            cursor.close();
        }
        if (id == -1) {
            this.resolver.insert(FeedProvider.CONTENT_URI, values);
        } else {
            this.resolver.update(ContentUris.withAppendedId(FeedProvider.CONTENT_URI, id), values, null, null);
        }
    }
}

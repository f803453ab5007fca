package com.mivorio.dev440028.app465670;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class RssEntry {
   private String baseUrl;
   String channelImage;
   String content;
   ContentResolver resolver;
   String description;
   String encoded;
   boolean enabled;
   String fetchedDate;
   boolean fullContent = false;
   String guid;
   boolean hasDate;
   String mediaLink;
   String thumb;
   String link;
   String pubDate;
   String title;
   private String feedBaseUrl;
   boolean valid;
   long feedId;
   String updateDate;

   RssEntry(ContentResolver contentResolver, long id, boolean isEnabled, boolean isFullContent) {
      this.enabled = isEnabled;
      this.resolver = contentResolver;
      this.feedId = id;
      this.fullContent = isFullContent;
      this.fetchedDate = FeedDates.now();
      this.reset();
      this.feedBaseUrl = "";
      this.channelImage = "";
   }

   public final void reset() {
      this.title = "";
      this.guid = "";
      this.link = "";
      this.mediaLink = "";
      this.thumb = "";
      this.description = "";
      this.content = "";
      this.pubDate = this.fetchedDate;
      this.updateDate = "";
      this.encoded = "";
      this.baseUrl = "";
      this.valid = true;
      this.hasDate = false;
   }

   // Keys are compared by reference, so callers pass the literal key strings.
   public final void setField(String key, String value) {
      if(key == "title") {
         this.title = value;
      } else if(key == "guid") {
         this.guid = value;
      } else if(key == "link") {
         if(value.startsWith("/")) {
            value = value.substring(1);
         }

         if(value != null) {
            if(!this.baseUrl.equals("") && value.indexOf("http://") == -1 && value.indexOf("https://") == -1) {
               this.link = this.baseUrl + "/" + value;
            } else {
               this.link = value;
            }
         }

         this.link = this.link.replaceAll("\u0000", "");
         this.link = this.link.trim();
      } else if(key == "media_link") {
         if(value.startsWith("/")) {
            value = value.substring(1);
         }

         if(value != null) {
            if(!this.baseUrl.equals("") && value.indexOf("http://") == -1 && value.indexOf("https://") == -1) {
               this.mediaLink = this.baseUrl + "/" + value;
            } else {
               this.mediaLink = value;
            }
         }

         this.mediaLink = this.mediaLink.replaceAll("\u0000", "");
      } else if(key == "description") {
         if(!this.description.equals("")) {
            this.description = this.description + " ";
         }

         this.description = this.description + value;
      } else if(key == "content") {
         if(!this.content.equals("")) {
            this.content = this.content + " ";
         }

         this.content = this.content + value;
      } else if(key == "pubdate") {
         this.hasDate = true;
         this.pubDate = FeedDates.normalize(value);
      } else if(key == "updated") {
         this.hasDate = true;
         this.updateDate = FeedDates.normalize(value);
      } else if(key == "thumb") {
         this.thumb = value;
      } else if(key == "encoded") {
         this.encoded = value;
      } else if(key == "xmlbase") {
         if(value.startsWith("/")) {
            value = value.substring(1);
         }

         if(value.endsWith("/")) {
            value = value.substring(0, -1 + value.length());
         }

         if(this.baseUrl.equals("")) {
            if(!this.feedBaseUrl.equals("")) {
               this.baseUrl = this.feedBaseUrl + "/" + value;
            } else {
               this.baseUrl = value;
            }
         } else {
            this.baseUrl = this.baseUrl + "/" + value;
         }
      } else if(key == "feed_xmlbase") {
         // Drop a trailing file name so only the directory part remains.
         int lastSlash = value.lastIndexOf("/");
         if(lastSlash != -1 && value.indexOf(".", lastSlash) != -1) {
            value = value.substring(0, lastSlash);
         }

         if(value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
         }

         this.feedBaseUrl = value;
      } else if(key == "channel_image") {
         this.channelImage = value;
      }
   }

   final boolean extractThumbnail(String html) {
      boolean found = false;
      if(this.thumb == null || this.thumb.equals("")) {
         Document document = Jsoup.parse(html);
         if(document == null) {
            document = Jsoup.parseBodyFragment(html);
         }

         if(document != null) {
            Element image = document.select("img").first();
            if(image != null) {
               this.thumb = image.attr("src");
            }
         }

         if(this.thumb != null && !this.thumb.equals("")) {
            found = true;
         }
      }

      return found;
   }
}

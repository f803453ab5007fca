package com.mivorio.dev440028.app465670;

import com.parser.xml.path.AttributeHandler;
import com.parser.xml.path.PathParser;

final class MediaLinkHandler extends AttributeHandler {
   private String url = "";
   private String type = "";
   final FeedParser owner;

   MediaLinkHandler(FeedParser feedParser, PathParser parser, String path, String... attributeNames) {
      super(parser, path, attributeNames);
      this.owner = feedParser;
   }

   @Override
   public final void onAttribute(int index, String value, Object target) {
      RssEntry entry = (RssEntry)target;
      switch(index) {
      case 0:
         this.url = value;
         return;
      case 1:
         this.type = value;
         // Only a type containing "image" records anything; then the url becomes media_link, and
         // becomes thumb only if no thumb is set yet.
         if(this.type != null && this.type.indexOf("image") != -1) {
            if("".equals(entry.thumb)) {
               entry.setField("thumb", this.url);
            }

            entry.setField("media_link", this.url);
            return;
         }

         return;
      default:
      }
   }
}

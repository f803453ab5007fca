package com.mivorio.dev440028.app465670;

import com.parser.xml.path.AttributeHandler;
import com.parser.xml.path.PathParser;

final class MediaLinkHandler extends AttributeHandler {
   private String mimeType = "";
   private String elementName = "";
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
         this.mimeType = value;
         return;
      case 1:
         this.elementName = value;
         String message;
         // Only an index-1 value containing "image" records anything; then the value kept from
         // index 0 becomes media_link, and becomes thumb only if no thumb is set yet.
         if(this.elementName != null && this.elementName.indexOf("image") != -1) {
            message = "Media Content link: THUMB " + this.mimeType;
            if("".equals(entry.thumb)) {
               entry.setField("thumb", this.mimeType);
            }

            entry.setField("media_link", this.mimeType);
            return;
         }

         return;
      default:
      }
   }
}

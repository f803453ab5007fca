package com.mivorio.dev440028.app465670;

import com.parser.xml.path.AttributeHandler;
import com.parser.xml.path.PathParser;

final class AtomLinkHandler extends AttributeHandler {
   private String mimeType = "";
   private String rel = "";
   private String href = "";
   final FeedParser owner;

   AtomLinkHandler(FeedParser feedParser, PathParser parser, String path, String... attributeNames) {
      super(parser, path, attributeNames);
      this.owner = feedParser;
   }

   @Override
   public final void onAttribute(int index, String value, Object target) {
      RssEntry entry = (RssEntry)target;
      // The type (index 0) and rel (index 1) are only stored, and every decision happens at the
      // href (index 2), so the attributes must be reported in that order.
      switch(index) {
      case 0:
         this.mimeType = value;
         return;
      case 1:
         this.rel = value;
         return;
      case 2:
         this.href = value;
         // An image type on an enclosure link makes href both the media link and the thumb,
         // replacing any earlier thumb.
         if(this.mimeType != null && this.mimeType.indexOf("image") != -1 && this.rel != null && this.rel.equals("enclosure")) {
            entry.setField("media_link", this.href);
            entry.setField("thumb", this.href);
         }

         // Only HTML links (or links without a type) with rel self, alternate or no rel become the entry link.
         if(this.mimeType == null || this.mimeType.equals("text/html")) {
            if(this.rel != null && !this.rel.equals("self")) {
               if(this.rel.equals("alternate")) {
                  entry.setField("link", value);
                  return;
               }
            } else {
               entry.setField("link", value);
               return;
            }
         }

         return;
      default:
      }
   }
}

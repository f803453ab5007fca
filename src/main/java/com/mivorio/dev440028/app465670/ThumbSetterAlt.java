/*
 * Attribute handler that stores each reported value as the entry's thumb, whatever its index.
 */
package com.mivorio.dev440028.app465670;

import com.parser.xml.path.AttributeHandler;
import com.parser.xml.path.PathParser;

final class ThumbSetterAlt extends AttributeHandler {
   final FeedParser owner;

   ThumbSetterAlt(FeedParser feedParser, PathParser parser, String path, String... attributeNames) {
      super(parser, path, attributeNames);
      this.owner = feedParser;
   }

   @Override
   public final void onAttribute(int index, String value, Object target) {
      ((RssEntry)target).setField("thumb", value);
   }
}

/*
 * Replacement, written for this app, of the XML path parser library's attribute handler (see
 * PathParser).
 */
package com.parser.xml.path;

import org.xmlpull.v1.XmlPullParser;

/**
 * Registers itself with its parser for one element path. For each element there it reports the
 * attributes it asked for, in the order given, null where one is absent, with the parser's
 * current target.
 */
public abstract class AttributeHandler {
    private final String[] attributeNames;

    protected AttributeHandler(PathParser parser, String path, String... attributeNames) {
        this.attributeNames = attributeNames;
        parser.register(path, this);
    }

    public abstract void onAttribute(int index, String value, Object target);

    final void report(XmlPullParser parser, Object target) {
        for (int i = 0; i < this.attributeNames.length; i++) {
            onAttribute(i, parser.getAttributeValue(null, this.attributeNames[i]), target);
        }
    }
}

/*
 * Replacement, written for this app, of the XML path parser library that its feed parser extends
 * (that library is not served by any registry). It runs over the platform's XmlPullParser, without
 * namespace processing, so element and attribute names keep their prefixes ("media:content").
 */
package com.parser.xml.path;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Walks a document and calls, for each element, onStart with its path ("/rss/channel/item"),
 * then the AttributeHandlers registered for that path, then onEnd with the element's text.
 */
public abstract class PathParser {
    private final Map<String, List<AttributeHandler>> handlers = new HashMap<String, List<AttributeHandler>>();
    private Object target;

    final void register(String path, AttributeHandler handler) {
        List<AttributeHandler> list = this.handlers.get(path);
        if (list == null) {
            list = new ArrayList<AttributeHandler>();
            this.handlers.put(path, list);
        }
        list.add(handler);
    }

    /** The object that attribute handlers receive. */
    public final Object getTarget() {
        return this.target;
    }

    public final void setTarget(Object target) {
        this.target = target;
    }

    protected void onStart(String path) {
    }

    protected void onEnd(String path, String text) {
    }

    public final void parse(InputStream in, String encoding) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, encoding);
        StringBuilder path = new StringBuilder();
        ArrayList<StringBuilder> texts = new ArrayList<StringBuilder>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                path.append('/').append(parser.getName());
                texts.add(new StringBuilder());
                String current = path.toString();
                onStart(current);
                List<AttributeHandler> list = this.handlers.get(current);
                if (list != null) {
                    for (AttributeHandler handler : list) {
                        handler.report(parser, this.target);
                    }
                }
            } else if (event == XmlPullParser.TEXT && !texts.isEmpty()) {
                texts.get(texts.size() - 1).append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                onEnd(path.toString(), texts.remove(texts.size() - 1).toString());
                path.setLength(path.lastIndexOf("/"));
            }
        }
    }
}

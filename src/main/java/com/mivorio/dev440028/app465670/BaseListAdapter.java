/*
 * Builds dashboard rows by inflating R.layout.activity_000_row or reusing convertView, filling the
 * title and starting an icon load for each row. The row count, items and ids all come from the
 * titles array, so item i is title i and its id is i. The ImageLoader, with its own LruImageCache,
 * is made once per adapter and shared by every row.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The dashboard's rows: a title from R.array.activity_000_titles and its icon from
 * R.array.activity_000_icons, loaded by ImageLoader.
 */
public class BaseListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final String[] titles;
    final ImageLoader imageLoader;

    public BaseListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.titles = context.getResources().getStringArray(R.array.activity_000_titles);
        this.imageLoader = new ImageLoader(new LruImageCache(context), context);
    }

    public int getCount() {
        return this.titles.length;
    }

    public Object getItem(int position) {
        return this.titles[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one; otherwise inflates without attaching to parent,
        // since the ListView adds the returned row itself.
        View view = convertView != null ? convertView : this.inflater.inflate(R.layout.activity_000_row, parent, false);
        ((TextView) view.findViewById(R.id.row_title)).setText(this.titles[position]);
        ImageView icon = (ImageView) view.findViewById(R.id.row_icon);
        // ImageViewTarget sets the icon only while the view's tag still names this position.
        icon.setTag(Integer.valueOf(position));
        this.imageLoader.loadIcon(position, new ImageViewTarget(icon, position));
        return view;
    }
}

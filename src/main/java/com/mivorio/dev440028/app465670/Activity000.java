/*
 * Shows the dashboard list through ListBackgroundAdapter. A tap asks ActivityLauncher to open the
 * class named at the same index of R.array.activity_000_classes, with the row's item, which must
 * be a String, as the title.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The dashboard and launcher: one row per feed; a tap opens that feed's screen.
 */
public final class Activity000 extends SherlockListActivity implements ClassNamesProvider {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ListBackgroundAdapter(this));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // Position indexes both the class-name array and the adapter, so a classes array shorter
        // than the list throws ArrayIndexOutOfBoundsException on a tap.
        ActivityLauncher.launchActivity(this, getClassNamesArray(this)[position], (String) list.getItemAtPosition(position));
    }

    public String[] getClassNamesArray(Context context) {
        return context.getResources().getStringArray(R.array.activity_000_classes);
    }
}

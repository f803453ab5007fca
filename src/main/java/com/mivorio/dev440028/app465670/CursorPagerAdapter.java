/*
 * Fragment pager adapter backed by a Cursor, whose rows each become one page built by
 * createFragment. Each instantiated fragment is mapped to its row's "_id", and getItemPosition
 * looks that id up in positionIds, so a page keeps its place or is recreated when the data
 * changes. A null cursor leaves the adapter empty, with idColumn -1.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class CursorPagerAdapter extends FragmentPagerAdapter {
    protected Context context;
    protected Cursor cursor;
    /**
     * False when constructed with a null cursor; every access to the cursor is guarded by it.
     */
    protected boolean cursorValid;
    protected int idColumn;
    /**
     * Maps an item id to its current page position; it is never assigned here, so while it stays
     * null every page counts as removed.
     */
    protected SparseIntArray positionIds;
    /**
     * Maps each live fragment to its row id; entries are added in instantiateItem and dropped in
     * destroyItem.
     */
    protected HashMap<Object, Integer> itemIdsByObject = new HashMap<Object, Integer>();

    public abstract Fragment createFragment(Cursor cursor);

    public CursorPagerAdapter(Context context, FragmentManager fm, Cursor cursor) {
        super(fm);
        this.cursor = cursor;
        this.cursorValid = cursor != null;
        this.context = context;
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no "_id"
        // column, so such a cursor fails at construction.
        this.idColumn = this.cursorValid ? cursor.getColumnIndexOrThrow("_id") : -1;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        this.itemIdsByObject.remove(object);
        super.destroyItem(container, position, object);
    }

    public int getCount() {
        return this.cursorValid ? this.cursor.getCount() : 0;
    }

    public Fragment getItem(int position) {
        if (this.cursorValid) {
            // Moves the shared cursor to the row so that createFragment reads it; the cursor is
            // left on that row afterwards.
            this.cursor.moveToPosition(position);
            return createFragment(this.cursor);
        }
        return null;
    }

    public long getItemId(int position) {
        // Ids come from "_id". Falls back to the position when there is no cursor or the move
        // fails (support-v4 r7's FragmentPagerAdapter has no getItemId of its own).
        if (this.cursorValid && this.cursor.moveToPosition(position)) {
            return this.cursor.getInt(this.idColumn);
        }
        return position;
    }

    /**
     * An unknown object, or any object while positionIds is null, is treated as removed
     * (POSITION_NONE) and recreated.
     */
    public int getItemPosition(Object object) {
        Integer itemId = this.itemIdsByObject.get(object);
        if (itemId == null || this.positionIds == null) {
            return POSITION_NONE;
        }
        // Example: if the fragment's id is 42 and positionIds maps 42 to 3, the page moves to
        // position 3; an id absent from positionIds yields POSITION_NONE.
        return this.positionIds.get(itemId.intValue(), POSITION_NONE);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        if (!this.cursorValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        } else if (this.cursor.moveToPosition(position)) {
            // The id is read first because super.instantiateItem may call getItem, which moves the
            // cursor again, though to the same row.
            int itemId = this.cursor.getInt(this.idColumn);
            Object createdItem = super.instantiateItem(container, position);
            // A fragment that super reuses instead of creating is registered again with the row's
            // current id.
            this.itemIdsByObject.put(createdItem, Integer.valueOf(itemId));
            return createdItem;
        } else {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
    }
}

/*
 * Gives each row from BaseListAdapter a background chosen by its position, so the rows form a
 * grouped panel with distinct top, middle, bottom and single-row selectors. Views are returned as
 * the superclass made them, apart from the background.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ListBackgroundAdapter extends BaseListAdapter
{
  private int styleEnabled = 1;
  private int styleLimit = 3;
  private int disabledBackground = R.drawable.dash_list_selector_holo_light_000;
  private int stretchedTopBackground = R.drawable.selector_panel_list_top_when_stretched_000;
  private int stretchedMiddleBackground = R.drawable.selector_panel_list_middle_when_stretched_000;
  private int singleBackground = R.drawable.selector_panel_list_single_000;
  private int topBackground = R.drawable.selector_panel_list_top_000;
  private int middleBackground = R.drawable.selector_panel_list_middle_000;
  private int bottomBackground = R.drawable.selector_panel_list_bottom_000;
  private boolean reversed;
  
  public ListBackgroundAdapter(Context context)
  {
    super(context);
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view = super.getView(position, convertView, parent);
    if (view != null) {
      // Both style fields start nonzero; if either were 0, every row would get the disabled
      // background.
      if ((styleEnabled != 0) && (styleLimit != 0))
      {
        // When reversed, row 0 takes the stretched top selector and every other row the stretched
        // middle one, with no bottom case.
        if (reversed)
        {
          if (position == 0) {
            view.setBackgroundResource(stretchedTopBackground);
          } else {
            view.setBackgroundResource(stretchedMiddleBackground);
          }
        }
        else if (position == 0)
        {
          // A one-item list has no bottom row, so row 0 takes the single selector; a count of 3
          // gives top, middle, bottom.
          if (super.getCount() == 1) {
            view.setBackgroundResource(singleBackground);
          } else {
            view.setBackgroundResource(topBackground);
          }
        }
        else if (position == super.getCount() - 1) {
          view.setBackgroundResource(bottomBackground);
        } else {
          view.setBackgroundResource(middleBackground);
        }
      }
      else {
        view.setBackgroundResource(disabledBackground);
      }
    }
    return view;
  }
}

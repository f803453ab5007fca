/*
 * A SlideInPanel that does nothing: show, canShow and onViewInflated each return false, and
 * getLayoutId returns 0, so nothing is inflated or shown.
 */
package com.mivorio.dev440028.app465670;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoopPullBehavior
  extends SlideInPanel
{
  @Override
  public final boolean show(Activity activity, ViewGroup rootElement, PullEvent event)
  {
    return false;
  }
  
  @Override
  protected final boolean canShow()
  {
    return false;
  }
  
  @Override
  protected final boolean onViewInflated(Activity activity, View panel)
  {
    return false;
  }
  
  @Override
  protected final int getLayoutId()
  {
    return 0;
  }
}

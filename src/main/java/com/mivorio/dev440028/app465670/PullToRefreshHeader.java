/*
 * Inflates the pull-to-refresh layout into itself and switches among three displays: a pull prompt
 * with the arrow, a release prompt with the arrow flipped, and a refreshing state with a spinner
 * in place of the arrow. Two 150 ms linear rotations turn the arrow between 0 and -180 degrees.
 * The three labels come from the constructor and may be replaced later; the setters only store the
 * text, which appears the next time a show or reset method runs.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader
  extends FrameLayout
{
  private final Animation flipDownAnimation;
  private final Animation flipUpAnimation;
  private final ImageView arrowView;
  private final ProgressBar progressView;
  private final TextView labelView;
  private String refreshingLabel;
  private String pullLabel;
  private String releaseLabel;
  
  public PullToRefreshHeader(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel)
  {
    super(context);
    // With this as root the layout's views attach directly to the header, so the lookups below
    // search inside it.
    ViewGroup header = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
    labelView = ((TextView)header.findViewById(R.id.pull_to_refresh_text));
    arrowView = ((ImageView)header.findViewById(R.id.pull_to_refresh_image));
    progressView = ((ProgressBar)header.findViewById(R.id.pull_to_refresh_progress));
    LinearInterpolator interpolator = new LinearInterpolator();
    // Pivots relative to self at 0.5, 0.5 turn the arrow about its own centre.
    // Fill-after holds the final angle once the 150 ms run ends.
    flipUpAnimation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    flipUpAnimation.setInterpolator(interpolator);
    flipUpAnimation.setDuration(150L);
    flipUpAnimation.setFillAfter(true);
    flipDownAnimation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    flipDownAnimation.setInterpolator(interpolator);
    flipDownAnimation.setDuration(150L);
    flipDownAnimation.setFillAfter(true);
    this.releaseLabel = releaseLabel;
    this.pullLabel = pullLabel;
    this.refreshingLabel = refreshingLabel;
    // Mode 2 gets the up arrow; any other mode value gets the down arrow.
    switch (mode)
    {
    case 2: 
      arrowView.setImageResource(R.drawable.pulltorefresh_up_arrow);
      break;
    default: 
      arrowView.setImageResource(R.drawable.pulltorefresh_down_arrow);
      break;
    }
  }
  
  public final void setTextColor(int color)
  {
    labelView.setTextColor(color);
  }
  
  public final void showPullLabel()
  {
    labelView.setText(pullLabel);
    // Brings back the arrow hidden by showRefreshing and hides the spinner; the arrow's rotation
    // is left as it was.
    arrowView.setVisibility(View.VISIBLE);
    progressView.setVisibility(View.GONE);
  }
  
  public final void showRefreshing()
  {
    labelView.setText(refreshingLabel);
    // Clearing drops the held rotation, so the arrow is unrotated when it next becomes visible.
    arrowView.clearAnimation();
    arrowView.setVisibility(View.INVISIBLE);
    progressView.setVisibility(View.VISIBLE);
  }
  
  public final void showReleaseLabel()
  {
    labelView.setText(releaseLabel);
    // Clearing first restarts the flip from 0 even if an earlier rotation is still running or
    // held.
    arrowView.clearAnimation();
    arrowView.startAnimation(flipUpAnimation);
  }
  
  public final void resetToPull()
  {
    labelView.setText(pullLabel);
    arrowView.clearAnimation();
    // The flip starts at -180, so this suits an arrow left flipped by showReleaseLabel; from 0 it
    // would jump upside down first.
    arrowView.startAnimation(flipDownAnimation);
  }
  
  public final void setPullLabel(String pullLabel)
  {
    this.pullLabel = pullLabel;
  }
  
  public final void setRefreshingLabel(String refreshingLabel)
  {
    this.refreshingLabel = refreshingLabel;
  }
  
  public final void setReleaseLabel(String releaseLabel)
  {
    this.releaseLabel = releaseLabel;
  }
}

/*
 * Runs the pull gesture as a state machine over state. It stays PULL_TO_REFRESH while idle or on a
 * short pull, becomes RELEASE_TO_REFRESH once the pull passes the header's height, and stays
 * REFRESHING from release until onRefreshComplete. onInterceptTouchEvent takes a downward drag
 * from the child only when isReadyForPull holds. onTouchEvent then maps the drag to a scroll of
 * the whole layout, and SmoothScrollRunnable animates it back.
 */
package com.mivorio.dev440028.app465670;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A PullToRefreshHeader above a refreshable view. The header sits above the top edge (negative top
 * padding); pulling down at the top scrolls it in, and releasing once it is fully shown calls the
 * OnRefreshListener until onRefreshComplete scrolls it away again.
 */
public abstract class PullToRefreshBase extends LinearLayout {
    /**
     * Finger travel is divided by this, so the header moves at half the drag distance.
     */
    static final float FRICTION = 2.0f;
    static final int PULL_TO_REFRESH = 0;
    static final int RELEASE_TO_REFRESH = 1;
    static final int REFRESHING = 2;

    private final Handler handler = new Handler();
    final PullToRefreshHeader header;
    private final int headerHeight;
    int state = PULL_TO_REFRESH;
    private boolean pulling;
    private float initialY;
    private OnRefreshListener onRefreshListener;
    private SmoothScrollRunnable currentSmoothScroll;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.header = new PullToRefreshHeader(context, 1,
                context.getString(R.string.pull_to_refresh_release_label),
                context.getString(R.string.pull_to_refresh_pull_label),
                context.getString(R.string.pull_to_refresh_refreshing_label));
        addView(this.header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Measured once with unspecified specs, so headerHeight is fixed at construction; the
        // negative top padding then hides exactly that height.
        this.header.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        this.headerHeight = this.header.getMeasuredHeight();
        setPadding(0, -this.headerHeight, 0, 0);
    }

    /** The view below the header; it fills the rest of the layout. */
    protected final void addRefreshableView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    /** True while the refreshable view shows its top. */
    protected abstract boolean isReadyForPull();

    public final void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    public final void onRefreshComplete() {
        // Does nothing when no pull or refresh is underway, so repeated calls have no effect.
        if (this.state != PULL_TO_REFRESH) {
            this.state = PULL_TO_REFRESH;
            this.header.showPullLabel();
            smoothScrollTo(0);
        }
    }

    private void smoothScrollTo(int y) {
        // Stops any running animation first so two runnables never drive scrollY at once; nothing
        // is posted when already at the target.
        if (this.currentSmoothScroll != null) {
            this.currentSmoothScroll.stop();
        }
        if (getScrollY() != y) {
            this.currentSmoothScroll = new SmoothScrollRunnable(this, this.handler, getScrollY(), y);
            this.handler.post(this.currentSmoothScroll);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.state == REFRESHING) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.initialY = event.getY();
            this.pulling = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !this.pulling && event.getY() > this.initialY && isReadyForPull()) {
            this.pulling = true;
            this.header.showPullLabel();
        }
        return this.pulling;
    }

    /**
     * Gets the pull once it is intercepted, or from its start where no child takes the touch (an
     * empty list).
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.state == REFRESHING) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.initialY = event.getY();
                this.pulling = isReadyForPull();
                if (this.pulling) {
                    this.header.showPullLabel();
                }
                return this.pulling;
            case MotionEvent.ACTION_MOVE:
                // Upward movement is clamped to 0 so the layout never scrolls the other way; e.g.
                // a 300 px drag down gives -300 / 2 = -150, bringing 150 px of header into view.
                int scroll = Math.round(Math.min(this.initialY - event.getY(), 0) / FRICTION);
                setHeaderScroll(scroll);
                // With headerHeight 100, state becomes RELEASE_TO_REFRESH once the scroll passes
                // -100, that is after more than 200 px of drag, and goes back if the finger
                // returns.
                if (this.state == PULL_TO_REFRESH && -scroll > this.headerHeight) {
                    this.state = RELEASE_TO_REFRESH;
                    this.header.showReleaseLabel();
                } else if (this.state == RELEASE_TO_REFRESH && -scroll <= this.headerHeight) {
                    this.state = PULL_TO_REFRESH;
                    this.header.resetToPull();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel counts as a release, so a pull past the threshold still starts the
                // refresh.
                this.pulling = false;
                if (this.state == RELEASE_TO_REFRESH) {
                    this.state = REFRESHING;
                    this.header.showRefreshing();
                    // Keeps the header fully shown while refreshing; state is already REFRESHING
                    // when the listener runs, so touches during the refresh are ignored.
                    smoothScrollTo(-this.headerHeight);
                    if (this.onRefreshListener != null) {
                        this.onRefreshListener.onRefresh();
                    }
                } else {
                    smoothScrollTo(0);
                }
                return true;
            default:
                return true;
        }
    }
}

// Stand-in for SwipeBackLayout (me.imid.swipebacklayout): wraps the window content; a drag from
// the left edge slides it along and, released past a third of the width, finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    private final Activity activity;
    private final int touchSlop;
    private int edgeSize;
    private float downX;
    private boolean fromEdge;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
    }

    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    /** Moves the window's content view into this layout, which takes its place under the views above it. */
    public void attachToActivity() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            fromEdge = downX < edgeSize;
            return false;
        }
        return fromEdge && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getX() - downX > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!fromEdge || getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        float offset = Math.max(0, event.getX() - downX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(offset);
                break;
            case MotionEvent.ACTION_UP:
                fromEdge = false;
                // Only the drag distance counts here, and the activity finishes at once; the
                // library also finishes on a rightward fling and first slides the content off
                // screen.
                if (offset > getWidth() / 3) {
                    activity.finish();
                } else {
                    content.setTranslationX(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                fromEdge = false;
                content.setTranslationX(0);
                break;
            default:
                break;
        }
        return true;
    }
}

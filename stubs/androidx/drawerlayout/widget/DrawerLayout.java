// Stand-in for androidx.drawerlayout's DrawerLayout: a framework ViewGroup whose second child is a
// drawer, hidden until open(); a touch outside the open drawer closes it. It paints the status-bar
// background behind the top inset that its insets listener records.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public WindowInsets mLastInsets;
    public boolean mDrawStatusBarBackground;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View drawer() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (drawer() != null) {
            drawer().setVisibility(GONE);
        }
    }

    /**
     * Shows the drawer at once, unlike androidx, which slides it open.
     */
    public void open() {
        drawer().setVisibility(VISIBLE);
    }

    public boolean isOpen() {
        return drawer() != null && drawer().getVisibility() == VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isOpen() && event.getAction() == MotionEvent.ACTION_DOWN && event.getX() > drawer().getRight()) {
            drawer().setVisibility(GONE);
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawStatusBarBackground && mLastInsets != null) {
            canvas.clipRect(0, 0, getWidth(), mLastInsets.getSystemWindowInsetTop());
            canvas.drawColor(Color.rgb(21, 101, 192));
        }
    }
}

package COMJ;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Records insets on the drawer and decides whether it must draw a status bar background behind the
 * top inset.
 */
public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View windowContent, WindowInsets insets) {
        DrawerLayout drawerlayout = (DrawerLayout) windowContent;
        boolean flag = insets.getSystemWindowInsetTop() > 0;
        drawerlayout.mLastInsets = insets;
        drawerlayout.mDrawStatusBarBackground = flag;
        // Drawing stays enabled while there is a top inset to paint, or while the view has its own
        // background.
        drawerlayout.setWillNotDraw(!flag &&
                drawerlayout.getBackground() == null);
        drawerlayout.requestLayout();
        // The system window insets are consumed here, so child views receive none of them.
        WindowInsets windowInsets = insets.consumeSystemWindowInsets();
        return windowInsets;
    }
}

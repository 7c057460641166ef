/*
 * Records window insets on a DrawerLayout and re-lays it out, drawing a status-bar background only
 * when there is a top system inset.
 */
package COMJ;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View windowContent, WindowInsets insets) {
        DrawerLayout drawerLayout = (DrawerLayout) windowContent;
        boolean drawStatusBarBackground = insets.getSystemWindowInsetTop() > 0;
        drawerLayout.mLastInsets = insets;
        drawerLayout.mDrawStatusBarBackground = drawStatusBarBackground;
        // The view stays in the draw pass while it has a status-bar background or its own
        // background.
        drawerLayout.setWillNotDraw(!drawStatusBarBackground &&
                drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        return insets.consumeSystemWindowInsets();
    }
}

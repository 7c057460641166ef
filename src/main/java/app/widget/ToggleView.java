/*
 * Custom View storing toggle data in public fields; the setters only assign fields, and nothing
 * here redraws the view or notifies the listener.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewDebug;

import toggle.ToggleListener;

public class ToggleView extends View {

	public int maxValue;
	public int state;

    public ToggleListener toggleListener;
	public boolean enabled;
    public boolean on;

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @ViewDebug.ExportedProperty
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Does not call super, so the base View's own enabled state stays unchanged and isEnabled
     * reads only this field.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public void setOnToggledListener(ToggleListener listener) {
        this.toggleListener = listener;
    }
}

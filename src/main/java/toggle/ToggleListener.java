package toggle;

import app.widget.ToggleView;

/**
 * Told when a toggle view is switched by the user.
 */
public interface ToggleListener {
    /**
     * view is the toggle that changed, so one listener can serve several toggles.
     */
    void onSwitched(ToggleView view, boolean isOn);
}

/*
 * Uses the on flag and toggleListener inherited from ToggleView. A finished tap becomes
 * performClick, which flips the state, redraws through setOn and reports the new state. onDraw
 * paints a rounded track, a white knob at the end that matches the state, and the state's label on
 * the other side.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An on/off switch with a label: it draws its state, and a tap toggles it and tells its listener.
 */
public class LabeledSwitch extends ToggleView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String labelOn = "ON";
    private String labelOff = "OFF";

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Enabled from the start, so onTouchEvent accepts taps until something disables the view.
        setEnabled(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setOn(boolean on) {
        super.setOn(on);
        // invalidate() schedules a redraw; without it the view would keep showing the old state.
        invalidate();
    }

    public void setLabelOn(String label) {
        labelOn = label;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false when disabled lets the touch go on to parent views.
            return false;
        }
        // Only the lift of the finger toggles. Returning true for ACTION_DOWN is still needed, or
        // the view would not receive the rest of the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // The View implementation runs any OnClickListener and the accessibility click event
        // before the state is flipped.
        super.performClick();
        setOn(!on);
        if (toggleListener != null) {
            toggleListener.onSwitched(this, on);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(on ? Color.rgb(46, 125, 50) : Color.rgb(117, 117, 117));
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // When on, the knob centre is half a height from the right end; when off, half a height
        // from the left.
        float cx = on ? w - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, h / 2 - 6, paint);
        String label = on ? labelOn : labelOff;
        // A label wider than the room beside the knob is drawn smaller, so that it fits.
        float room = w - h - h / 4;
        paint.setTextSize(h / 3);
        float width = paint.measureText(label);
        if (width > room) {
            // For example, with h = 60 and w = 200, room is 125 and the size starts at 20; a label
            // measuring 160 drops to 20 × 125 / 160 = 15.625.
            paint.setTextSize(h / 3 * room / width);
        }
        // The label is centred in the space beside the knob: on its left when on, on its right
        // when off.
        float textX = on ? (w - h) / 2 : h + (w - h) / 2;
        // The baseline is moved down by a third of the text size so that the text sits near the
        // vertical middle.
        canvas.drawText(label, textX, h / 2 + paint.getTextSize() / 3, paint);
    }
}

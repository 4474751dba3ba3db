/*
 * A knob built from two stacked ImageViews of the given size, both centred. The stator is added
 * first, so the rotor draws on top of it. Touches go through a GestureDetector. A drag (onScroll)
 * turns the rotor to the finger's angle and reports a percentage. A single tap flips the state and
 * swaps the rotor image. setState and setRotorPercentage change the knob from code without calling
 * the listener.
 */
package com.lanletor.media.widgets.knob;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A round knob: a fixed stator image with a rotor image on top that turns through 300 degrees
 * (0..100 percent, the gap at the bottom) when dragged, and a tap that toggles its on/off state,
 * which switches the rotor between its two images.
 */
public class RoundKnobButton extends RelativeLayout implements GestureDetector.OnGestureListener {

    public interface RoundKnobButtonListener {
        void onStateChange(boolean state);

        void onRotate(int percentage);
    }

    private final GestureDetector gestureDetector;
    private final ImageView rotor;
    private final Drawable rotorOn;
    private final Drawable rotorOff;
    /**
     * The knob starts on, which is why the constructor shows rotorOn.
     */
    private boolean state = true;
    private RoundKnobButtonListener listener;

    public RoundKnobButton(Context context, Drawable stator, Drawable rotorOn, Drawable rotorOff,
                           int width, int height) {
        super(context);
        this.rotorOn = rotorOn;
        this.rotorOff = rotorOff;
        gestureDetector = new GestureDetector(context, this);

        ImageView statorView = new ImageView(context);
        statorView.setScaleType(ImageView.ScaleType.FIT_XY);
        statorView.setImageDrawable(stator);
        LayoutParams statorParams = new LayoutParams(width, height);
        statorParams.addRule(CENTER_IN_PARENT);
        addView(statorView, statorParams);

        rotor = new ImageView(context);
        rotor.setScaleType(ImageView.ScaleType.FIT_XY);
        rotor.setImageDrawable(rotorOn);
        LayoutParams rotorParams = new LayoutParams(width, height);
        rotorParams.addRule(CENTER_IN_PARENT);
        addView(rotor, rotorParams);
    }

    public void setListener(RoundKnobButtonListener listener) {
        this.listener = listener;
    }

    public void setState(boolean state) {
        this.state = state;
        // Only the image changes here. The listener hears about state changes from taps alone.
        rotor.setImageDrawable(state ? rotorOn : rotorOff);
    }

    public void setRotorPercentage(int percentage) {
        // The mapping is linear: 0 becomes -150 degrees, 50 becomes 0 (straight up), and 100
        // becomes 150.
        rotor.setRotation(percentage * 3 - 150);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector gets every event first. super only handles what the detector doesn't
        // consume.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down claims the gesture, so later scroll and tap events reach this
        // view.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        setState(!state);
        if (listener != null) {
            listener.onStateChange(state);
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Angle of the finger around the centre, clockwise from 12 o'clock, -180..180
        float degrees = (float) Math.toDegrees(Math.atan2(e2.getX() - getWidth() / 2f,
                getHeight() / 2f - e2.getY()));
        // Angles past ±150 degrees fall in the gap at the bottom, so the rotor stays where it is.
        if (degrees < -150 || degrees > 150) {
            return false;
        }
        rotor.setRotation(degrees);
        if (listener != null) {
            // Percentage is (degrees + 150) / 3. For example, a finger straight right of centre is
            // at 90 degrees, which gives 80.
            listener.onRotate((int) ((degrees + 150) / 3));
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}

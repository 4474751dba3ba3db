/*
 * A checkable text row that adds the checked state to its drawable state, passes every state
 * change to its right-hand compound drawable, and draws a one-pixel divider at its bottom. Its
 * height is 55 dp, resolved against the parent's height spec.
 */
package com.lanletor.media.settings.taborder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import com.lanletor.media.R;

import unnamed.AppUtils;

public class DragTextView
  extends TextView
  implements Checkable {
  private static final int[] CHECKED_STATE_SET = { 16842912 };
  private boolean checked;
  private final Paint dividerPaint;
  private final Drawable endDrawable;
  private final int rowHeight;
  
  public DragTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Paint localPaint = new Paint();
    localPaint.setColor(AppUtils.resolveColor(context, "momo_item_divider", R.color.black));
    dividerPaint = localPaint;
    // Index 2 of the compound drawables is the right-hand one, read once at construction.
    endDrawable = getCompoundDrawables()[2];
    rowHeight = ((int)(context.getResources().getDisplayMetrics().density * 55.0F));
  }
  
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    if (endDrawable != null) {
      int[] drawableState = getDrawableState();
      endDrawable.setState(drawableState);
      invalidate();
    }
  }
  
  public boolean isChecked() {
    return checked;
  }
  
  protected int[] onCreateDrawableState(int count) {
    // One extra state slot is requested so the checked state can be merged in.
    int[] drawableState = super.onCreateDrawableState(1 + count);
    if (checked) {
      mergeDrawableStates(drawableState, CHECKED_STATE_SET);
    }
    return drawableState;
  }
  
  public void onDraw(Canvas canvas) {
    // Rows 1 px tall or less draw nothing, not even text.
    if (getHeight() > 1) {
      super.onDraw(canvas);
      // The divider is skipped when the bottom padding is at least half the height: a 220 px row
      // with 130 px bottom padding, as DragListView gives a last row that shows the gap below it,
      // draws no line.
      if ((getDrawingCacheBackgroundColor() != -16755456) && (getPaddingBottom() < getHeight() / 2)) {
        float newY = getHeight() - 1;
        canvas.drawLine(0.0F, newY, getWidth(), newY, dividerPaint);
      }
    }
  }
  
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width is the spec size as given, and the height is 55 dp unless the spec fixes or caps
    // it.
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(rowHeight, heightMeasureSpec));
  }
  
  public void setChecked(boolean checked) {
    this.checked = checked;
    // refreshDrawableState calls onCreateDrawableState again, so the new checked state reaches the
    // end drawable through drawableStateChanged.
    refreshDrawableState();
  }
  
  public void toggle() {
    setChecked(!checked);
  }
}

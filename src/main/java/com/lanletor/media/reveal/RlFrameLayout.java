/*
 * Clips one child of a frame layout to a circle whose radius can be animated while a reveal runs.
 * startReveal records the view and center, onRevealStart turns clipping on, and onRevealEnd or
 * onRevealCancel turns it off and redraws. setRevealRadius stores a new radius and invalidates the
 * child's hit rectangle so drawChild repaints it. startReveal must come before setRevealRadius,
 * which reads the recorded view. Other children, and the reveal child when no reveal is active,
 * draw normally.
 */
package com.lanletor.media.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.RevealInfo;
import unnamed.RevealView;

public class RlFrameLayout
  extends FrameLayout
  implements RevealView {
  private Path clipPath = new Path();
  private final Rect hitBounds = new Rect();
  private boolean revealing;
  private float revealRadius;
  private RevealInfo revealSource;
  
  public RlFrameLayout(Context paramContext) {
    this(paramContext, null);
  }
  
  public RlFrameLayout(Context paramContext, AttributeSet paramAttributeSet) {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public RlFrameLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  @Override
  public final void onRevealCancel() {
    onRevealEnd();
  }
  
  @Override
  public final void onRevealEnd() {
    revealing = false;
    // Invalidates the last hit rectangle so the child is repainted without the clip.
    invalidate(hitBounds);
  }
  
  @Override
  public final void onRevealStart() {
    revealing = true;
  }
  
  @Override
  public final void startReveal(RevealInfo paramRevealInfo) {
    revealSource = paramRevealInfo;
  }
  
  public float getRevealRadius() {
    
    return revealRadius;
  }
  
  public void setRevealRadius(float paramFloat) {
    
    revealRadius = paramFloat;
    revealSource.getView().getHitRect(hitBounds);
    invalidate(hitBounds);
  }
  
  protected boolean drawChild(Canvas paramCanvas, View paramView, long paramLong) {
    try
    {
      if ((revealing) && (paramView == revealSource.getView()))
      {
        int i = paramCanvas.save();
        clipPath.reset();
        // A zero radius is raised to one before the circle is built, and the raised value stays
        // stored.
        if (revealRadius == 0.0F) {
          revealRadius += 1.0F;
        }
        // Clip the revealed child to a circle around the reveal center
        clipPath.addCircle(revealSource.centerX, revealSource.centerY, revealRadius, Path.Direction.CW);
        paramCanvas.clipPath(clipPath);
        boolean drawn = super.drawChild(paramCanvas, paramView, paramLong);
        // Restoring to the saved count removes the clip, so later children draw unclipped.
        paramCanvas.restoreToCount(i);
        return drawn;
      }
    }
    catch (Exception localException){}
    // Reached for other children, when no reveal is active, or when the clipped path threw; in
    // that last case the child is drawn unclipped.
    return super.drawChild(paramCanvas, paramView, paramLong);
  }
}

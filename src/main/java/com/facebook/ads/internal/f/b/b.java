/*
 * Linear layout manager that sizes a wrap-content list from its first item alone and caches that
 * size per key e in the shared SizeCache. When the cross axis is measured exactly, onMeasure
 * defers to the standard measurement. Otherwise it measures position 0 unconstrained, adds padding
 * on the cross axis, and then lets any exact dimension override the computed one. Jumps scroll
 * with start offset b, and smooth scrolls reuse the single SmoothScroller d created in the
 * constructor.
 */
package com.facebook.ads.internal.f.b;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.LayoutParams;
import android.support.v7.widget.RecyclerView.Recycler;
import android.support.v7.widget.RecyclerView.State;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import unnamed.ItemProvider;
import unnamed.SizeCache;
import unnamed.SmoothScroller;

public class b extends LinearLayoutManager {
    public final Context a;
    private int[] h;
    private final ItemProvider f;
    public int b = 0;
    public int e;
    private final SizeCache g;
    public float c = 50.0f;
    public SmoothScroller d;

    public b(Context context, ItemProvider itemProvider, SizeCache sizeCache) {
        super(context);
        this.a = context;
        this.f = itemProvider;
        this.g = sizeCache;
        // Key -1 means no cache key: sizes are still computed, but none are stored until a caller
        // sets e.
        this.e = -1;
        this.d = new SmoothScroller(this, this.a);
    }

    public static float a(b manager) {
        return manager.c;
    }

    public static int b(b manager) {
        return manager.b;
    }

    @Override
    public void onMeasure(Recycler recycler, State state, int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        // 1073741824 is MeasureSpec.EXACTLY, orientation 1 is vertical and 0 is horizontal. A
        // vertical list with exact width, or a horizontal one with exact height, uses the stock
        // measurement.
        if ((widthMode == 1073741824 && getOrientation() == 1) || (heightMode == 1073741824 && getOrientation() == 0)) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        boolean cached = this.g.sizes.indexOfKey(this.e) >= 0;
        // The cached array is cloned so the exact-mode overrides below never change the stored
        // entry.
        int[] measured = cached ? this.g.sizes.get(this.e).clone() : new int[]{0, 0};
        if (!cached) {
            int itemCount = getItemCount();
            if (itemCount > 0) {
                // Size the list from its first child and remember the result for this key
                for (int index = 0; index <= 0; index++) {
                    ItemProvider itemProvider = this.f;
                    // Size 0 with mode 0 (UNSPECIFIED) lets the child report its natural size.
                    int childWidthSpec = MeasureSpec.makeMeasureSpec(0, 0);
                    int childHeightSpec = MeasureSpec.makeMeasureSpec(0, 0);
                    // The loop runs once, so only position 0 determines the list size.
                    View viewForPosition = recycler.getViewForPosition(0);
                    LayoutParams layoutParams = (LayoutParams) viewForPosition.getLayoutParams();
                    viewForPosition.measure(ViewGroup.getChildMeasureSpec(childWidthSpec, viewForPosition.getPaddingLeft() + viewForPosition.getPaddingRight(), layoutParams.width), ViewGroup.getChildMeasureSpec(childHeightSpec, viewForPosition.getPaddingTop() + viewForPosition.getPaddingBottom(), layoutParams.height));
                    int[] childMeasured = new int[2];
                    // Margins are included so the computed size covers the child's whole slot.
                    childMeasured[0] = (viewForPosition.getMeasuredWidth() + layoutParams.leftMargin) + layoutParams.rightMargin;
                    childMeasured[1] = (viewForPosition.getMeasuredHeight() + layoutParams.bottomMargin) + layoutParams.topMargin;
                    // The view goes back to the recycler so layout can reuse it instead of
                    // creating another.
                    recycler.recycleView(viewForPosition);
                    this.h = childMeasured;
                    // Example: a horizontal list with a 100x40 child, no margins, and padding 8
                    // top and 8 bottom gives {100, 56}. No padding is added on the main axis.
                    if (getOrientation() == 0) {
                        measured[0] = measured[0] + this.h[0];
                        measured[1] = (this.h[1] + getPaddingTop()) + getPaddingBottom();
                    } else {
                        measured[1] = measured[1] + this.h[1];
                        measured[0] = (this.h[0] + getPaddingLeft()) + getPaddingRight();
                    }
                }
                // Stored only when items exist and a key is set. An empty list leaves {0, 0}
                // uncached, so it is measured again next time.
                if (this.e != -1) {
                    this.g.sizes.put(this.e, measured.clone());
                }
            }
        }
        // An exact parent size always wins over the computed one on that axis.
        if (widthMode == 1073741824) {
            measured[0] = width;
        }
        if (heightMode == 1073741824) {
            measured[1] = height;
        }
        setMeasuredDimension(measured[0], measured[1]);
    }

    @Override
    public void scrollToPosition(int position) {
        // Every jump places the target b pixels from the start, and b defaults to 0.
        super.scrollToPositionWithOffset(position, this.b);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
        // The same scroller instance is retargeted and restarted for each call.
        this.d.setTargetPosition(position);
        startSmoothScroll(this.d);
    }
}

/*
 * Custom view that draws the current item on a middle row with up to two neighbours each side and
 * changes it by vertical dragging. Count, text and width come from overridable hooks backed by an
 * optional adapter, and change, scroll and tap events leave through further hooks, so a subclass
 * can swap both. Row height, twice the text size, is shared by measuring, drawing and touch math.
 */
package com.fennorio.poemandtravel.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示当前项及其上下各两项；上下拖动切换当前项
 */
public class WheelView extends View {
    /**
     * An odd count keeps the current item centered; onDraw spans -2 to 2.
     */
    private static final int VISIBLE_ITEMS = 5;
    private WheelAdapter adapter;
    /**
     * setCurrentItem clamps it to 0..count-1, but setAdapter leaves it unchanged.
     */
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean scrolling;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18 sp in pixels, so labels follow the user's font scale.
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // With 10 items, 12 becomes 9 and -3 becomes 0; with none the upper bound is -1 and max
        // lifts it to 0.
        index = Math.max(0, Math.min(getItemsCount() - 1, index));
        // Listeners hear only a real change, old value first, before the redraw.
        if (index != currentItem && index >= 0) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    protected int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    protected String getItemText(int index) {
        return adapter.getItem(index);
    }

    protected int getMaximumLength() {
        return adapter == null ? -1 : adapter.getMaximumLength();
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyScrollingStarted() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingFinished() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    /** 点击了第index项（不是拖动） */
    protected void onItemTapped(int index) {
    }

    protected int getItemHeight() {
        // Example: 18 sp at scaled density 2 is 36 px text, so rows are 72 px.
        return (int) (paint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 最长项的字数决定宽度，-1表示默认宽度
        int chars = getMaximumLength() > 0 ? getMaximumLength() : 6;
        // Two extra glyph widths leave one of margin per side; maximum length 4 gives 6 glyph
        // widths.
        int width = (int) (paint.measureText("宽") * (chars + 2));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            if (index >= 0 && index < getItemsCount()) {
                paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
                canvas.drawText(getItemText(index), getWidth() / 2f, centerY + i * itemHeight + paint.getTextSize() / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what makes the view receive the later move and up
                // events.
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 8 px, 5 px of travel is ignored, while 9 px starts the scroll and
                // fires the start hook once.
                if (!scrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    scrolling = true;
                    notifyScrollingStarted();
                }
                if (scrolling) {
                    // 向上拖动一项的高度，显示下一项
                    int steps = (int) ((lastY - event.getY()) / getItemHeight());
                    // Example: 72 px rows and 180 px of upward travel give steps 2 after
                    // truncation; downward travel gives negative steps.
                    if (steps != 0) {
                        setCurrentItem(currentItem + steps);
                        // Consumes only whole steps, 144 px in that example, leaving 36 px toward
                        // the next; measuring from lastY rather than downY stops each move from
                        // recounting the same distance.
                        lastY -= steps * getItemHeight();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    notifyScrollingFinished();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Tap row from the offset to center: 80 px below center with 72 px rows rounds
                    // 1.11 to 1, giving currentItem+1; a cancel never reaches this tap branch.
                    int index = currentItem + Math.round((event.getY() - getHeight() / 2f) / getItemHeight());
                    if (index >= 0 && index < getItemsCount()) {
                        onItemTapped(index);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}

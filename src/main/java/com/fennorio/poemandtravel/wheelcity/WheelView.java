/*
 * Wheel that takes the city package's adapter and listener types and routes the base class's hooks
 * for count, text, width, change, scroll and tap to them. These setters overload rather than
 * override the base ones, since the parameter types differ, so an adapter or listener passed
 * through the base-typed methods is not read by these hooks.
 */
package com.fennorio.poemandtravel.wheelcity;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市滚轮：与wheelview中的滚轮相同，另外可以点击选择某一项
 */
public class WheelView extends com.fennorio.poemandtravel.wheelview.WheelView {
    private WheelAdapter adapter;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    @Override
    protected int getItemsCount() {
        // No adapter means zero items, so the base drawing and tap code show and pick nothing.
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected String getItemText(int index) {
        // The base code calls this only after checking the index against getItemsCount.
        return adapter.getItem(index);
    }

    @Override
    protected int getMaximumLength() {
        // -1 tells the base measure to fall back to its default width.
        return adapter == null ? -1 : adapter.getMaximumLength();
    }

    @Override
    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    @Override
    protected void notifyScrollingStarted() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    @Override
    protected void notifyScrollingFinished() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    /**
     * The base version does nothing, so tap events reach listeners only on this subclass.
     */
    @Override
    protected void onItemTapped(int index) {
        for (OnWheelClickedListener listener : clickingListeners) {
            listener.onItemClicked(this, index);
        }
    }
}

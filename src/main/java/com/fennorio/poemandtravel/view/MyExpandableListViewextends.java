/*
 * Expandable list that measures to its full content height instead of scrolling.
 */
package com.fennorio.poemandtravel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/*放在ScrollView中的ExpandableListView，高度展开以显示全部条目*/
public class MyExpandableListViewextends extends ExpandableListView {
    public MyExpandableListViewextends(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST height makes the list measure all rows; shifting right by 2 keeps the
        // size out of the two mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/** Stand-in for the indicator: a row with one view per adapter entry, the current one selected. */
public class ScrollIndicatorView extends LinearLayout {

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes a ListAdapter where the library's indicator takes its own IndicatorAdapter.
     */
    public void setAdapter(ListAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setCurrentItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}

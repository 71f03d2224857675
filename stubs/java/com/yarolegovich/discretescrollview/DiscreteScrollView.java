package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import e.t.a.a;
import e.t.a.e.c_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for DiscreteScrollView: a RecyclerView that snaps cards to the centre and reports the current one. */
public class DiscreteScrollView extends RecyclerView {
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private c_2 transformer;
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    /**
     * The argument is ignored and the list stays horizontal, while the library's view can lay out
     * vertically.
     */
    public void setOrientation(a orientation) {
        ((LinearLayoutManager) getLayoutManager()).setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    public void setItemTransformer(c_2 transformer) {
        this.transformer = transformer;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        if (transformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = (child.getLeft() + child.getWidth() / 2f) - getWidth() / 2f;
            transformer.transformItem(child, offset / Math.max(1, child.getWidth()));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        View snapped = state == SCROLL_STATE_IDLE ? snapHelper.findSnapView(getLayoutManager()) : null;
        if (snapped != null) {
            changeCurrent(getChildAdapterPosition(snapped));
        }
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        changeCurrent(position);
    }

    /**
     * Listeners hear only of scrollToPosition or an idle snap, not of the first card at layout,
     * which the library reports.
     */
    private void changeCurrent(int position) {
        if (position == currentPosition || position == NO_POSITION) {
            return;
        }
        currentPosition = position;
        for (OnItemChangedListener listener : listeners) {
            listener.onCurrentItemChanged(findViewHolderForAdapterPosition(position), position);
        }
    }
}

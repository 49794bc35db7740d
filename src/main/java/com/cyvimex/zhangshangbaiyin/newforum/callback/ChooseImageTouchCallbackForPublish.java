/*
 * Decides which RecyclerView rows can be reordered by long-press drag. Here the last row stays
 * fixed whatever the item count. getMovementFlags gives that row no flags, and onMove refuses any
 * move from or onto it; every other move is forwarded to the ItemTouchAdapter passed to the
 * constructor. Swiping is disabled, so drag moves are the only path into the adapter.
 */
package com.cyvimex.zhangshangbaiyin.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {

    /**
     * Of these four methods, this class calls only two: onMove from its onMove, and onSwiped from
     * its onSwiped.
     */
    public interface ItemTouchAdapter {
        void onSwiped(int adapterPosition);

        void onMove(int srcPosition, int targetPosition, RecyclerView.ViewHolder holder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    public interface OnDragListener {
        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    private Drawable background = null;
    private int bkcolor = Color.WHITE;
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;

    /**
     * The adapter must not be null, because onMove calls it as soon as a move is accepted.
     */
    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // There is no count limit here. With three items, position 2 gets no flags. With one item,
        // position 0 is that last row, so nothing can be dragged.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            // 不进行拖动处理
            return makeMovementFlags(0, 0);
        } else {
            // Rows in a grid move in all four directions. Any other layout manager allows only
            // horizontal moves.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * A long press starts the drag, so callers need not invoke startDrag.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // Swipe drawing is skipped. Drag and idle states get the default translated drawing.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int srcPosition = viewHolder.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        // The same last-row rule as getMovementFlags. In a list of four, dragging row 1 onto row 3
        // is refused here and nothing moves.
        if (srcPosition == recyclerView.getAdapter().getItemCount() - 1) {
            //如果拖动的是最后一项
            return false;
        }
        if (targetPosition == recyclerView.getAdapter().getItemCount() - 1) {
            //如果拖动到最后一项
            return false;
        }

        // Returning true tells ItemTouchHelper that the move is done, so the data change belongs
        // in itemTouchAdapter.onMove.
        itemTouchAdapter.onMove(srcPosition, targetPosition, viewHolder);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int srcPosition = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(srcPosition);
    }


    /**
     * Returns this so the setter can be chained after construction.
     */
    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }
}

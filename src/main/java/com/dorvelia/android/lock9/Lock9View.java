/*
 * Turns touches into a pattern. Each touch sample is mapped to a node by nodeAt, which uses the
 * same geometry helpers as onDraw, so the nodes that are drawn are the ones that are hit. The
 * linked list is the shared state: onTouchEvent appends to it and invalidates, and onDraw paints
 * lines and filled dots from it. ACTION_UP turns the list into digits and empties it before the
 * callback runs.
 */
package com.dorvelia.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 pattern lock. The nodes are numbered 1 to 9, row by row. Dragging over nodes links them
 * in order; lifting the finger hands the numbers of the linked nodes, for example "12369", to the
 * CallBack and clears the pattern. A node is linked at most once, and a drag that links none
 * reports nothing.
 */
public class Lock9View extends View {

    /**
     * Receives the digits once per finished pattern, from ACTION_UP; each digit 1 to 9 appears at
     * most once, so the string is 1 to 9 characters long.
     */
    public interface CallBack {

        void onFinish(String password);

    }

    /**
     * When null, finished patterns are still cleared but reported to no one.
     */
    private CallBack callBack;

    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nodeOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Indices 0 to 8 of the linked nodes, in link order.
     */
    private final List<Integer> linked = new ArrayList<>();

    /**
     * Last touch position; while touching, a line runs from the last linked node to it.
     */
    private float fingerX;
    private float fingerY;
    private boolean touching;

    public Lock9View(Context context) {
        super(context);
        init();
    }

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Lock9View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Widths scale with screen density, giving a 2dp node ring and a 4dp line.
     */
    private void init() {
        float density = getResources().getDisplayMetrics().density;
        nodePaint.setStyle(Paint.Style.STROKE);
        nodePaint.setStrokeWidth(2 * density);
        nodePaint.setColor(Color.argb(0xCC, 0xFF, 0xFF, 0xFF));
        nodeOnPaint.setStyle(Paint.Style.FILL);
        nodeOnPaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.argb(0x99, 0xFF, 0xFF, 0xFF));
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The nodes sit in a centred square as large as the smaller side allows.
     */
    private float cellSize() {
        // For example, 300 by 400 pixels with no padding gives cells of 100.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float nodeX(int index) {
        float cell = cellSize();
        // Centres the square in the spare space: in that 300 by 400 view left is 0 and top is 50,
        // so the middle node (index 4) sits at 150, 200.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - 3 * cell) / 2;
        return left + cell * (index % 3) + cell / 2;
    }

    private float nodeY(int index) {
        float cell = cellSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - 3 * cell) / 2;
        return top + cell * (index / 3) + cell / 2;
    }

    private float nodeRadius() {
        // A radius of a quarter cell makes the circles half a cell wide, so they never overlap and
        // a point hits at most one node.
        return cellSize() * 0.25f;
    }

    /**
     * Returns -1 when the point is on no node.
     */
    private int nodeAt(float x, float y) {
        float radius = nodeRadius();
        for (int i = 0; i < 9; i++) {
            float dx = x - nodeX(i);
            float dy = y - nodeY(i);
            // Compares squared distances, avoiding a square root; a point right on the rim counts
            // as a hit.
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square by default: the height follows the width unless it is fixed.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starts at 1 so that n linked nodes give n - 1 segments.
        for (int i = 1; i < linked.size(); i++) {
            int from = linked.get(i - 1);
            int to = linked.get(i);
            canvas.drawLine(nodeX(from), nodeY(from), nodeX(to), nodeY(to), linePaint);
        }
        if (touching && !linked.isEmpty()) {
            int last = linked.get(linked.size() - 1);
            canvas.drawLine(nodeX(last), nodeY(last), fingerX, fingerY, linePaint);
        }
        float radius = nodeRadius();
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(nodeX(i), nodeY(i), radius, nodePaint);
            if (linked.contains(i)) {
                canvas.drawCircle(nodeX(i), nodeY(i), radius / 3, nodeOnPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                fingerX = event.getX();
                fingerY = event.getY();
                // Only nodes under a sampled position are linked; a fast drag from 1 to 3 links 2
                // only if some sample lands on it.
                int node = nodeAt(fingerX, fingerY);
                if (node >= 0 && !linked.contains(node)) {
                    linked.add(node);
                }
                invalidate();
                // Returning true keeps the MOVE and UP events of this gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                touching = false;
                if (!linked.isEmpty()) {
                    StringBuilder password = new StringBuilder();
                    for (int index : linked) {
                        // Turns indices 0 to 8 into digits 1 to 9: linked 6, 3, 0 gives "741".
                        password.append(index + 1);
                    }
                    linked.clear();
                    invalidate();
                    // Cleared first, so the callback may start a new pattern at once.
                    if (callBack != null) {
                        callBack.onFinish(password.toString());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // A cancelled gesture drops the pattern without calling back.
                linked.clear();
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

}

/*
 * Stand-in for the drag listener of the DraggablePanel fork the app used (not in the served 1.9): told how far
 * the top view has been dragged towards its minimized place (0 maximized, 1 minimized).
 */
package com.github.pedrovgs;

public interface DragListener {

    void onDrag(float ratio);
}

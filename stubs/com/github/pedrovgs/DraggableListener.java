/*
 * Stand-in for DraggablePanel's DraggableListener (com.github.pedrovgs:draggablepanel, a fork the app used; its
 * extra members are not in the served 1.9): told where the panel ended.
 */
package com.github.pedrovgs;

public interface DraggableListener {

    void onMaximized();

    void onMinimized();

    void onClosedToLeft();

    void onClosedToRight();
}

/*
 * Stand-in for the zoom listener of the DraggablePanel fork the app used (not in the served 1.9): told when the
 * top view fills the screen (zoom in) or goes back (zoom out), and how far the zoom has got.
 */
package com.github.pedrovgs;

public interface ZoomListener {

    void onZoomProgress(double currentPercent);

    void onZoomIn();

    void onZoomOut();
}

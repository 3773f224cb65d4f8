// Stand-in for the movement-detection callback of the forked libstreaming the app used (not
// published; the fork's own name for it is not known): told whether a frame showed movement.
package net.majorkernelpanic.streaming.video;

public interface DetectionCallback {

    void onDetection(boolean hasMovement);
}

/*
 * Copies a WebRTC I420 frame into Java byte arrays and turns it into an ARGB Bitmap that follows
 * the frame's rotation. copyFrame fills the Y, U and V planes either as-is or with a centered
 * square crop, and it reuses existing arrays when their sizes match. toBitmap picks one of four
 * fill routines by rotation. Each routine walks 2x2 luma blocks that share one chroma sample and
 * converts them through yuvToRgb. The copy and fill steps hold one private lock so they do not
 * interleave, and if a copy throws, the planes are set to null.
 */
package com.ellaren.webrtc.media;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.webrtc.VideoRenderer;

public class YuvFrame {

    public byte[] yPlane;
    public byte[] uPlane;
    public byte[] vPlane;
    public int[] strides;

    /**
     * Degrees taken from the frame; toBitmap rotates for 0, ±90, ±180 and ±270, and draws any
     * other value unrotated.
     */
    public int rotation;
    public int width;
    public int height;

    /**
     * Set by the caller of copyFrame; the constructor passes System.nanoTime.
     */
    public long timestamp;

    /**
     * Java monitors are reentrant, so cropAndCopy can fall back to copyPlanes while already
     * holding this lock.
     */
    private final Object lock = new Object();

    public YuvFrame(VideoRenderer.I420Frame frame) {
        // Flags of 0 choose the plain, uncropped copy.
        copyFrame(frame, 0, System.nanoTime());
    }

    public void copyFrame(VideoRenderer.I420Frame frame,
                          int flags,
                          long timestamp) {

        synchronized (lock) {
            try {
                // Initialize a new YUV frame.
                this.timestamp = timestamp;

                // A fresh strides array is made on each copy, unlike the plane arrays, which are
                // reused.
                strides = new int[frame.yuvStrides.length];
                System.arraycopy(frame.yuvStrides, 0, strides, 0, frame.yuvStrides.length);

                rotation = frame.rotationDegree;

                // Flag bit 0 requests a centered square crop.
                if (1 == (flags & 1)) {
                    cropAndCopy(frame);
                } else {
                    copyPlanes(frame);
                }
            } catch (java.lang.Throwable th) {
                // Any throwable, such as a buffer underflow or a missing plane, ends here. Only
                // the planes are nulled; rotation is already updated, and width and height may
                // still describe the previous frame.
                clear();
            }
        }
    }

    public void clear() {
        yPlane = null;
        uPlane = null;
        vPlane = null;
    }

    private void copyPlanes(VideoRenderer.I420Frame frame) {
        synchronized (lock) {
            // With no planes, the old plane contents stay while width and height take the new
            // frame's values.
            if (null != frame.yuvPlanes) {
                yPlane = copyPlane(yPlane, frame.yuvPlanes[0]);
                // Index 1 goes to uPlane and index 2 to vPlane; the fill methods read them under
                // those names.
                uPlane = copyPlane(uPlane, frame.yuvPlanes[1]);
                vPlane = copyPlane(vPlane, frame.yuvPlanes[2]);
            }

            width = frame.width;
            height = frame.height;
        }
    }

    /**
     * Reuses holder only when its length equals the buffer's capacity, then reads capacity bytes
     * from the buffer's current position. A buffer not at position 0 therefore underflows, and
     * copyFrame catches that. The read also leaves the buffer's position at its end.
     */
    private byte[] copyPlane(byte[] holder, ByteBuffer buffer) {
        if (null == holder || holder.length != buffer.capacity()) {
            holder = new byte[buffer.capacity()];
        }

        buffer.get(holder);

        return holder;
    }

    /**
     * Crops the longer side symmetrically to make a square. The crop is done only when the size
     * difference is divisible by 4, so that the chroma margin (difference / 4) is a whole number
     * and stays half the luma margin; otherwise the full frame is copied. For example, 640x480 has
     * a difference of 160: luma loses 80 columns on each side and the 320x240 chroma planes lose
     * 40, giving 480x480.
     */
    private void cropAndCopy(VideoRenderer.I420Frame frame) {
        synchronized (lock) {
            int FrameWidth = frame.width;
            int FrameHeight = frame.height;

            if (FrameWidth > FrameHeight) {
                // Crop the width
                if ((FrameWidth - FrameHeight) % 4 == 0) {
                    // One scratch row sized to the luma output row; the chroma passes use only its
                    // first FrameHeight / 2 bytes.
                    byte[] temproarybytearray = new byte[FrameHeight];

                    yPlane = cropPlane(yPlane, frame.yuvPlanes[0], FrameWidth, FrameHeight, temproarybytearray);
                    uPlane = cropPlane(uPlane, frame.yuvPlanes[1], FrameWidth / 2, FrameHeight / 2, temproarybytearray);
                    vPlane = cropPlane(vPlane, frame.yuvPlanes[2], FrameWidth / 2, FrameHeight / 2, temproarybytearray);

                    width = FrameHeight;
                    height = FrameHeight;
                } else {
                    copyPlanes(frame);
                }
            } else {
                // Crop the height
                if ((FrameHeight - FrameWidth) % 4 == 0) {
                    // Here width is at most height, so cropPlane takes its contiguous branch and
                    // needs no row buffer. A square frame also lands here and is copied whole from
                    // offset 0.
                    yPlane = cropPlane(yPlane, frame.yuvPlanes[0], FrameWidth, FrameHeight, null);
                    uPlane = cropPlane(uPlane, frame.yuvPlanes[1], FrameWidth / 2, FrameHeight / 2, null);
                    vPlane = cropPlane(vPlane, frame.yuvPlanes[2], FrameWidth / 2, FrameHeight / 2, null);

                    height = FrameWidth;
                    width = FrameWidth;
                } else {
                    copyPlanes(frame);
                }
            }
        }
    }

    /**
     * width and height are this plane's own dimensions, and rows are taken as packed with a stride
     * equal to width.
     */
    private byte[] cropPlane(byte[] holder, ByteBuffer bufferOriginale, int width, int height, byte[] row) {

        if (width > height) {
            if (row == null) {
                throw new NullPointerException("YuvFrame.cropByteBffer: Need row buffer array, and the array provided was null.");
            }

            // For a 640x480 luma plane, the margin is 80 and the output is 230400 bytes made of
            // 480 rows of 480.
            int cropMarginLeft = (width - height) / 2;
            int croppedBytecount = height * height;

            if (null == holder || holder.length != croppedBytecount) {
                holder = new byte[croppedBytecount];
            }

            for (int row_index = 0; row_index < height; row_index++) {
                // Each row starts width bytes after the previous one, shifted by the margin. The
                // Buffer cast makes the position call bind to Buffer's method, which exists on
                // every Java version.
                int firstIndex = row_index * width + cropMarginLeft;
                ((Buffer) bufferOriginale).position(firstIndex);
                bufferOriginale.get(row, 0, height);
                // The scratch row is copied into place at row_index * height, because the output
                // rows are height bytes long.
                System.arraycopy(row, 0, holder, row_index * height, height);
            }

        } else {
            // Cropping rows keeps each row whole, so the result is one contiguous block after the
            // skipped top rows.
            int cropByteCount = width * width;

            if (null == holder || holder.length != cropByteCount) {
                holder = new byte[cropByteCount];
            }

            ((Buffer) bufferOriginale).position((height - width) / 2 * width);
            // For a 480x640 plane, 80 rows (38400 bytes) are skipped and 230400 bytes are read.
            bufferOriginale.get(holder, 0, cropByteCount);
        }

        return holder;
    }

    /**
     * For 90 and 270 degrees the bitmap is height wide and width tall, while the pixel count, and
     * so the array size, stays width * height.
     */
    public Bitmap toBitmap() {
        Bitmap colorful;
        int[] argbArray = new int[(width * height)];
        if (rotation == 90 || rotation == -270) {
            fillArgbRotated90(argbArray);
            colorful = Bitmap.createBitmap(argbArray, height, width, Bitmap.Config.ARGB_8888);
        } else if (rotation == 180 || rotation == -180) {
            fillArgbRotated180(argbArray);
            colorful = Bitmap.createBitmap(argbArray, width, height, Bitmap.Config.ARGB_8888);
        } else if (rotation == 270 || rotation == -90) {
            fillArgbRotated270(argbArray);
            colorful = Bitmap.createBitmap(argbArray, height, width, Bitmap.Config.ARGB_8888);
        } else {
            fillArgb(argbArray);
            colorful = Bitmap.createBitmap(argbArray, width, height, Bitmap.Config.ARGB_8888);
        }

        return colorful;
    }

    /**
     * Each idx is one chroma sample covering a 2x2 luma block, and offset skips the second row of
     * each row pair. With width 4: idx 0 covers pixels 0, 1, 4 and 5; idx 1 covers 2, 3, 6 and 7;
     * idx 2 adds an offset of 4 and covers 8, 9, 12 and 13.
     */
    private void fillArgb(int[] datas) {
        synchronized (lock) {
            int quarterTotal = width * height / 4;
            int halfWidth = width / 2;

            int offset = 0;

            for (int idx = 0; idx < quarterTotal; idx++) {
                if (idx != 0 && idx % halfWidth == 0) {
                    offset += width;
                }

                int firstLineIdx = idx * 2 + offset;
                int secondLineIdx = firstLineIdx + width;

                int UValue = uPlane[idx] & 0x000000FF;
                int VValue = vPlane[idx] & 0x000000FF;
                // Chroma is stored around 128, so subtracting it makes 0 mean no color.
                UValue -= 128;
                VValue -= 128;

                int Y = yPlane[firstLineIdx] & 0x000000FF;
                datas[firstLineIdx++] = yuvToRgb(Y, UValue, VValue);

                Y = yPlane[firstLineIdx] & 0x000000FF;
                datas[firstLineIdx] = yuvToRgb(Y, UValue, VValue);

                Y = yPlane[secondLineIdx] & 0x000000FF;
                datas[secondLineIdx++] = yuvToRgb(Y, UValue, VValue);

                Y = yPlane[secondLineIdx] & 0x000000FF;
                datas[secondLineIdx] = yuvToRgb(Y, UValue, VValue);
            }
        }
    }

    // Converts each 2x2 block and places it rotated by 90 degrees.
    private void fillArgbRotated90(int[] datas) {
        synchronized (lock) {
            int width2 = width / 2;
            int height2 = height / 2;
            for (int Row = 0; Row < height2; Row++) {
                int rowFrom = (height2 - 1) - Row;
                for (int Col = 0; Col < width2; Col++) {
                    int PosFrom = (Row * width * 2) + (Col * 2);
                    // The output is height pixels wide, so height * 2 spans two output rows per
                    // source block column, and source row Row lands in output column pair rowFrom.
                    // For a 4x2 source, block (0,0) writes Y0 to 1, Y1 to 3, Y4 to 0 and Y5 to 2.
                    // This gives output rows [Y4 Y0] and [Y5 Y1], a clockwise turn.
                    int PosTo = (Col * (height * 2)) + ((rowFrom * 2) + 1);

                    int FirstLineFrom = PosFrom;
                    int SecondLineFrom = FirstLineFrom + width;
                    int UVIdx = Col + (Row * width2);

                    int UValue = uPlane[UVIdx] & 0x000000FF;
                    int VValue = vPlane[UVIdx] & 0x000000FF;
                    UValue -= 128;
                    VValue -= 128;

                    int firstLineTo = PosTo;
                    int secondLineTo = firstLineTo + height;
                    int yFrom = yPlane[FirstLineFrom++] & 0x000000FF;
                    datas[firstLineTo--] = yuvToRgb(yFrom, UValue, VValue);

                    yFrom = yPlane[FirstLineFrom] & 0x000000FF;
                    datas[secondLineTo--] = yuvToRgb(yFrom, UValue, VValue);

                    yFrom = yPlane[SecondLineFrom++] & 0x000000FF;
                    datas[firstLineTo] = yuvToRgb(yFrom, UValue, VValue);

                    yFrom = yPlane[SecondLineFrom] & 0x000000FF;
                    datas[secondLineTo] = yuvToRgb(yFrom, UValue, VValue);
                }
            }
        }
    }

    private void fillArgbRotated180(int[] datas) {
        synchronized (lock) {
            int quarterTotal = (width * height) / 4;
            int halfWidth = width / 2;
            // Same walk as fillArgb, but every target index is mirrored through the last pixel. In
            // a 4x2 frame, pixel 0 goes to 7 and pixel 5 goes to 2.
            int totalPixels = (width * height) - 1;

            int offset = 0;

            for (int idx = 0; idx < quarterTotal; idx++) {
                if (idx != 0 && idx % halfWidth == 0) {
                    offset += width;
                }

                int firstLineIdx = idx * 2 + offset;
                int secondLineIdx = firstLineIdx + width;

                int UValue = uPlane[idx] & 0x000000FF;
                int VValue = vPlane[idx] & 0x000000FF;
                UValue -= 128;
                VValue -= 128;

                int Y = yPlane[firstLineIdx] & 0x000000FF;
                datas[totalPixels - firstLineIdx++] = yuvToRgb(Y, UValue, VValue);

                Y = yPlane[firstLineIdx] & 0x000000FF;
                datas[totalPixels - firstLineIdx] = yuvToRgb(Y, UValue, VValue);

                Y = yPlane[secondLineIdx] & 0x000000FF;
                datas[totalPixels - secondLineIdx++] = yuvToRgb(Y, UValue, VValue);

                Y = yPlane[secondLineIdx] & 0x000000FF;
                datas[totalPixels - secondLineIdx] = yuvToRgb(Y, UValue, VValue);
            }
        }
    }

    // Same placement as the 90 degree case, mirrored from the end of the array.
    private void fillArgbRotated270(int[] datas) {
        synchronized (lock) {
            int totalPixels = (width * height);
            int width2 = width / 2;
            int height2 = height / 2;
            // Each target index from the 90 degree layout is mirrored through the last pixel. In a
            // 4x2 frame, Y0 goes to 6 instead of 1.
            int totalPixelsMinus1 = totalPixels - 1;

            for (int Row = 0; Row < height2; Row++) {
                int rowFrom = (height2 - 1) - Row;
                for (int Col = 0; Col < width2; Col++) {
                    int PosFrom = (Row * width * 2) + (Col * 2);
                    int PosTo = (Col * (height * 2)) + ((rowFrom * 2) + 1);

                    int FirstLineFrom = PosFrom;
                    int SecondLineFrom = FirstLineFrom + width;
                    int UVIdx = Col + (Row * width2);

                    int UValue = uPlane[UVIdx] & 0x000000FF;
                    int VValue = vPlane[UVIdx] & 0x000000FF;
                    UValue -= 128;
                    VValue -= 128;

                    int firstLineTo = PosTo;
                    int secondLineTo = firstLineTo + height;
                    int yFrom = yPlane[FirstLineFrom++] & 0x000000FF;
                    datas[totalPixelsMinus1 - firstLineTo--] = yuvToRgb(yFrom, UValue, VValue);

                    yFrom = yPlane[FirstLineFrom] & 0x000000FF;
                    datas[totalPixelsMinus1 - secondLineTo--] = yuvToRgb(yFrom, UValue, VValue);

                    yFrom = yPlane[SecondLineFrom++] & 0x000000FF;
                    datas[totalPixelsMinus1 - firstLineTo] = yuvToRgb(yFrom, UValue, VValue);

                    yFrom = yPlane[SecondLineFrom] & 0x000000FF;
                    datas[totalPixelsMinus1 - secondLineTo] = yuvToRgb(yFrom, UValue, VValue);
                }
            }
        }
    }

    /**
     * Full-range BT.601 conversion with Y used unscaled; the float products are truncated toward
     * zero before each channel is clamped to 0..255. For example, y = 128 with u = v = 0 gives
     * gray (128, 128, 128), and y = 200 with v = 100 gives R = 340, which is clamped to 255.
     */
    private int yuvToRgb(int y, int u, int v) {
        int R = y + (int) (1.402f * v);
        int G = y - (int) (0.344f * u + 0.714f * v);
        int B = y + (int) (1.772f * u);

        if (R > 255) R = 255;
        else if (R < 0) R = 0;

        if (G > 255) G = 255;
        else if (G < 0) G = 0;

        if (B > 255) B = 255;
        else if (B < 0) B = 0;

        // Alpha is always 0xff. R goes in bits 16-23, G in bits 8-15 and B in bits 0-7.
        return 0xff000000 | (R << 16) | (G << 8) | B;
    }

}

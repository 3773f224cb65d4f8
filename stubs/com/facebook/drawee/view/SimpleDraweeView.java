/*
 * Stand-in for Fresco's SimpleDraweeView (com.facebook.fresco; its image pipeline is native code): a plain
 * ImageView that shows what it can load on the device itself (res:///<id>, file:// and content:// URIs) and
 * leaves remote images out.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri == null) {
            setImageDrawable(null);
            return;
        }
        String scheme = uri.getScheme();
        if ("res".equals(scheme)) {
            try {
                setImageResource(Integer.parseInt(uri.getLastPathSegment()));
            } catch (RuntimeException e) {
                setImageDrawable(null);
            }
        } else if ("file".equals(scheme)) {
            Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
            if (bitmap != null) {
                setImageBitmap(bitmap);
            } else {
                setImageDrawable(null);
            }
        } else if ("content".equals(scheme) || "android.resource".equals(scheme)) {
            super.setImageURI(uri);
        } else {
            // Remote images need the network pipeline, which this stand-in has not got.
            setImageDrawable(null);
        }
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString != null ? Uri.parse(uriString) : null);
    }
}

package com.ellaren.core.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Editable twin of FontText.
 */
public class EditFontText extends AppCompatEditText {

    public EditFontText(Context context) {
        super(context);
    }

    public EditFontText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditFontText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Masks an EditText for password entry. It resets the field to the default typeface and installs a
 * PasswordTransformationMethod, which shows each character as a dot.
 */
package com.ellaren.util;

import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordFields {

    public static void maskPassword(EditText editText) {
        editText.setTypeface(Typeface.DEFAULT);
        PasswordTransformationMethod passwordTransformationMethod = new PasswordTransformationMethod();
        editText.setTransformationMethod(passwordTransformationMethod);
    }
}

// Stand-in for Dragger's LazyDraggerActivity (com.github.ppamorim:dragger, JitPack only): an
// AppCompatActivity whose content sits in a drag panel that closes the screen when dragged away.
package com.github.ppamorim.dragger;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

public abstract class LazyDraggerActivity extends AppCompatActivity {

    private LazyDraggerPanel draggerPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        draggerPanel = new LazyDraggerPanel(this);
        super.setContentView(draggerPanel);
    }

    public void setShadowView(int layoutResId) {
        draggerPanel.addShadowView(LayoutInflater.from(this).inflate(layoutResId, draggerPanel, false));
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(LayoutInflater.from(this).inflate(layoutResId, draggerPanel, false));
    }

    @Override
    public void setContentView(View view) {
        draggerPanel.addDragView(view);
    }

    public LazyDraggerPanel getDraggerPanel() {
        return draggerPanel;
    }

    public void setSlideEnabled(boolean enabled) {
        draggerPanel.setSlideEnabled(enabled);
    }

    public void expand() {
        draggerPanel.expand();
    }

    public void closeActivity() {
        draggerPanel.closeActivity();
    }
}

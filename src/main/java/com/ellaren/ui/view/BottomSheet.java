package com.ellaren.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaren.EllarenApplication;
import com.ellaren.di.NetworkBindingsModule;
import com.ellaren.di.component.DaggerViewComponent;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Share;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.presenter.ShareContract;
import com.ellaren.ui.renderers.camera.ShareRendererFactory;
import com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter;
import com.github.ppamorim.recyclerrenderers.builder.RendererBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Sheet at the bottom of the screen with the apps a camera can be shared to. It puts itself on top
 * of the activity's content, hidden until show(). prepare() loads the targets for the current
 * camera; a tap on a target goes to the activity through the row's view holder.
 */
public class BottomSheet extends FrameLayout implements ShareContract.ShareView {

    @Inject ShareContract presenter;

    private final RecyclerView recyclerView;
    private final TextView messageView;
    private boolean open;

    public BottomSheet(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(createLayoutManager(context));
        column.addView(messageView);
        column.addView(recyclerView);
        addView(column);
        setBackgroundColor(0xFFFFFFFF);
        setVisibility(GONE);
        DaggerViewComponent.builder()
                .applicationComponent(((EllarenApplication) context.getApplicationContext()).getComponent())
                .networkBindingsModule(new NetworkBindingsModule())
                .build()
                .inject(this);
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, 4);
    }

    /**
     * Loads the share targets for the camera being watched.
     */
    public void prepare() {
        Camera camera = ((BaseActivity) getContext()).getCurrentCamera();
        loadShares(camera != null ? camera.getRemoteId() : 0);
    }

    protected void loadShares(int shareId) {
        presenter.setContext(getContext());
        presenter.setView(this);
        presenter.setShareId(shareId);
        presenter.loadData();
    }

    public void show() {
        open = true;
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void dismiss() {
        open = false;
        setVisibility(GONE);
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public void showMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void showShares(ArrayList<Share> shares) {
        recyclerView.setAdapter(new RendererAdapter<>(shares,
                new RendererBuilder(new ShareRendererFactory()), LayoutInflater.from(getContext())));
    }

    @Override
    public void showEmpty() {
        recyclerView.setAdapter(null);
    }

    @Override
    public boolean isActive() {
        return !((Activity) getContext()).isFinishing();
    }

    @Override
    public List<ResolveInfo> getResolveInfos() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        return getPackageManager().queryIntentActivities(intent, 0);
    }

    public android.content.pm.PackageManager getPackageManager() {
        return getContext().getPackageManager();
    }
}

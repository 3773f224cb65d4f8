package com.ellaren.ui.renderers.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.Share;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.activity.StreamingActivity;

/**
 * Row for one sharing target. A tap goes to whichever of the two activity types is returned by
 * B().
 */
public class ViewHolderShare extends com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder<Share> implements View.OnClickListener {

    @Bind(R.id.share)
    ImageView appLogo;

    @Bind(R.id.app_name)
    FontText appName;


    public ViewHolderShare(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Context context = B();
        // Any other type of context ignores the tap.
        if (context instanceof BaseActivity) {
            ((BaseActivity) B()).onShareSelected(C());
        } else if (context instanceof StreamingActivity) {
            ((StreamingActivity) B()).onShareSelected(C());
        }
    }

    @Override
    public void a(Share modelView) {
        appLogo.setImageDrawable(modelView.getIcon());
        appName.setText(modelView.getAppName());
    }

}

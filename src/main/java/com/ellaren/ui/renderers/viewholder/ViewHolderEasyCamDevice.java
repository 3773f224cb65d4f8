/*
 * Lists one camera device by nickname and id and, on tap, opens ConfigureEasyCamActivity for that
 * device. The device object goes to the new screen as an Intent extra.
 */
package com.ellaren.ui.renderers.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.EasyCamDevice;
import com.ellaren.ui.activity.ConfigureEasyCamActivity;
import com.ellaren.util.ViewUtils;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public class ViewHolderEasyCamDevice extends RenderViewHolder<EasyCamDevice>
        implements View.OnClickListener {

    @Bind(R.id.device_nick)
    FontText deviceNick;

    @Bind(R.id.device_id)
    FontText deviceId;

    public ViewHolderEasyCamDevice(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindView(EasyCamDevice object) {
        // The id is wrapped in parentheses, so an id of 42 is shown as "(42)" next to the
        // nickname.
        ViewUtils.setTextIfPresent(deviceId, "(" + object.getDeviceId() + ")");
        ViewUtils.setTextIfPresent(deviceNick, object.getDeviceNickname());
    }

    @Override
    public void onClick(View v) {
        EasyCamDevice mEasyCamDevice = getItem();
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent();
            // The receiving activity has to read the extra with this same "device" key.
            intent.putExtra("device", mEasyCamDevice);
            intent.setClass(context, ConfigureEasyCamActivity.class);
            context.startActivity(intent);
        }
    }
}

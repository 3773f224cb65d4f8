// Stand-in for the TUTK IOTC SDK sample's DeviceInfo (vendor code, not on Maven): what the app
// shows and keeps about one camera.
package com.tutk.IOTC;

import android.graphics.Bitmap;

public class DeviceInfo {

    public long DBID;
    public String UUID;
    public String NickName;
    public String UID;
    public String View_Account;
    public String View_Password;
    public String Status;
    public int Mode;
    public int EventNotification;
    public int ChannelIndex;
    public Bitmap Snapshot;
    public boolean Online;
    public boolean ShowTipsForFormatSDCard;

    public DeviceInfo(long dbId, String uuid, String nickname, String uid, String viewAccount,
                      String viewPassword, String status, int eventNotification, int channelIndex,
                      Bitmap snapshot) {
        DBID = dbId;
        UUID = uuid;
        NickName = nickname;
        UID = uid;
        View_Account = viewAccount;
        View_Password = viewPassword;
        Status = status;
        EventNotification = eventNotification;
        ChannelIndex = channelIndex;
        Snapshot = snapshot;
        Online = false;
        ShowTipsForFormatSDCard = true;
    }
}

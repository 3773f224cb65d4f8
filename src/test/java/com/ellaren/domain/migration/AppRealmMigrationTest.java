package com.ellaren.domain.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.domain.model.realm.UserRealm;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.internal.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppRealmMigrationTest {

    @Test
    public void aStoreAtVersionZeroPassesEveryStepAndEndsAtTen() {
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder(RuntimeEnvironment.getApplication())
                .name("migration_test_v0").schemaVersion(0).build());

        long version = new AppRealmMigration().execute(realm, 0);

        assertEquals(10, version);
        Table cameras = realm.getTable(CameraRealm.class);
        for (String column : new String[]{"favorite", "sound", "publicCamera", "cameraType", "serverId",
                "channels", "premium", "isP2P", "mustInitialize", "streamUrl", "webrtcData", "isWebrtc"}) {
            assertNotEquals(column, -1, cameras.getColumnIndex(column));
        }
        assertNotEquals(-1, realm.getTable(UserRealm.class).getColumnIndex("nickname"));
    }
}

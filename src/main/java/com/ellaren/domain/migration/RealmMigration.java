package com.ellaren.domain.migration;

import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.util.Logger;

import io.realm.c_2;
import io.realm.f_2;
import io.realm.internal.Table;
import io.realm.internal.b_2;

/**
 * Blocks are plain ifs, not else-ifs, so each sees the version raised by the one before; a store
 * at version 0 passes every step and returns 10.
 */
public class RealmMigration implements f_2 {

	// Each step upgrades the schema by one version until the latest one is reached
	@Override
	public long a(c_2 realm, long version) {

		Logger.log("version: " + version);
		if (version == 0) {
			Table table = realm.a(CameraRealm.class);
			table.a(b_2.INTEGER, "favorite");
			version++;
		}

		if (version == 1) {
			Table table = realm.a(CameraRealm.class);
			table.a(b_2.BOOLEAN, "sound");
			table.a(b_2.BOOLEAN, "publicCamera");
			table.a(b_2.INTEGER, "cameraType");
			version++;
		}

		if (version == 2) {
			Table table = realm.a(CameraRealm.class);
			table.a(b_2.INTEGER, "serverId");
			table.a(b_2.STRING, "serverCdn");
			version++;
		}

		if (version == 3) {
			Table table = realm.a(CameraRealm.class);
			table.a(b_2.STRING, "channels");
			version++;
		}

		if (version == 4) {
			Table table = realm.a(UserRealm.class);
			table.a(b_2.STRING, "nickname");
			version++;
		}

		if (version == 5) {
			Table table = realm.a(CameraRealm.class);
			table.a(b_2.BOOLEAN, "premium");
			version++;
		}

		// Version 6 has no schema work but must still advance, or the steps from 7 on would never
		// run.
		if (version == 6) {
			version++;
		}

		if (version == 7) {
			Table table = realm.a(CameraRealm.class);
			table.a(b_2.BOOLEAN, "isP2P");
			table.a(b_2.BOOLEAN, "mustInitialize");
			version++;
		}
		if (version == 8) {
			// Any exception in this step is swallowed and the version still moves to 9, so later
			// steps run either way.
			try {
				Table table = realm.a(CameraRealm.class);
				table.a(b_2.STRING, "streamUrl");
				table.a(table.a("streamServer"));
				table.a(table.a("serverCdn"));
			} catch (Exception ignore) {}
			version++;
		}
		if (version == 9) {
			Table table = realm.a(CameraRealm.class);
			table.a(b_2.STRING, "webrtcData");
			table.a(b_2.BOOLEAN, "isWebrtc");
			version++;
		}
		return version;
	}
}

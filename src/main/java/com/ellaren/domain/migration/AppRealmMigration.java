package com.ellaren.domain.migration;

import com.ellaren.domain.model.realm.CameraRealm;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.util.Logger;

import io.realm.Realm;
import io.realm.RealmMigration;
import io.realm.internal.ColumnType;
import io.realm.internal.Table;

/**
 * Blocks are plain ifs, not else-ifs, so each sees the version raised by the one before; a store
 * at version 0 passes every step and returns 10.
 */
public class AppRealmMigration implements RealmMigration {

	// Each step upgrades the schema by one version until the latest one is reached
	@Override
	public long execute(Realm realm, long version) {

		Logger.log("version: " + version);
		if (version == 0) {
			Table table = realm.getTable(CameraRealm.class);
			table.addColumn(ColumnType.INTEGER, "favorite");
			version++;
		}

		if (version == 1) {
			Table table = realm.getTable(CameraRealm.class);
			table.addColumn(ColumnType.BOOLEAN, "sound");
			table.addColumn(ColumnType.BOOLEAN, "publicCamera");
			table.addColumn(ColumnType.INTEGER, "cameraType");
			version++;
		}

		if (version == 2) {
			Table table = realm.getTable(CameraRealm.class);
			table.addColumn(ColumnType.INTEGER, "serverId");
			table.addColumn(ColumnType.STRING, "serverCdn");
			version++;
		}

		if (version == 3) {
			Table table = realm.getTable(CameraRealm.class);
			table.addColumn(ColumnType.STRING, "channels");
			version++;
		}

		if (version == 4) {
			Table table = realm.getTable(UserRealm.class);
			table.addColumn(ColumnType.STRING, "nickname");
			version++;
		}

		if (version == 5) {
			Table table = realm.getTable(CameraRealm.class);
			table.addColumn(ColumnType.BOOLEAN, "premium");
			version++;
		}

		// Version 6 has no schema work but must still advance, or the steps from 7 on would never
		// run.
		if (version == 6) {
			version++;
		}

		if (version == 7) {
			Table table = realm.getTable(CameraRealm.class);
			table.addColumn(ColumnType.BOOLEAN, "isP2P");
			table.addColumn(ColumnType.BOOLEAN, "mustInitialize");
			version++;
		}
		if (version == 8) {
			// Any exception in this step is swallowed and the version still moves to 9, so later
			// steps run either way.
			try {
				Table table = realm.getTable(CameraRealm.class);
				table.addColumn(ColumnType.STRING, "streamUrl");
				table.removeColumn(table.getColumnIndex("streamServer"));
				table.removeColumn(table.getColumnIndex("serverCdn"));
			} catch (Exception ignore) {}
			version++;
		}
		if (version == 9) {
			Table table = realm.getTable(CameraRealm.class);
			table.addColumn(ColumnType.STRING, "webrtcData");
			table.addColumn(ColumnType.BOOLEAN, "isWebrtc");
			version++;
		}
		return version;
	}
}

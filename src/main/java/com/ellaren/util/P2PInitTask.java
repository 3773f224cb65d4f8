/*
 * Runs a camera P2P initialization request off the main thread and only logs the outcome; the
 * task's result is always null. Execute it with a Context, an Integer camera id and a String uuid,
 * in that order.
 */
package com.ellaren.util;

import android.content.Context;
import android.os.AsyncTask;

import com.ellaren.domain.service.CameraService;
import com.fasterxml.jackson.databind.JsonNode;

public class P2PInitTask extends AsyncTask {

    @Override
    protected Object doInBackground(Object[] params) {
        return initializeP2P(params);
    }

    protected JsonNode initializeP2P(Object ... params){
        // Fewer than three arguments skip the request. The casts sit outside the try, so arguments
        // of the wrong type throw instead of being logged.
        if(params.length >= 3) {
            Context context = (Context) params[0];
            Integer cameraId = (Integer) params[1];
            String uuid = (String) params[2];

            try {
                JsonNode response = CameraService.initializeCamera(context, cameraId.intValue(), uuid);
                if (response.has("success")) {
                    Boolean isSuccess = response.get("success").asBoolean();
                    if (!isSuccess && response.has("err")) {
                        Logger.log("P2P Initialization failed with: " + response.get("err").asText());
                    } else {
                        Logger.log("P2P Initialization success: ");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}

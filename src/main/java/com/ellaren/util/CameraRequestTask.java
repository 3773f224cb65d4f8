/*
 * Background task that sends a panic alert through PanicAlertService and reports the outcome to a
 * CameraActionListener. execute must be given a Context, an Integer alert type and a String
 * message, in that order. The JSON reply is read for a "success" flag and, on failure, for a
 * "message" that names the error type.
 */
package com.ellaren.util;

import android.content.Context;
import android.os.AsyncTask;

import com.ellaren.domain.service.PanicAlertService;
import com.fasterxml.jackson.databind.JsonNode;

public class CameraRequestTask extends AsyncTask {

    private CameraActionListener listener;

    public CameraRequestTask(CameraActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return sendRequest(params);
    }

    /**
     * With fewer than three params nothing is sent, the listener is not called and null is
     * returned. The listener calls below run here on the AsyncTask worker thread.
     */
    protected JsonNode sendRequest(Object... params) {
        JsonNode response = null;

        if(params.length >= 3) {
            Context context = (Context) params[0];
            Integer panicAlertType = (Integer) params[1];
            String panicAlertMessage = (String) params[2];

            try {
                response = PanicAlertService.sendPanicAlert(context, panicAlertType, panicAlertMessage);

                // A reply with no "success" field counts as an unknown error.
                if(response.get("success") != null) {
                    Boolean success = response.get("success").asBoolean();

                    if (!success) {
                        // Only the exact text DISABLED_FOR_USER maps to that error type. Any other
                        // message, or no message, is reported as unknown.
                        if (response.get("message") != null && response.get("message").asText().equals("DISABLED_FOR_USER")) {
                            listener.onError(CameraActionListener.ErrorType.DISABLED_FOR_USER);
                        } else {
                            listener.onError(CameraActionListener.ErrorType.UNKNOW_ERROR);
                        }
                    } else {
                        listener.onSuccess();
                    }
                } else
                    listener.onError(CameraActionListener.ErrorType.UNKNOW_ERROR);
            } catch (Exception e) {
                // If the request throws, or returns null so the get call throws, the trace is
                // printed and the listener is told of an unknown error.
                e.printStackTrace();
                listener.onError(CameraActionListener.ErrorType.UNKNOW_ERROR);
            }

        }

        // The raw reply becomes the task's result, or null if the request threw.
        return response;
    }
}

package com.ellaren.support.net;

/**
 * A result code with its message. Code 0 is success; any other code is a failure.
 */
public class ApiErrorInfo {

    private int code;
    private String message;

    public ApiErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFailure() {
        return code != 0;
    }

    @Override
    public String toString() {
        return "ApiErrorInfo: " + message;
    }
}

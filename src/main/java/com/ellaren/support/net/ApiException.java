/*
 * Checked exception that carries an ApiErrorInfo. Every constructor funnels into the (error,
 * cause) one, which takes the exception message from the error.
 */
package com.ellaren.support.net;

public class ApiException extends Exception {

    ApiErrorInfo error;

    public ApiException(ApiErrorInfo error) {
        this(error, null);
    }

    public ApiException(int code, String message) {
        this(new ApiErrorInfo(code, message));
    }

    public ApiException(ApiErrorInfo error, Exception cause) {
        // error must be non-null, because its message is read here.
        super(error.getMessage(), cause);
        this.error = error;
    }

    public ApiException(int code, String message, Exception cause) {
        this(new ApiErrorInfo(code, message), cause);
    }

    public ApiErrorInfo getError() {
        return error;
    }

}

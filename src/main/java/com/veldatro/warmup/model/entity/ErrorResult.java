package com.veldatro.warmup.model.entity;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A failed request. The server error body is {"code":int,"error":"ERROR_NAME","message":"..."}.
 * The status code comes from the HTTP response; a network error has no response, so its status
 * code is 0 and its error code UNKNOWN.
 */
public class ErrorResult {
    private int                 code;
    private ErrorCode           error;
    private String              message;
    private transient int       statusCode;
    private transient Throwable throwable;

    /**
     * Never returns null and never gives a null error code, so callers can switch on it.
     */
    public static ErrorResult build(RetrofitError e) {
        ErrorResult result = null;
        Response response = e.getResponse();
        if (response != null) {
            try {
                result = (ErrorResult) e.getBodyAs(ErrorResult.class);
            } catch (RuntimeException ignored) {
                // Body is not an error object; fall back to the status code alone.
            }
        }
        if (result == null) {
            result = new ErrorResult();
        }
        if (result.error == null) {
            result.error = ErrorCode.UNKNOWN;
        }
        if (result.message == null) {
            result.message = e.getMessage();
        }
        result.statusCode = response == null ? 0 : response.getStatus();
        result.throwable = e;
        return result;
    }

    public int getCode() {
        return code;
    }

    public ErrorCode getErrorCode() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}

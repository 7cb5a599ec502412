/*
 * Unchecked exception that carries one of four numeric error codes along with its message and
 * optional cause. getReason turns a code into a short label and falls back to a generic label for
 * any other value, such as 7.
 */
package com.adivery.sdk;

public class AdiveryException extends RuntimeException {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    public int errorCode;

    public AdiveryException(String message, int errorCode) {
        this(message, null, errorCode);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public AdiveryException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * The case labels match the ERROR_CODE_ constants above by value, so adding a code means
     * adding a case here as well.
     */
    public static String getReason(int code) {

        switch (code) {
            case 0:
                return "Internal Error";
            case 1:
                return "Invalid Request";
            case 2:
                return "Network Error";
            case 3:
                return "No Fill";
            default:
                return "Unknown Reason";
        }
    }

}

// Moxie SDK stand-in (no registry serves the SDK).
package com.moxie.client.exception;

public class MoxieException extends Exception {
    private final ExceptionType exceptionType;

    public MoxieException(ExceptionType exceptionType, String message) {
        super(message);
        this.exceptionType = exceptionType;
    }

    public ExceptionType getExceptionType() {
        return exceptionType;
    }
}

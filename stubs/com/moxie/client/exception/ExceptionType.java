// Moxie SDK stand-in (no registry serves the SDK).
package com.moxie.client.exception;

public enum ExceptionType {
    SDK_HAS_STARTED,
    SDK_LACK_PARAMETERS,
    WRONG_PARAMETERS
}

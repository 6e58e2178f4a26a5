// Moxie SDK stand-in (no registry serves the SDK).
package com.moxie.client.manager;

public class MoxieCallBackData {
    private final int code;
    private final String message, taskType;
    private final boolean loginDone;

    MoxieCallBackData(int code, String message, String taskType, boolean loginDone) {
        this.code = code;
        this.message = message;
        this.taskType = taskType;
        this.loginDone = loginDone;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getTaskType() { return taskType; }
    public boolean isLoginDone() { return loginDone; }

    @Override
    public String toString() {
        return "{code=" + code + ", message=" + message + ", taskType=" + taskType + ", loginDone=" + loginDone + "}";
    }
}

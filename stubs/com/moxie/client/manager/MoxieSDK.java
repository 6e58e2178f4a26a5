// Moxie SDK stand-in (no registry serves the SDK). onTaskStatus stands in for the remote import
// service, exit() for the user leaving the SDK's screen.
package com.moxie.client.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.moxie.client.exception.ExceptionType;
import com.moxie.client.exception.MoxieException;
import com.moxie.client.model.MxParam;

public class MoxieSDK {
    private static final MoxieSDK INSTANCE = new MoxieSDK();
    private MoxieContext openTask;

    public static MoxieSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the activity and opens no screen, only recording the task, unlike the real SDK,
     * which starts its own import activity.
     */
    public void start(Activity activity, MxParam param, MoxieCallBack callBack) {
        String missing = TextUtils.isEmpty(param.getUserId()) ? "userId"
                : TextUtils.isEmpty(param.getApiKey()) ? "apiKey"
                : TextUtils.isEmpty(param.getTaskType()) ? "taskType" : null;
        MoxieContext context = new MoxieContext(param, callBack);
        if (openTask != null) {
            callBack.onError(context, new MoxieException(ExceptionType.SDK_HAS_STARTED, "SDK has started"));
        } else if (missing != null) {
            callBack.onError(context, new MoxieException(ExceptionType.SDK_LACK_PARAMETERS, "lack of parameter: " + missing));
        } else if (!param.getTaskType().matches("email|bank")) {
            callBack.onError(context, new MoxieException(ExceptionType.WRONG_PARAMETERS, "unknown taskType: " + param.getTaskType()));
        } else {
            openTask = context;
        }
    }

    public void onTaskStatus(int code, String message, boolean loginDone) {
        MoxieContext task = openTask;
        if (task != null) {
            task.callBack.callback(task, new MoxieCallBackData(code, message, task.param.getTaskType(), loginDone));
        }
    }

    public void exit() {
        openTask = null;
    }

    void close(MoxieContext task) {
        if (openTask == task) {
            openTask = null;
        }
    }
}

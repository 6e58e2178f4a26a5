// Moxie SDK stand-in (no registry serves the SDK).
package com.moxie.client.manager;

import com.moxie.client.exception.MoxieException;

public abstract class MoxieCallBack {
    public void onError(MoxieContext moxieContext, MoxieException e) {
    }

    public abstract boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallBackData);
}

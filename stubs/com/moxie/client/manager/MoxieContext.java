// Moxie SDK stand-in (no registry serves the SDK).
package com.moxie.client.manager;

import com.moxie.client.model.MxParam;

public class MoxieContext {
    final MxParam param;
    final MoxieCallBack callBack;

    MoxieContext(MxParam param, MoxieCallBack callBack) {
        this.param = param;
        this.callBack = callBack;
    }

    public void finish() {
        MoxieSDK.getInstance().close(this);
    }
}

/*
 * Exposes one React Native bridge method that starts a MoxieSDK import task with the caller's
 * identity fields and reports what the SDK sends back. JavaScript calls billrecord, which posts
 * work to the current activity's UI thread. That work fills an MxParam and starts the SDK with a
 * callback object. SDK-level failures arrive in onError, and task status arrives in callback. Only
 * a successful collection closes the SDK screen and returns true.
 */
package com.solvovio.module;

import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.moxie.client.exception.ExceptionType;
import com.moxie.client.exception.MoxieException;
import com.moxie.client.manager.MoxieCallBack;
import com.moxie.client.manager.MoxieCallBackData;
import com.moxie.client.manager.MoxieContext;
import com.moxie.client.manager.MoxieSDK;
import com.moxie.client.model.MxParam;

public class MoxieModule extends ReactContextBaseJavaModule {
    private static final String TAG = "MoxieSDK";

    public MoxieModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module through this name, so renaming it breaks every JS caller.
        return "Mx";
    }
    /**
     * JavaScript passes the five strings positionally and gets nothing back; outcomes surface only
     * as toasts and log lines.
     */
    @ReactMethod
    public void billrecord(final String userId,final String apiKey,final String phone,final String name,final String idCard) {
        // Bridge methods run off the main thread, while the SDK start opens screens and the
        // callbacks show toasts, so the whole start is posted to the UI thread.
        getCurrentActivity().runOnUiThread(new Runnable() {
            public void run() {
                MxParam mxParam =new MxParam();
                // The task type is fixed to "email" whatever the arguments are, so the success
                // branch below normally takes its "email" case.
                mxParam.setTaskType("email"); // 任务类型
                mxParam.setUserId(userId);
                mxParam.setApiKey(apiKey);
                mxParam.setPhone(phone);
                mxParam.setName(name);
                mxParam.setIdcard(idCard);
                MoxieSDK.getInstance().start(getCurrentActivity(), mxParam, new MoxieCallBack() {
                    //异常回调
                    @Override
                    public void onError(MoxieContext moxieContext, MoxieException e) {
                        // After the super call, only the three listed exception types show their
                        // message in a toast; every error, listed or not, is then logged.
                        super.onError(moxieContext, e);
                        if(e.getExceptionType()== ExceptionType.SDK_HAS_STARTED){
                            Toast.makeText(getCurrentActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();

                        }else if(e.getExceptionType()==ExceptionType.SDK_LACK_PARAMETERS){
                            Toast.makeText(getCurrentActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();

                        }else if(e.getExceptionType()==ExceptionType.WRONG_PARAMETERS){
                            Toast.makeText(getCurrentActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                        Log.d("BigdataFragment", "MoxieSDK onError : " + (e!=null?e.toString():""));
                    }

                    @Override
                    public boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallBackData) {
                        /**
                         *  得到任务状态回调，做相应操作；
                         *  任务采集成功时关闭SDK界面并返回true，其余情况返回false
                         */
                        boolean result=false;
                        // With null data nothing is shown or logged, and the method returns false.
                        if(moxieCallBackData!=null){
                            Log.d("BigdataFragment", "MoxieSDK Callback Data : " + moxieCallBackData.toString());
                            // Codes -4, -3, -2 and 0 show failure toasts, and only -4 includes the
                            // SDK's own message. Code -1 and code 2 are only logged, and any other
                            // code is ignored.
                            switch (moxieCallBackData.getCode()) {
                                case -4:
                                    Toast.makeText(getCurrentActivity(), "导入失败(" + moxieCallBackData.getMessage() + ")", Toast.LENGTH_SHORT).show();
                                    break;
                                case -3:
                                    Toast.makeText(getCurrentActivity(), "导入失败(魔蝎数据服务异常)", Toast.LENGTH_SHORT).show();
                                    break;
                                case -2:
                                    Toast.makeText(getCurrentActivity(), "导入失败(平台方服务问题)", Toast.LENGTH_SHORT).show();
                                    break;
                                case -1://任务未开始
                                    Log.d(TAG, "任务未开始");
                                    break;
                                case 0://任务导入失败
                                    Toast.makeText(getCurrentActivity(), "导入失败", Toast.LENGTH_SHORT).show();
                                    break;
                                // Code 1 only means collection on the device succeeded; the final
                                // task state comes later from the server side.
                                case 1://任务采集成功，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态
                                    Log.d(TAG, "任务采集成功，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                                    switch (moxieCallBackData.getTaskType()) {
                                        case "email":
                                            Toast.makeText(getCurrentActivity(), "邮箱导入成功", Toast.LENGTH_SHORT).show();
                                            break;
                                        case "bank":
                                            Toast.makeText(getCurrentActivity(), "网银导入成功", Toast.LENGTH_SHORT).show();
                                            break;
                                        default:
                                            // A task type other than email or bank still gets a
                                            // toast, but its text is a single space.
                                            Toast.makeText(getCurrentActivity(), " ", Toast.LENGTH_SHORT).show();
                                            break;
                                    }
                                    // Returning true together with finish() closes the SDK screen;
                                    // this branch is the only one that does so.
                                    result=true;
                                    moxieContext.finish();
                                    break;
                                case 2://任务登录中或采集中
                                    // Both log lines record that after the SDK exits it sends no
                                    // further status for this task.
                                    if (moxieCallBackData.isLoginDone()) {
                                        Log.d(TAG, "任务已经登录成功，正在采集中，SDK退出后不会再回调任务状态，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                                    } else {
                                        Log.d(TAG, "任务正在登录中，SDK退出后不会再回调任务状态，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // The result stays false unless code 1 was handled.
                        return result;
                    }
                });

            }
        });
    }

}

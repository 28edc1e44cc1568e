/*
 * Keeps a static table of bridge tasks keyed by module and function, and routes each incoming
 * request to the matching task. Tasks are added with register. dispatch later builds the same key
 * from the request and hands the request and callback to the task it finds. When no task matches,
 * it reports failure with a null result, so the caller still gets an answer.
 */
package belmevo.app.ui.flutter.common.bridge;

import java.util.HashMap;

import lib.core.foundation.log.Logger;

import belmevo.app.ui.flutter.common.model.BridgeRequest;

/**
 * 流程
 * flutter: invokeMethod('METHOD_TYPE','{module:'xxx',function:'xxx',params:'xxx'}')
 * native: dispatch({args})
 * invoke task.run({args})
 */
public class BridgeTaskRegistry {
    private static HashMap<String, BridgeTask> handlers = new HashMap<>();

    /**
     * 根据名称调用BridgeTask执行
     *
     * @param request  BridgeRequest
     * @param callback ResultCallback
     */
    public static void dispatch(BridgeRequest request, ResultCallback callback) {
        // Keys join module and function with a hyphen, so module "user" and function "login" look
        // up "user-login".
        BridgeTask task = handlers.get(request.getModule() + "-" + request.getFunction());
        if (task != null) {
            task.run(request, callback);
        } else {
            callback.onResult(null, false);
        }
    }

    public static void register(String moduleKey, String functionKey, BridgeTask task) {
        String key = moduleKey + "-" + functionKey;
        // When the key already exists, debug builds throw. Other builds ignore the new task and
        // keep the first one registered.
        if (handlers.containsKey(key)) {
            //重复注册
            if (Logger.isDebug()) {
                throw new IllegalArgumentException(String.format("重复注册BridgeTask. module_key:%s, function_key:%s", moduleKey, functionKey));
            }
        } else {
            handlers.put(key, task);
        }
    }

    /**
     * Task执行结果返回回调
     */
    public interface ResultCallback {
        void onResult(Object object, boolean isSuccess);
    }

    /**
     * 任务类
     */
    public interface BridgeTask {
        void run(BridgeRequest request, ResultCallback callback);
    }


}

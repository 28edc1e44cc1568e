/*
 * Keeps a JSON configuration holding "blackList" and "whiteList" string arrays in LitbConfigStore,
 * and maps a fixed set of page keys to web addresses. On construction it seeds the store from the
 * bundled asset litb_config.json when nothing is saved, then queues a remote fetch whose response
 * body overwrites the stored JSON. The list getters parse the stored JSON on every call, so they
 * reflect whichever copy, asset or remote, was saved last.
 */
package app.deal.litb;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import lib.core.foundation.context.AppContext;
import lib.core.foundation.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.fundamental.NetworkCommunication.NetworkRequestQueue;
import belmevo.app.fundamental.NetworkCommunication.request.ConfigJsonRequest;

public class LitbConfigManager {
    private static final String TAG = "m.a.g.b.c";

    private NetworkRequestQueue requestQueue;
    private LitbConfigStore store;

    public LitbConfigManager(NetworkRequestQueue requestQueue, LitbConfigStore store) {
        this.requestQueue = requestQueue;
        this.store = store;

        // 如果用户没有配置信息，加载本地默认配置
        if (TextUtils.isEmpty(store.getLitbConfigJson())) {
            JSONObject localConfig = loadLocalConfig();
            // A null result means the asset could not be read or parsed, and the store then stays
            // empty until the remote fetch answers.
            if (localConfig != null) {
                store.setLitbConfigJson(localConfig.toString());
            }
        }

        // 加载远程配置
        fetchRemoteConfig();
    }

    private void fetchRemoteConfig() {
        ConfigJsonRequest request = new ConfigJsonRequest("https://www.tracking.example/v5r/appres/android/litb_config.json", "获取兰亭配置", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw response is stored without parsing; if it is not valid JSON, the list
                // getters catch the JSONException and return empty sets.
                store.setLitbConfigJson(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the stack trace is printed and the stored JSON stays as it was.
                error.printStackTrace();
            }
        });
        Logger.debug(TAG, "构造获取兰亭远程配置请求");
        requestQueue.add(request);
    }

    private JSONObject loadLocalConfig() {
        AssetManager am = AppContext.get().getAssets();
        // try-with-resources closes the reader, and the asset stream under it, on every path. Line
        // breaks are dropped while appending, which JSON tolerates since they only separate
        // tokens.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open("litb_config.json")))) {
            StringBuilder jsonStr = new StringBuilder();
            String readLine;
            while ((readLine = br.readLine()) != null) {
                jsonStr.append(readLine);
            }
            return new JSONObject(jsonStr.toString());

        } catch (IOException e) {
            Logger.error(TAG, "兰亭白名单本地配置读取异常：%s" + e);
        } catch (JSONException e) {
            Logger.error(TAG, "兰亭白名单本地配置JSON转换异常：%s" + e);
        }
        // Reached only after one of the catches has logged the failure.
        return null;
    }

    /**
     * Maps seven fixed keys to page addresses; any other key returns null, and a null key throws
     * NullPointerException from the string switch.
     */
    public String getPageUrl(String key) {
        String url = null;
        switch (key) {
            case "productMain":
                url = "https://m.lightinthebox.com/_17/personalflow";
                break;
            case "cart":
                url = "https://m.lightinthebox.com/cart";
                break;
            case "orders":
                url = "https://m.lightinthebox.com/orders";
                break;
            case "addresses":
                url = "https://m.lightinthebox.com/addresses";
                break;
            case "account":
                url = "https://m.lightinthebox.com/account";
                break;
            case "qa":
                url = "https://m.lightinthebox.com/my_qa";
                break;
            case "customerService":
                url = "https://m.lightinthebox.com/ticket/list";
                break;

        }
        return url;
    }

    /**
     * Parses the stored JSON anew on each call and returns a fresh set; a missing "blackList"
     * array or invalid JSON is logged and yields an empty set, and duplicate entries collapse into
     * one.
     */
    public Set<String> getBlackList() {
        Set<String> blackSet = new HashSet<>();
        try {
            JSONObject jsonObject = new JSONObject(store.getLitbConfigJson());
            JSONArray jsonArray = jsonObject.getJSONArray("blackList");
            for (int i = 0; i < jsonArray.length(); i++) {
                blackSet.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            Logger.error(TAG, "读取兰亭黑名单异常 %s", e);
        }
        return blackSet;
    }

    /**
     * Works like getBlackList but reads the "whiteList" array.
     */
    public Set<String> getWhiteList() {
        Set<String> whiteSet = new HashSet<>();
        try {
            JSONObject jsonObject = new JSONObject(store.getLitbConfigJson());
            JSONArray jsonArray = jsonObject.getJSONArray("whiteList");
            for (int i = 0; i < jsonArray.length(); i++) {
                whiteSet.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            Logger.error(TAG, "读取兰亭白名单异常 %s", e);
        }
        return whiteSet;
    }

}

/*
 * Parses the entrance route config JSON and picks which entrance set this device gets.
 * selectCampaign walks the display configs in order and takes the first one whose bucket ranges
 * contain the device phrase modulo 100 and whose country list contains the device country. An
 * empty list on either side matches every device. Without an entrance section, or when nothing
 * matches, it uses the "default" set from the bundled asset file. Only the DeviceEnvironment is
 * kept as state, so each call reparses its JSON.
 */
package belmevo.app.commonbusinesslayer.entrance;

import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import lib.core.foundation.context.AppContext;
import shared.app.core.prefs.DeviceEnvironment;
import lib.core.foundation.log.Logger;
import belmevo.app.fundamental.Tools.tuple.Pair;

/**
 * 用于管理各种运输商入口类型
 */
public class EntranceRouteControl {
    private DeviceEnvironment environment;

    public EntranceRouteControl(DeviceEnvironment environment) {
        this.environment = environment;
    }

    /**
     * @return 返回默认路由的项目
     */
    private EntranceConfig.EntranceSet getDefaultCampaign() {
        // Reads and parses the bundled asset on every call and takes the item under key "default"
        // from its entrance section. Map.get gives null when that key is absent.
        EntranceConfig entranceConfig = new Gson().fromJson(readConfigFromAssets(),
                EntranceConfig.class);
        return entranceConfig.getEntrance().getItems().get("default");
    }

    /**
     * entranceConfig返回的国家编码是否存在对应key的国家
     *
     * @param countryCode 国家编码
     * @param config      路由（key） （显示配置）类型
     * @return 返回，entranceConfig返回的国家编码是否存在对应key的国家，不存在返回false；未配置国家时返回true
     */
    private boolean matchesCountry(String countryCode, EntranceConfig.DisplayConfig config) {
        // No country list means the config applies in every country.
        if (CollectionUtils.isEmpty(config.getIsoCountries())) {
            return true;
        }
        return config.getIsoCountries().contains(countryCode);
    }

    /**
     * 判断（广告）入口id是否在范围内（这里针对的是>=start ,<end）否则false
     *
     * @param instanceId 入口id
     * @param config     路由（key）的入口类型
     * @return 入口id(%100)是否在map中config对应的key的范围中
     */
    private boolean matchesBucketRange(int instanceId, EntranceConfig.DisplayConfig config) {
        // Each phrase has the form "start-end", with start included and end excluded. Example:
        // instanceId 42 matches "0-50" but not "50-100" or "0-42". No phrases means every bucket
        // matches.
        if (CollectionUtils.isEmpty(config.getPhrases())) {
            return true;
        }
        for (String str : config.getPhrases()) {
            final String[] bucketRange = str.split("-");
            final int start = Integer.parseInt(bucketRange[0]);
            final int end = Integer.parseInt(bucketRange[1]);
            if (start <= instanceId && instanceId < end) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param configJson 路由（key）返回的json字符串
     * @return 返回json字符串的实体对象
     */
    @Nullable
    EntranceConfig parseConfig(String configJson) {
        // Null or empty JSON returns null without logging. Malformed JSON is logged and also
        // returns null.
        if (TextUtils.isEmpty(configJson)) {
            return null;
        }
        try {
            return new Gson().fromJson(configJson, EntranceConfig.class);
        } catch (Exception e) {
            Logger.error("DealsEntranceRouteControl", "解析入口配置json异常：%s", e);
            return null;
        }
    }

    /**
     * 返回当前路由key和入口项目，如果没有匹配的，那么路由key=default，入口项目=default入口中的项目
     *
     * @param configJson 路由（key）json字符串
     * @return 返回key->value对象
     */
    @NonNull
    Pair<String, EntranceConfig.EntranceSet> selectCampaign(@Nullable String configJson) {
        //配置文件
        EntranceConfig entranceConfig = parseConfig(configJson);
        // Both parts are null when the JSON is missing or unparsable, unlike the default fallback
        // used further down.
        if (entranceConfig == null) {
            return Pair.of(null, null);
        }
        EntranceConfig.EntranceDisplay entranceDisplay = entranceConfig.getEntrance();
        if (entranceDisplay == null) {
            return Pair.of("default", getDefaultCampaign());
        }
        //获取 (广告）入口id % 100
        int instanceId = (int) (environment.getPhrase() % 100L);
        //国家编码
        String country = environment.getCountry();

        // The first match in list order wins. Example: phrase 1234 gives bucket 34, so a config
        // with phrases ["0-30"] is skipped. A config with ["30-60"] and isoCountries ["DE"] is
        // chosen only when the country is DE. The returned set is null if the items map has no
        // entry under the matched name.
        for (EntranceConfig.DisplayConfig displayConfig : entranceDisplay.getDisplayConfig()) {
            //如果为空，代表没有该入口
            if (displayConfig == null) {
                continue;
            }
            if (!matchesBucketRange(instanceId, displayConfig)) {
                continue;
            }
            if (!matchesCountry(country, displayConfig)) {
                continue;
            }
            //该入口的名字，和入口项目
            return Pair.of(displayConfig.getName(), entranceDisplay.getItems().get(displayConfig.getName()));
        }
        // No display config matched, so the bundled default set is used.
        return Pair.of("default", getDefaultCampaign());
    }

    /**
     * 读取assets目录的配置json
     *
     * @return json字符串
     */
    @Nullable
    protected String readConfigFromAssets() {
        AssetManager assetManager = AppContext.getContext().getAssets();
        // Lines are joined without their line breaks, which JSON parsing does not need.
        // try-with-resources closes the reader on every path.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("entrance_route_config.json")))) {
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (IOException e) {
            Logger.error("CampaignConfigParser", "Assets配置文件读取异常。error: %s", e);
            return null;
        }
    }
 }

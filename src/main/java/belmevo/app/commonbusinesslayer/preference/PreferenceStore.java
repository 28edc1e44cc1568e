/*
 * Stores three integer entrance codes in SharedPreferences through DeviceEnvironment's putInt and
 * getInt: the track banner code, the track floating code and the deals main code. Each code sits
 * under its own fixed key.
 */
package belmevo.app.commonbusinesslayer.preference;

import android.content.SharedPreferences;

import shared.app.core.prefs.DeviceEnvironment;

/**
 * 应用内数据存储
 */
public class PreferenceStore extends DeviceEnvironment
{
	/**
	 * Values are read back only by these exact key strings, so renaming one leaves values stored
	 * under the old key unread.
	 */
	private static final String SHARE_PREFERENCES_TRACK_BANNER_ENTRANCE_CODE = "SHARE_PREFERENCES_TRACK_BANNER_ENTRANCE_CODE";

	private static final String SHARE_PREFERENCES_TRACK_ENTRANCE_CODE = "SHARE_PREFERENCES_TRACK_ENTRANCE_CODE";

	private static final String SHARE_PREFERENCES_DEALS_MAIN_CODE = "SHARE_PREFERENCES_DEALS_MAIN_CODE";

	public PreferenceStore(SharedPreferences preferences)
	{
		super(preferences);
	}

	public void setTrackBannerEntranceCode(int code)
	{
		putInt(SHARE_PREFERENCES_TRACK_BANNER_ENTRANCE_CODE, code);
	}

	public void setTrackEntranceCode(int code)
	{
		putInt(SHARE_PREFERENCES_TRACK_ENTRANCE_CODE, code);
	}

	public int getDealsMainCode()
	{
		// Each getter returns 0 until its setter has stored a value.
		return getInt(SHARE_PREFERENCES_DEALS_MAIN_CODE, 0);
	}

	/**
	 * 获取物流结果页的广告位入口的code
	 *
	 * @return code
	 */
	public int getTrackBannerEntranceCode()
	{
		return getInt(SHARE_PREFERENCES_TRACK_BANNER_ENTRANCE_CODE, 0);
	}

	/**
	 * 获取物流结果页的浮窗入口的code
	 *
	 * @return code
	 */
	public int getTrackEntranceCode()
	{
		return getInt(SHARE_PREFERENCES_TRACK_ENTRANCE_CODE, 0);
	}

	/**
	 * 设置功能首页入口的code值
	 *
	 * @param code 需要设置的值
	 */
	public void setDealsMainCode(int code)
	{
		putInt(SHARE_PREFERENCES_DEALS_MAIN_CODE, code);
	}
}

/*
 * Static checks that an entrance has the images its theme needs, and for items also a route; in
 * dark theme a null dark image falls back to the light one.
 */
package belmevo.app.commonbusinesslayer.entrance.validation;

import android.text.TextUtils;

import java.util.Objects;

import belmevo.app.commonbusinesslayer.entrance.EntranceConfig;

/**
 * 校验入口信息
 */
public class EntranceChecker
{
	/**
	 * 判断主入口信息是否正确
	 */

	public static boolean isMainEntranceValid(EntranceConfig.MainEntrance mainEntrance, boolean isDarkTheme)
	{
		if (mainEntrance == null)
		{
			return false;
		}
		else if (!isDarkTheme
				&& (TextUtils.isEmpty(mainEntrance.getSelectedImg()) || TextUtils.isEmpty(mainEntrance.getUnselectedImg())))
		{
			return false;
		}
		else if (isDarkTheme
				&& (TextUtils.isEmpty(Objects.toString(mainEntrance.getSelectedImgDark(), mainEntrance.getSelectedImg()))
				|| TextUtils.isEmpty(Objects.toString(mainEntrance.getUnselectedImgDark(), mainEntrance.getUnselectedImg()))))
		{
			// Objects.toString falls back only on null: selectedImgDark "" with selectedImg
			// "a.png" still yields "" and fails here.
			return false;
		}
		return true;
	}

	/**
	 * 判断入口信息是否正确
	 */
	public static boolean isItemValid(EntranceConfig.EntranceItem targetEntrance, boolean isDarkTheme)
	{
		// Needs a non-null item, an image for the theme (imgDark falls back to img only when null)
		// and a non-empty route.
		return targetEntrance != null
				&& ((!isDarkTheme && !TextUtils.isEmpty(targetEntrance.getImg()))
				|| (isDarkTheme && !TextUtils.isEmpty(Objects.toString(targetEntrance.getImgDark(), targetEntrance.getImg())))
		)
				&& !TextUtils.isEmpty(targetEntrance.getRoute());
	}
}

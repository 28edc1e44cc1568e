/*
 * Gson model of the entrance configuration JSON. An EntranceDisplay maps string keys to
 * EntranceSet entries. Each entry has a main entrance, with light and dark selected and unselected
 * images and a code, and a track-result group holding a floating item and a banner item. It also
 * holds a list of display rules by name, country and phrase. Fields are filled through their
 * @SerializedName keys and exposed only through getters; nothing here checks values, which
 * EntranceChecker does per theme.
 */
package belmevo.app.commonbusinesslayer.entrance;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * 用于组装应用三个入口的配置
 */
public class EntranceConfig
{
	@SerializedName("entrance") private EntranceDisplay entrance;
	/**
	 * Declared as Object, so Gson fills it with generic maps, lists, strings or numbers matching
	 * whatever JSON arrives.
	 */
	@SerializedName("route") private Object route;

	public EntranceDisplay getEntrance()
	{
		return entrance;
	}

	public Object getRoute()
	{
		return route;
	}

	/**
	 * 主入口
	 */
	@SpecialCodeAnnotation(specialCodes = {-2})
	public static class MainEntrance
	{
		@SerializedName("selected_img") private String selectedImg;
		@SerializedName("unselected_img") private String unselectedImg;
		@SerializedName("selected_img_dark") private String selectedImgDark;
		@SerializedName("unselected_img_dark") private String unselectedImgDark;
		// Stays 0 when the JSON omits the code key.
		@SerializedName("code") private int code;

		public int getCode()
		{
			return code;
		}

		public String getSelectedImg()
		{
			return selectedImg;
		}

		public String getSelectedImgDark()
		{
			return selectedImgDark;
		}

		public String getUnselectedImg()
		{
			return unselectedImg;
		}

		public String getUnselectedImgDark()
		{
			return unselectedImgDark;
		}
	}

	/**
	 * 物流界面浮窗入口
	 */
	@SpecialCodeAnnotation(specialCodes = -1)
	private static class FloatingEntrance extends EntranceItem
	{
	}

	/**
	 * 物流界面文字广告
	 */
	@SpecialCodeAnnotation(specialCodes = {-1, -3})
	private static class BannerEntrance extends EntranceItem
	{
	}

	public static class EntranceItem
	{
		@SerializedName("route") private String route;
		@SerializedName("img") private String img;
		@SerializedName("img_dark") private String imgDark;
		@SerializedName("code") private int code;

		public int getCode()
		{
			return code;
		}

		public String getImg()
		{
			return img;
		}

		public String getImgDark()
		{
			return imgDark;
		}

		public String getRoute()
		{
			return route;
		}
	}

	/**
	 * 物流界面配置
	 */
	public static class TrackResult
	{
		/**
		 * The fields are typed as the private subclasses that carry SpecialCodeAnnotation, so the
		 * deserialized objects are those subclasses; the getters hand them out as plain
		 * EntranceItem.
		 */
		@SerializedName("track_result_floating") private FloatingEntrance floating;
		@SerializedName("track_result_banner") private BannerEntrance banner;

		public EntranceItem getBanner()
		{
			return banner;
		}

		public EntranceItem getFloating()
		{
			return floating;
		}
	}

	/**
	 * 三个入口的配置
	 */
	public static class EntranceSet
	{
		@SerializedName("main") private MainEntrance main;
		@SerializedName("entrance") private TrackResult entrance;

		public MainEntrance getMain()
		{
			return main;
		}

		public TrackResult getEntrance()
		{
			return entrance;
		}
	}

	public static class DisplayConfig
	{
		@SerializedName("name") private String name;
		@SerializedName("site") private List<Integer> sites;
		@SerializedName("iso_country") private List<String> isoCountries;
		@SerializedName("phrase") private List<String> phrases;

		public List<String> getIsoCountries()
		{
			return isoCountries;
		}

		public String getName()
		{
			return name;
		}

		public List<String> getPhrases()
		{
			return phrases;
		}
	}

	public static class EntranceDisplay
	{
		/**
		 * A missing items or display_config key leaves the field null, and map keys are whatever
		 * strings the JSON uses.
		 */
		@SerializedName("items") private Map<String, EntranceSet> items;
		@SerializedName("display_config") private List<DisplayConfig> displayConfig;

		public Map<String, EntranceSet> getItems()
		{
			return items;
		}

		public List<DisplayConfig> getDisplayConfig()
		{
			return displayConfig;
		}
	}
}

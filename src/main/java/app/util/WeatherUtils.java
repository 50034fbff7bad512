/*
 * Maps weather data given as strings to drawable and color resource ids, and tests the current
 * time against a quiet window. Numeric inputs go through Integer.parseInt, so non-numeric text
 * throws NumberFormatException. isOutsideQuietTime combines TimeUtils.getCurrentMinutes with the
 * two "HH:mm" parsers here.
 */
package app.util;

import android.text.TextUtils;

import com.raldator.drivingtestbook.R;

public class WeatherUtils {

	public static int getAirQualityIcon(String level) {
		// A null or empty level counts as 0 and so gives the green icon.
		int aqi = 0;
		if (!TextUtils.isEmpty(level)) {
			aqi = Integer.parseInt(level);
		}
		// Each band includes its lower bound: 50 is yellow, 199 red, and 250 and above crimson.
		if (aqi < 50) return R.mipmap.air_green;
		else if (aqi < 100) return R.mipmap.air_yellow;
		else if (aqi < 150) return R.mipmap.air_orange;
		else if (aqi < 200) return R.mipmap.air_red;
		else if (aqi < 250) return R.mipmap.air_purple;
		else return R.mipmap.air_crimson;
	}

	/**
	 * Expects "HH:mm", for example "07:30" gives 7*60+30 = 450; text without a colon fails at
	 * st[1] with ArrayIndexOutOfBoundsException.
	 */
	public static int parseStartMinutes(String startTime) {
		String[] st = startTime.split(":");
		return Integer.parseInt(st[0]) * 60 + Integer.parseInt(st[1]);
	}

	public static int parseEndMinutes(String endTime) {
		String[] et = endTime.split(":");
		return Integer.parseInt(et[0]) * 60 + Integer.parseInt(et[1]);
	}

	/**
	 * Both bounds count as outside, so exactly the start or end minute returns true. A start after
	 * the end is a window over midnight, such as 22:00 to 06:00.
	 */
	public static boolean isOutsideQuietTime(String startTime, String endTime) {
		int currentMinutes = TimeUtils.getCurrentMinutes();
		if (parseStartMinutes(startTime) > parseEndMinutes(endTime)) {
			// Over midnight, for example 22:00 (1320) to 06:00 (360): 12:00 (720) lies between 360
			// and 1320 and returns true, while 23:00 (1380) returns false.
			return currentMinutes <= parseStartMinutes(startTime) && currentMinutes >= parseEndMinutes(endTime);
		}
		// Same-day window, for example 13:00 (780) to 14:00 (840): 13:30 (810) is neither at most
		// 780 nor at least 840, so it returns false.
		return currentMinutes <= parseStartMinutes(startTime) || currentMinutes >= parseEndMinutes(endTime);
	}

	public static int getTemperatureColor(String temperature, boolean isDark) {
		int temp = Integer.parseInt(temperature);
		// isDark wins before any temperature test, but the parse above still runs and can throw.
		if (isDark) {
			return R.color.white;
		} else if (temp == 0 || temp == 30 || temp == 31) {
			return R.color.home_temperature1;
		} else return R.color.home_temperature3;
	}


	/**
	 * 根据天气代码返回对应的天气图标
	 */
	public static int getWeatherIcon(String type, boolean day) {
		int typeInt = Integer.parseInt(type);
		// Every code from 0 to 31 has a case below, so only codes outside that range keep this
		// default icon.
		int weatherIcon = R.mipmap.ic_4_mai;
		switch (typeInt) {
			case 0:
				weatherIcon = R.mipmap.ic_4_qing_bai;
				break;
			case 1:
				weatherIcon = R.mipmap.ic_4_duoyun_bai;
				break;
			case 2:
				weatherIcon = R.mipmap.ic_4_yin;
				break;
			case 3:
				weatherIcon = R.mipmap.ic_4_zhenyu_bai;
				break;
			case 4:
				weatherIcon = R.mipmap.ic_4_leizhenyu;
				break;
			case 5:
				weatherIcon = R.mipmap.ic_4_bingbao;
				break;
			case 13:
				weatherIcon = R.mipmap.ic_4_zhenxue_bai;
				break;
			case 6:
			case 19:
				weatherIcon = R.mipmap.ic_4_yujiaxue;
				break;
			case 7:
			case 21:
				weatherIcon = R.mipmap.ic_4_xiaoyun;
				break;
			case 8:
			case 22:
				weatherIcon = R.mipmap.ic_4_zhongyu;
				break;
			case 9:
			case 10:
			case 11:
			case 12:
			case 23:
			case 24:
			case 25:
				weatherIcon = R.mipmap.ic_4_dayun;
				break;
			case 14:
			case 26:
				weatherIcon = R.mipmap.ic_4_xiaoxue;
				break;
			case 15:
			case 27:
				weatherIcon = R.mipmap.ic_4_zhongxue;
				break;
			case 16:
			case 17:
			case 28:
				weatherIcon = R.mipmap.ic_4_daxue;
				break;
			case 18:
				weatherIcon = R.mipmap.ic_4_wu;
				break;
			case 20:
			case 31:
				weatherIcon = R.mipmap.ic_4_longjuanfeng;
				break;
			case 29:
			case 30:
				weatherIcon = R.mipmap.ic_4_huichen;
				break;
		}
		return weatherIcon;
	}

	public static int getAlertIcon(String color) {
		// Any unmatched string falls back to yellow; a null color throws NullPointerException at
		// the string switch.
		int alertIcon = R.mipmap.alerted_yellow;
		switch (color) {
			case "黄色":
				alertIcon = R.mipmap.alerted_yellow;
				break;
			case "蓝色":
				alertIcon = R.mipmap.alerted_blue;
				break;
			case "红色":
				alertIcon = R.mipmap.alerted_red;
				break;
			case "橙色":
				alertIcon = R.mipmap.alerted_orange;
				break;
		}
		return alertIcon;
	}
}

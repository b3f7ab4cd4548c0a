/*
 * Holds two small device helpers: a formatter that turns milliseconds into a clock-style duration,
 * and an ANDROID_ID lookup that never returns null.
 */
package com.velsavik.pay.api;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils { 

	public static boolean enabled = false;

	/**
	 * 将毫秒格式化为 mm:ss 或 hh:mm:ss
	 */
	public static String formatDuration(int ms) {
		String s = "";
		int signgleSecond = 1;
		int signgleMinSecond = 60;
		int signgleHourSecond = 60 * 60;
		// Milliseconds are truncated to whole seconds, so 9,999 ms shows "00:09". Under an hour
		// the result is mm:ss; from an hour up it is hh:mm:ss. Each field is zero-padded to two
		// digits but hours may grow past two, e.g. 3,723,000 ms gives 3723 s and "01:02:03".
		int signge = ms / 1000 / signgleSecond;
		if (signge < 10) {
			s = "00:0" + signge;
		} else if (signge < 60) {
			s = "00:" + signge;
		} else if (signge < 60 * 60) {
			int minute = signge / signgleMinSecond;
			int second = signge - minute * signgleMinSecond;
			if (minute < 10) {
				if(second<10){
					s = "0" + minute + ":0" + second;
				}else{
					s = "0" + minute + ":" + second;
				}
			} else {
				if(second < 10){
					s = minute + ":0" + second;
				} else{
					s = minute + ":" + second;
				}
			}
		} else {
			int hour = signge / signgleHourSecond;
			int minute = (signge - (hour * signgleHourSecond)) / signgleMinSecond;
			int second = signge - hour * signgleHourSecond - minute * signgleMinSecond;
			if (hour < 10) {
				if (minute < 10) {
					if (second < 10) {
						s = "0" + hour + ":0" + minute + ":0" + second;
					} else {
						s = "0" + hour + ":0" + minute + ":" + second;
					}
				} else {
					if (second < 10) {
						s = "0" + hour + ":" + minute + ":0" + second;
					} else {
						s = "0" + hour + ":" + minute + ":" + second;
					}
				}
			} else {
				if (minute < 10) {
					if (second < 10) {
						s = hour + ":0" + minute + ":0" + second;
					} else {
						s = hour + ":0" + minute + ":" + second;
					}
				} else {
					if (second < 10) {
						s = hour + ":" + minute + ":0" + second;
					} else {
						s = hour + ":" + minute + ":" + second;
					}
				}
			}
		}
		return s;
	}

	/**
	 * 获取 ANDROID_ID，为空时返回 ""
	 */
	public static String getAndroidId(Context context) {
		// Settings.Secure can return null here; callers always get a string, empty when no id is
		// available.
		String androidID = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		if (androidID == null){
			androidID = "";
		}
		return androidID;
	}
}

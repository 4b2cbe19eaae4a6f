/*
 * Stores the game's settings and progress as key-value entries in one SharedPreferences file named
 * by Shared_System, with a static setter and getter for each value. Every setter writes its change
 * with commit, which saves before returning. Every getter supplies its own default when the key is
 * absent, so a fresh install reads true for both boolean flags, 400 for Gold and 0 for every other
 * value.
 */
package com.obdeto.puzzle.data;

import android.content.Context;
import android.content.SharedPreferences;

public class Share {

	/**
	 * Name of the preferences file; every accessor below opens it with mode 0, the private mode,
	 * so all of them share one store.
	 */
	public static final String Shared_System = "System";
	public static final String IsSound = "IsSound";

	// 游戏内容
	public static final String Level = "Level";
	// 最多关卡
	public static final String IsOpenLevel = "IsOpenLevel";
	public static final String IsOpen = "IsOpen";
	public static final String LhjLEVEL = "LhjLEVEL";
	public static final String Gold = "Gold";
	/**
	 * Key kept private to this class, so it is reached only through setLiBao and getLiBao.
	 */
	private final static String libao = "libao";

	public static void setLiBao(Context context, int value) {
		SharedPreferences settings = context.getSharedPreferences(
				Shared_System, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(libao, value);
		editor.commit();
	}

	public static int getLiBao(Context context) {
		SharedPreferences settings = context.getSharedPreferences(
				Shared_System, 0);
		return settings.getInt(libao, 0);// 获得存储的数据
	}

	public static void setIsSound(Context context, boolean value) {
		SharedPreferences settings = context.getSharedPreferences(
				Shared_System, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(IsSound, value);
		editor.commit();
	}

	public static boolean getIsSound(Context context) {
		SharedPreferences settings = context.getSharedPreferences(
				Shared_System, 0);
		return settings.getBoolean(IsSound, true);// 获得存储的数据
	}

	/**
	 * Writes under the LhjLEVEL key, which is separate from the Level key used by setLevel and
	 * getLevel.
	 */
	public static void setTLevel(Context context, int value) {
		SharedPreferences settings = context.getSharedPreferences(
				Shared_System, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(LhjLEVEL, value);
		editor.commit();
	}

	public static int getTLevel(Context context) {
		SharedPreferences settings = context.getSharedPreferences(
				Shared_System, 0);
		return settings.getInt(LhjLEVEL, 0);// 获得存储的数据
	}

	public static void setIsOpen(Context context, boolean value) {
		SharedPreferences settings = context.getSharedPreferences(
				Shared_System, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(IsOpen, value);
		editor.commit();
	}

	public static boolean getIsOpen(Context context) {
		SharedPreferences settings = context.getSharedPreferences(
				Shared_System, 0);
		return settings.getBoolean(IsOpen, true);// 获得存储的数据
	}

	// ----------------游戏内容部分-------------------------

	// _____设置当前开放了的关卡_____
	public static void setOpenLevel(Context context, int value) {
		// Only raises the stored value: with 5 stored, a call with 3 or 5 changes nothing and a
		// call with 7 stores 7. This method therefore cannot lower or reset the value.
		if (value > getOpenLevel(context)) {
			SharedPreferences settings = context.getSharedPreferences(
					Shared_System, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt(IsOpenLevel, value);
			editor.commit();
		}
	}

	// _____获得当前开放了的关卡数_____
	public static int getOpenLevel(Context context) {
		SharedPreferences settings = context.getSharedPreferences(
				Shared_System, 0);
		return settings.getInt(IsOpenLevel, 0);// 获得存储的数据
	}

	// _____设置当前游戏已经达到的关卡_____
	public static void setLevel(Context context, int value) {
		// Follows the same rule as setOpenLevel: the stored value only grows, and an equal or
		// smaller value is ignored.
		if (value > getLevel(context)) {
			SharedPreferences settings = context.getSharedPreferences(
					Shared_System, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt(Level, value);
			editor.commit();
		}
	}

	// _____获得当前关卡_____
	public static int getLevel(Context context) {
		SharedPreferences settings = context.getSharedPreferences(
				Shared_System, 0);
		return settings.getInt(Level, 0);// 获得存储的数据
	}

	public static void setGold(Context context, int value) {
		SharedPreferences settings = context.getSharedPreferences(
				Shared_System, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(Gold, value);
		editor.commit();
	}

	public static int getGold(Context context) {
		SharedPreferences settings = context.getSharedPreferences(
				Shared_System, 0);
		return settings.getInt(Gold, 400);// 获得存储的数据
	}

}

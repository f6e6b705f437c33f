/*
 * Validates a registration key against the device's own line number. The number is hashed into a
 * numeric product code, that code is split and multiplied into the expected key, and check
 * compares the result with the supplied key.
 */
package net.galletor.inputmethod.latin.plus.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

/**
 * 用来生成和检测注册码的公共类
 */
public final class RegUtil {

	private static String getLocalPhone(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getLine1Number();
	}
	/**
	 * 检查注册码是否正确
	 * @param key 注册码
	 */
	public static boolean check(Context context, String key){
		String code = getProdCode(getLocalPhone(context));
		return check(code, key);
	}
	/**
	 * 检查注册码是否正确
	 * @param code 设备标识码
	 * @param key 注册码
	 */
	private static boolean check(String code, String key){
		if(code==null||key==null)return false;
		boolean result = false;
		try {
			// Any parse failure in genKey lands in the catch and leaves result false.
			String k = genKey(code);
			result = k.equals(key);
		} catch (Exception e) {
		}
		
		return result;
	}
	/**
	 * 根据设备标识码生产对应的注册码
	 * @param code 设备标识码
	 * @return 产生的注册码
	 */
	private static String genKey(String code){
		long c = Long.parseLong(code);
		// Splits off the last four digits: code 50003 gives high 5, low 3, sum 8, key 5*3*8 = 120.
		long high = c/10000;
		long low = c - 10000 * high;
		long k = high + low;
		long rs = high*low*k;
		
		return Long.toString(rs);
	}
	/**
	 * "伪"设备标识码：用手机号码字符串生成hash
	 * @return 设备标识码
	 */
	public static String getProdCode(Context context){
		return getProdCode(getLocalPhone(context));
	}

	private static String getProdCode(String telno) {
		StringBuilder pwd = new StringBuilder();
		String src = telno + " Remote Mobile";
		try {
			MessageDigest alg = MessageDigest.getInstance("SHA-1");
			byte[] bytes = alg.digest(src.getBytes());

			// SHA-1 yields 20 bytes, so the first 10 feed j1 and the last 10 feed j2.
			int length = bytes.length / 2;
			int j1 = 0;
			int j2 = 0;
			for (int i = 0; i < length; i++) {
				// A negative byte adds ten times its magnitude, so -3 contributes 30.
				if (bytes[i] < 0) // 负数转为正数
					j1 = j1 - (bytes[i] * 10);
				else
					j1 = j1 + bytes[i];
			}
			for (int i = length; i < bytes.length; i++) {
				if (bytes[i] < 0) // 负数转为正数
					j2 = j2 - (bytes[i] * 10);
				else
					j2 = j2 + bytes[i];
			}
			// Joined with no separator, so j1 12 and j2 345 give 12345.
			pwd.append(Integer.toString(j1));
			pwd.append(Integer.toString(j2));
		} catch (Exception e) {
		}

		return pwd.toString().replaceAll("-", "");
	}

}

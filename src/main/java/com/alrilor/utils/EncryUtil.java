/*
 * Loads two strings, fileDesc and pchDevSnr, from DCard/reader/encry_sn_32.json on external
 * storage into static fields that the getters return. Until getDataFromFile succeeds, the getters
 * return empty strings.
 */
package com.alrilor.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class EncryUtil {

	private static String SDCARDPATH = Environment.getExternalStorageDirectory()+File.separator+"DCard";
	private static String pchDevSnr = "";
	private static String fileDesc = "";

	public static String getPchDevSnr() {
		return pchDevSnr;
	}

	public static String getFileDesc() {
		return fileDesc;
	}

	/**
	 * If the file is missing, empty or not valid JSON, the fields keep their previous values. A
	 * key absent from the JSON sets its field to null.
	 */
	public static void getDataFromFile() {
		Log.d("TAG", "---------->getDataFromFile...");
		String filePath = SDCARDPATH + File.separator + "reader" + File.separator + "encry_sn_32.json";

		File file = new File(filePath);
		String fileContent = "";
		if (file.exists() && file.isFile()) {
			fileContent = readFileContent(file);
		}
		if (!TextUtils.isEmpty(fileContent)) {
			Gson baseView = new Gson();
			HashMap<String, String> result = null;
			try {
				// The TypeToken gives Gson the generic type, so the JSON object is read as a map
				// of strings.
				result = baseView.fromJson(fileContent, new TypeToken<HashMap<String, String>>() {
				}.getType());
			} catch (JsonParseException e) {
				Log.e("TAG", "parse file content failed", e);
			}
			if (result != null) {
				fileDesc = result.get("fileDesc");
				pchDevSnr = result.get("pchDevSnr");
			}
		}
	}

	/**
	 * 读取文件内容
	 *
	 * @param file 文件
	 * @return 文件内容，出错时为已读取的部分
	 */
	private static String readFileContent(File file) {
		String readContent = "";
		InputStreamReader read = null;
		try {
			read = new InputStreamReader(
					new FileInputStream(file), "UTF-8");
			BufferedReader bufferedReader = new BufferedReader(read);
			String lineTxt = null;
			int i = 0;
			// 开始BufferReader读取
			while ((lineTxt = bufferedReader.readLine()) != null) {
				if (i == 0) {
					// 第一行数据
					readContent = lineTxt;
				} else {
					// 其他行数据
					readContent = readContent + lineTxt;
				}
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("TAG", "读取文件内容操作出错");
		} finally {
			if (read != null) {
				try {
					// Closing the InputStreamReader also closes the FileInputStream it wraps.
					read.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return readContent;
	}

}

package com.weldatra.paysdk.bean.wx;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.weldatra.paysdk.common.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApkInstaller {

	static final String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pay20161025.apk";

	/**
	 * 拷贝assets目录下的安装包到指定的apkPath
	 * @param context
	 * @param filename
	 * @return
	 */
	public static boolean copyAssetToFile(Context context, String filename) {
		InputStream in=null;
		OutputStream out =null;
		boolean ret = true;
		try {

			//获取文件流
			in = context.getAssets().open(filename);
			File outFile = new File(apkPath);
			outFile.createNewFile();
			out = new FileOutputStream(outFile);
			byte[] buffer = new byte[1024];//缓存大小
			int read;//读取长度
			//每次读取到内容
			while ((read = in.read(buffer)) > 0) {
				//将读取的内容，写入到输出流当中
				out.write(buffer, 0, read);
			}
			out.close();
			in.close();
		} catch (FileNotFoundException fex) {
			ToastUtil.showMessage(context, "assets路径下少文件");
			ret = false;
		} catch (IOException e) {
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}

	public static void installApk(Context context) {
		//安装apk
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	public static void deleteApk() {
		deleteFileRecursively(new File(apkPath));
	}

	public static void deleteFileRecursively(File f) {
		if (!f.exists()) {
			return;
		}
		if (f.isFile()) {
			f.delete();
		} else if (f.isDirectory()) {
			File[] files = f.listFiles();
			for (int i = 0; i < files.length; i++) {
				deleteFileRecursively(files[i]);
			}
		}
		f.delete();
	}

}

/* Stand-in for xUtils 2. */
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.*;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.*;
import java.net.*;

public class HttpUtils {
	/**
	 * autoRename is ignored here; xUtils renames the file from the response's file name.
	 */
	public HttpHandler<File> download(String url, String target, boolean autoResume,
			boolean autoRename, RequestCallBack<File> callBack) {
		HttpHandler<File> handler = new HttpHandler<>();
		File file = new File(target);
		new Thread(() -> {
			handler.post(callBack::onStart);
			long done = autoResume ? file.length() : 0;
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
				c.setRequestProperty("Range", "bytes=" + done + "-");
				file.getParentFile().mkdirs();
				try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(
						file, done > 0 && c.getResponseCode() == 206)) {
					long total = file.length() + c.getContentLengthLong();
					byte[] buffer = new byte[8192];
					for (int n; !handler.stopped && (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
						handler.post(() -> callBack.onLoading(total, file.length(), false));
					}
				}
				handler.post(() -> callBack.onSuccess(new ResponseInfo<>(file)));
			} catch (IOException e) {
				handler.post(() -> callBack.onFailure(new HttpException(e), e.toString()));
			}
		}).start();
		return handler;
	}
}

/*
 * Keeps one socket connection on a background thread to the push port of the server_url host. It
 * sends the device token as its first line, then parses each incoming line as its own ZhuiInfo
 * document and hands it to NewContentCheck.raise. onDestroy closes the socket, which ends the read
 * loop.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;
import unnamed.ApiClient;
import unnamed.NewContentCheck;
import unnamed.ResponseNode;
import unnamed.ZhuiInfo;

/**
 * The "socket" push: holds a connection to the server's push port (the push_port setting on the
 * server's host), names the device by its token, and raises the alarm for each ZhuiInfo line the
 * server sends.
 */
public class TuisongService extends Service {
	private Socket socket;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The null check makes repeated start commands reuse the first socket and thread instead
		// of opening another connection.
		if (socket == null) {
			socket = new Socket();
			new Thread(new Runnable() {
				public void run() {
					listen();
				}
			}).start();
		}
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	private void listen() {
		try {
			String host = Uri.parse(getString(R.string.server_url)).getHost();
			socket.connect(new InetSocketAddress(host, Integer.parseInt(getString(R.string.push_port))));
			OutputStream out = socket.getOutputStream();
			out.write(("TOKEN " + main.token + "\n").getBytes(StandardCharsets.UTF_8));
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			// The loop ends when the server closes the connection and readLine returns null.
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				NewContentCheck.raise(this, new ZhuiInfo(ResponseNode.parse(new ByteArrayInputStream(line.getBytes(StandardCharsets.UTF_8)))));
			}
		} catch (Exception e) {
			// Any failure ends listening and is only logged, including the read aborted when
			// onDestroy closes the socket.
			ApiClient.log("push closed: " + e);
		}
	}

	@Override
	public void onDestroy() {
		try {
			if (socket != null) socket.close();
		} catch (Exception e) {
			ApiClient.log("push close: " + e);
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

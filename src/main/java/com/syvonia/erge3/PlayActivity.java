/*
 * Plays the song passed in the "bean" extra and lets the user step to the previous or next song.
 * Order "001" plays from a bundled raw resource. Other songs play from a file path stored by
 * Logic, or are downloaded first while a square progress bar with the song's cover is shown. Each
 * download is registered in DownloadManager under the song's order, so a repeated request for that
 * order starts no second transfer. A successful download saves a DownBean and starts playback, a
 * failed one clears the records, and onPause unregisters the download and stops it.
 */
package com.syvonia.erge3;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.syvonia.erge3.bean.DownBean;
import com.syvonia.erge3.bean.ErgeBean;
import com.syvonia.erge3.download.DownloadManager;
import com.syvonia.erge3.logic.Logic;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import net.youmi.android.spot.SpotManager;
import net.yscs.android.square_progressbar.SquareProgressBar;

public class PlayActivity extends Activity {
	private ErgeBean bean;
	private List<ErgeBean> contents;

	@ViewInject(R.id.play_video)
	private VideoView videoView;
	@ViewInject(R.id.subi2)
	private SquareProgressBar squareProgressBar;
	@ViewInject(R.id.play_title)
	private TextView txt;
	@ViewInject(R.id.play_lay)
	private LinearLayout lay;
	private HttpUtils http;
	private HttpHandler<File> handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		ViewUtils.inject(this);
		squareProgressBar.setColor("#C9C9C9");
		squareProgressBar.setProgress(0.0);
		squareProgressBar.setWidth(8);
		squareProgressBar.setOpacity(true);
		squareProgressBar.showProgress(true);
		squareProgressBar.drawOutline(true);
		squareProgressBar.drawStartline(true);
		contents = Logic.getInstance(getApplicationContext()).readAll(
				getApplicationContext());
		// Every later step reads bean, so the intent must carry it.
		bean = (ErgeBean) this.getIntent().getSerializableExtra("bean");
		playOrDown();
	}

	// The first song is bundled as a raw resource; others are downloaded once
	private void playOrDown() {
		if ("001".equals(bean.getOrder())) {
			String uri = "android.resource://" + getPackageName() + "/"
					+ R.raw.m001;
			play(Uri.parse(uri));
		} else {
			// An empty or null path means the song has not been stored yet, so it must be
			// downloaded first.
			if (TextUtils.isEmpty(Logic.getInstance(
					getApplicationContext()).getFilepath(bean))) {
				download();
			} else {
				play();
			}
		}
	}

	private void download() {
		setPlayVisibility(false);
		SpotManager.getInstance(this).showSpotAds(this);
		if (DownloadManager.getInstance().exists(bean.getOrder())) {
			// Only the registered HttpUtils is fetched here; handler is not set in this branch, so
			// it keeps whatever value it already had.
			http = DownloadManager.getInstance().get(bean.getOrder());
		} else {
			http = new HttpUtils();
			DownloadManager.getInstance().add(bean.getOrder(), http);
			// The file name is appended to the base URL and the file is saved to the bean's path;
			// the two true flags ask the download to resume a partial file and to rename by server
			// name.
			handler = http.download("http://media.example/" + bean.getFileName(),
					bean.getFilePath(), true,
					true, new RequestCallBack<File>() {

						@Override
						public void onStart() {
							// Clearing the stored record when the transfer starts keeps a
							// half-written file from being treated as downloaded.
							Logic.getInstance(getApplicationContext()).delete(
									bean.getOrder());
						}

						@Override
						public void onLoading(long total, long current,
								boolean isUploading) {
							// For example, 500 of 2000 bytes gives 100*500/2000 = 25; multiplying
							// first keeps whole-number precision, and a total of zero or less
							// gives 0 instead of dividing by zero.
							long progress = total > 0 ? 100 * current / total : 0;
							squareProgressBar.setProgress(progress);
						}

						@Override
						public void onSuccess(ResponseInfo<File> responseInfo) {
							DownBean downBean = new DownBean();
							downBean.setOrdernum(bean.getOrder());
							// Saving the actual file path makes getFilepath non-empty, so the next
							// playOrDown for this order plays without downloading.
							downBean.setFilepath(responseInfo.result.getPath());
							downBean.setVisible(1);
							Logic.getInstance(
									PlayActivity.this.getApplicationContext())
									.save(downBean);
							DownloadManager.getInstance()
									.remove(bean.getOrder());
							play();
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							// Clearing both the record and the registration lets the next visit
							// start a fresh download.
							Logic.getInstance(getApplicationContext()).delete(
									bean.getOrder());
							DownloadManager.getInstance()
									.remove(bean.getOrder());
							Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Unregistering allows a later visit to start the download again; handler is null if this
		// instance never started one.
		DownloadManager.getInstance().remove(bean.getOrder());
		if (handler != null) {
			handler.stop();
		}
	}

	private void play() {
		setPlayVisibility(true);
		MediaController mc = new MediaController(this);
		videoView.setMediaController(mc);
		// This is the same stored path that playOrDown checked was non-empty.
		videoView.setVideoPath(Logic.getInstance(getApplicationContext())
				.getFilepath(bean));
		videoView.requestFocus();
		videoView.start();
	}

	private void play(Uri uri) {
		setPlayVisibility(true);
		MediaController mc = new MediaController(this);
		videoView.setMediaController(mc);
		videoView.setVideoURI(uri);
		videoView.requestFocus();
		videoView.start();
	}

	private void setPlayVisibility(boolean canPlay) {
		Log.v("setPlayVisibility", "setPlayVisibility" + canPlay);
		lay.setVisibility(canPlay ? View.VISIBLE : View.INVISIBLE);
		videoView.setVisibility(canPlay ? View.VISIBLE : View.INVISIBLE);
		squareProgressBar.setVisibility(!canPlay ? View.VISIBLE : View.INVISIBLE);
		txt.setText(bean.getName());
		if(!canPlay){
			try {
				// The cover is looked up by order, for example "image/005.jpg"; an exception while
				// opening or reading it falls back to the p001 drawable.
				InputStream is = getAssets().open("image/"+bean.getOrder()+".jpg");
				Bitmap cover = BitmapFactory.decodeStream(is);
				is.close();
				squareProgressBar.getImageView().setImageBitmap(cover);
			} catch (Exception e) {
				squareProgressBar.getImageView().setImageResource(R.drawable.p001);
			}
		}
	}

	@OnClick(R.id.play_next)
	public void next(View v) {
		// "215" is treated as the last song, so there is no next one.
		if ("215".equals(bean.getOrder())) {
			Toast.makeText(this.getApplicationContext(), R.string.a_last, Toast.LENGTH_SHORT)
					.show();
		} else {
			// For example, "005" parses to 5, and the next order 6 is read from index 5; this
			// relies on contents holding order n at index n-1.
			int order = Integer.parseInt(bean.getOrder()) + 1;
			bean = contents.get(order - 1);
			playOrDown();
		}
	}

	@OnClick(R.id.play_pre)
	public void pre(View v) {
		if ("001".equals(bean.getOrder())) {
			Toast.makeText(this.getApplicationContext(), R.string.a_first, Toast.LENGTH_SHORT)
					.show();
		} else {
			// For example, "005" gives 4, read from index 3.
			int order = Integer.parseInt(bean.getOrder()) - 1;
			bean = contents.get(order - 1);
			playOrDown();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}

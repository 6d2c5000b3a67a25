/*
 * Shows a grid of songs read through Logic, with images loaded by the shared BitmapUtils from
 * BitmapHelp, a banner ad at the bottom and analytics calls on resume and pause. Tapping a grid
 * item sends the matching ErgeBean to PlayActivity as the serializable extra "bean", but only when
 * external storage is mounted. Each resume raises a stored counter and shows a full-screen ad when
 * the counter reaches a multiple of ten.
 */
package com.syvonia.erge3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.syvonia.erge3.adapter.BitmapHelp;
import com.syvonia.erge3.adapter.ErgeAdapter;
import com.syvonia.erge3.bean.ErgeBean;
import com.syvonia.erge3.logic.CountUtils;
import com.syvonia.erge3.logic.Logic;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.spot.SpotManager;

public class MainActivity extends Activity {

	private BitmapUtils bitmapUtils;
	private List<ErgeBean> contents;

	@ViewInject(R.id.main_grid)
	private GridView gridView;
	@ViewInject(R.id.adonContainerView)
	private RelativeLayout myAdonContainerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Injection must run after setContentView so gridView and myAdonContainerView are found in
		// the inflated layout; both fields stay null before this call.
		ViewUtils.inject(this);
		bitmapUtils = BitmapHelp.getBitmapUtils(this.getApplicationContext());
		contents = Logic.getInstance(getApplicationContext()).readAll(
				this.getApplicationContext());
		ErgeAdapter adapter = new ErgeAdapter(this, contents);
		// Image loading keeps running during a normal scroll and pauses only while the grid is
		// flung.
		gridView.setOnScrollListener(new PauseOnScrollListener(bitmapUtils,
				false, true));
		gridView.setAdapter(adapter);
		// The ad library is initialised here, before the AdView below is created.
		AdManager.getInstance(this).init("YOUR_APP_ID",
				"YOUR_APP_SECRET", false);
		AdView adView = new AdView(this,AdSize.FIT_SCREEN);
		myAdonContainerView.addView(adView);
	}

	@OnItemClick(R.id.main_grid)
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		moveToPlay(position);
	}

	private void moveToPlay(int position) {
		if (isSDExist()) {
			Intent intent = new Intent(this.getApplicationContext(),
					PlayActivity.class);
			Bundle bundle = new Bundle();
			// The position indexes the same list the adapter was built from, so the grid cell and
			// the bean match; PlayActivity reads the extra under the key "bean".
			bundle.putSerializable("bean", contents.get(position));
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			Toast.makeText(this.getApplicationContext(), "No SD ", Toast.LENGTH_SHORT)
					.show();
		}

	}

	public boolean isSDExist() {
		// Any state other than MEDIA_MOUNTED, including a read-only mount, returns false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		showAd();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// Shows an interstitial ad on every tenth resume
	private void showAd() {
		int showtimes = CountUtils.readCount(this.getApplicationContext());
		showtimes++;
		CountUtils.writeCount(this.getApplicationContext(), showtimes);
		// For example, a stored count of 9 becomes 10, is written back and shows the ad, while 11
		// does not; the "> 0" check also stops zero or negative counts from qualifying.
		if (showtimes > 0 && showtimes % 10 == 0) {
			SpotManager.getInstance(this).showSpotAds(this);
		}
	}

}

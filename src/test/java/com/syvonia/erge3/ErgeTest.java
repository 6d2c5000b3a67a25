/*
 * Robolectric tests for the grid screen and the player. songs comes from Logic.readAll, open
 * starts a PlayActivity for a song with HTTP routed to a local proxy port, play waits until that
 * song's download leaves DownloadManager, and serve starts a MediaServer holding a ten-byte
 * 004.mp4.
 */
package com.syvonia.erge3;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.widget.*;

import com.lidroid.xutils.http.HttpHandler;
import com.syvonia.erge3.bean.ErgeBean;
import com.syvonia.erge3.download.DownloadManager;
import com.syvonia.erge3.logic.Logic;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.*;
import java.util.List;

import media.MediaServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ErgeTest {
	private final List<ErgeBean> songs = Logic.getInstance(RuntimeEnvironment.getApplication())
			.readAll(RuntimeEnvironment.getApplication());

	@After
	public void noProxy() {
		// Clearing the host is enough, since HttpURLConnection ignores http.proxyPort without
		// http.proxyHost.
		System.clearProperty("http.proxyHost");
	}

	private ActivityController<PlayActivity> open(int order, int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
		// Storage is reported as mounted, as MainActivity requires before it starts the player.
		ShadowEnvironment.setExternalStorageState("mounted");
		// order is 1-based, so songs.get(order - 1) is the song whose order string is that number
		// zero-padded.
		return buildActivity(PlayActivity.class, new Intent().putExtra("bean", songs.get(order - 1)))
				.setup();
	}

	private ShadowVideoView play(int order, int port) throws Exception {
		VideoView video = open(order, port).get().findViewById(R.id.play_video);
		// Polls up to 300 times, 10 ms apart, running posted main-looper work each time so
		// download callbacks are delivered, and stops early once no download is registered. The
		// key "00" + order only matches single-digit orders, e.g. 4 gives 004.
		for (int i = 0; i < 300 && DownloadManager.getInstance().exists("00" + order); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return shadowOf(video);
	}

	private int serve() throws Exception {
		Path folder = Files.createTempDirectory("media");
		// Ten known bytes let the resume test check which ones were appended.
		Files.write(folder.resolve("004.mp4"), "0123456789".getBytes());
		// Port 0 lets the system pick a free port, which is returned for use as the proxy port.
		return MediaServer.start(folder.toFile(), 0).getAddress().getPort();
	}

	/**
	 * Opens the song with requests aimed at port 0, clicks the button and returns the title the
	 * player then shows.
	 */
	private CharSequence step(int order, int button) {
		PlayActivity play = open(order, 0).get();
		play.findViewById(button).performClick();
		return ((TextView) play.findViewById(R.id.play_title)).getText();
	}

	@Test
	public void gridShowsEverySongAndHoldsCoversWhileFlung() {
		GridView grid = buildActivity(MainActivity.class).setup().get().findViewById(R.id.main_grid);
		// The 215th item has order 215, so the grid lists at least 215 songs in file order.
		assertEquals("215", ((ErgeBean) grid.getItemAtPosition(214)).getOrder());
		var scroll = shadowOf(grid).getOnScrollListener();
		// The test expects a fling to hold back cover loading, so the view bound here keeps its
		// placeholder until the idle state below loads the held cover.
		scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		ImageView cover = grid.getAdapter().getView(0, null, grid).findViewById(R.id.griditem_pic);
		Object p001 = cover.getDrawable();
		scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertNotSame(p001, cover.getDrawable());
	}

	@Test
	public void tapOpensTheSongOnlyWithAnSdCard() {
		MainActivity main = buildActivity(MainActivity.class).setup().get();
		GridView grid = main.findViewById(R.id.main_grid);
		// Position 4 is the fifth song, order 005; this first tap is made without mounted storage.
		grid.performItemClick(null, 4, 4);
		assertEquals("No SD ", getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		ShadowEnvironment.setExternalStorageState("mounted");
		grid.performItemClick(null, 4, 4);
		assertEquals("005", ((ErgeBean) shadowOf(main).getNextStartedActivity().getSerializableExtra(
				"bean")).getOrder());
	}

	@Test
	public void everyTenthResumeAsksForAnInterstitial() {
		// Logs accumulate over the test, so the expected counts mean the tenth resume asks once
		// and the eleventh does not ask again.
		for (int resume = 1; resume <= 11; resume++) {
			buildActivity(MainActivity.class).setup();
			assertEquals(resume < 10 ? 0 : 1, ShadowLog.getLogsForTag("SpotManager").size());
		}
	}

	@Test
	public void bundledSongPlaysFromRaw() throws Exception {
		// Song 1 is played from the bundled R.raw.m001 resource rather than downloaded.
		assertEquals("android.resource://com.syvonia.erge3/" + R.raw.m001, play(1, 0)
				.getVideoURIString());
	}

	@Test
	public void failedDownloadPlaysNothing() throws Exception {
		// serve only holds 004.mp4, so the request for 006 gets a 404 and the download fails.
		assertNull(play(6, serve()).getVideoPath());
		assertFalse(DownloadManager.getInstance().exists("006"));
		assertNotNull(getTextOfLatestToast());
	}

	@Test
	public void nextAndPreviousStepByOrderWithinBounds() {
		// Titles show the plain order number, e.g. next from 7 gives 8; at 215 and at 1 the title
		// stays and a toast explains why.
		assertEquals("8", step(7, R.id.play_next));
		assertEquals("9", step(10, R.id.play_pre));
		assertEquals("215", step(215, R.id.play_next));
		assertEquals("Last song", getTextOfLatestToast());
		assertEquals("1", step(1, R.id.play_pre));
		assertEquals("First song", getTextOfLatestToast());
	}

	@Test
	public void leavingStopsTheDownloadThatTheNextVisitContinuesThenTheSavedFilePlays()
			throws Exception {
		// A bound socket that never answers keeps the download waiting, so the pause happens while
		// it still runs.
		try (ServerSocket silent = new ServerSocket(0)) {
			PlayActivity play = open(4, silent.getLocalPort()).pause().get();
			assertFalse(DownloadManager.getInstance().exists("004"));
			// handler is a private field of PlayActivity, read by reflection to check its stop
			// flag.
			Field handler = PlayActivity.class.getDeclaredField("handler");
			handler.setAccessible(true);
			assertTrue(((HttpHandler<?>) handler.get(play)).stopped);
		}
		// songs.get(3) is order 004; four bytes already on disk make the next download resume from
		// byte 4.
		Path file = Paths.get(songs.get(3).getFilePath());
		Files.createDirectories(file.getParent());
		Files.write(file, "----".getBytes());
		assertEquals(file.toString(), play(4, serve()).getVideoPath());
		// The request carried Range bytes=4-, the server answered 206 with bytes 4 to 9, and they
		// were appended after the existing four.
		assertEquals("----456789", new String(Files.readAllBytes(file)));
		// The saved file is played even with the proxy aimed at port 1.
		assertEquals(file.toString(), play(4, 1).getVideoPath());
	}
}

/*
 * Drives the app's request classes against StubServer, a loopback HTTP server started before each
 * test and stopped after it, then checks both what the parsers filled in and what StubServer
 * recorded as sent. Each start clears the recorded requests, so requests().get(0) is the first
 * call of the current test. Replies come from JSON files in a data folder, chosen by request path;
 * one test points the server at its own temporary folder to control the reply.
 */
package com.syvetor.soccerbing.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syvetor.soccerbing.common.ResultPacket;
import com.syvetor.soccerbing.model.PictureInfo;
import com.syvetor.soccerbing.stub.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Requests sent through RequsetBase to the backend stand-in, and read back by their parsers. */
@RunWith(RobolectricTestRunner.class)
public class RequsetBaseTest {
	/**
	 * Gives the error test its own data folder; JUnit deletes it after each test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// Starts on the default port with the shared data folder; that port must match the app's
		// base URL or every request fails to connect.
		StubServer.start();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void rankingIsAskedWithItsFiltersAndFillsTheList() {
		Request_Paihang_zhuanjia request = new Request_Paihang_zhuanjia(context, "tok", 1, 2, 20, 2, 1);
		ResultPacket rp = request.DealProcess();

		assertFalse(rp.getIsError());
		// The parsed values come from the data folder's v3/paihang/zhuanjia.json, which lists two
		// experts.
		assertEquals(2, request.total);
		assertEquals(2, request.userInfoVec.size());
		assertEquals("GoalHunter", request.userInfoVec.get(0).username);
		assertEquals(35.5, request.userInfoVec.get(0).week_yinglilv, 0);
		assertEquals(102, request.userInfoVec.get(1).user_id);

		// StubServer trims leading and trailing slashes from the recorded path, so it is compared
		// without them.
		StubServer.Request sent = StubServer.requests().get(0);
		assertEquals("GET", sent.method);
		assertEquals("v3/paihang/zhuanjia", sent.path);
		assertEquals("tok", sent.params.get("token"));
		assertEquals("1", sent.params.get("week"));
		assertEquals("2", sent.params.get("page"));
		// The constructor is given only a token and numbers, so the request itself turns its
		// numeric sort choice into the word shenglv.
		assertEquals("shenglv", sent.params.get("sort"));
	}

	@Test
	public void adsAreGroupedByPlacementInOrder() {
		Request_QueryAdData request = new Request_QueryAdData(context, "tok");
		assertFalse(request.DealProcess().getIsError());

		// advertHashMap maps a placement name to its ads in the order the reply lists them; the
		// "upcoming" entry only needs to exist.
		Vector<PictureInfo> live = request.advertHashMap.get("live");
		assertEquals(2, live.size());
		assertEquals(1, live.get(0).order_id);
		assertEquals(720, live.get(1).width);
		assertEquals(120, live.get(1).length);
		assertTrue(request.advertHashMap.containsKey("upcoming"));
	}

	@Test
	public void leaguesTagTheFirstOfEachInitial() {
		Request_League request = new Request_League(context, "tok", 1, 0, 0, "");
		assertFalse(request.DealProcess().getIsError());

		assertEquals(4, request.leaguesVec.size());
		int[] tags = new int[4];
		for (int i = 0; i < 4; i++) {
			// isTag is 1 on the first league of each initial, so {1, 0, 0, 1} means the first
			// three share an initial and the fourth, Belgian Pro League, starts a new one.
			tags[i] = request.leaguesVec.get(i).isTag;
		}
		assertArrayEquals(new int[] {1, 0, 0, 1}, tags);
		assertEquals("Belgian Pro League", request.leaguesVec.get(3).name);
	}

	@Test
	public void postSendsTheValuesAsAFormBody() {
		// The ampersand checks form encoding: sent raw, StubServer would split the body there and
		// record the content as "Score was wrong " plus a stray key " late".
		ResultPacket rp = new Request_Feedback(context, "tok", "Score was wrong & late", "a@b.example").DealProcess();

		assertFalse(rp.getIsError());
		List<StubServer.Request> sent = StubServer.requests();
		assertEquals("POST", sent.get(0).method);
		assertEquals("v3/user/feedback", sent.get(0).path);
		assertEquals("Score was wrong & late", sent.get(0).params.get("content"));
		assertEquals("a@b.example", sent.get(0).params.get("email"));
	}

	@Test
	public void serverErrorsGiveTheServerTextWithCode99() throws Exception {
		File data = tmp.newFolder();
		// StubServer looks for <folder>/<path>.json, so the reply file needs the v3/paihang
		// subfolder.
		new File(data, "v3/paihang").mkdirs();
		// The file is served with HTTP 200, so the failure shows only in the status and error
		// fields of the body.
		Files.write(new File(data, "v3/paihang/zhuanjia.json").toPath(),
				"{\"status\":401,\"error\":\"INVALID_TOKEN\"}".getBytes("UTF-8"));
		// Starting again stops the running server first and clears its request list; the new
		// folder holds only this one reply.
		StubServer.start(data);

		Request_Paihang_zhuanjia request = new Request_Paihang_zhuanjia(context, "old", 1, 1, 20, 1, 0);
		ResultPacket rp = request.DealProcess();
		assertTrue(rp.getIsError());
		// A server error comes back as result code 99 with the body's error text as the
		// description.
		assertEquals("99", rp.getResultCode());
		assertEquals("INVALID_TOKEN", rp.getDescription());
		// The parser fills nothing from an error reply.
		assertEquals(0, request.userInfoVec.size());

		// an unknown path: the stand-in answers 404 with its error text
		rp = new Request_Feedback(context, "tok", "x", "").DealProcess();
		assertTrue(rp.getIsError());
		assertEquals("99", rp.getResultCode());
		assertEquals("NOT_FOUND: v3/user/feedback", rp.getDescription());
	}

	@Test
	public void noServerGivesConnectException() {
		// With the server stopped nothing listens on the port; tearDown's second stop does
		// nothing, since stop acts only while a server exists.
		StubServer.stop();

		ResultPacket rp = new Request_QueryAdData(context, "tok").DealProcess();
		assertTrue(rp.getIsError());
		assertEquals("99", rp.getResultCode());
		// The description is the exception's simple class name, not its message.
		assertEquals("ConnectException", rp.getDescription());
	}
}

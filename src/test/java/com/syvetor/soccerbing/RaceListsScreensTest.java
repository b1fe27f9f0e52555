/*
 * Starts the list screens reachable from the race lists and checks the requests StubServer records
 * and the screens each tap starts next. These are the live and schedule filters, one team's races,
 * two teams' past meetings, subscription management, country and league lists, and the race picker
 * for a post. markRequests() notes how many requests exist before each test, and last() searches
 * only the requests after that mark, newest first, so each assertion sees this test's latest call
 * to a path. row() creates and binds a RecyclerView holder straight through the adapter, and
 * tapTwice() toggles a row's button off and on again. Next screens are read from
 * getNextStartedActivity() and then started by hand with that intent.
 */
package com.syvetor.soccerbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.soccerbing.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The race filters, a team's races, the subscriptions, the data lists and the races to add to a post. */
public class RaceListsScreensTest extends AppTestBase {

	/** Binds the row at pos of a list the way the RecyclerView would, so a test can tap its views. */
	private static RecyclerView.ViewHolder row(Activity activity, int listId, int pos) {
		RecyclerView list = (RecyclerView) activity.findViewById(listId);
		RecyclerView.Adapter adapter = list.getAdapter();
		// The holder is created outside the RecyclerView and never attached. Taps on its views
		// still reach the listeners bindViewHolder set, and pos must lie within the adapter's item
		// count.
		RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
		adapter.bindViewHolder(holder, pos);
		return holder;
	}

	private static int rows(Activity activity, int listId) {
		// Reports one fewer than the adapter's item count, so an adapter holding a single item
		// gives 0 and an empty one gives -1.
		return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount() - 1;
	}

	/**
	 * Index into StubServer.requests() where this test's requests begin.
	 */
	private int mark;

	@Before
	public void markRequests() {
		mark = StubServer.requests().size();
	}

	/** The last request this test sent to path. */
	private StubServer.Request last(String path) {
		List<StubServer.Request> all = StubServer.requests();
		// Walking back from the newest entry and stopping at mark means a match from an earlier
		// test is never returned. When nothing was sent to path, an AssertionError is thrown
		// instead.
		for (int i = all.size() - 1; i >= mark; i--) {
			if (all.get(i).path.equals(path)) {
				return all.get(i);
			}
		}
		throw new AssertionError("nothing sent to " + path);
	}

	private static void tapGrid(GridView grid, int pos) {
		// Builds a detached item view through the adapter and passes pos as both position and id,
		// which is all the grid's item click listener receives.
		grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
	}

	/** The main screen's live list, whose filter button opens the race filter as the main screen does. */
	private static Activity_Main_1 liveList() {
		Activity_Main_1 main = start(Activity_Main_1.class, new Intent());
		// Taps layout_bottom_item1 and settles, so the live list has loaded before the test taps
		// the top bar.
		main.findViewById(R.id.layout_bottom_item1).performClick();
		settle();
		return main;
	}

	/** Taps a row's button twice: a subscribed (or favourite) row is removed, then added again. */
	private static void tapTwice(View button) {
		// Settles after each tap so each tap's request has completed before the next tap.
		button.performClick();
		settle();
		button.performClick();
		settle();
	}

	@Test
	public void raceFilterHidesALeagueFromTheFavourites() {
		login();
		Activity_Main_1 main = liveList();
		main.findViewById(R.id.layout_top_mid_right_1).performClick();
		settle();
		// The row count of list_shoucangjia after switching to layout_top_mid_right_1; once a
		// league is hidden there must be fewer rows.
		int before = rows(main, R.id.list_shoucangjia);
		main.findViewById(R.id.layout_top_left).performClick();
		Intent in = shadowOf(main).getNextStartedActivity();
		assertEquals(Activity_RaceFilter.class.getName(), in.getComponent().getClassName());

		Activity_RaceFilter filter = start(Activity_RaceFilter.class, in);
		GridView grid = (GridView) filter.findViewById(R.id.gridview_saishi);
		assertEquals(2, grid.getAdapter().getCount());
		// leagues in order of their initials (RaceSortComparator): the Belgian one second
		TextView second = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_content);
		assertTrue(second.getText().toString().startsWith("Belgian Pro League"));
		// Tapping the second league toggles it, and layout_top_right applies the choice and
		// finishes the filter screen.
		tapGrid(grid, 1);
		filter.findViewById(R.id.layout_top_right).performClick();
		settle();
		assertTrue(filter.isFinishing());
		assertTrue(rows(main, R.id.list_shoucangjia) < before);
	}

	@Test
	public void raceFilterRefusesToHideEveryLeague() {
		Activity_Main_1 main = liveList();
		main.findViewById(R.id.layout_top_left).performClick();
		Activity_RaceFilter filter = start(Activity_RaceFilter.class, shadowOf(main).getNextStartedActivity());
		// layout_bottom leaves no league chosen. Applying then shows filter_no_league_tips as a
		// toast, and the screen stays open.
		filter.findViewById(R.id.layout_bottom).performClick();
		filter.findViewById(R.id.layout_top_right).performClick();
		assertEquals(filter.getString(R.string.filter_no_league_tips), ShadowToast.getTextOfLatestToast());
		assertFalse(filter.isFinishing());
	}

	@Test
	public void scheduleFilterSendsTheChosenLeagues() {
		Activity_Main_1 main = liveList();
		main.findViewById(R.id.layout_top_mid_mid).performClick();
		settle();
		main.findViewById(R.id.layout_top_left).performClick();
		Intent in = shadowOf(main).getNextStartedActivity();
		assertEquals(Activity_RaceFilter_SaiCheng.class.getName(), in.getComponent().getClassName());

		Activity_RaceFilter_SaiCheng filter = start(Activity_RaceFilter_SaiCheng.class, in);
		GridView grid = (GridView) filter.findViewById(R.id.gridview_saishi);
		assertEquals(2, grid.getAdapter().getCount());
		tapGrid(grid, 0);
		filter.findViewById(R.id.layout_top_right).performClick();
		settle();
		// The schedule filter passes its chosen leagues back, and the v6/diary request must list
		// only league 52.
		assertEquals("52", last("v6/diary").params.get("league_ids"));
	}

	@Test
	public void teamRacesSubscribeAndFavourite() {
		login();
		Intent in = new Intent().putExtra("teamName", "Rapid Wien").putExtra("teamId", 601);
		Activity_RaceList_Team team = start(Activity_RaceList_Team.class, in);
		assertEquals("601", last("v7/race").params.get("team_id"));
		assertTrue(rows(team, R.id.list_race) >= 2);

		// The team starts out subscribed. The first tap unsubscribes at once, while the second
		// opens a confirmation dialog and subscribes only after btn_ok.
		team.findViewById(R.id.img_top_right_1).performClick();
		settle();
		assertEquals("601", last("v3/user/unsubscribe_team").params.get("subscribe_id"));
		assertEquals(team.getString(R.string.unsubscribe_success), ShadowToast.getTextOfLatestToast());
		team.findViewById(R.id.img_top_right_1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		settle();
		assertEquals("601", last("v3/user/subscribe_team").params.get("subscribe_id"));
		assertEquals(team.getString(R.string.subscribe_success), ShadowToast.getTextOfLatestToast());

		tapTwice(row(team, R.id.list_race, 0).itemView.findViewById(R.id.img_stat));
		assertEquals("9001", last("v3/race/unfav").params.get("race_id"));
		assertEquals("9001", last("v3/race/fav").params.get("race_id"));
	}

	@Test
	public void twoTeamsPastMeetings() {
		Intent in = new Intent().putExtra("host_id", 601).putExtra("host_name", "Rapid Wien")
				.putExtra("guest_id", 602).putExtra("guest_name", "Sturm Graz");
		Activity_RaceList_Team_Fight fight = start(Activity_RaceList_Team_Fight.class, in);
		// Both ids from the intent extras go into a single fight_history request as host_id and
		// guest_id.
		StubServer.Request r = last("v3/race/view/fight_history");
		assertEquals("601", r.params.get("host_id"));
		assertEquals("602", r.params.get("guest_id"));
		assertTrue(rows(fight, R.id.list_race) >= 2);
	}

	@Test
	public void subscriptionsAddedAndRemoved() {
		login();
		Activity_DingYueGuanLi dy = start(Activity_DingYueGuanLi.class, new Intent());
		tapTwice(row(dy, R.id.listview_dingyue_user, 0).itemView.findViewById(R.id.img_dingyue));
		assertEquals("101", last("v3/user/unsubscribe").params.get("subscribe_id"));
		assertEquals("101", last("v3/user/subscribe").params.get("subscribe_id"));

		// layout_top_mid_right, layout_top_mid_right_1 and layout_top_mid_right_2 switch to the
		// team, league and race lists. Row 0 of each starts subscribed, so tapTwice sends the
		// unsubscribe request before the subscribe one.
		dy.findViewById(R.id.layout_top_mid_right).performClick();
		settle();
		tapTwice(row(dy, R.id.listview_dingyue_team, 0).itemView.findViewById(R.id.img_dingyue));
		assertEquals("601", last("v3/user/unsubscribe_team").params.get("subscribe_id"));
		assertEquals("601", last("v3/user/subscribe_team").params.get("subscribe_id"));

		dy.findViewById(R.id.layout_top_mid_right_1).performClick();
		settle();
		tapTwice(row(dy, R.id.listview_dingyue_league, 0).itemView.findViewById(R.id.img_dingyue));
		assertEquals("37", last("v3/user/unsubscribe_league").params.get("subscribe_id"));
		assertEquals("37", last("v3/user/subscribe_league").params.get("subscribe_id"));

		dy.findViewById(R.id.layout_top_mid_right_2).performClick();
		settle();
		tapTwice(row(dy, R.id.listview_dingyue_race, 0).itemView.findViewById(R.id.img_stat));
		assertEquals("9001", last("v3/race/unfav").params.get("race_id"));
		assertEquals("9001", last("v3/race/fav").params.get("race_id"));
	}

	@Test
	public void countriesTheirLeaguesAndALeaguePage() {
		Intent in = new Intent().putExtra("continent_id", 3).putExtra("name", "Europe");
		Activity_ShuJuList countries = start(Activity_ShuJuList.class, in);
		assertEquals("3", last("v3/country").params.get("continent_id"));
		ListView list = (ListView) countries.findViewById(R.id.listview_shuju);
		assertTrue(list.getAdapter().getCount() >= 2);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent next = shadowOf(countries).getNextStartedActivity();
		assertEquals(Activity_CountryList.class.getName(), next.getComponent().getClassName());

		Activity_CountryList leagues = start(Activity_CountryList.class, next);
		// The leagues screen must request exactly the country_id that the tapped country put in
		// the intent.
		assertEquals(String.valueOf(next.getIntExtra("country_id", 0)), last("v3/league").params.get("country_id"));
		assertTrue(rows(leagues, R.id.listview) >= 2);
		row(leagues, R.id.listview, 0).itemView.findViewById(R.id.layout_item).performClick();
		next = shadowOf(leagues).getNextStartedActivity();
		assertEquals(Activity_LeagueZhuYe.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getIntExtra("league_id", 0) > 0);

		// the International entry lists the leagues of one country directly
		in = new Intent().putExtra("country_id", 4).putExtra("name", "International");
		Activity_ShuJuList international = start(Activity_ShuJuList.class, in);
		assertEquals("4", last("v3/league").params.get("country_id"));
		list = (ListView) international.findViewById(R.id.listview_shuju);
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		next = shadowOf(international).getNextStartedActivity();
		assertEquals(Activity_LeagueZhuYe.class.getName(), next.getComponent().getClassName());
		// Tapping position 1 of the International list opens league 36 directly, without a country
		// step.
		assertEquals(36, next.getIntExtra("league_id", 0));
	}

	@Test
	public void leaguesPullThatFailsFreesTheList() throws Exception {
		// Runs the shared failing-pull check on the leagues list of country 5.
		pullFailsAndFreesTheList(start(Activity_CountryList.class, new Intent().putExtra("country_id", 5).putExtra("name", "Austria")), R.id.listview);
	}

	@Test
	public void raceChosenForAPost() {
		login();
		Activity_FaBuDongTai post = start(Activity_FaBuDongTai.class, new Intent());
		post.findViewById(R.id.layout_tongbu_league).performClick();
		Activity_SearchLeague search = start(Activity_SearchLeague.class, shadowOf(post).getNextStartedActivity());
		EditText key = (EditText) search.findViewById(R.id.et_search_key);
		key.setText("Austrian");
		// Fires the keyboard's search action, and settle() lets the results load before row 0 is
		// tapped.
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
		row(search, R.id.listview_search, 0).itemView.findViewById(R.id.layout_item).performClick();
		settle();
		// the chosen league is kept (DbChoiseLeague) and offered first on the next search
		search = start(Activity_SearchLeague.class, new Intent());
		ViewGroup history = (ViewGroup) search.findViewById(R.id.layout_history_content);
		// The league chosen above is the single history entry.
		assertEquals(1, history.getChildCount());

		post.findViewById(R.id.layout_tongbu_race).performClick();
		Intent in = shadowOf(post).getNextStartedActivity();
		// The race picker receives league_id 38, and its v7/race request asks only for races not
		// yet started.
		assertEquals(38, in.getIntExtra("league_id", 0));
		Activity_TongBu_Race races = start(Activity_TongBu_Race.class, in);
		assertEquals("1", last("v7/race").params.get("is_not_started"));
		assertTrue(rows(races, R.id.listview) >= 2);
		tapTwice(row(races, R.id.listview, 0).itemView.findViewById(R.id.layout_stat));
		assertEquals("9001", last("v3/race/unfav").params.get("race_id"));
		assertEquals("9001", last("v3/race/fav").params.get("race_id"));
		// layout_sub picks the race. The picker finishes, and the post screen shows both team
		// names joined by "vs" with no spaces.
		row(races, R.id.listview, 0).itemView.findViewById(R.id.layout_sub).performClick();
		settle();
		assertTrue(races.isFinishing());
		assertEquals("Rapid WienvsSturm Graz", ((TextView) post.findViewById(R.id.tv_tongbu_race)).getText().toString());
	}
}

/*
 * Exercises each SQLite helper through its own insert, select and delete methods on the
 * Robolectric application context. Each test works one helper, inserting rows and reading them
 * back to check duplicates, ordering, lookups and deletion.
 */
package com.syvetor.soccerbing.dbutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syvetor.soccerbing.model.FollowerInfo;
import com.syvetor.soccerbing.model.LeaguesInfo;
import com.syvetor.soccerbing.model.NotificationInfo_1;
import com.syvetor.soccerbing.model.SearchHistoryInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Vector;

/** The local SQLite stores: chosen leagues, followed users, laba comments, notifications, search history. */
@RunWith(RobolectricTestRunner.class)
public class DbHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void chosenLeaguesAreStoredOnceSortedByNameAndDeletedById() {
        DbChoiseLeague db = new DbChoiseLeague(context);
        assertTrue(db.insertLeagueInfoBySql(league(7, "Serie A")));
        assertTrue(db.insertLeagueInfoBySql(league(3, "La Liga")));
        // A repeated id still returns true but adds no second row.
        assertTrue(db.insertLeagueInfoBySql(league(7, "Serie A")));
        Vector<LeaguesInfo> leagues = db.selectContacts();
        assertEquals(2, leagues.size());
        // Rows come back sorted by name, so La Liga is first whatever the insert order.
        assertEquals("La Liga", leagues.get(0).name);
        assertEquals(7, leagues.get(1).id);

        db.delContacts(3);
        assertEquals(1, db.selectContacts().size());
        // emptyFollowUser clears this league table too.
        db.emptyFollowUser();
        assertEquals(0, db.selectContacts().size());
    }

    @Test
    public void followedUsersAreSavedAllOrNothingAndFoundByNamePart() {
        DbFollowUser db = new DbFollowUser(context);
        Vector<FollowerInfo> users = new Vector<FollowerInfo>();
        users.add(user(1, "zhangsan", "Z"));
        users.add(user(2, "lisi", "L"));
        users.add(user(3, null, "W"));
        // The null username fails the whole batch: the call returns false and none of the three
        // rows is kept.
        assertFalse(db.insertContactsVecBySql(users));
        assertEquals(0, db.selectContacts().size());

        // Drops index 2, the null-named user.
        users.remove(2);
        assertTrue(db.insertContactsVecBySql(users));
        // lisi comes before zhangsan in the result.
        assertEquals("lisi", db.selectContacts().get(0).username);
        // A part of a name matches, so "san" finds zhangsan only.
        Vector<FollowerInfo> found = db.selectContactsByKey("san");
        assertEquals(1, found.size());
        assertEquals(1, found.get(0).user_id);

        db.delContacts(1);
        assertEquals(0, db.selectContactsByKey("san").size());
    }

    @Test
    public void labaCommentIsNewOnlyAboveTheLastSeenIdOfItsRace() {
        DbLabaComment db = new DbLabaComment(context);
        // Returns true when the id is above the last one recorded for the race; with none recorded
        // yet, 5 counts as new.
        assertTrue(db.selectContactsBySql(10, 5));
        db.operateContactsBySql(10, 5);
        assertFalse(db.selectContactsBySql(10, 5));
        // Race 11 keeps its own mark, untouched by race 10.
        assertTrue(db.selectContactsBySql(11, 1));
        // Raising race 10's mark to 8 makes 7 old and 9 new.
        db.operateContactsBySql(10, 8);
        assertFalse(db.selectContactsBySql(10, 7));
        assertTrue(db.selectContactsBySql(10, 9));
    }

    @Test
    public void notificationIsReadBackByItsIdAndDeleted() {
        DbNotification db = new DbNotification(context);
        NotificationInfo_1 info = new NotificationInfo_1();
        info.no_id = 2;
        info.push_type = "new_pm";
        info.param_1 = 30;
        info.param_2 = 40;
        info.param_4 = "from";
        info.param_5 = "";
        assertTrue(db.insertNotificationInfoBySql(info));
        info.no_id = 3;
        info.push_type = "race";
        // The same object is inserted again under no_id 3, giving a second row.
        assertTrue(db.insertNotificationInfoBySql(info));

        // The row is looked up by no_id, and its stored fields are read back.
        Vector<NotificationInfo_1> found = db.selectNotificationInfoById(2);
        assertEquals(1, found.size());
        assertEquals("new_pm", found.get(0).push_type);
        assertEquals(40, found.get(0).param_2);
        assertEquals("from", found.get(0).param_4);

        // Deleting no_id 2 leaves the row for no_id 3.
        db.delNotification(2);
        assertEquals(0, db.selectNotificationInfoById(2).size());
        assertEquals(1, db.selectNotificationInfoById(3).size());
    }

    @Test
    public void searchKeysAreKeptOncePerUserAndTypeNewestFirst() {
        DbSearchHistory db = new DbSearchHistory(context);
        assertTrue(db.insertHistoryInfoBySql(5, 1, "premier"));
        assertTrue(db.insertHistoryInfoBySql(5, 1, "liga"));
        // Inserting premier again returns true but keeps one row at its first place, so the
        // newest-first list is liga, then premier.
        assertTrue(db.insertHistoryInfoBySql(5, 1, "premier"));
        assertTrue(db.insertHistoryInfoBySql(5, 2, "arsenal"));
        assertTrue(db.insertHistoryInfoBySql(6, 1, "serie"));

        Vector<SearchHistoryInfo> history = db.selectContactsByKey(5, 1);
        assertEquals(2, history.size());
        assertEquals("liga", history.get(0).content);
        assertEquals("premier", history.get(1).content);
        // Each pair of user and type has a history of its own.
        assertEquals(1, db.selectContactsByKey(5, 2).size());
        assertEquals(0, db.selectContactsByKey(7, 1).size());
    }

    private static LeaguesInfo league(int id, String name) {
        LeaguesInfo l = new LeaguesInfo();
        l.id = id;
        l.name = name;
        return l;
    }

    private static FollowerInfo user(int id, String name, String initial) {
        FollowerInfo f = new FollowerInfo();
        f.user_id = id;
        f.username = name;
        f.initial = initial;
        f.photo_url = "";
        return f;
    }
}

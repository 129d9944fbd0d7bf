package com.aldazo.aispeaker.xtzs.greendao;

import static org.junit.Assert.assertEquals;

import com.aldazo.xiaoya.speakerclient.greendao.SearchHistory;
import com.aldazo.xiaoya.speakerclient.greendao.SearchHistoryDao;
import com.aldazo.xiaoya.speakerclient.greendao.SearchHistoryDao$Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoSessionTest {

    @Test
    public void searchHistoryIsKeptInTheAppDatabase() {
        DaoSession session = new DaoMaster(new DaoMaster.DbOpenHelper(RuntimeEnvironment.getApplication(),
                "mini_xy.db", null).getWritableDb()).newSession();
        SearchHistoryDao dao = session.getSearchHistoryDao();
        dao.insert(new SearchHistory(null, "jazz", 100L));
        dao.insert(new SearchHistory(null, "news", 200L));

        List<SearchHistory> latestFirst = dao.queryBuilder()
                .orderDesc(SearchHistoryDao$Properties.searchTimeProperty).list();
        assertEquals(2, latestFirst.size());
        assertEquals("news", latestFirst.get(0).getSearchHistory());
        assertEquals(Long.valueOf(1), dao.queryBuilder()
                .where(SearchHistoryDao$Properties.searchHistoryProperty.eq("jazz")).unique().getId());
    }
}

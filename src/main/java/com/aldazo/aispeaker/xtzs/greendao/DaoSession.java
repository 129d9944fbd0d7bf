/*
 * Built by DaoMaster.newSession from its registered configs: the session copies the search history
 * config, gives it the chosen identity scope and registers the DAO, so generic session calls for
 * SearchHistory reach it.
 */
package com.aldazo.aispeaker.xtzs.greendao;

import com.aldazo.xiaoya.speakerclient.greendao.SearchHistory;
import com.aldazo.xiaoya.speakerclient.greendao.SearchHistoryDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * A session on the app's database, with one DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig searchHistoryDaoConfig;
    private final SearchHistoryDao searchHistoryDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The clone keeps this session's identity cache apart from the master's and from other
        // sessions'; a null here means SearchHistoryDao was not registered in DaoMaster.
        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        registerDao(SearchHistory.class, searchHistoryDao);
    }

    public void clear() {
        // Empties only the cached entity objects; the rows in the table stay.
        searchHistoryDaoConfig.clearIdentityScope();
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }
}

/*
 * Builds one DAO for each of the five entities from configs cloned out of a shared map. It gives
 * each config its own identity scope of the requested type and registers each DAO under its entity
 * class so the base session can route generic operations. clear empties only those in-memory
 * scopes and leaves the database rows as they are.
 */
package com.eltera.tools.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Session that knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookmarkDaoConfig;
    private final DaoConfig downloadDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig channelDaoConfig;
    private final DaoConfig websiteDaoConfig;

    private final BookmarkDao bookmarkDao;
    private final DownloadDao downloadDao;
    private final SearchHistoryDao searchHistoryDao;
    private final ChannelDao channelDao;
    private final WebsiteDao websiteDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the map's template, so two
        // sessions never share cached entities; a map without this DAO class gives null here and
        // the constructor throws.
        bookmarkDaoConfig = daoConfigMap.get(BookmarkDao.class).clone();
        bookmarkDaoConfig.initIdentityScope(type);

        downloadDaoConfig = daoConfigMap.get(DownloadDao.class).clone();
        downloadDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        channelDaoConfig = daoConfigMap.get(ChannelDao.class).clone();
        channelDaoConfig.initIdentityScope(type);

        websiteDaoConfig = daoConfigMap.get(WebsiteDao.class).clone();
        websiteDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, so each DAO starts
        // with its cache.
        bookmarkDao = new BookmarkDao(bookmarkDaoConfig, this);
        downloadDao = new DownloadDao(downloadDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        channelDao = new ChannelDao(channelDaoConfig, this);
        websiteDao = new WebsiteDao(websiteDaoConfig, this);

        // Registration maps the entity class to its DAO, which lets the inherited insert, load and
        // delete methods find the right DAO from an entity.
        registerDao(Bookmark.class, bookmarkDao);
        registerDao(Download.class, downloadDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(Channel.class, channelDao);
        registerDao(Website.class, websiteDao);
    }

    /**
     * Drops every cached entity, so later loads read fresh objects from the database.
     */
    public void clear() {
        bookmarkDaoConfig.getIdentityScope().clear();
        downloadDaoConfig.getIdentityScope().clear();
        searchHistoryDaoConfig.getIdentityScope().clear();
        channelDaoConfig.getIdentityScope().clear();
        websiteDaoConfig.getIdentityScope().clear();
    }

    public BookmarkDao getBookmarkDao() {
        return bookmarkDao;
    }

    public DownloadDao getDownloadDao() {
        return downloadDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public ChannelDao getChannelDao() {
        return channelDao;
    }

    public WebsiteDao getWebsiteDao() {
        return websiteDao;
    }

}

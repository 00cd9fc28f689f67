/*
 * Wraps the DAOs of one greenDAO session behind a process-wide singleton to read and write
 * channels, websites, bookmarks, browsing history and search keywords. init must run with a
 * session before any other method, because every query goes through the DAO fields it fills.
 * Bookmarks and history share the bookmark table, told apart by its Bookmark flag, so each method
 * filters on that flag and the same url may appear once as a bookmark and once as history.
 * Bookmark, history and keyword inserts first look for a matching row and update it instead of
 * adding another.
 */
package com.eltera.tools.greendao;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Service of the store
 */
public class DBService {
    private static final String TAG = DBService.class.getSimpleName() + ":";
    private Context mContext;
    private DaoSession mDaoSession;
    private ChannelDao mChannelDao;
    private WebsiteDao mWebsiteDao;
    private BookmarkDao mBookmarkDao;
    private SearchHistoryDao mSearchHistoryDao;
    private static DBService instance;

    /**
     * Created lazily on first call without locking; the instance is empty until init is called.
     */
    public static DBService getInstance() {
        if (instance == null) {
            instance = new DBService();
        }
        return instance;
    }

    private DBService() {
    }

    /**
     * Caches each DAO from the session; calling it again replaces them, so later queries use the
     * new session.
     */
    public void init(Context context, DaoSession session) {
        this.mContext = context;
        this.mDaoSession = session;
        this.mChannelDao = mDaoSession.getChannelDao();
        this.mWebsiteDao = mDaoSession.getWebsiteDao();
        this.mBookmarkDao = mDaoSession.getBookmarkDao();
        this.mSearchHistoryDao = mDaoSession.getSearchHistoryDao();
    }

    /*************************************************
     * Method necessary for channel_table
     ************************************************/
    public ArrayList<Channel> getUserChannel() {
        // Selected channels are the user's own, ordered by OrderId ascending; getOtherChannel
        // returns the unselected rest in the same order.
        QueryBuilder qb = mChannelDao.queryBuilder();
        qb.where(ChannelDao.Properties.Selected.eq(true));
        return (ArrayList<Channel>) qb.orderAsc(ChannelDao.Properties.OrderId).list();
    }

    public ArrayList<Channel> getOtherChannel() {
        QueryBuilder qb = mChannelDao.queryBuilder();
        qb.where(ChannelDao.Properties.Selected.eq(false));
        return (ArrayList<Channel>) qb.orderAsc(ChannelDao.Properties.OrderId).list();
    }

    public void insertChannel(Channel channel) {
        mChannelDao.insert(channel);
    }

    public void clearChannel() {
        mChannelDao.deleteAll();
    }

    public ArrayList<Website> getAllWebsite() {
        return (ArrayList<Website>) mWebsiteDao.queryBuilder().orderAsc(WebsiteDao.Properties.OrderId).list();
    }

    public long getWebsiteCount() {
        // Counts every website row; the ordering has no effect on the count.
        return mWebsiteDao.queryBuilder().orderDesc(WebsiteDao.Properties.OrderId).count();
    }

    /**
     * Sorting by OrderId descending with limit 1 leaves the row with the highest OrderId, so with
     * order ids 1, 4 and 2 this returns 4; an empty table gives 0.
     */
    public int getMaxOrderIndex() {
        QueryBuilder qb = mWebsiteDao.queryBuilder().orderDesc(WebsiteDao.Properties.OrderId).limit(1);
        return qb.count() > 0 ? (int) ((Website) qb.list().get(0)).getOrderId() : 0;
    }

    public void insertWebsite(Website website) {
        mWebsiteDao.insert(website);
    }

    public void insertWebsite(ArrayList<Website> websiteList) {
        mWebsiteDao.insertInTx(websiteList);
    }

    public void deleteWebsite(Website website) {
        mWebsiteDao.delete(website);
    }

    public void updateWebsite(ArrayList<Website> list) {
        mWebsiteDao.updateInTx(list);
    }

    /*************************************************
     * Method necessary for bookmark table
     ************************************************/
    public ArrayList<Bookmark> getAllBookmark() {
        return (ArrayList<Bookmark>) mBookmarkDao.queryBuilder()
                .where(BookmarkDao.Properties.Bookmark.eq(true))
                .orderDesc(BookmarkDao.Properties.Date)
                .list();
    }

    /**
     * Upsert keyed on url among bookmark rows: an existing bookmark gets the new title and a fresh
     * date, otherwise a new row is added with a null id and the flag set to true.
     */
    public void insertBookmark(String title, String url) {
        QueryBuilder qb = mBookmarkDao.queryBuilder()
                .where(BookmarkDao.Properties.Bookmark.eq(true),
                        BookmarkDao.Properties.Url.eq(url));
        if (qb.count() > 0) {
            Bookmark bookmark = (Bookmark) qb.list().get(0);
            bookmark.setTitle(title);
            bookmark.setDate(System.currentTimeMillis());
            mBookmarkDao.update(bookmark);
        } else {
            long now = System.currentTimeMillis();
            mBookmarkDao.insert(new Bookmark(null, title, url, 1, now, now, true, null));
        }
    }

    /**
     * Deletes straight in SQL, so Bookmark objects already loaded stay cached in the session's
     * identity scope.
     */
    public void deleteBookmark(String url) {
        mBookmarkDao.queryBuilder().where(
                BookmarkDao.Properties.Bookmark.eq(true),
                BookmarkDao.Properties.Url.eq(url)
        ).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteBookmark(Bookmark bookmark) {
        if (bookmark != null) {
            mBookmarkDao.delete(bookmark);
        }
    }

    public boolean isBookmarkExist(String url) {
        return mBookmarkDao.queryBuilder()
                .where(BookmarkDao.Properties.Bookmark.eq(true), BookmarkDao.Properties.Url.eq(url))
                .count() > 0;
    }

    /*************************************************
     * Method necessary for bookmark table
     ************************************************/
    public ArrayList<Bookmark> getAllHistory() {
        return (ArrayList<Bookmark>) mBookmarkDao.queryBuilder()
                .where(BookmarkDao.Properties.Bookmark.eq(false))
                .orderDesc(BookmarkDao.Properties.Date)
                .list();
    }

    /**
     * A repeated visit to a url only raises its visit count by one and refreshes its date; the
     * stored title and favicon keep their first values.
     */
    public void updateHistory(String title, String url, String favicon) {
        QueryBuilder qb = mBookmarkDao.queryBuilder();
        qb.where(BookmarkDao.Properties.Url.eq(url),
                BookmarkDao.Properties.Bookmark.eq(false));
        if (qb.count() > 0) {
            Bookmark bookmark = (Bookmark) qb.list().get(0);
            bookmark.setVisits(bookmark.getVisits() + 1);
            bookmark.setDate(System.currentTimeMillis());
            mBookmarkDao.update(bookmark);
        } else {
            long now = System.currentTimeMillis();
            Bookmark entry = new Bookmark(null, title, url, 1, now, now, false, favicon);
            mBookmarkDao.insert(entry);
        }
    }

    public void deleteHistory(Bookmark bookmark) {
        if (bookmark != null) {
            mBookmarkDao.delete(bookmark);
        }
    }

    /**
     * The cut-off is midnight at the start of today minus the given days, so days = 7 removes
     * history dated at or before midnight seven days ago, and days = 0 removes everything before
     * today. Bookmarks are untouched.
     */
    public void truncateHistory(int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_YEAR, -days);

        mBookmarkDao.queryBuilder()
                .where(BookmarkDao.Properties.Bookmark.eq(false),
                        BookmarkDao.Properties.Date.le(cal.getTimeInMillis()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /*************************************************
     * Method necessary for search history table
     ************************************************/
    public void insertSearchKeyword(String keyword) {
        // Keywords are matched exactly; a repeated search only moves its Created time to now, so
        // getAllSearchHistory, newest first, lists it at the top.
        QueryBuilder qb = mSearchHistoryDao.queryBuilder();
        qb.where(SearchHistoryDao.Properties.Keyword.eq(keyword));
        if (qb.count() > 0) {
            SearchHistory searchHistory = (SearchHistory) qb.list().get(0);
            searchHistory.setCreated(System.currentTimeMillis());
            mSearchHistoryDao.update(searchHistory);
        } else {
            SearchHistory searchHistory = new SearchHistory(null, keyword, System.currentTimeMillis());
            mSearchHistoryDao.insert(searchHistory);
        }
    }

    public ArrayList<SearchHistory> getAllSearchHistory() {
        return (ArrayList<SearchHistory>) mSearchHistoryDao.queryBuilder().orderDesc(SearchHistoryDao.Properties.Created).list();
    }

    public void clearSearchHistory() {
        mSearchHistoryDao.deleteAll();
    }
}

/*
 * Builds the session that owns the single APDao. It clones the shared config so this session gets
 * its own identity scope of the requested type, then registers the DAO for the AP entity. clear()
 * empties only that scope, not the table.
 */
package com.eltera.freewifi.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig aPDaoConfig;

    private final APDao aPDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from any other session built from the
        // same map.
        aPDaoConfig = daoConfigMap.get(APDao.class).clone();
        aPDaoConfig.initIdentityScope(type);

        aPDao = new APDao(aPDaoConfig, this);

        registerDao(AP.class, aPDao);
    }

    public void clear() {
        aPDaoConfig.getIdentityScope().clear();
    }

    public APDao getAPDao() {
        return aPDao;
    }

}

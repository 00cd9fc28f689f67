/*
 * Keeps one lazily created service that stores Wi-Fi networks in a database named wifi, keyed in
 * practice by BSSID. The constructor finds the application Context by reflection, opens a writable
 * database through CustomWifiOpenHelper and keeps the session's APDao. All later calls reuse that
 * session. insertAP updates or inserts, and deleteAP removes every row with the given BSSID.
 */
package com.eltera.freewifi.greendao;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;

import java.lang.reflect.Method;

public class DBWifiService
{
    private static final String TAG = "DBWifiService:";

    private static DBWifiService instance;

    private DaoSession mDaoSession;
    private APDao mApDao;
    private Context mContext;

    public static DBWifiService getInstance()
    {
        if (instance == null)
        {
            instance = new DBWifiService();
        }
        return instance;
    }

    private DBWifiService()
    {
        try {
            // 通过反射取得应用的全局 Context
            Class appClass=Class.forName("com.eltera.JWApplication");
            Method meth=appClass.getMethod("getContext");
            mContext=(Context)meth.invoke(appClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DaoMaster daoMaster = new DaoMaster(new CustomWifiOpenHelper(mContext,"wifi",null).getWritableDatabase());
        mDaoSession = daoMaster.newSession();
        mApDao = mDaoSession.getAPDao();
    }

    public void insertAP(String ssid,String bssid,String pwd,int security,String longitude,String latitude,boolean sharedAble,int connectCount)
    {
        QueryBuilder<AP> qb=mApDao.queryBuilder().where(APDao.Properties.Bssid.eq(bssid));

        // When rows already match, only the first is changed. Its password is replaced, the time
        // is refreshed and the count grows: a stored count of 3 with connectCount 1 becomes 4. Its
        // SSID, security and location stay as they were.
        if(qb.count()>0)
        {
            AP ap=qb.list().get(0);
            ap.setPwd(pwd);
            ap.setUpdate_time(System.currentTimeMillis());
            ap.setConnect_count(ap.getConnect_count()+connectCount);
            mApDao.update(ap);
        }
        else
        {
            // The null id lets SQLite assign the key on insert.
            AP ap=new AP(null,bssid,ssid,pwd,security,longitude,latitude,sharedAble,connectCount,System.currentTimeMillis());
            mApDao.insert(ap);
        }


    }
    public void deleteAP(String bssid)
    {
        QueryBuilder<AP> qb = mApDao.queryBuilder().where(APDao.Properties.Bssid.eq(bssid));
        // Deletes in SQL directly. AP objects already cached in the session's identity scope are
        // left in it.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }
}

/*
 * Provides one shared helper over ZoomInInfoDao for inserting, deleting, updating and listing
 * ZoomInInfo rows, with lists returned newest id first.
 */
package com.elmelix.bigimg.db;

import com.elmelix.bigimg.base.MyApp;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ZoomInUtil {

    private ZoomInInfoDao zoomInInfoDao;
    private static ZoomInUtil instance;

    /**
     * Takes the DAO from MyApp's DaoSession, so that session must exist before the first
     * getInstance call.
     */
    private ZoomInUtil() {
        zoomInInfoDao = MyApp.getInstances().getDaoSession().getZoomInInfoDao();
    }

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from each building one.
     */
    public static ZoomInUtil getInstance() {
        if (instance == null) {
            synchronized (ZoomInUtil.class) {
                if (instance == null) {
                    instance = new ZoomInUtil();
                }
            }
        }
        return instance;
    }

    public void addContacts(ZoomInInfo model) {
        // A null id inserts a new row, and an id matching an existing row replaces that row.
        zoomInInfoDao.insertOrReplace(model);
    }

    public void deleteContacts(ZoomInInfo model) {
        zoomInInfoDao.delete(model);
    }

    public void deleteContact(long id) {
        // Deletes by _id; if no row has that id, nothing is removed.
        zoomInInfoDao.deleteByKey(id);
    }

    public void updateContacts(ZoomInInfo model) {
        // Matches the row by the entity's id, so the id must be set.
        zoomInInfoDao.update(model);
    }

    public List<ZoomInInfo> queryContacts() {
        // Clearing the identity scope makes the query build fresh objects from the rows instead of
        // returning cached instances.
        zoomInInfoDao.detachAll();
        // Rows come back by descending _id, so the largest id is first.
        QueryBuilder<ZoomInInfo> builder = zoomInInfoDao.queryBuilder().orderDesc(ZoomInInfoDao.Properties.Id);
        List<ZoomInInfo> models = builder.build().list();
        if(models == null){
            models = new ArrayList<>();
        }
        return models;
    }

    public void deleteAllContact() {
        // Removes every row in the table.
        zoomInInfoDao.deleteAll();
    }

}

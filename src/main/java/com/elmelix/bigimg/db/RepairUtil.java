/*
 * Lazily created singleton over the RepairInfo DAO from the app's DaoSession. It offers
 * insert-or-replace, delete, update and a list of repair tasks with the highest id first.
 */
package com.elmelix.bigimg.db;

import com.elmelix.bigimg.base.MyApp;

import java.util.List;

/**
 * 修复任务的记录
 */
public class RepairUtil {

    private RepairInfoDao repairInfoDao;
    private static RepairUtil instance;

    private RepairUtil() {
        repairInfoDao = MyApp.getInstances().getDaoSession().getRepairInfoDao();
    }

    public static RepairUtil getInstance() {
        // Checked again inside the lock, so only the first thread to enter it builds the instance.
        if (instance == null) {
            synchronized (RepairUtil.class) {
                if (instance == null) {
                    instance = new RepairUtil();
                }
            }
        }
        return instance;
    }

    public void addContacts(RepairInfo model) {
        repairInfoDao.insertOrReplace(model);
    }

    public void deleteContacts(RepairInfo model) {
        repairInfoDao.delete(model);
    }

    public void updateContacts(RepairInfo model) {
        // update finds the row by id, so the model needs the non-null id it received on insert.
        repairInfoDao.update(model);
    }

    public List<RepairInfo> queryContacts() {
        // Detaching cached entities first makes the query return freshly built objects instead of
        // ones held in the identity scope.
        repairInfoDao.detachAll();
        // AUTOINCREMENT ids only grow, so ordering by id descending puts the task inserted last
        // with a new key first.
        return repairInfoDao.queryBuilder().orderDesc(RepairInfoDao.Properties.Id).build().list();
    }
}

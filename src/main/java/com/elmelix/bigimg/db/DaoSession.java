/*
 * Per-session holder of the three DAOs. The constructor clones each registered DaoConfig so that
 * this session gets its own identity scope. It then builds one DAO on each clone and registers
 * that DAO by entity class, so the session's generic entity calls can find it. clear empties all
 * three identity caches.
 */
package com.elmelix.bigimg.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig zoomInInfoDaoConfig;
    private final DaoConfig imageInfoDaoConfig;
    private final DaoConfig repairInfoDaoConfig;

    private final ZoomInInfoDao zoomInInfoDao;
    private final ImageInfoDao imageInfoDao;
    private final RepairInfoDao repairInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's shared config untouched. initIdentityScope then attaches a
        // scope of the requested type to this copy only.
        zoomInInfoDaoConfig = daoConfigMap.get(ZoomInInfoDao.class).clone();
        zoomInInfoDaoConfig.initIdentityScope(type);

        imageInfoDaoConfig = daoConfigMap.get(ImageInfoDao.class).clone();
        imageInfoDaoConfig.initIdentityScope(type);

        repairInfoDaoConfig = daoConfigMap.get(RepairInfoDao.class).clone();
        repairInfoDaoConfig.initIdentityScope(type);

        zoomInInfoDao = new ZoomInInfoDao(zoomInInfoDaoConfig, this);
        imageInfoDao = new ImageInfoDao(imageInfoDaoConfig, this);
        repairInfoDao = new RepairInfoDao(repairInfoDaoConfig, this);

        // Maps each entity class to its DAO, so base-session methods that take an entity object
        // can pick the right DAO from the object's class.
        registerDao(ZoomInInfo.class, zoomInInfoDao);
        registerDao(ImageInfo.class, imageInfoDao);
        registerDao(RepairInfo.class, repairInfoDao);
    }
    
    public void clear() {
        // Drops the cached entities, so later queries build fresh objects. Objects already handed
        // out keep their current field values.
        zoomInInfoDaoConfig.clearIdentityScope();
        imageInfoDaoConfig.clearIdentityScope();
        repairInfoDaoConfig.clearIdentityScope();
    }

    public ZoomInInfoDao getZoomInInfoDao() {
        return zoomInInfoDao;
    }

    public ImageInfoDao getImageInfoDao() {
        return imageInfoDao;
    }

    public RepairInfoDao getRepairInfoDao() {
        return repairInfoDao;
    }

}

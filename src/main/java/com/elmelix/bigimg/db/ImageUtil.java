/*
 * Lazily created singleton that wraps the ImageInfo DAO from the app's DaoSession to save, delete
 * and list saved image records by type.
 */
package com.elmelix.bigimg.db;

import com.elmelix.bigimg.base.MyApp;

import java.util.List;

/**
 * 已保存图片的记录
 */
public class ImageUtil {

    private ImageInfoDao imageInfoDao;
    private static ImageUtil instance;

    private ImageUtil() {
        imageInfoDao = MyApp.getInstances().getDaoSession().getImageInfoDao();
    }

    public static ImageUtil getInstance() {
        // Checked again inside the lock, so only the first thread to enter it builds the instance.
        if (instance == null) {
            synchronized (ImageUtil.class) {
                if (instance == null) {
                    instance = new ImageUtil();
                }
            }
        }
        return instance;
    }

    public void addContacts(ImageInfo model) {
        imageInfoDao.insertOrReplace(model);
    }

    public void deleteContact(long id) {
        imageInfoDao.deleteByKey(id);
    }

    /**
     * 某一类型的图片，新的在前
     */
    public List<ImageInfo> queryContacts(int type) {
        // Detaching cached entities first makes the query build fresh objects from the table
        // instead of returning copies held in the identity scope.
        imageInfoDao.detachAll();
        // Sorts newest time first and uses id to break ties between equal times. In SQLite, rows
        // with a NULL time come last in descending order.
        return imageInfoDao.queryBuilder().where(ImageInfoDao.Properties.Type.eq(type))
                .orderDesc(ImageInfoDao.Properties.Time, ImageInfoDao.Properties.Id).build().list();
    }
}

/*
 * Sets up the process-wide application object. onCreate runs an integrity check, publishes the
 * static instance, stores the package name through MainUtil and pre-initialises Umeng. initUmeng
 * completes the remaining SDK setup and opens the greenDAO database; getDaoSession opens it on
 * first use when initUmeng has not run (browse mode). A
 * static initialiser registers the default pull-to-refresh header and footer for every
 * SmartRefreshLayout.
 */
package com.elmelix.bigimg.base;

import android.database.sqlite.SQLiteDatabase;

import androidx.multidex.MultiDex;

import com.liulishuo.filedownloader.FileDownloader;
import com.elmelix.bigimg.R;
import com.elmelix.bigimg.db.DaoMaster;
import com.elmelix.bigimg.db.DaoSession;
import com.elmelix.bigimg.ui.ad.util.AdSdk;
import com.elmelix.bigimg.util.LogUtil;
import com.elmelix.bigimg.util.MD5Util;
import com.elmelix.bigimg.util.MainUtil;
import com.elmelix.bigimg.util.PackageUtil;
import com.elmelix.bigimg.widget.header_footer.MyRefreshFooter;
import com.elmelix.bigimg.widget.header_footer.MyRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApp extends SuperApplication {
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    /**
     * Assigned in onCreate, so it is null until the application object has been created;
     * getInstances returns this same field.
     */
    public static MyApp instances;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before instances is set and before any SDK or storage work, so a failed check ends
        // the process before anything else starts.
        safeCheck();
        instances = this;
        LogUtil.setDebug(false);
        MultiDex.install(this);
        MainUtil.getInstance().init(this);
        MainUtil.getInstance().putString("bao", PackageUtil.getPackageName(this));
        UMConfigure.preInit(this, PackageUtil.getUmengKey(this), PackageUtil.getChannel(this));
    }

    /**
     * Not called from onCreate; whoever calls it also triggers setDatabase.
     */
    public void initUmeng(){
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, PackageUtil.getChannel(this));
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        FileDownloader.setupOnApplicationOnCreate(this);
        setDatabase();
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        AdSdk.init(this, PackageUtil.getChannel(this), PackageUtil.getVersionCode(this), PackageUtil.getPackageName(this), PackageUtil.getAppName(this));
    }

    static {
        // Runs once when the class loads, so both creators are registered before any
        // SmartRefreshLayout builds its header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.transparent, R.color.grey9);//全局设置主题颜色
            MyRefreshHeader header = new MyRefreshHeader(context);
            header.setProgressResource(R.mipmap.loading);
            header.setDrawableProgressSize(20F);
            header.setTitleTextSize(13f);
            header.setTextSizeTime(11f);
            return header;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            MyRefreshFooter footer = new MyRefreshFooter(context);
            footer.setTextSizeTitle(13f);
            return footer;
        });
    }

    /**
     * 设置greenDao
     */
    private void setDatabase() {
        // DevOpenHelper opens or creates the database named image_zoom_in, and getWritableDatabase
        // creates the file on first use.
        mHelper = new DaoMaster.DevOpenHelper(this, "image_zoom_in", null);
        db = mHelper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，强烈建议大家在应用
        // 整个生命周期中使用 DaoMaster，所以一般我们将该连接
        //放在 Application 层
        mDaoMaster = new DaoMaster(db);
        // The session is built from the single DaoMaster held here, so every caller of
        // getDaoSession shares one connection.
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        if (mDaoSession == null) setDatabase();
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public static MyApp getInstances() {
        return instances;
    }

    @Override
    protected void onAppExit() {

    }

    /**
     * 安全检查
     */
    private void safeCheck() {
        // Hashes the value PackageUtil returns for this package with MD5 and ends the process
        // without any message when the digest differs from the fixed string.
        if (!MD5Util.encode(PackageUtil.getApplicationPackage(PackageUtil.getPackageName(MyApp.this), MyApp.this)).equals("ad8c03591f29a3b7f9bde4a8507c1773"))
            System.exit(0);
        exitDebug();
    }
}

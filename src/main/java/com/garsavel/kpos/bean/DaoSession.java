package com.garsavel.kpos.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final AIGoodsInfoBeanDao aIGoodsInfoBeanDao;
    private final DaoConfig aIGoodsInfoBeanDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        //这里需要注意！！！，在创建DaoSession时需要将配置对象作为参数传递到创建具体表的Dao对象中去。
        aIGoodsInfoBeanDaoConfig = daoConfigMap.get(AIGoodsInfoBeanDao.class).clone();
        // 根据会话类型初始化配置中的缓存作用域
        // None leaves no identity scope; Session gets one keyed by long or by object, as the key
        // type is numeric or not.
        aIGoodsInfoBeanDaoConfig.initIdentityScope(type);

        aIGoodsInfoBeanDao = new AIGoodsInfoBeanDao(aIGoodsInfoBeanDaoConfig, this);

        // Registered under AIGoodsInfoBean.class, the entity class, not the DAO class.
        registerDao(AIGoodsInfoBean.class, aIGoodsInfoBeanDao);
    }


    public void clear() {
        // With a None session there is no identity scope, so clear does nothing.
        aIGoodsInfoBeanDaoConfig.clearIdentityScope();

    }

    public AIGoodsInfoBeanDao getAIGoodsInfoBeanDao() {
        return aIGoodsInfoBeanDao;
    }


}

package com.garsavel.kpos.bean;

import java.util.Map;

import kh.b_2;
import kh.c_2;

import lh.a_2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

public class DaoSession extends AbstractDaoSession {

    private final AIGoodsInfoBeanDao aIGoodsInfoBeanDao;
    private final a_2 aIGoodsInfoBeanDaoConfig;

    public DaoSession(Database db, c_2 type, Map<Class<? extends AbstractDao<?, ?>>,
            a_2> daoConfigMap) {
        super(db);

        //这里需要注意！！！，在创建DaoSession时需要将配置对象作为参数传递到创建具体表的Dao对象中去。
        aIGoodsInfoBeanDaoConfig = new a_2(daoConfigMap.get(AIGoodsInfoBeanDao.class));
        // 根据会话类型初始化配置中的缓存作用域
        kh.a_2 identityScope;
        // For None, j stays null; for Session, the h flag picks between two instances; any other
        // type throws.
        if (type == c_2.None) {
            identityScope = null;
        } else {
            if (type != c_2.Session) {
                throw new IllegalArgumentException("Unsupported type: " + type);
            }
            identityScope = aIGoodsInfoBeanDaoConfig.h ? new b_2<>() : new l5.b_2(3);
        }
        aIGoodsInfoBeanDaoConfig.j = identityScope;

        aIGoodsInfoBeanDao = new AIGoodsInfoBeanDao(aIGoodsInfoBeanDaoConfig, this);

        // Registered under AIGoodsInfoBean.class, the entity class, not the DAO class.
        registerDao(AIGoodsInfoBean.class, aIGoodsInfoBeanDao);
    }


    public void clear() {
        kh.a_2 identityScope = aIGoodsInfoBeanDaoConfig.j;
        // With a None session j is null, so clear does nothing.
        if (identityScope != null) {
            identityScope.clear();
        }

    }

    public AIGoodsInfoBeanDao getAIGoodsInfoBeanDao() {
        return aIGoodsInfoBeanDao;
    }


}

/*
 * Keeps the links between external users and products (UserProductDO). Each row is wrapped in an
 * ExternUserProductVO by calling setDbData on a VO made with new. Links can be read by the pair of
 * product and user ids, by product, or by user. They are saved, deleted or cleared through the
 * ORMLite DAO from GenericDAO's helper. Each data method catches and prints its exceptions, so the
 * caller sees null, an empty list or no effect instead of an error.
 */
package com.zenrolia.mediktor.lib.data;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.model.data.UserProductDO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserProductVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;

import java.sql.SQLException;
import java.util.List;

public class ExternUserProductDAO extends GenericDAO {

    /**
     * Returns a blank UserProductDO after a refresh attempt by its id. A SQLException is printed
     * and the object is returned regardless.
     */
    public UserProductDO getNewUserProductData() {
        UserProductDO dbElem = new UserProductDO();
        try {
            Dao<UserProductDO,String> dao = this.getHelper().getEntityDao(UserProductDO.class);
            dao.refresh(dbElem);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dbElem;
    }

    public ExternUserProductVO getUserProductById(String productId, String externUserId) {
        ExternUserProductVO result=null;
        try {

            QueryBuilder<UserProductDO,String> queryBuilder = this.getHelper().getEntityDao(UserProductDO.class).queryBuilder();
            Where<UserProductDO, String> where = queryBuilder.where();
            where.eq("productId", productId);
            where.and();
            where.eq("externUserId", externUserId);
            PreparedQuery<UserProductDO> preparedQuery = queryBuilder.prepare();
            List<UserProductDO> dbList=this.getHelper().getEntityDao(UserProductDO.class).query(preparedQuery);
            // The first matching row is wrapped. Null is returned for no match or for a failed
            // query.
            if (dbList!=null && dbList.size()>0) {
                result = new ExternUserProductVO();
                result.setDbData(dbList.get(0));
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * productId is an int here but a String in getUserProductById, and both values go to eq on the
     * same productId column.
     */
    public ExternUserProductVL getUserProductsByProductId(int productId) {
        // The result list is created before the try, so a failed query returns it empty.
        ExternUserProductVL result=MediktorCoreApp.getInstance().getNewInstance(ExternUserProductVL.class);
        try {

            QueryBuilder<UserProductDO,String> queryBuilder = this.getHelper().getEntityDao(UserProductDO.class).queryBuilder();
            Where<UserProductDO, String> where = queryBuilder.where();
            where.eq("productId", productId);
            PreparedQuery<UserProductDO> preparedQuery = queryBuilder.prepare();
            List<UserProductDO> dbList=this.getHelper().getEntityDao(UserProductDO.class).query(preparedQuery);
            if (dbList!=null && dbList.size()>0) {
                for (UserProductDO dbElem : dbList) {
                    ExternUserProductVO vo = new ExternUserProductVO();
                    vo.setDbData(dbElem);
                    result.add(vo);
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }


    public ExternUserProductVL getUserProductsByUserId(String externUserId) {
        ExternUserProductVL result=MediktorCoreApp.getInstance().getNewInstance(ExternUserProductVL.class);
        try {

            QueryBuilder<UserProductDO,String> queryBuilder = this.getHelper().getEntityDao(UserProductDO.class).queryBuilder();
            Where<UserProductDO, String> where = queryBuilder.where();
            where.eq("externUserId", externUserId);
            PreparedQuery<UserProductDO> preparedQuery = queryBuilder.prepare();
            List<UserProductDO> dbList=this.getHelper().getEntityDao(UserProductDO.class).query(preparedQuery);
            if (dbList!=null && dbList.size()>0) {
                for (UserProductDO dbElem : dbList) {
                    ExternUserProductVO vo = new ExternUserProductVO();
                    vo.setDbData(dbElem);
                    result.add(vo);
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * createOrUpdate inserts or updates by id. A null dbData is skipped, and an exception is
     * only printed.
     */
    public void saveUserProduct(ExternUserProductVO vo) {
        UserProductDO dbData=vo.getDbData();
        if (dbData!=null) {
            try {
                this.getHelper().getEntityDao(UserProductDO.class).createOrUpdate(dbData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public void removeUserProduct(ExternUserProductVO vo) {
        UserProductDO dbData=vo.getDbData();
        if (dbData!=null) {
            try {
                // Deletes the row whose id matches the data object. Null data is skipped.
                this.getHelper().getEntityDao(UserProductDO.class).delete(dbData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void removeAllUserProducts() {
        try {
            // Removes all user-product rows and leaves the table in place.
            TableUtils.clearTable(this.getHelper().getConnectionSource(), UserProductDO.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Keeps the links between external users and specialties (UserSpecialtyDO). Each row is wrapped in
 * an ExternUserSpecialtyVO by calling setDbData on a new VO. The pair lookup filters on both
 * specialtyId and externUserId, and the list finders filter on one of them. Writes go through
 * createOrUpdate, delete and clearTable on the ORMLite helper from GenericDAO. Each data method
 * catches and prints its exceptions, so errors reach the caller only as null, an empty list or a
 * write that did not happen.
 */
package com.zenrolia.mediktor.lib.data;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.model.data.UserSpecialtyDO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserSpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserSpecialtyVO;

import java.sql.SQLException;
import java.util.List;

public class ExternUserSpecialtyDAO extends GenericDAO {

    /**
     * Returns a new UserSpecialtyDO after trying to refresh it from the row with its id. On
     * SQLException the trace is printed and the object is returned anyway.
     */
    public UserSpecialtyDO getNewUserSpecialtyData() {
        UserSpecialtyDO dbElem = new UserSpecialtyDO();
        try {
            Dao<UserSpecialtyDO,String> dao = this.getHelper().getEntityDao(UserSpecialtyDO.class);
            dao.refresh(dbElem);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dbElem;
    }

    public ExternUserSpecialtyVO getUserSpecialtyById(String specialtyId, String externUserId) {
        ExternUserSpecialtyVO result=null;
        try {

            QueryBuilder<UserSpecialtyDO,String> queryBuilder = this.getHelper().getEntityDao(UserSpecialtyDO.class).queryBuilder();
            Where<UserSpecialtyDO, String> where = queryBuilder.where();
            where.eq("specialtyId", specialtyId);
            where.and();
            where.eq("externUserId", externUserId);
            PreparedQuery<UserSpecialtyDO> preparedQuery = queryBuilder.prepare();
            List<UserSpecialtyDO> dbList=this.getHelper().getEntityDao(UserSpecialtyDO.class).query(preparedQuery);
            // Only the first matching row is used. Null covers both no match and a failed query.
            if (dbList!=null && dbList.size()>0) {
                result = new ExternUserSpecialtyVO();
                result.setDbData(dbList.get(0));
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public ExternUserSpecialtyVL getUserSpecialtysBySpecialtyId(String specialtyId) {
        // The list is created before the try, so a query failure returns it empty rather than
        // null.
        ExternUserSpecialtyVL result=MediktorCoreApp.getInstance().getNewInstance(ExternUserSpecialtyVL.class);
        try {

            QueryBuilder<UserSpecialtyDO,String> queryBuilder = this.getHelper().getEntityDao(UserSpecialtyDO.class).queryBuilder();
            Where<UserSpecialtyDO, String> where = queryBuilder.where();
            where.eq("specialtyId", specialtyId);
            PreparedQuery<UserSpecialtyDO> preparedQuery = queryBuilder.prepare();
            List<UserSpecialtyDO> dbList=this.getHelper().getEntityDao(UserSpecialtyDO.class).query(preparedQuery);
            if (dbList!=null && dbList.size()>0) {
                for (UserSpecialtyDO dbElem : dbList) {
                    ExternUserSpecialtyVO vo = new ExternUserSpecialtyVO();
                    vo.setDbData(dbElem);
                    result.add(vo);
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }


    public ExternUserSpecialtyVL getUserSpecialtysByUserId(String externUserId) {
        ExternUserSpecialtyVL result=MediktorCoreApp.getInstance().getNewInstance(ExternUserSpecialtyVL.class);
        try {

            QueryBuilder<UserSpecialtyDO,String> queryBuilder = this.getHelper().getEntityDao(UserSpecialtyDO.class).queryBuilder();
            Where<UserSpecialtyDO, String> where = queryBuilder.where();
            where.eq("externUserId", externUserId);
            PreparedQuery<UserSpecialtyDO> preparedQuery = queryBuilder.prepare();
            List<UserSpecialtyDO> dbList=this.getHelper().getEntityDao(UserSpecialtyDO.class).query(preparedQuery);
            if (dbList!=null && dbList.size()>0) {
                for (UserSpecialtyDO dbElem : dbList) {
                    ExternUserSpecialtyVO vo = new ExternUserSpecialtyVO();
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
    public void saveUserSpecialty(ExternUserSpecialtyVO vo) {
        UserSpecialtyDO dbData=vo.getDbData();
        if (dbData!=null) {
            try {
                this.getHelper().getEntityDao(UserSpecialtyDO.class).createOrUpdate(dbData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public void removeUserSpecialty(ExternUserSpecialtyVO vo) {
        UserSpecialtyDO dbData=vo.getDbData();
        if (dbData!=null) {
            try {
                // Deletes by the data object's id. Null data is skipped without touching the
                // database.
                this.getHelper().getEntityDao(UserSpecialtyDO.class).delete(dbData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void removeAllUserSpecialtys() {
        try {
            // Deletes every user-specialty row but keeps the table.
            TableUtils.clearTable(this.getHelper().getConnectionSource(), UserSpecialtyDO.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}

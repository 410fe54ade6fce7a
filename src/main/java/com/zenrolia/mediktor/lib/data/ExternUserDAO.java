/*
 * Reads and writes user rows through the ORMLite DAO for UserDO that the helper from GenericDAO
 * supplies. Each row is wrapped in an ExternUserVO, whose setDbData holds the row. Lookups filter
 * on the externUserId column, while saves and deletes pass the VO's data object straight to the
 * DAO. Every data method catches and prints its own exceptions, so a failed read looks the same as
 * an empty one: null from the single lookup and an empty list from getAllUsers.
 */
package com.zenrolia.mediktor.lib.data;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.model.data.UserDO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;

import java.sql.SQLException;
import java.util.List;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class ExternUserDAO extends GenericDAO {

    /**
     * Creates a blank UserDO and asks the DAO to refresh it from the row that has its id. If
     * refresh throws SQLException, the trace is printed and the same object is still returned.
     */
    public UserDO getNewUserData() {
        UserDO dbElem = new UserDO();
        try {
            Dao<UserDO,String> dao = this.getHelper().getEntityDao(UserDO.class);
            dao.refresh(dbElem);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dbElem;
    }

    public ExternUserVO getUserById(String userId) {
        ExternUserVO result=null;
        try {

            QueryBuilder<UserDO,String> queryBuilder = this.getHelper().getEntityDao(UserDO.class).queryBuilder();
            Where<UserDO, String> where = queryBuilder.where();
            where.eq("externUserId", userId);
            PreparedQuery<UserDO> preparedQuery = queryBuilder.prepare();
            List<UserDO> dbList=this.getHelper().getEntityDao(UserDO.class).query(preparedQuery);
            // Only the first matching row is used, and with no ORDER BY the database decides which
            // row comes first when several share an externUserId. Null is returned both when
            // nothing matches and when the query throws.
            if (dbList!=null && dbList.size()>0) {
                result = MediktorCoreApp.getInstance().getNewInstance(ExternUserVO.class);
                result.setDbData(dbList.get(0));
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public ExternUserVL getAllUsers() {
        ExternUserVL result=new ExternUserVL();
        try {

            QueryBuilder<UserDO,String> queryBuilder = this.getHelper().getEntityDao(UserDO.class).queryBuilder();
            // There is no where clause, so the prepared query selects every row of the UserDO
            // table.
            PreparedQuery<UserDO> preparedQuery = queryBuilder.prepare();
            List<UserDO> dbList=this.getHelper().getEntityDao(UserDO.class).query(preparedQuery);
            if (dbList!=null && dbList.size()>0) {
                for (UserDO dbElem : dbList) {
                    // Unlike getUserById, each VO here is built with new rather than through
                    // MediktorCoreApp.getNewInstance.
                    ExternUserVO vo = new ExternUserVO();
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
     * createOrUpdate inserts when no row with this id exists and updates the row otherwise. A null
     * dbData is skipped and any exception is only printed, so the caller cannot tell whether the
     * write happened.
     */
    public void saveUser(ExternUserVO externUserVO) {
        UserDO dbData=externUserVO.getDbData();
        if (dbData!=null) {
            try {
                this.getHelper().getEntityDao(UserDO.class).createOrUpdate(dbData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public void removeUser(ExternUserVO externUserVO) {
        UserDO dbData=externUserVO.getDbData();
        if (dbData!=null) {
            try {
                // delete removes the row matching the data object's id. A VO whose dbData is null
                // sends nothing to the database.
                this.getHelper().getEntityDao(UserDO.class).delete(dbData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void removeAllUsers() {
        try {
            // clearTable deletes all rows but leaves the table itself in place.
            TableUtils.clearTable(this.getHelper().getConnectionSource(), UserDO.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processMessage(RFMessageNotifyParams notifyParams, RFMessage message) {

        message.hasError();
    }

}

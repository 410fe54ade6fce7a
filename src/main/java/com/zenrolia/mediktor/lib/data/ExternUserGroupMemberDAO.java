/*
 * Stores group membership rows (GroupUserDO), each of which links an externUserGroupId to an
 * externUserId, and wraps them in ExternUserGroupMemberVO objects built from the row. Members can
 * be fetched by the pair of ids, by group or by user. They can be saved, deleted one by one, or
 * cleared all at once. Failures are printed rather than thrown, so the caller receives null or an
 * empty list.
 */
package com.zenrolia.mediktor.lib.data;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.model.data.GroupUserDO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupMemberVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupMemberVO;

import java.sql.SQLException;
import java.util.List;

public class ExternUserGroupMemberDAO extends GenericDAO {

    /**
     * Builds a blank GroupUserDO and tries to refresh it from the row with its id. On SQLException
     * the trace is printed and the object is still returned.
     */
    public GroupUserDO getNewGroupUserData() {
        GroupUserDO dbElem = new GroupUserDO();
        try {
            Dao<GroupUserDO,String> dao = this.getHelper().getEntityDao(GroupUserDO.class);
            dao.refresh(dbElem);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dbElem;
    }

    public ExternUserGroupMemberVO getGroupUserById(String externUserGroupId, String externUserId) {
        ExternUserGroupMemberVO result=null;
        try {

            QueryBuilder<GroupUserDO,String> queryBuilder = this.getHelper().getEntityDao(GroupUserDO.class).queryBuilder();
            Where<GroupUserDO, String> where = queryBuilder.where();
            where.eq("externUserGroupId", externUserGroupId);
            where.and();
            where.eq("externUserId", externUserId);
            PreparedQuery<GroupUserDO> preparedQuery = queryBuilder.prepare();
            List<GroupUserDO> dbList=this.getHelper().getEntityDao(GroupUserDO.class).query(preparedQuery);
            // Only the first match is wrapped, and any other rows with the same pair are ignored.
            // Null means either no match or a failed query.
            if (dbList!=null && dbList.size()>0) {
                result = new ExternUserGroupMemberVO(dbList.get(0));
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public ExternUserGroupMemberVL getGroupUsersByGroupId(String externUserGroupId) {
        // The list comes from getNewInstance before the try, so a failed query returns it empty.
        ExternUserGroupMemberVL result=MediktorCoreApp.getInstance().getNewInstance(ExternUserGroupMemberVL.class);
        try {

            QueryBuilder<GroupUserDO,String> queryBuilder = this.getHelper().getEntityDao(GroupUserDO.class).queryBuilder();
            Where<GroupUserDO, String> where = queryBuilder.where();
            where.eq("externUserGroupId", externUserGroupId);
            PreparedQuery<GroupUserDO> preparedQuery = queryBuilder.prepare();
            List<GroupUserDO> dbList=this.getHelper().getEntityDao(GroupUserDO.class).query(preparedQuery);
            if (dbList!=null && dbList.size()>0) {
                for (GroupUserDO dbElem : dbList) {
                    ExternUserGroupMemberVO groupmember = new ExternUserGroupMemberVO(dbElem);
                    result.add(groupmember);
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public ExternUserGroupMemberVL getGroupUsersByUserId(String externUserId) {
        ExternUserGroupMemberVL result=MediktorCoreApp.getInstance().getNewInstance(ExternUserGroupMemberVL.class);
        try {

            QueryBuilder<GroupUserDO,String> queryBuilder = this.getHelper().getEntityDao(GroupUserDO.class).queryBuilder();
            Where<GroupUserDO, String> where = queryBuilder.where();
            where.eq("externUserId", externUserId);
            PreparedQuery<GroupUserDO> preparedQuery = queryBuilder.prepare();
            List<GroupUserDO> dbList=this.getHelper().getEntityDao(GroupUserDO.class).query(preparedQuery);
            if (dbList!=null && dbList.size()>0) {
                for (GroupUserDO dbElem : dbList) {
                    ExternUserGroupMemberVO groupmember = new ExternUserGroupMemberVO(dbElem);
                    result.add(groupmember);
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
    public void saveGroupUser(ExternUserGroupMemberVO vo) {
        GroupUserDO dbData=vo.getDbData();
        if (dbData!=null) {
            try {
                this.getHelper().getEntityDao(GroupUserDO.class).createOrUpdate(dbData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public void removeGroupUser(ExternUserGroupMemberVO vo) {
        GroupUserDO dbData=vo.getDbData();
        if (dbData!=null) {
            try {
                // delete works by the id field of the membership data object as ORMLite maps it. A
                // VO with null data is skipped.
                this.getHelper().getEntityDao(GroupUserDO.class).delete(dbData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void removeAllGroupUsers() {
        try {
            // Removes every membership row while keeping the table.
            TableUtils.clearTable(this.getHelper().getConnectionSource(), GroupUserDO.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Queries and maintains group rows (GroupDO) and wraps each one in an ExternUserGroupVO built from
 * the row. Several results are collected into an ExternUserGroupVL obtained from
 * MediktorCoreApp.getNewInstance. The finders filter on externUserGroupId, status and productId,
 * and one pages through closed groups by close date. getGroupsWithMember joins through GroupUserDO
 * membership rows in code rather than in SQL, calling getGroupById once for each membership.
 * Exceptions are caught and printed in every data method, so callers get null or a list instead of
 * an error.
 */
package com.zenrolia.mediktor.lib.data;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.model.data.GroupDO;
import com.zenrolia.mediktor.lib.model.data.GroupUserDO;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;

import java.sql.SQLException;
import java.util.List;

public class ExternUserGroupDAO extends GenericDAO {

    /**
     * Returns a new GroupDO after trying to refresh it from the row with its id. A SQLException is
     * printed and the object is returned anyway.
     */
    public GroupDO getNewGroupData() {
        GroupDO dbElem = new GroupDO();
        try {
            Dao<GroupDO,String> dao = this.getHelper().getEntityDao(GroupDO.class);
            dao.refresh(dbElem);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dbElem;
    }

    public ExternUserGroupVO getGroupById(String externUserGroupId) {
        ExternUserGroupVO result=null;
        try {

            QueryBuilder<GroupDO,String> queryBuilder = this.getHelper().getEntityDao(GroupDO.class).queryBuilder();
            Where<GroupDO, String> where = queryBuilder.where();
            where.eq("externUserGroupId", externUserGroupId);
            PreparedQuery<GroupDO> preparedQuery = queryBuilder.prepare();
            List<GroupDO> dbList=this.getHelper().getEntityDao(GroupDO.class).query(preparedQuery);
            // Only the first match is used. The result is null when no row has this
            // externUserGroupId or when the query fails.
            if (dbList!=null && dbList.size()>0) {
                result = new ExternUserGroupVO(dbList.get(0));
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public ExternUserGroupVL getGroupsWithMember(String externUserId) {
        // The list is created before the try, so a failed query returns it empty rather than null.
        ExternUserGroupVL result=MediktorCoreApp.getInstance().getNewInstance(ExternUserGroupVL.class);
        try {

            QueryBuilder<GroupUserDO,String> queryBuilder = this.getHelper().getEntityDao(GroupUserDO.class).queryBuilder();
            Where<GroupUserDO, String> where = queryBuilder.where();
            where.eq("externUserId", externUserId);
            PreparedQuery<GroupUserDO> preparedQuery = queryBuilder.prepare();
            List<GroupUserDO> dbList=this.getHelper().getEntityDao(GroupUserDO.class).query(preparedQuery);
            if (dbList!=null && dbList.size()>0) {
                // There is one extra query per membership row. For example, a user in 3 groups
                // costs 1 + 3 queries, and the groups come back in membership-row order.
                for (GroupUserDO vo : dbList) {
                    result.add(this.getGroupById(vo.getExternUserGroupId()));
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public ExternUserGroupVL getGroupsWithStatus(GroupStatus groupStatus) {
        ExternUserGroupVL result=MediktorCoreApp.getInstance().getNewInstance(ExternUserGroupVL.class);
        try {

            QueryBuilder<GroupDO,String> queryBuilder = this.getHelper().getEntityDao(GroupDO.class).queryBuilder();
            Where<GroupDO, String> where = queryBuilder.where();
            where.eq("status", groupStatus);
            PreparedQuery<GroupDO> preparedQuery = queryBuilder.prepare();
            List<GroupDO> dbList=this.getHelper().getEntityDao(GroupDO.class).query(preparedQuery);
            if (dbList!=null && dbList.size()>0) {
                for (GroupDO dbElem : dbList) {
                    ExternUserGroupVO group = new ExternUserGroupVO(dbElem);
                    result.add(group);
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public ExternUserGroupVL getClosedGroupsOrderedByCloseDate(Long limit, Long offset) {
        ExternUserGroupVL result=MediktorCoreApp.getInstance().getNewInstance(ExternUserGroupVL.class);
        try {

            QueryBuilder<GroupDO,String> queryBuilder = this.getHelper().getEntityDao(GroupDO.class).queryBuilder();
            Where<GroupDO, String> where = queryBuilder.where();
            where.eq("status", GroupStatus.CLOSED);
            // Sorting on closeDate is descending, so the most recently closed group comes first.
            queryBuilder.orderBy("closeDate", false);
            // For example, with limit 10 and offset 20 the query skips the 20 newest closed groups
            // and returns at most the next 10.
            queryBuilder.limit(limit);
            queryBuilder.offset(offset);
            PreparedQuery<GroupDO> preparedQuery = queryBuilder.prepare();
            List<GroupDO> dbList=this.getHelper().getEntityDao(GroupDO.class).query(preparedQuery);
            if (dbList!=null && dbList.size()>0) {
                for (GroupDO dbElem : dbList) {
                    ExternUserGroupVO group = new ExternUserGroupVO(dbElem);
                    result.add(group);
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * This has the same shape as getGroupsWithStatus, with a product filter added to the status
     * filter.
     */
    public ExternUserGroupVL getRTCGroupsWithStatus(GroupStatus groupStatus) {
        ExternUserGroupVL result=MediktorCoreApp.getInstance().getNewInstance(ExternUserGroupVL.class);
        try {

            QueryBuilder<GroupDO,String> queryBuilder = this.getHelper().getEntityDao(GroupDO.class).queryBuilder();
            Where<GroupDO, String> where = queryBuilder.where();
            // status matches and productId is "5" or "6"
            where.and(where.eq("status", groupStatus),
                    where.or(where.eq("productId", "5"), where.eq("productId", "6")));
            PreparedQuery<GroupDO> preparedQuery = queryBuilder.prepare();
            List<GroupDO> dbList=this.getHelper().getEntityDao(GroupDO.class).query(preparedQuery);
            if (dbList!=null && dbList.size()>0) {
                for (GroupDO dbElem : dbList) {
                    ExternUserGroupVO group = new ExternUserGroupVO(dbElem);
                    result.add(group);
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public ExternUserGroupVL getAllGroups() {
        ExternUserGroupVL result=MediktorCoreApp.getInstance().getNewInstance(ExternUserGroupVL.class);
        try {

            QueryBuilder<GroupDO,String> queryBuilder = this.getHelper().getEntityDao(GroupDO.class).queryBuilder();
            // Without a where clause, every GroupDO row is returned in the order the database
            // gives.
            PreparedQuery<GroupDO> preparedQuery = queryBuilder.prepare();
            List<GroupDO> dbList=this.getHelper().getEntityDao(GroupDO.class).query(preparedQuery);
            if (dbList!=null && dbList.size()>0) {
                for (GroupDO dbElem : dbList) {
                    ExternUserGroupVO group = new ExternUserGroupVO(dbElem);
                    result.add(group);
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * createOrUpdate inserts or updates by id. A null dbData is skipped, and an exception is
     * logged but not passed to the caller.
     */
    public void saveGroup(ExternUserGroupVO vo) {
        GroupDO dbData=vo.getDbData();
        if (dbData!=null) {
            try {
                this.getHelper().getEntityDao(GroupDO.class).createOrUpdate(dbData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public void removeGroup(ExternUserGroupVO vo) {
        GroupDO dbData=vo.getDbData();
        if (dbData!=null) {
            try {
                // Deletes by the id of the group's data object. A VO without data is ignored.
                this.getHelper().getEntityDao(GroupDO.class).delete(dbData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void removeAllGroups() {
        try {
            // Clears every row of the GroupDO table only. Membership rows are cleared by
            // removeAllGroupUsers in ExternUserGroupMemberDAO.
            TableUtils.clearTable(this.getHelper().getConnectionSource(), GroupDO.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}

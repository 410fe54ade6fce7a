package com.zenrolia.mediktor.lib.data;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.model.data.SessionDO;
import com.zenrolia.mediktor.lib.model.vl.SessionVL;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/** Access class to operate with the sessions database */
public class SessionDAO extends GenericDAO {

	/**
	 * Returns a SessionVL with all concluded Sessions stored in Database with
	 * flag "active" in true, filtered by "phase"
	 * 
	 * @return wrapper list with the concluded Sessions stored
	 */
	public SessionVL getAllConcludedSessions() {
		SessionVO vo;
		SessionDO data;

		// Any exception is only logged, so callers get an empty list, never null, both when no row
		// matches and when the query fails.
		SessionVL list = new SessionVL();

		try {
			QueryBuilder<SessionDO, ?> queryBuilder = GenericDAO.getHelper()
					.getEntityDao(SessionDO.class).queryBuilder();
			// The column names in these filters are plain strings, so renaming a field of
			// SessionDO is not caught at compile time.
			Where<SessionDO, ?> where = queryBuilder.where();
			where.eq("active", true);
			where.and();
			where.ne("phase", 0);
			PreparedQuery<SessionDO> preparedQuery = queryBuilder.prepare();

			List<SessionDO> aux = GenericDAO.getHelper()
					.getEntityDao(SessionDO.class).query(preparedQuery);
			if (aux != null && aux.size() > 0) {

				Iterator<SessionDO> it = aux.iterator();
				while (it.hasNext()) {
					data = it.next();
					vo = MediktorCoreApp.getInstance()
							.getNewInstance(SessionVO.class);
					vo.setDbData(data);
					list.add(vo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Returns a SessionVL with all Sessions stored in Database
	 * 
	 * @return wrapper list with all Session stored
	 */
	public SessionVL getAllSessions() {
		SessionVO vo;
		SessionDO data;

		// Same contract as above: an empty list, never null, when there are no rows or when any
		// exception is thrown.
		SessionVL list = MediktorCoreApp.getInstance()
				.getNewInstance(SessionVL.class);

		try {
			QueryBuilder<SessionDO, ?> queryBuilder = GenericDAO.getHelper()
					.getEntityDao(SessionDO.class).queryBuilder();
			PreparedQuery<SessionDO> preparedQuery = queryBuilder.prepare();

			List<SessionDO> aux = GenericDAO.getHelper()
					.getEntityDao(SessionDO.class).query(preparedQuery);
			if (aux != null && aux.size() > 0) {

				for (Iterator<SessionDO> i = aux.iterator(); i.hasNext();) {
					data = i.next();
					vo = new SessionVO();
					vo.setDbData(data);
					list.add(vo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;

	}

	/**
	 * Returns a new SessionDO
	 * 
	 * The session is created on the database in order to assign a new ID.
	 * 
	 * @return SessionDO the new session data stored in the database
	 */
	public SessionDO getNewSessionData() {
		SessionDO data = new SessionDO();
		try {
			// An SQLException is only logged and the same object is still returned, so the result
			// does not show whether the database call succeeded.
			GenericDAO.getHelper().getEntityDao(SessionDO.class).create(data);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Returns a Session searching by the id
	 * 
	 * @param sessionId
	 *            is the id of the session
	 * @return SessionVO the Session stored in the database
	 */
	public SessionVO getSessionById(String sessionId) {
		SessionVO vo = null;
		SessionDO data;

		try {
			QueryBuilder<SessionDO, ?> queryBuilder = GenericDAO.getHelper()
					.getEntityDao(SessionDO.class).queryBuilder();
			Where<SessionDO, ?> where = queryBuilder.where();
			where.eq("sessionId", sessionId);
			PreparedQuery<SessionDO> preparedQuery = queryBuilder.prepare();
			List<SessionDO> aux = GenericDAO.getHelper()
					.getEntityDao(SessionDO.class).query(preparedQuery);
			// If several rows share the id, only the first is used. No match, or any exception,
			// yields null.
			if (aux != null && aux.size() > 0) {
				vo = MediktorCoreApp.getInstance().getNewInstance(
						SessionVO.class);
				data = aux.get(0);
				vo.setDbData(data);
			} else {
				vo = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vo;
	}

	/** Remove all Sessions from Database */
	public void removeAllSessions() {
		try {
			// An SQLException is logged and the method returns normally, so callers cannot tell
			// whether the table was affected.
			TableUtils.clearTable(GenericDAO.getHelper().getConnectionSource(),
					SessionDO.class);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Remove from the database the session passed by param
	 * 
	 * @param article
	 *            is the SessionVO to remove from the database
	 */
	public void removeSession(SessionVO article) {
		// A SessionVO without database data is ignored. A null argument throws
		// NullPointerException here.
		SessionDO data = article.getDbData();
		if (data == null) {
			return;
		}

		try {
			// Borramos de BD
			GenericDAO.getHelper().getEntityDao(SessionDO.class).delete(data);
		} catch (Exception e) {
			// Failures are swallowed without logging, so callers cannot tell that the removal did
			// not happen.
			return;
		}
	}

	/**
	 * Save in the database the session passed by param
	 * 
	 * @param article
	 *            is the SessionVO to save on the database
	 */
	public void saveSession(SessionVO article) {
		SessionDO data = article.getDbData();
		if (data == null) {
			return;
		}

		try {
			// Guardamos en BD
			GenericDAO.getHelper().getEntityDao(SessionDO.class).createOrUpdate(data);
		} catch (Exception e) {
			// The error is logged but not rethrown, so the caller gets no signal that the save
			// failed.
			e.printStackTrace();
			return;
		}
	}

}

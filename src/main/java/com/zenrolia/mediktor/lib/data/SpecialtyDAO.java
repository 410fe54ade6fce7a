package com.zenrolia.mediktor.lib.data;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.model.data.SpecialtyDO;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * Access class to operate with the specialties database. Every method handles its own exceptions:
 * reads return an empty list or null instead of throwing, and writes give no sign of failure.
 */
public class SpecialtyDAO extends GenericDAO {

	/**
	 * Returns a SpecialtyVL with all Specialtys stored in Database
	 * 
	 * @return wrapper list with all Specialty stored
	 */
	public SpecialtyVL getAll() {
		SpecialtyVO vo;
		SpecialtyDO data;

		// The result is an empty list, never null, when the table is empty or when the query
		// throws.
		SpecialtyVL list = MediktorCoreApp.getInstance()
				.getNewInstance(SpecialtyVL.class);

		try {
			QueryBuilder<SpecialtyDO, ?> queryBuilder = GenericDAO.getHelper()
					.getEntityDao(SpecialtyDO.class).queryBuilder();
			PreparedQuery<SpecialtyDO> preparedQuery = queryBuilder.prepare();

			List<SpecialtyDO> aux = GenericDAO.getHelper()
					.getEntityDao(SpecialtyDO.class).query(preparedQuery);
			if (aux != null && aux.size() > 0) {

				for (Iterator<SpecialtyDO> i = aux.iterator(); i.hasNext();) {
					data = i.next();
					vo = new SpecialtyVO();
					vo.setDbData(data);
					list.add(vo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;

	}
	
	/** Returns the active home sections ordered by "shownOrder" */
	public SpecialtyVL getAllHomeSections() {
		SpecialtyVO vo;
		SpecialtyDO data;

		SpecialtyVL list = MediktorCoreApp.getInstance().getNewInstance(SpecialtyVL.class);

		try {
			QueryBuilder<SpecialtyDO, ?> queryBuilder = GenericDAO.getHelper().getEntityDao(SpecialtyDO.class).queryBuilder();
			
			// The column names used here are plain strings, so a renamed SpecialtyDO field only
			// shows up when this runs.
			Where<SpecialtyDO, ?> where = queryBuilder.where();
			where.eq("isHomeSection", true);
			where.and();
			where.eq("isActive", true);
			queryBuilder.orderBy("shownOrder", true);
			
			PreparedQuery<SpecialtyDO> preparedQuery = queryBuilder.prepare();

			List<SpecialtyDO> aux = GenericDAO.getHelper()
					.getEntityDao(SpecialtyDO.class).query(preparedQuery);
			if (aux != null && aux.size() > 0) {

				for (Iterator<SpecialtyDO> i = aux.iterator(); i.hasNext();) {
					data = i.next();
					vo = new SpecialtyVO();
					vo.setDbData(data);
					list.add(vo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;

	}

	/** Returns the active entries flagged as specialty */
	public SpecialtyVL getAllSpecialtys() {
		SpecialtyVO vo;
		SpecialtyDO data;

		SpecialtyVL list = MediktorCoreApp.getInstance()
				.getNewInstance(SpecialtyVL.class);

		try {
			QueryBuilder<SpecialtyDO, ?> queryBuilder = GenericDAO.getHelper()
					.getEntityDao(SpecialtyDO.class).queryBuilder();

			// Same string column names as above. A failure here returns an empty list, not null.
			Where<SpecialtyDO, ?> where = queryBuilder.where();
			where.eq("isSpecialty", true);
			where.and();
			where.eq("isActive", true);
			PreparedQuery<SpecialtyDO> preparedQuery = queryBuilder.prepare();

			List<SpecialtyDO> aux = GenericDAO.getHelper()
					.getEntityDao(SpecialtyDO.class).query(preparedQuery);
			if (aux != null && aux.size() > 0) {

				for (Iterator<SpecialtyDO> i = aux.iterator(); i.hasNext();) {
					data = i.next();
					vo = new SpecialtyVO();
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
	 * Returns a new SpecialtyDO
	 * 
	 * The specialty is created on the database in order to assign a new ID.
	 * 
	 * @return SpecialtyDO the new specialty data stored in the database
	 */
	public SpecialtyDO getNewSpecialtyData() {
		SpecialtyDO data = new SpecialtyDO();
		try {
			// An SQLException is only logged and the object is returned anyway, so callers cannot
			// use the result to tell whether it was stored.
			GenericDAO.getHelper().getEntityDao(SpecialtyDO.class).create(data);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Returns a Specialty searching by the id
	 * 
	 * @param specialtyId
	 *            is the id of the specialty
	 * @return SpecialtyVO the Specialty stored in the database
	 */
	public SpecialtyVO getSpecialtyById(String specialtyId) {
		SpecialtyVO vo = null;
		SpecialtyDO data;

		try {
			QueryBuilder<SpecialtyDO, ?> queryBuilder = GenericDAO.getHelper()
					.getEntityDao(SpecialtyDO.class).queryBuilder();
			Where<SpecialtyDO, ?> where = queryBuilder.where();
			where.eq("specialtyId", specialtyId);
			PreparedQuery<SpecialtyDO> preparedQuery = queryBuilder.prepare();
			List<SpecialtyDO> aux = GenericDAO.getHelper()
					.getEntityDao(SpecialtyDO.class).query(preparedQuery);
			// Only the first matching row is used. No match, or any exception during the query,
			// yields null.
			if (aux != null && aux.size() > 0) {
				vo = MediktorCoreApp.getInstance()
						.getNewInstance(SpecialtyVO.class);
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

	/** Remove all Specialtys from Database */
	public void removeAllSpecialtys() {
		try {
			// An SQLException is logged and swallowed, so callers cannot tell whether the table
			// was affected.
			TableUtils.clearTable(GenericDAO.getHelper().getConnectionSource(),
					SpecialtyDO.class);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Remove from the database the specialty passed by param
	 * 
	 * @param specialty
	 *            is the SpecialtyVO to remove from the database
	 */
	public void removeSpecialty(SpecialtyVO specialty) {
		// A SpecialtyVO without database data is ignored. A null argument throws
		// NullPointerException here.
		SpecialtyDO data = specialty.getDbData();
		if (data == null) {
			return;
		}

		try {
			// Borramos de BD
			GenericDAO.getHelper().getEntityDao(SpecialtyDO.class).delete(data);
		} catch (Exception e) {
			// Failures are swallowed without logging, so a failed removal is invisible to callers.
			return;
		}
	}

	/**
	 * Save in the database the specialty passed by param
	 * 
	 * @param specialty
	 *            is the SpecialtyVO to save on the database
	 */
	public void saveSpecialty(SpecialtyVO specialty) {
		SpecialtyDO data = specialty.getDbData();
		if (data == null) {
			return;
		}

		try {
			// Guardamos en BD
			GenericDAO.getHelper().getEntityDao(SpecialtyDO.class).createOrUpdate(data);
		} catch (Exception e) {
			// As in saveSession, the exception is only logged, not passed to the caller.
			e.printStackTrace();
			return;
		}
	}

}

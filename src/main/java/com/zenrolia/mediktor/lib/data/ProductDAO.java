/*
 * Stores and loads ProductDO rows through the entity dao of the shared helper, wrapping each row
 * in a ProductVO through setDbData. Every method catches its own errors and only prints them.
 * Callers therefore see an empty list, a null product, or a row left unchanged instead of an
 * exception.
 */
package com.zenrolia.mediktor.lib.data;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.model.data.ProductDO;
import com.zenrolia.mediktor.lib.model.vl.ProductVL;
import com.zenrolia.mediktor.lib.model.vo.ProductVO;

import java.sql.SQLException;
import java.util.List;

public class ProductDAO extends GenericDAO {

	
	public ProductVL getAllProducts() {
		
		// Created before the query, so a failure still returns this list, either empty or filled
		// up to the failing row.
		ProductVL resultProductList = MediktorCoreApp.getInstance().getNewInstance(ProductVL.class);
		
		try {
			
			Dao<ProductDO,Integer> daoProducts = getHelper().getEntityDao(ProductDO.class);
			
			QueryBuilder<ProductDO,Integer> queryBuilderListProducts = daoProducts.queryBuilder();
			
			PreparedQuery<ProductDO> preparedQuery = queryBuilderListProducts.prepare();

			List<ProductDO> list = daoProducts.query(preparedQuery);
			
			
			// An empty table leaves the result list empty rather than null.
			if(list!=null && list.size()>0) {
				
				ProductVO productVO;
				
				for( ProductDO df : list ) {
					
					productVO = new ProductVO();
					productVO.setDbData(df);

					resultProductList.add(productVO);
				}
			}
			

		} catch (Exception e) {

			e.printStackTrace();

		}

		
		return resultProductList;

	}
	
	
	
	/**
	 * Inserts a blank row at once and returns its object. If the insert fails, the object is still
	 * returned but is not stored.
	 */
	public ProductDO getNewProductData() {

		ProductDO pdo = new ProductDO();

		try {
			Dao<ProductDO,Integer> dao = getHelper().getEntityDao(ProductDO.class);
			dao.create(pdo);
		} catch (SQLException e) {
			e.printStackTrace();

		}

		return pdo;
	}
	
	public ProductVO getProductById(String id) {

		ProductVO mvo = null;

		try {

			Dao<ProductDO,Integer> dao = getHelper().getEntityDao(ProductDO.class);


			QueryBuilder<ProductDO,Integer> queryBuilder = dao.queryBuilder();
			// Matches the productId column against id. When several rows match, only the first one
			// listed is used.
			Where<ProductDO,Integer>  where = queryBuilder.where();

			where.eq("productId", id);
		


			PreparedQuery<ProductDO> preparedQuery = queryBuilder.prepare();

			List<ProductDO> list = dao.query(preparedQuery);

			// No match, or a failed query, leaves mvo null.
			if(list!=null && list.size()>0) {

				mvo = MediktorCoreApp.getInstance().getNewInstance(ProductVO.class);
				mvo.setDbData(list.get(0));

			}


		} catch (Exception e1) {

			e1.printStackTrace();

		}


		return mvo;

	}
	

	public void removeAllProducts() {

		try {

			// Deletes every row of the ProductDO table while keeping the table itself.
			TableUtils.clearTable(getHelper().getConnectionSource(), ProductDO.class);
		} catch (SQLException e) {
			e.printStackTrace();

		}
	}

	public void removeProduct(ProductVO pvo) {

		// Does nothing when getDbData() returns null, and delete errors are only printed.
		ProductDO pdo = pvo.getDbData();

		if(pdo!=null) {
			try {
				Dao<ProductDO,Integer> dao = getHelper().getEntityDao(ProductDO.class);
				dao.delete(pdo);
			} catch (Exception e) { e.printStackTrace(); }

		}
	}
	public void saveProduct(ProductVO pvo) {

		// Update only, so a product not created through getNewProductData is never stored. Errors
		// are only printed.
		ProductDO pdo = pvo.getDbData();

		if(pdo!=null) {
			try {
				Dao<ProductDO,Integer> dao = getHelper().getEntityDao(ProductDO.class);
				dao.update(pdo);
			} catch (Exception e) { e.printStackTrace(); }

		}
	}
	
}

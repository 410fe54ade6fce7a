package com.zenrolia.mediktor.lib.business;

import com.zenrolia.mediktor.lib.data.ProductDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.data.ProductDO;
import com.zenrolia.mediktor.lib.model.vl.ProductVL;
import com.zenrolia.mediktor.lib.model.vo.ProductVO;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

/**
 * 
 * Bussiness Object Class fot dealing with Products
 * 
 */
public class ProductBO extends GenericBO
{

	public ProductDAO	dao;
	/**
	 * While a full sync is in flight, extra requests only set syncQueued. Volatile, because writes
	 * happen under synchronized(this).
	 */
	public volatile boolean	syncRunning;
	public volatile boolean	syncQueued;

	public ProductBO()
	{
		super();

		dao = new ProductDAO();
		syncRunning = false;
		syncQueued = false;

		RFMessage.addSubscriberForClass(ProductVO.class, this);
		RFMessage.addSubscriberForClass(ProductVL.class, this);
	}

	/**
	 * Request all products to be synced.
	 * 
	 */
	public synchronized void doSyncProducts()
	{
		if (syncRunning)
		{
			// Calls made during a running sync collapse into a single rerun.
			syncQueued = true;
			return; // Someone call a queue to run
		}
		syncRunning = true;
		syncQueued = false;

		ProductVL syncProducts = getAllProducts();
		// Marks the reply that must release syncRunning in processMessage.
		syncProducts.setFullSync(true);
		WebServiceDAO.getInstance().doRequestProductList(syncProducts);
	}

	/**
	 * Loads a ValueList with all the products
	 * 
	 * @return {@link ProductVL}
	 */
	public ProductVL getAllProducts()
	{
		return dao.getAllProducts();
	}

	/**
	 * Returns a new empty model data
	 * 
	 * @return {@link ProductDO}
	 */
	public ProductDO getNewProductData()
	{
		return dao.getNewProductData();
	}

	/**
	 * Loads the product with the passed id
	 * 
	 * @return {@link ProductVO}
	 */
	public ProductVO getProductById(String id)
	{
		return dao.getProductById(id);
	}

	@Override
	public void processMessage(RFMessageNotifyParams params, RFMessage message)
	{
		super.processMessage(params, message);

		// Done before any error handling, so a failed reply still releases syncRunning.
		synchronized (this)
		{
			if (message instanceof ProductVL && WebServiceType.WEBSERVICE_PRODUCT_LIST.equals(params.getNotificationType()))
			{
				if (((ProductVL) message).isFullSync())
				{
					((ProductVL) message).setFullSync(false);
					syncRunning = false;
					// doSyncProducts locks the same monitor; re-entry is allowed.
					if (syncQueued)
						doSyncProducts();
				}
			}
		}

		message.hasError();
	}

	/**
	 * Removes the product in the database which has the same data as the
	 * product passed.
	 * 
	 * @param productVO
	 */
	public void removeProduct(ProductVO productVO)
	{
		dao.removeProduct(productVO);
	}

	/**
	 * Stores the product in the database.
	 * 
	 * @param productVO
	 */
	public void saveProduct(ProductVO productVO)
	{
		dao.saveProduct(productVO);
	}

	/**
	 * Clears the flags without cancelling a request in flight.
	 */
	public void stopSyncs()
	{
		syncRunning = false;
		syncQueued = false;
	}
}

package com.zenrolia.mediktor.lib.model.vl;

import com.google.gson.Gson;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.utils.IMediktorBean;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quatavel.model.RFValueList;

/**
 * Valuelist modelation class
 * @param <T>  elements
 * @param <J>  innerobject
 */
public class GenericVL<T extends GenericVO, J extends GenericVO> extends RFValueList<T,J> implements IMediktorBean {
	public static final long serialVersionUID = 1L;
	
	/**
	 * Builds an object from its json
	 * @param <T>  type of the object
	 * @param clazz class of the object
	 * @param json json string
	 */
	public static <T> T fromJsonString(Class<T> clazz, String json){
		Gson g = new Gson();
		// A null json gives null instead of going to Gson.
		return json == null ? null : g.fromJson(json, clazz);
	}

	/**
	 * Reads an object from the shared preferences
	 * @param <T>  typed
	 * @return objects
	 *
	 */
	public static <T> T readFromFile(Class<T> clazz){
		return Utils.readFromSharedPreferencesAsJSON(clazz);
	}

	/**
	 * constructor implementation	
	 */
	public GenericVL(){}

	/**
	 * Loads data
	 * @param service type
	 * @param dataObj data
	 */
	public void loadDataFromService(String service, Object dataObj) throws SQLException, JSONException {
		((GenericVO)innerObject).loadDataFromService(service,  dataObj);
		// Data that is not an array only reaches innerObject.
		if ((dataObj != null) && (dataObj instanceof JSONArray)) {
			JSONArray data = (JSONArray)dataObj;
			for(int i = 0; i < data.length();i++){
				T aux=null;
				try {
					// The element class is read from the generic superclass, so this only works in
					// a subclass that fixes T to a concrete class, as SessionVL does. Otherwise
					// the cast throws and the element is skipped.
					aux = ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).newInstance();
					aux.loadDataFromService(service, data.get(i));
				} catch (Exception e) {
					Utils.crashlitycsException(e);
					try {
						// If creation failed, aux is null and this throws too. That second error
						// is logged and nothing is added. If only parsing failed, the element gets
						// the exception and is still added.
						aux.loadDataFromService(service, e);
					}
					catch(Exception e2) {
						Utils.crashlitycsException(e2);
					}
				}
				if (aux!=null)
					add(aux);
			}
		}
	}

	/**
	 * Saves itself to file
	 */
	public void saveToFile(){
		Utils.saveToSharedPreferencesAsJSON(this);
	}

	/**
	 * Get the json string
	 */
	public String toJsonString(){
		Gson g = new Gson();
		return g.toJson(this);
	}

	/**
	 * Obtain a json by methods
	 * @throws JSONException 
	 */
	public JSONArray toMdkApiJson() throws JSONException {
		JSONArray array=new JSONArray();
		// Elements that return null are left out, so the array can be shorter than the list.
		for (T t:this) {
			JSONObject json=t.toMdkApiJson();
			if (json!=null)
				array.put(json);
		}
		return array;
	}
}

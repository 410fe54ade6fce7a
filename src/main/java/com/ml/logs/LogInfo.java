/*
 * Holds one log entry: its text, an optional throwable, a stack trace depth, JSON and XML
 * payloads, and a thread-header flag. The nested Builder fills a single LogInfo through chained
 * setters and returns that same object from create. Fields can therefore be set in any order, and
 * any field left unset keeps the no-argument constructor's defaults.
 */
package com.ml.logs;

import com.google.gson.Gson;

public class LogInfo 
{
	public String			message;
	public Throwable		throwable;
	public int				stackTraceDeep;
	public String			json;
	public String			xml;
	public boolean			showThreadHeader;
	
	/**
	 * Defaults: empty strings rather than null for the text fields, no throwable, depth -1 and the
	 * header shown.
	 */
	public LogInfo()
	{
		this.message		= "";
		this.throwable		= null;
		this.stackTraceDeep = -1;
		this.json			= "";
		this.xml			= "";
		this.showThreadHeader = true;
	}

	public LogInfo(String message, Throwable throwable, int stackTraceDeep, String json, String xml, boolean showThreadHeader)
	{
		super();
		this.message		= message;
		this.throwable		= throwable;
		this.stackTraceDeep	= stackTraceDeep;
		this.json			= json;
		this.xml			= xml;
		this.showThreadHeader = showThreadHeader;
	}
	
	public String getJson() {
		return json;
	}
	public String getMessage() {
		return message;
	}
	public int getStackTraceDeep() {
		return stackTraceDeep;
	}
	public Throwable getThrowable() {
		return throwable;
	}
	public String getXml() {
		return xml;
	}

	public boolean isShowThreadHeader() {
		return showThreadHeader;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setShowThreadHeader(boolean showThreadHeader) {		
		this.showThreadHeader = showThreadHeader;
	}
	
	public void setStackTraceDeep(int stackTraceDeep) {
		this.stackTraceDeep = stackTraceDeep;
	}

	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}

	public void setXml(String xml) {
		this.xml = xml;
	}

	static public class Builder
	{
		/**
		 * Public, so callers can also reach and change the entry directly, before or after create.
		 */
		public LogInfo log;
		
		public Builder ()
		{
			log = new LogInfo();		
		}
		
		/**
		 * Serializes the object with a fresh Gson instance. It shares the json field with
		 * addJsonString, so whichever of the two is called last wins.
		 */
		public Builder addJsonObject(Object jsonObject)
		{
			Gson gson = new Gson();
			log.setJson(gson.toJson(jsonObject));
			
			return this;
		}
		
		public Builder addJsonString(String jsonString)
		{
			log.setJson(jsonString);
			
			return this;
		}
		
		public Builder addMessage(String message)
		{
			log.setMessage(message);
			
			return this;
		}
		
		public Builder addShowThreadHeader(boolean showThreadHeader)
		{
			log.setShowThreadHeader(showThreadHeader);
			
			return this;
		}

		public Builder addStackTraceDeep(int stackTraceDeep)
		{
			log.setStackTraceDeep(stackTraceDeep);
			
			return this;
		}

		public Builder addThrowable(Throwable throwable)
		{
			log.setThrowable(throwable);
			
			return this;
		}

		public Builder addXmlString(String xmlString)
		{
			log.setXml(xmlString);
			
			return this;
		}		
		
		/**
		 * Returns the builder's own instance without copying it, so a second create yields the
		 * same object and later add calls still change it.
		 */
		public LogInfo create()
		{
			return log;
		}
	}
}

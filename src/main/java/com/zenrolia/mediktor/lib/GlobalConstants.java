package com.zenrolia.mediktor.lib;

import android.Manifest;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.enums.EnvironmentEnum;

import java.util.Date;

public class GlobalConstants {

	public static final String API_VERSION = "4.0.2";
	
	public static final String DEBUG_TAG = "Mediktor";
	public static final String MEDIKTOR_REALM = "Mediktor Services";
	
	public static final int MIN_LENGTH_PASSWORD = 6;

	public static final int WS_RETRIES = 3;
	
	public static final String SERVICE_TICKET_PRODUCT_ID = "SERVICE_TICKET";

	public static final String ANDROID_SERVICES_CLIENT_ID = "";

	public static final int WS_ERROR = -1;
	public static final int GPS_PERM = 103;
	
	/**
	 * Kept the same length as requiredPermissionsId, so the id at each index is the request code
	 * for the permission at that index.
	 */
	public static final String[]   requiredPermissions =    new String[]{   Manifest.permission.ACCESS_FINE_LOCATION };
	public static final Integer[] 	requiredPermissionsId = new Integer[] { GPS_PERM };

	
	public static final int CONNECTION_TIMEOUT = 10 * 1000;				// WS connect timeout (ms)
	public static final int CONNECTION_SOCKET_TIMEOUT = 10 * 1000;		// WS socket timeout (ms)
	
	/**
	 * Only delegates, so both names give the same answer.
	 */
	public static boolean isDebugMode() {
		return getDebugMode();
	}	
	
	/**
	 * True for every listed environment except PRO, so debug mode is off until the app and its
	 * config manager supply a non-PRO environment.
	 */
	public static boolean getDebugMode() {
		EnvironmentEnum env = EnvironmentEnum.PRO;
		// Each link is null-checked before the environment is read, and the same resolution is
		// repeated in each environment-dependent getter below.
		if(MediktorCoreApp.getInstance()!=null && MediktorCoreApp.getInstance().getAppConfigManager()!=null && MediktorCoreApp.getInstance().getAppConfigManager().getMediktorEnvironment()!=null) env = MediktorCoreApp.getInstance().getAppConfigManager().getMediktorEnvironment();

		switch(env){
			case PRO: 			return false;
			case INT_LOCAL: 	return true;
			case INT: 			return true;
			case DEV: 			return true;
			case DEV_LOCAL: 	return true;
			case WORKBENCH: 	return true;
			case LOCAL_ROGER:	return true;
			case LOCAL_DANI: 	return true;
			case LOCAL_RANDOM: 	return true;
			case AMAZON_WS: 	return true;
		}

		// Reached only when env matches none of the cases above, and treated like PRO.
		return false;
	}		


	/* PEER CONNECTION ************************************************************************/
	
	public static final String WS_PEERCONNECTION_URL = getWsPeerconnectionBaseUrl() + getWsPeerConectionPath();
	
	public static String getWsPeerconnectionUrl() {
		return getWsPeerconnectionBaseUrl() + getWsPeerConectionPath();
	}
	
	public static String getWsPeerconnectionBaseUrl() {
		return System.getProperty("mediktor.ws.url", getWsPeerConnectionUrlProtocol() + "://" + getWsHost() + ":" + getWsPort());
	}

	/**
	 * Secure wss for PRO, INT, DEV and AMAZON_WS and plain ws for the rest, the same split as the
	 * http/https choice in getWsServicesUrlProtocol.
	 */
	public static String getWsPeerConnectionUrlProtocol() {
		EnvironmentEnum env = EnvironmentEnum.PRO;
		if(MediktorCoreApp.getInstance()!=null && MediktorCoreApp.getInstance().getAppConfigManager()!=null && MediktorCoreApp.getInstance().getAppConfigManager().getMediktorEnvironment()!=null) env = MediktorCoreApp.getInstance().getAppConfigManager().getMediktorEnvironment();

		switch(env){
			case PRO: 			return "wss";
			case INT_LOCAL: 	return "ws";
			case INT: 			return "wss";
			case DEV: 			return "wss";
			case DEV_LOCAL: 	return "ws";
			case WORKBENCH: 	return "ws";
			case LOCAL_ROGER:	return "ws";
			case LOCAL_DANI: 	return "ws";
			case LOCAL_RANDOM: 	return "ws";
			case AMAZON_WS: 	return "wss";
		}

		return "wss";
	}
	
	public static String getWsPeerConectionPath() {
		return "/backoffice/peer/Connect.Peer";
	}
	
		
	/* SERVICES *******************************************************************************/

	public static String getWsServicesUrl() 			{ return getWsServicesBaseUrl() + getWsServicesPath(); }
	/**
	 * Logs the base URL under the MediktorSdk tag, then evaluates it again for the return value.
	 * Both evaluations follow the same mediktor.api.url override.
	 */
	public static String getWsServicesBaseUrl() 		{ Log.d("MediktorSdk", System.getProperty("mediktor.api.url", getWsServicesUrlProtocol() + "://" + getWsHost() + ":" + getWsPort())); return System.getProperty("mediktor.api.url", getWsServicesUrlProtocol() + "://" + getWsHost() + ":" + getWsPort());	}
	public static String getWsServicesPath()			{ return "/backoffice/services/"; }
	
	
	/* FILE DOWNLOAD ********************************************************************************************/
	
	public static String WS_DOWNLOAD_URL()				{ return System.getProperty("mediktor.api.url", getWsServicesUrlProtocol() + "://" + getWsHost() + ":" + getWsPort()) + getWsResourcesPath() + "/downloads/File.Download?" + MediktorCoreApp.getBO(ConfigurationBO.class).getExternUserAuthParams(); }	
	/**
	 * WS_DOWNLOAD_URL already ends with the auth params after '?', so each added parameter starts
	 * with '&'. The result ends in "params=" for the caller to complete. It needs the app
	 * instance, its config manager and ConfigurationBO to be available.
	 */
	public static String WS_DOWNLOAD_SESSION_PDF_URL()	{ return WS_DOWNLOAD_URL() + "&userId=" + MediktorCoreApp.getInstance().getAppConfigManager().getWsUsrId() + "&authToken=" + MediktorCoreApp.getBO(ConfigurationBO.class).getExternUserAuthToken() + "&type=method&method=sessionInfoPdf&params="; }
	/**
	 * Ends in "filename=", so the caller appends the attachment name.
	 */
	public static String WS_DOWNLOAD_CHAT_ATTACHMENT_URL()	{ return WS_DOWNLOAD_URL() + "&type=attachment&filename="; }	
	/**
	 * Unlike the download URLs, it carries no auth params, and attachmentId is concatenated
	 * unchanged.
	 */
	public static String IMAGE_URL(String attachmentId) { return System.getProperty("mediktor.api.url", getWsServicesUrlProtocol() + "://" + getWsHost() + ":" + getWsPort()) + getWsResourcesPath() + "/downloads/download.img?id=" + attachmentId; }	
	/**
	 * Uses a resize value of 0.
	 */
	public static String MEDIA_URL(String url){
		return MEDIA_URL(url, 0);
	}	
	
	/**
	 * Adds the screen parameters with '&', so url must already hold a query string. For example, a
	 * 1080x1920 screen at density 3.0 with resize 2 appends
	 * "&deviceType=ANDROID&height=1920&width=1080&density=3.0&rs=2". The width and height come
	 * from the current display metrics, so they follow the orientation.
	 */
	public static String MEDIA_URL(String url, int resize){
		DisplayMetrics metrics = MediktorCoreApp.getInstance().getAppContext().getResources().getDisplayMetrics();
		int width 	= metrics.widthPixels;
		int height	= metrics.heightPixels;
		float density = metrics.density;

		return url+"&deviceType=ANDROID&height=" + height + "&width=" + width + "&density=" + density + "&rs=" + resize;
	}
	
	
	/* FILE UPLOAD ********************************************************************************************/
	
	public static String WS_UPLOAD_CHAT_ATTACHMENT_URL() 		{ return System.getProperty("mediktor.api.url", getWsServicesUrlProtocol() + "://" + getWsHost() + ":" + getWsPort()) + getWsResourcesPath() + "/uploads/File.Upload?type=attachment&" + MediktorCoreApp.getBO(ConfigurationBO.class).getExternUserAuthParams() + "&filename="; }	
	
	
	/* RTC *****************************************************************************************/

	public static String WS_RTC_PATH() 				{ return System.getProperty("mediktor.api.url", getWsServicesUrlProtocol() + "://" + getWsHost()) + WS_RTC_PATH; }
	/**
	 * Appended by WS_RTC_PATH(), whose fallback base is protocol and host only, without the port
	 * the other builders add.
	 */
	public static final String		WS_RTC_PATH = "/rtc/index.html";
	
	
	/* WEBSITES  *******************************************************************************************/
	
	public static final String		WS_RESOURCES_URL 	= "https://www.health-service.example/support/";
	public static final String		WS_LEGAL_URL 		= "https://www.health-service.example/cmd/";

	/**
	 * Each call appends the current epoch milliseconds as time, so successive calls give distinct
	 * URLs, and the page is picked by the server-info language.
	 */
	public static String DOCTOR_REMOTE_BUY_HELP_URL(){ return WS_RESOURCES_URL+"prebuy/index_" + MediktorCoreApp.getInstance().getServerInfo().getLanguage() + ".htm?time=" + new Date().getTime(); }
	public static String ABOUT_URL()				{ return WS_RESOURCES_URL + "about/about_" + MediktorCoreApp.getInstance().getServerInfo().getLanguage() + ".html?time=" + new Date().getTime(); }
	/**
	 * Unlike the other site URLs, it has no time parameter; the language goes in as the lang query
	 * value.
	 */
	public static String CONDICIONES_LEGALES_URL()	{ return WS_LEGAL_URL + "legalTerms?lang=" + MediktorCoreApp.getInstance().getServerInfo().getLanguage() + "&isAppContent=1"; }
	public static String WORKWITHUS_URL()			{ return WS_RESOURCES_URL+"workwithus/index_" + MediktorCoreApp.getInstance().getServerInfo().getLanguage() + ".htm?time=" + new Date().getTime(); }
	
	/**
	 * Path prefix shared by the download, upload, image and upload-attachment URLs.
	 */
	public static String getWsResourcesPath()			{ return "/backoffice"; }

	/* CUSTOM VALUES COMING FROM SETTINGS *******************************************************************************************/
	
	public static String getWsHost() {
		// Resolves the environment as getDebugMode does, and the final return covers any
		// environment not listed in the switch.
		EnvironmentEnum env = EnvironmentEnum.PRO;
		if(MediktorCoreApp.getInstance()!=null && MediktorCoreApp.getInstance().getAppConfigManager()!=null && MediktorCoreApp.getInstance().getAppConfigManager().getMediktorEnvironment()!=null) env = MediktorCoreApp.getInstance().getAppConfigManager().getMediktorEnvironment();

		switch(env){
			case PRO: 			return "www.health-service.example";
			case INT_LOCAL: 	return "office.health-service.example";
			case INT: 			return "int.health-service.example";
			case DEV: 			return "dev.health-service.example";
			case DEV_LOCAL: 	return "192.168.1.92";
			case WORKBENCH: 	return "192.168.139.60";
			case LOCAL_ROGER:	return "192.168.1.99";
			case LOCAL_DANI: 	return "192.168.139.11";
			case LOCAL_RANDOM: 	return "192.168.1.139";
			case AMAZON_WS: 	return "cloud.health-service.example";
		}

		return "www.health-service.example";
	}
	
	/**
	 * Ports pair with the protocols: 443 for the https/wss environments and 8080 for the http/ws
	 * ones.
	 */
	public static int getWsPort() {
		EnvironmentEnum env = EnvironmentEnum.PRO;
		if(MediktorCoreApp.getInstance()!=null && MediktorCoreApp.getInstance().getAppConfigManager()!=null && MediktorCoreApp.getInstance().getAppConfigManager().getMediktorEnvironment()!=null) env = MediktorCoreApp.getInstance().getAppConfigManager().getMediktorEnvironment();

		switch(env){
			case PRO: 			return 443;
			case INT_LOCAL: 	return 8080;
			case INT: 			return 443;
			case DEV: 			return 443;
			case DEV_LOCAL: 	return 8080;
			case WORKBENCH: 	return 8080;
			case LOCAL_ROGER:	return 8080;
			case LOCAL_DANI:	return 8080;
			case LOCAL_RANDOM: 	return 8080;
			case AMAZON_WS:		return 443;
		}

		return 443;
	}
	
	/**
	 * Same environment split as getWsPeerConnectionUrlProtocol, but yields http or https for the
	 * REST services.
	 */
	public static String getWsServicesUrlProtocol () {
		EnvironmentEnum env = EnvironmentEnum.PRO;
		if(MediktorCoreApp.getInstance()!=null && MediktorCoreApp.getInstance().getAppConfigManager()!=null && MediktorCoreApp.getInstance().getAppConfigManager().getMediktorEnvironment()!=null) env = MediktorCoreApp.getInstance().getAppConfigManager().getMediktorEnvironment();

		switch(env){
			case PRO: 			return "https";
			case INT_LOCAL: 	return "http";
			case INT: 			return "https";
			case DEV: 			return "https";
			case DEV_LOCAL: 	return "http";
			case WORKBENCH: 	return "http";
			case LOCAL_ROGER:	return "http";
			case LOCAL_DANI:	return "http";
			case LOCAL_RANDOM: 	return "http";
			case AMAZON_WS:		return "https";
		}

		return "https";
	}

	
	/**
	 * These three getters read the config manager without null checks, so they require
	 * MediktorCoreApp and its config manager to exist.
	 */
	public static String getWsUsr() 				{ return MediktorCoreApp.getInstance().getAppConfigManager().getWsUsr(); }
	public static String getWsPwd() 				{ return MediktorCoreApp.getInstance().getAppConfigManager().getWsPwd(); }
	public static String getGoogleLoginId() 		{ return MediktorCoreApp.getInstance().getAppConfigManager().getGoogleLoginId(); }


	/* CHATBOT ID ********************************************************************************************************************/

	public static final String CHATBOT_ID  = "chatbotEvaluatorId";
}

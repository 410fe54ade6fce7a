package com.zenrolia.mediktor.lib.data.external;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.zenrolia.mediktor.lib.GlobalConstants;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.model.support.GenericBusParams;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.helper.ActivityChangeVO;
import com.zenrolia.mediktor.lib.utils.IMediktorBean;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.controller.RFMessageReceiver;
import quatavel.controller.RFMessageSubscriptionParams;
import quatavel.controller.RFThreadExecutionMode;

/**
 * This class is in charge of communications with the MediktorServer.
 * The server URLs are taken from GlobalConstants.
 */
public class WebService extends AsyncTask<String, Void, Void>
        implements RFMessageReceiver, Cloneable {

    public WebServiceType m_servicio;
    public String m_body;
    public IMediktorBean m_object;

    /**
     * The bean gets the parsed response through loadDataFromService, and its subscribers are
     * notified when the call ends. For the attachment types it must be a MessageVO, and for the
     * PDF type a SessionVO, or the casts in callWebService throw.
     */
    public WebService(WebServiceType service, IMediktorBean object, String bodyParam) {
        m_servicio = service;
        m_object = object; //Objeto del Bean que envía la notificación
        m_body = bodyParam;
    }

    /**
     * Función para realizar la llamada a un Servicio WEB y tratar el resultado o
     * los errores, extrayendo la parte de información correspondiente usando el
     * servicio correcto.
     */
    private void Procesar() {
        // Subscribers get exactly one notification from the finally block, on success and failure
        // alike, so anything waiting on this call is always released.
        try {
            //limpia los errores previos de la ejecución del objeto, si los hay
            m_object.clearError();
            //parsea la respuesta tras llamar al webservice
            parseWebServiceResponse(callWebService());
        } catch (Exception exc) {
            if (GlobalConstants.isDebugMode()) {
                Log.i("Mediktor-WS", "Error en " + "doInBackGround" + ": " + exc.getClass() + " :: " + exc.getMessage());
                exc.printStackTrace();
            }
            // On failure the bean still gets a response: an Exception with the localized
            // error_web_services text that wraps the cause. If the bean rejects that too, it is
            // dropped so the notification still runs.
            try {
                parseWebServiceResponse(new Exception(Utils.getText("error_web_services"), exc));
            } catch (Exception ex) {
                //Imposible load data from web service. The BO does not accept couple data-service
            }
        } finally {
            //Notificamos al sistema de mensajería en MediktorCoreApp y a los objetos del BO que el llamada al servicio web ha finalizado
            GenericBusParams param = new GenericBusParams();
            // Subscribers tell calls apart by service type. Through the operation object they can
            // reach this task, and so m_object and m_body.
            param.setNotificationType(m_servicio);
            param.setOperationObject(this); //Objeto que representa la llamada al WS
            m_object.notifySubscribers(param);
        }
    }


    /**
     * Se ejecuta justo antes de llamar al servicio web y al recibir un ActivityChangeVO.
     * Por defecto no hace nada; las clases descendentes pueden sobrescribirlo.
     */
    public void checkLoadingScreenNeeded() {
    }

    /**
     * Ejecuta la llamada al Servicio Web y devuelve la respuesta
     *
     * @return Object
     * @throws java.io.IOException
     * @throws java.io.FileNotFoundException
     */
    private Object callWebService() throws IOException {

        // This stays null in both download branches, whose result is the file on disk, so the bean
        // then receives null.
        String serverData = null;
        HttpURLConnection conn = null;
        BufferedInputStream urlStream;

        String peticion = m_body;
        if (GlobalConstants.isDebugMode()) {
            Log.i("Mediktor-WS", "callWebService Init");
            Log.i("Mediktor-WS", m_servicio.toString());
            Log.i("Mediktor-WS", "Request --> " + peticion);
        }
        // The upload streams the raw file bytes as the POST body. The server-side file name is
        // appended to the upload URL.
        try {
        if (m_servicio == WebServiceType.WEBSERVICE_ATTACHMENT_UPLOAD) {
            MessageVO message = (MessageVO) m_object;

            URL url = new URL(GlobalConstants.WS_UPLOAD_CHAT_ATTACHMENT_URL() + message.getFilename());
            conn = (HttpURLConnection) url.openConnection();
            conn.setUseCaches(false);
            conn.setDoOutput(true);     // indicates POST method
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Cache-Control", "no-cache");
            conn.setRequestProperty("Content-Type", "application/octet-stream");

            // NO_WRAP is needed because Android Base64 otherwise inserts line breaks, which would
            // corrupt the Authorization header value.
            String credential64 = Base64.encodeToString((GlobalConstants.getWsUsr() + ":" + GlobalConstants.getWsPwd()).getBytes(), Base64.NO_WRAP);
            conn.setRequestProperty("Authorization", "Basic " + credential64);

            OutputStream out = conn.getOutputStream();
            // The local copy sits in the app's private files directory under getFilenameForSystem,
            // while the server is addressed by getFilename.
            File file = MediktorCoreApp.getInstance().getAppContext().getFileStreamPath(message.getFilenameForSystem());
            FileInputStream fStream = new FileInputStream(file);
            try {
                Utils.copy(fStream, out);
            } finally {
                fStream.close();
            }

            out.flush();
            out.close();

            urlStream = new BufferedInputStream(conn.getInputStream());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            Utils.copy(urlStream, baos);
            serverData = baos.toString("UTF-8");
        } else if (m_servicio == WebServiceType.WEBSERVICE_ATTACHMENT_DOWNLOAD) {
            MessageVO message = (MessageVO) m_object;
            // The download is a plain GET with Basic auth, and the response body overwrites the
            // local file of the system name.
            URL url = new URL(GlobalConstants.WS_DOWNLOAD_CHAT_ATTACHMENT_URL() + message.getFilename());
            conn = (HttpURLConnection) url.openConnection();

            File file = MediktorCoreApp.getInstance().getAppContext().getFileStreamPath(message.getFilenameForSystem());

            String credential64 = Base64.encodeToString((GlobalConstants.getWsUsr() + ":" + GlobalConstants.getWsPwd()).getBytes(), Base64.NO_WRAP);
            conn.setRequestProperty("Authorization", "Basic " + credential64);

            //Creamos el Stream de lectura desde el Servicio Web
            BufferedInputStream inputStream = new BufferedInputStream(conn.getInputStream());
            FileOutputStream fileOutput = null;

            // A failure while writing deletes the partial file and is thrown, so the call ends
            // with an error.
            try {
                //Creamos el Stream de escritura en fichero en disco
                fileOutput = new FileOutputStream(file);
                //Copiamos el contenido de un Stream en otro
                Utils.copy(inputStream, fileOutput);

            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                throw new IOException(e);
            } finally {
                if (fileOutput != null) {
                    fileOutput.close();
                }
            }
        } else if (m_servicio == WebServiceType.WEBSERVICE_SESSION_PDF_DOWNLOAD) {
            SessionVO session = (SessionVO) m_object;

            String language = MediktorCoreApp.getInstance().getServerInfo().getLanguage();
            // For example, sessionId "abc" and language "es" give {"sessionId":"abc",
            // "language":"es"}, which is URL-encoded and appended to the PDF URL.
            String jsonBody = "{\"sessionId\":\"" + session.getSessionId() + "\", \"language\":\"" + language+"\"}";
            String sessionIdJSON = Utils.URLEncode(jsonBody);

            URL url = new URL(GlobalConstants.WS_DOWNLOAD_SESSION_PDF_URL() + sessionIdJSON);
            conn = (HttpURLConnection) url.openConnection();

            File file = MediktorCoreApp.getInstance().getAppContext().getFileStreamPath(session.getFilenameForSystem());

            String credential64 = Base64.encodeToString((GlobalConstants.getWsUsr() + ":" + GlobalConstants.getWsPwd()).getBytes(), Base64.NO_WRAP);
            conn.setRequestProperty("Authorization", "Basic " + credential64);

            //Creamos el Stream de lectura desde el Servicio Web
            BufferedInputStream inputStream = new BufferedInputStream(conn.getInputStream());
            FileOutputStream fileOutput = null;

            try {
                //Creamos el Stream de escritura en fichero en disco
                fileOutput = new FileOutputStream(file);
                //Copiamos el contenido de un Stream en otro
                Utils.copy(inputStream, fileOutput);

            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                throw new IOException(e);
            } finally {
                if (fileOutput != null) {
                    fileOutput.close();
                }
            }
        } else {

            // For all other services the URL is the services base, plus the type's url string,
            // plus "?" and the extern-user auth params.
            URL url = new URL(GlobalConstants.getWsServicesUrl() + m_servicio.toString() + "?" + MediktorCoreApp
                    .getBO(ConfigurationBO.class).getExternUserAuthParams());
            conn = (HttpURLConnection) url.openConnection();
            conn.setUseCaches(false);
            conn.setDoOutput(true); // indicates POST method
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Cache-Control", "no-cache");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (m_body != null) {
                OutputStream out = conn.getOutputStream();
                out.write(m_body.getBytes("UTF-8"));
                out.flush();
                out.close();
            }

            // getInputStream sends the request and throws on an HTTP error status, which moves the
            // flow to the error path in Procesar.
            urlStream = new BufferedInputStream(conn.getInputStream());

    		/*
    		 * We only have to transform the stream of bytes (urlStream) returned by the server in to a String to be able to parse it
    		 * in the JSON.
    		 * 
    		 * Entonces solo tenemos que transformar el stream de bytes (urlStream) que nos devuelve el servidor en un String para poder parsearlo
    		 * con el JSON
    		 */
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Utils.copy(urlStream, baos);
            serverData = baos.toString("UTF-8");
        }
        } finally {
        if (conn != null) {
            conn.disconnect();
        }
        }
        return serverData;
    }

    /**
     * Parsea la respuesta del servicio para cargar la información en el Objeto
     *
     * @param obj La respuesta del Servicio Web, que puede ser una excepción, un String o cualquier otro Objeto
     * @throws SQLException si hay un error con SQL VO
     * @throws JSONException si hay un error con la respuesta JSON
     */
    public void parseWebServiceResponse(Object obj) throws SQLException, JSONException {
        // A ServerInfoVO target is swapped for the app-wide instance, so the server data lands in
        // the shared object rather than only in the instance passed in.
        if(m_object instanceof ServerInfoVO)
            m_object = MediktorCoreApp.getInstance().getServerInfo();
        if (GlobalConstants.isDebugMode()) Log.i("Mediktor-WS", "Response --> " + obj);
        // Text that is not valid JSON stays a String. Exceptions, null and other objects pass
        // through unchanged, so loadDataFromService must handle all of them.
        if (obj instanceof String)
            try {
                obj = new JSONObject((String) obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        m_object.loadDataFromService(m_servicio.toString(), obj);
    }

    /**
     * An AsyncTask can run only once, so a repeat call needs a fresh task. The new one shares the
     * same bean and body.
     */
    public WebService clone() {
        return new WebService(m_servicio, m_object, m_body);
    }

    /**
     * Realiza el doInBackground del AsyncTask
     */
    @Override
    public Void doInBackground(String... arg0) {
        // This runs on a background thread, so the notification raised in Procesar is also sent
        // off the main thread.
        Procesar();
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

    }

    @Override
    public void onPreExecute() {
        // This runs on the main thread before doInBackground, so subclasses can show a loading
        // screen here.
        checkLoadingScreenNeeded();
        super.onPreExecute();
    }


    @Override
    public int getPriority() {
        return 200;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void processMessage(RFMessageNotifyParams notificationParams,
                               RFMessage message) {
        // Other messages are ignored. An activity change lets subclasses re-evaluate the loading
        // screen.
        if (message instanceof ActivityChangeVO) {
            checkLoadingScreenNeeded();
        }
    }

    public void processMessageProgress(RFMessageNotifyParams notificationParams,
                                       RFMessage message) {
    }

    @Override
    public RFMessageSubscriptionParams getDefaultSubscriptionParams() {
        return new RFMessageSubscriptionParams(RFThreadExecutionMode.MAINTHREAD_NONBLOCKING);
    }

}

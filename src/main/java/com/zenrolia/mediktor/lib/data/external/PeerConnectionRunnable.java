/*
 * Keeps one authenticated WebSocket to the peer-connection server, holds outgoing request
 * operations until it is open, and routes incoming text frames either to the bean that made a
 * request or to sync actions for server pushes. startWebSocketOperation tags an operation with a
 * random hash and device variables, and sendOperation stores it in pushQueue under that hash and
 * sends it at once or later through checkPushQueue when the socket opens. onTextMessageReceived
 * matches a reply's hash to the queued operation, and processar loads the data into the bean and
 * notifies its subscribers. Listener callbacks act only when their socket is still connSession and
 * hand their work to a single-thread executor, so connection events and messages are handled one
 * at a time. When the current socket fails or closes, queued operations are marked unsent and a
 * timer retries the connection every three seconds while conn stays null.
 */
package com.zenrolia.mediktor.lib.data.external;

import android.location.Location;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.zenrolia.mediktor.lib.GlobalConstants;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.R;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.libconfig.IAppConfigManager;
import com.zenrolia.mediktor.lib.model.support.ExceptionIgnore;
import com.zenrolia.mediktor.lib.model.support.GenericBusParams;
import com.zenrolia.mediktor.lib.model.support.WebSocketOperation;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserValuationVO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.model.vo.helper.ConnectionChangeVO;
import com.zenrolia.mediktor.lib.utils.IMediktorBean;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class PeerConnectionRunnable {
    public static final Gson serializer = new GsonBuilder().create();
    /**
     * Marker for an existing connection attempt: it is set before the socket opens and cleared on
     * close or setup failure, and isConnectionCreated only tests it for null.
     */
    public volatile Object conn;
    /**
     * The current socket; every listener callback compares its socket against this field, so
     * events from a replaced or closed socket are ignored or closed.
     */
    public volatile WebSocket connSession;
    /**
     * Player of the last notification sound, kept so the next sound can stop and release it first.
     */
    public volatile MediaPlayer mPlayer;
    /** Cola para las acciones push a enviar por socket */
    public volatile Hashtable<String, WebSocketOperation> pushQueue = new Hashtable<>();
    /** Cola de acciones de socket */
    public volatile ThreadPoolExecutor connectionOperationQueue = new ThreadPoolExecutor(0, 1, 600, TimeUnit.SECONDS, new ArrayBlockingQueue(1000));
    /**
     * Timer created with a daemon thread, so a pending retry does not keep the process alive.
     */
    public Timer reconnectTimer = new Timer(true);
    /**
     * Non-null while a retry loop is scheduled or running; startRetryConnectionTimeout uses it as
     * a guard against a second loop, and stopMediktorPeerConnection cancels and clears it, which
     * also ends a running loop at its next check.
     */
    public TimerTask reconnectTimerTask = null;

    /** Manejador de apertura o cierre y reintento de la conexión */
    public synchronized void checkMediktorPeerConnection(){
        // A new socket is built only while conn is null, so repeated calls from sendOperation or
        // the retry loop do not open duplicate connections.
        if(!this.isConnectionCreated()){
            Log.d("Mediktor-CONNECTION","CREATING CONNECTION");
            try {
                // conn is set before the asynchronous connect so that callers arriving while the
                // socket is still connecting see a connection as created and do not start another.
                this.conn = new Object();
                // Generamos la autenticación para el servicio
                String userCredentials = GlobalConstants.getWsUsr() + ":" + GlobalConstants.getWsPwd();
                // Basic authentication value from the service user and password joined by a colon,
                // Base64-encoded without line breaks.
                String basicAuth = "Basic " + new String(Base64.encode(userCredentials.getBytes(), Base64.NO_WRAP), "UTF-8");
                JSONObject userinfo = new JSONObject();
                // userinfo is filled with device, app and location fields by updateUserVars and
                // sent as a request header on the handshake.
                this.updateUserVars(userinfo);
                Map<String, String> headers = new HashMap<>();
                headers.put("userinfo", userinfo.toString());
                headers.put("Authorization", basicAuth);
                ConfigurationBO configBO = MediktorCoreApp.getBO(ConfigurationBO.class);
                // Server URL with the query string built from ConfigurationBO's extern user
                // parameters.
                URI uri = URI.create(GlobalConstants.getWsPeerconnectionUrl() + "?" + configBO.getExternUserAuthParams());
                WebSocketFactory factory = new WebSocketFactory();
                // Connect attempts give up after 5000 ms, which then arrives as onConnectError.
                factory.setConnectionTimeout(5000);
                this.connSession = factory.createSocket(uri);
                this.connSession.addHeader("userinfo", userinfo.toString());
                this.connSession.addHeader("Authorization", basicAuth);
                this.connSession.addListener(new WebSocketAdapter() {
                    @Override
                    public void onConnectError(final WebSocket socket, WebSocketException exception) {
                        // A connect error on the current socket runs connectionClosed on the
                        // executor, which clears state and schedules a retry; errors on stale
                        // sockets are only logged.
                        if(connSession == socket) {
                            // Conexión vigente
                            Log.d("Mediktor-CONNECTION","CONNECTION ERROR");
                            Runnable connectionError = new Runnable() {
                                @Override
                                public void run() {
                                    connectionClosed(socket, false);
                                }
                            };
                            connectionOperationQueue.execute(connectionError);
                        }
                        else {
                            // Conexión obsoleta
                            Log.d("Mediktor-CONNECTION","CONNECTION ERROR (NON MAIN CONNECTION)");
                        }
                    }

                    @Override
                    public void onConnected(final WebSocket socket, Map<String, List<String>> headers) throws Exception {
                        super.onConnected(socket, headers);
                        // On open, the current socket flushes the operations queued while
                        // disconnected and broadcasts the new state; a socket that opens after
                        // being replaced is disconnected at once.
                        if(connSession == socket) {
                            // Conexión vigente
                            Log.d("Mediktor-CONNECTION","CONNECTION OPEN");
                            Runnable connectionCreated = new Runnable() {
                                @Override
                                public void run() {
                                    // Check pushQueue
                                    checkPushQueue();
                                    notifyConnectionState();
                                }
                            };
                            connectionOperationQueue.execute(connectionCreated);
                        }
                        else {
                            // Conexión obsoleta
                            Log.d("Mediktor-CONNECTION","CONNECTION OPEN (NON MAIN CONNECTION)");
                            closeSocketSilent(socket);
                        }
                    }

                    @Override
                    public void onDisconnected(final WebSocket websocket, final WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                        if(connSession == websocket) {
                            // Conexión vigente
                            Log.d("Mediktor-CONNECTION","CONNECTION CLOSED");
                            // With no server close frame the code defaults to 1000, so only a
                            // server that closes with 4003 triggers the wipeout below.
                            final int code = serverCloseFrame != null ? serverCloseFrame.getCloseCode() : 1000;
                            Runnable connectionClose = new Runnable() {
                                @Override
                                public void run() {
                                    connectionClosed(websocket, false);
                                    // Se invalida la sesión de usuario
                                    if (code == 4003) {
                                        // Runs after connectionClosed, so the connection state is
                                        // already cleared when ConfigurationBO.wipeout gets the
                                        // current server info.
                                        MediktorCoreApp.getBO(ConfigurationBO.class).wipeout(MediktorCoreApp.getInstance().getServerInfo());
                                    }
                                }
                            };
                            connectionOperationQueue.execute(connectionClose);
                        }
                        else {
                            // Conexión obsoleta
                            Log.d("Mediktor-CONNECTION","CONNECTION CLOSED (NON MAIN CONNECTION)");
                        }
                    }

                    @Override
                    public void onPingFrame(final WebSocket socket, WebSocketFrame frame) throws Exception {
                        super.onPingFrame(socket, frame);
                        // Pings are answered only on the current socket; a stale socket that is
                        // still sending pings is closed.
                        if(connSession == socket) {
                            // Conexión vigente
                            socket.sendPong();
                        }
                        else {
                            // Conexión obsoleta
                            closeSocketSilent(socket);
                        }
                    }

                    @Override
                    public void onTextMessage(final WebSocket socket, final String message) throws Exception {
                        super.onTextMessage(socket, message);
                        // Text for the current socket is processed on the executor, so messages
                        // are handled one at a time and in order with the open and close events.
                        if(connSession == socket) {
                            // Conexión vigente
                            Runnable newMESSAGE = new Runnable() {
                                @Override
                                public void run() {
                                    onTextMessageReceived(message);
                                }
                            };
                            connectionOperationQueue.execute(newMESSAGE);
                        }
                        else {
                            // Conexión obsoleta
                            closeSocketSilent(socket);
                        }
                    }
                });

                // Sent before connecting, while the socket is not open yet, so subscribers are
                // told the connection is not ready.
                this.notifyConnectionState();

                // Returns at once; the outcome arrives later through onConnected, onConnectError
                // or onDisconnected.
                this.connSession.connectAsynchronously();
            } catch (Exception e) {
                e.printStackTrace();
                // On any setup failure both fields are cleared, so the next call or the retry loop
                // starts from scratch.
                this.conn = null;
                this.connSession = null;

                this.notifyConnectionState();

                this.startRetryConnectionTimeout();
            }
        }
        // Runs on every call, whether or not a socket was created just now.
        if(MediktorCoreApp.getInstance().shouldCloseWebSocket()){
            MediktorCoreApp.getInstance().startBackgroundTimer();
        }

    }

    /** Ejecutara las acciones encoladas texto por socket */
    public synchronized  void checkPushQueue(){
        // Does nothing until the socket is open; queued operations wait for the onConnected
        // callback.
        if(this.isConnectionPrepared()){
            if((this.pushQueue != null) && (this.pushQueue.size() > 0)){
                Iterator<String> hashes = this.pushQueue.keySet().iterator();
                while(hashes.hasNext()){
                    String hash = hashes.next();
                    WebSocketOperation action = this.pushQueue.get(hash);
                    // The sent flag keeps operations already sent on this connection from going
                    // out twice; connectionClosed resets the flags so a reconnect resends them.
                    if(!action.isSent()){
                        action.setSent(true);
                        this.sendText(action.getTextToSend());
                    }
                }
            }
        }
    }

    /** Borrará todas las acciones push de la cola sin notificar de ningún error */
    public synchronized void clearPushQueueWithoutError(){
        // Iterates over a copy because stopWebsocketOperation removes each entry from pushQueue,
        // and Hashtable iterators fail on changes made during iteration.
        Hashtable<String, WebSocketOperation> queue = new Hashtable<>(this.pushQueue);
        Iterator<String> hashes = queue.keySet().iterator();
        while(hashes.hasNext()){
            WebSocketOperation action = queue.get(hashes.next());
            // With resend false, each operation is removed and finished through processar with an
            // ExceptionIgnore, which processar marks as already shown when the bean reports it as
            // its error.
            stopWebsocketOperation(action, false);
        }
    }

    /** Cierra los socket callando los expetions */
    public void closeSocketSilent(WebSocket socket){
        // A null socket is a no-op; close errors are logged and not rethrown.
        if(socket == null) return;
        try {
            socket.disconnect();
            // The underlying socket is also closed after the WebSocket disconnect.
            if (socket.getSocket() != null) socket.getSocket().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Limpia la conexión y la cola */
    public synchronized void connectionClosed(WebSocket session, boolean forced){
        // Returns when nothing is open or when session is not the current socket, so a late event
        // from an old socket cannot tear down the new connection.
        if((this.conn == null) || (session == null) || (this.connSession == null)) return;

        if (this.connSession != session) {
            return;
        }

        // Clearing conn lets checkMediktorPeerConnection create a fresh connection afterwards.
        this.conn = null;

        if (this.connSession != null){
            // The field is cleared before closing, so the onDisconnected callback caused by this
            // close sees a different connSession and treats the socket as stale.
            final WebSocket socket = this.connSession;
            this.connSession = null;
            this.closeSocketSilent(socket);
        }

        // A forced close (from stopMediktorPeerConnection) drops every queued operation and
        // schedules no retry; otherwise the queue is kept, marked unsent and detached from the
        // session, and a retry is scheduled so checkPushQueue resends it after reconnecting.
        if(forced){
            this.clearPushQueueWithoutError();
        } else {
            this.notifyConnectionState();

            // Limpiar pushQueue
            Iterator<WebSocketOperation> operations = this.pushQueue.values().iterator();
            while (operations.hasNext()){
                WebSocketOperation o = operations.next();
                o.setSent(false);
                o.setSession(null);
            }
            this.startRetryConnectionTimeout();
        }
    }

    /**
     * Builds a TLS context whose trust managers accept only the CA certificates in the bundled BKS
     * raw resource; no key managers are given, so no client certificate is offered.
     */
    public SSLContext getSSLContext() throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore trustStore = KeyStore.getInstance("BKS");

        // Mediktor CA certs
        InputStream trustStoreStream = MediktorCoreApp.getInstance().getAppContext().getResources().openRawResource(R.raw.mediktor_ca_certs);
        try {
            trustStore.load(trustStoreStream, "KEYSTORE_PASSWORD".toCharArray());
        } finally {
            // The resource stream is closed even when loading the key store fails.
            trustStoreStream.close();
        }

        // create TrustManager
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(trustStore);

        // create SSLContext
        SSLContext sslContext = SSLContext.getInstance("TLS");

        sslContext.init(null, trustManagerFactory.getTrustManagers(),
                new SecureRandom());

        return sslContext;
    }

    public synchronized boolean  isConnectionCreated(){
        // True from the start of a connection attempt, before the socket is open.
        return (this.conn != null);
    }

    public synchronized boolean isConnectionPrepared(){
        // Ready only when a connection was created and the socket exists and reports open; while
        // connecting this is false.
        return (this.isConnectionCreated() && (this.connSession != null) && this.connSession.isOpen());
    }

    /**
     * Publishes a snapshot of isConnectionPrepared to ConnectionChangeVO subscribers; the value
     * can change right after it is read.
     */
    public void notifyConnectionState(){
        ConnectionChangeVO connectionChange = new ConnectionChangeVO();
        connectionChange.setConnectionOk(this.isConnectionPrepared());

        /** Notificamos el estado de la conexión */
        connectionChange.notifySubscribers();
    }

    /**
     * Parses one server frame, drops frames meant for another user or device, plays an optional
     * sound, and then handles it either as a reply to a queued operation or as a server push; any
     * exception is logged and the frame is dropped.
     */
    public void onTextMessageReceived(String msg){
        if(GlobalConstants.isDebugMode()) Log.i("Mediktor-WS","RECEIVED --> "+msg);
        try {
            JSONObject message =  new JSONObject(msg);

            // Obtenemos method en caso de push (o parte de respuesta)
            String method = message.isNull("method") ? null : message.getString("method");
            // Obtenemos hash (hash original de petición)
            String hash = message.isNull("hash") ? null : message.getString("hash");
            // Obtenemos result en caso de recibir la respuesta del servidor a una petición con el result
            String result = message.isNull("result") ? null : message.getString("result");
            // Obtenemos value (sea el resultado de un error, petición de push o respuesta a petición)
            Object value = message.isNull("value") ? null : message.get("value");
            // Obtenemos el externUserId en la respuesta para identificar aquellos eventos que corresponden únicamente al usuario, drchat...
            String externUserId = message.isNull("externUserId") ? null : message.getString("externUserId");
            String deviceId = message.isNull("deviceId") ? null : message.getString("deviceId");

            // Frames naming another extern user or device are dropped; frames without these fields
            // are accepted.
            if((externUserId != null) && (!externUserId.equals(MediktorCoreApp.getInstance().getExternUserId()))) return;
            if((deviceId != null) && (!deviceId.equals(Utils.getDeviceID()))) return;

            String sound = message.isNull("sound") ? null : message.getString("sound");
            if(!message.isNull("text"))message.getString("text");

            if(sound != null){
                // Reproducir sonido
                try {
                    // The sound name is mapped to a raw resource named with a sound_ prefix, e.g.
                    // "alert" to sound_alert; an id of 0 means no such resource and nothing plays.
                    int soundResourceID = MediktorCoreApp.getInstance().getAppContext().getResources().getIdentifier("sound_"+sound, "raw", MediktorCoreApp.getInstance().getAppContext().getPackageName());
                    if(soundResourceID > 0) {
                        // The previous player is stopped and released before replacing it, so only
                        // one sound plays at a time.
                        if (this.mPlayer != null) {
                            this.mPlayer.stop();
                            this.mPlayer.release();
                        }
                        this.mPlayer = MediaPlayer.create(MediktorCoreApp.getInstance().getAppContext(), soundResourceID);
                        this.mPlayer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A frame with both result and hash is a reply: an unknown hash is ignored, a known
            // one is finished and removed from pushQueue, "ok" passes value to the bean, "ko"
            // passes an error exception, and any other result only removes the operation.
            if((result != null) && (hash != null)){
                WebSocketOperation operationFinishedWebSocket  = this.pushQueue.get(hash);
                if(operationFinishedWebSocket != null){
                    operationFinishedWebSocket.operationDidFinish();
                    this.pushQueue.remove(hash);
                    if(result.equals("ok")){

                        this.processar(operationFinishedWebSocket.getObject(), method, value, operationFinishedWebSocket);

                    }
                    else if(result.equals("ko")){
                        this.processar(operationFinishedWebSocket.getObject(), method, new Exception(Utils.getText("error_web_services")), operationFinishedWebSocket);
                    }
                }
            }
            else if(method != null){
                IMediktorBean generic = null;
                if(method.equals("serverInfo")){
                    if(value == null) {
                        MediktorCoreApp.getBO(ConfigurationBO.class).doGetServerInfo();
                        return;
                    }
                    // serverInfo pushes load into the app's shared ServerInfoVO rather than a new
                    // object.
                    generic = MediktorCoreApp.getInstance().getServerInfo();
                }
                else if(method.equals("message")) {
                    if(value == null) {
                        MediktorCoreApp.getBO(MessageBO.class).doSyncMessages();
                        return;
                    }
                    generic = new MessageVO();
                }
                else if(method.equals("relation") || method.equals("chatLine")) {
                    if(value == null) {
                        MediktorCoreApp.getBO(ExternUserGroupBO.class).doSyncGroups();
                        return;
                    }
                    generic = new ExternUserGroupVO();
                }
                else if(method.equals("externUserStatus")) {
                    if(value == null) {
                        MediktorCoreApp.getBO(ExternUserGroupBO.class).doSyncGroups();
                        return;
                    }

                    // The status value may arrive as a JSON object or as a JSON string; a missing
                    // externUserId makes getString throw, and the frame is dropped in the outer
                    // catch.
                    JSONObject jsonObject = value instanceof JSONObject ? (JSONObject)value : null;
                    if(value instanceof String){
                        jsonObject = new JSONObject((String)value);
                    }
                    String userId = jsonObject.getString("externUserId");
                    if(userId != null){
                        // A known user is updated in place; an unknown one is fetched from the
                        // server instead, and this frame's data is not applied.
                        ExternUserVO externUser = MediktorCoreApp.getBO(ExternUserBO.class).getUserById(userId);
                        if(externUser == null){
                            MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUserById(userId);
                            return;
                        } else {
                            generic = externUser;
                        }
                    } else {
                        return;
                    }

                }
                else if(method.equals("valuation")) {
                    if(value == null) {
                        return;
                    }
                    generic = new ExternUserValuationVO();
                }
                else {
                    return;
                }

                // Pushes have no operation, so subscribers receive a null operation object.
                this.processar(generic, method, value, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void  parseWebServiceResponse(IMediktorBean obj, String notificationType, Object response) throws SQLException, JSONException {
        // A string response is parsed into a JSONObject when it is valid JSON; otherwise the
        // string, like any non-string response or exception, is passed on as is.
        if((response != null) && (response instanceof String)){
            try {
                response = new JSONObject((String)response);
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }

        // The bean itself decides how to apply the data or error for the given notification type.
        obj.loadDataFromService(notificationType, response);
    }

    public void processar(IMediktorBean obj, String notificationType, Object response, Object operationObject){
        // Any ServerInfoVO is swapped for the app's shared instance so updates land on the object
        // the rest of the app reads.
        if(obj instanceof  ServerInfoVO) obj = MediktorCoreApp.getInstance().getServerInfo();
        try {
            /** Parsear respuesta de servicio SERVIDOR */
            this.parseWebServiceResponse(obj, notificationType, response);

        } catch (Exception e) {
            if(GlobalConstants.isDebugMode()){
                Log.i("Mediktor-WS","Error en doInBackGround: "+e.getClass()+" :: "+e.getMessage());
                e.printStackTrace();
            }
            // When loading fails, the bean is given an exception wrapping the cause so it can
            // record an error; a failure in that second load is ignored.
            try{
                this.parseWebServiceResponse(obj, notificationType, new Exception(Utils.getText("error_web_services"), e));
            } catch (Exception ignored) {
            }
        } finally {
            // The finally block runs even after a failed load, so subscribers are always notified;
            // error code ME666 triggers a logout and ExceptionIgnore errors are marked as already
            // shown.
            if(obj.hasError()) {
                if ((obj.getErrorCode() != null) && obj.getErrorCode().equals("ME666")) {
                    MediktorCoreApp.getBO(ConfigurationBO.class).doLogout();
                }
                if(obj.getError() instanceof ExceptionIgnore){
                    obj.setErrorShown(true);
                }
            }

            // The notification carries the operation (null for pushes) and the method so
            // subscribers can tell which request finished.
            GenericBusParams data = new GenericBusParams();
            data.setOperationObject(operationObject);
            data.setNotificationType(notificationType);
            obj.notifySubscribers(data);
        }
    }

    /** Agregará la acción envsolta en un WebSocketOperation a la cola push
     * la ejecutará o no en función de la apertura de la conexión Web Sockets*/
    public synchronized void sendOperation(WebSocketOperation operation){

        // Se asegura que la conexión con el servidor está abierta
        this.checkMediktorPeerConnection();

        // Se notifica que la operación ha comenzado
        operation.operationDidStart();

        // Se encola la request
        this.pushQueue.put(operation.getRequestHash(), operation);

        // Se comprueba si la conexión está lista
        if(this.isConnectionPrepared()){
            // The operation is already in pushQueue before this check, so a fast reply can be
            // matched; if the socket is not open it stays unsent until checkPushQueue runs on
            // connect.
            operation.setSession(this.connSession);
            this.sendText(operation.getTextToSend());
            operation.setSent(true);
        }
        else{
            operation.setSent(false);
        }
    }

    /** Envía el socket el texto proporcionado */
    public synchronized void sendText(String text){
        try {
            // With no session nothing is sent; send errors are logged and not rethrown, and the
            // text is logged in debug mode either way.
            if(this.connSession != null) this.connSession.sendText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(GlobalConstants.isDebugMode())Log.i("Mediktor-WS","SENT --> "+text);
    }

    /**
     * Schedules at most one retry loop, and none while the app says the socket should be closed;
     * e.g. after a failure at 0 s, attempts run near 3 s, 6 s and so on until conn is set or the
     * task field is cleared.
     */
    public void startRetryConnectionTimeout(){
        if((this.reconnectTimerTask == null) && !MediktorCoreApp.getInstance().shouldCloseWebSocket()) {
            this.reconnectTimerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        while ((conn == null) && (reconnectTimerTask != null)) {
                            checkMediktorPeerConnection();
                            Thread.sleep(3000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Clearing the field when the loop ends lets a later failure schedule a
                        // new retry loop.
                        reconnectTimerTask = null;
                    }
                }
            };
            this.reconnectTimer.schedule(this.reconnectTimerTask, 3000);
        }
    }

    /**
     * Prepares and sends a new request: a fresh UUID hash lets the reply be matched in pushQueue,
     * and the bean's error is cleared and subscribers notified before sending.
     */
    public void startWebSocketOperation(WebSocketOperation operation){
        // Create hash
        operation.setRequestHash(UUID.randomUUID().toString());

        // Add user vars to serialized object
        this.updateUserVars(operation.getValue());

        // Reset operation error and notify subscribers
        operation.getObject().clearError();
        operation.notifySubscribers();

        this.sendOperation(operation);
    }

    /**
     * Cancels any retry loop first so it cannot reopen the connection, then force-closes the
     * current socket, which also drops queued operations when a connection exists.
     */
    public synchronized void stopMediktorPeerConnection(){
        if(this.reconnectTimerTask != null) {
            this.reconnectTimerTask.cancel();
            this.reconnectTimerTask = null;
        }

        final WebSocket webSocket = this.connSession;
        this.connectionClosed(webSocket, true);
    }

    /** Parará la operación temporaliza o cancela y la enviara o notificará error
     * según el valor de resend */
    public synchronized void stopWebsocketOperation(WebSocketOperation operation, boolean resend){
        // Finishes the operation and removes it from pushQueue; resend runs sendOperation again
        // under the same hash, while cancelling finishes it through processar with an
        // ExceptionIgnore.
        operation.operationDidFinish();
        operation.setSent(false);

        // Eliminar la acción de la cola de push
        this.pushQueue.remove(operation.getRequestHash());

        // Desvincular la acción de la conexión
        WebSocket session = (WebSocket) operation.getSession();
        operation.setSession(null);

        if(resend){ // Reenviar al notar nosotros la desconexión
            this.sendOperation(operation);
        } else {
            this.processar(operation.getObject(), operation.getMethod(), new ExceptionIgnore(), operation);
        }
    }

    /**
     * Adds device, app and location fields to a request body; every key is removed first so values
     * from an earlier call, such as a stale location, do not remain when they are now unavailable.
     */
    public void updateUserVars(JSONObject value){
        try {
            ServerInfoVO serverInfo = MediktorCoreApp.getInstance().getServerInfo();
            value.remove("latitude");
            value.remove("longitude");
            value.remove("locationAccuracy");
            value.remove("altitude");
            value.remove("altitudeAccuracy");
            value.remove("appVersion");
            value.remove("apiVersion");
            value.remove("language");
            value.remove("preferredLanguage");
            value.remove("deviceId");
            value.remove("deviceType");
            value.remove("deviceToken");
            value.remove("appId");
            value.remove("timezone");
            value.remove("timezoneRaw");
            value.remove("platformVersion");

            value.put("apiVersion", "4.0.2");
            value.put("platformVersion", Build.VERSION.SDK_INT);
            // Offsets are in whole hours, truncated: raw offset ignores daylight saving and the
            // second value includes it, e.g. +1 h with DST gives timezoneRaw 1 and timezone 2, and
            // +5:30 gives 5.
            long timezone = TimeUnit.HOURS.convert(TimeZone.getDefault().getRawOffset(), TimeUnit.MILLISECONDS);
            value.put("timezoneRaw", timezone);
            timezone = TimeUnit.HOURS.convert(TimeZone.getDefault().getOffset(new Date().getTime()), TimeUnit.MILLISECONDS);
            value.put("timezone", timezone);
            value.put("preferredLanguage", Locale.getDefault().toString());
            value.put("language", serverInfo.getLanguage());
            value.put("deviceId",Utils.getDeviceID());

            IAppConfigManager manager = MediktorCoreApp.getInstance().getAppConfigManager();
            if(manager != null){
                String deviceToken = manager.getDeviceToken();
                String appPackage = manager.getAppPackage();
                String versionName = manager.getAppVersionName();
                // Null or blank token, package and version values are left out rather than sent
                // empty.
                if((deviceToken != null) && (!"".equals(deviceToken.trim())))value.put("deviceToken", deviceToken);
                if((appPackage != null) && (!"".equals(appPackage.trim())))value.put("appId", appPackage);
                if((versionName != null) && (!"".equals(versionName.trim())))value.put("appVersion", versionName);
            }
            value.put("deviceType", "ANDROID");

            Location location = MediktorCoreApp.getInstance().getLastLocation();
            // Without a last known location no coordinates are sent; accuracy and altitude are
            // added only when the location provides them.
            if(location != null){
                value.put("latitude", location.getLatitude());
                value.put("longitude", location.getLongitude());
                if(location.hasAccuracy())value.put("locationAccuracy", location.getAccuracy());
                if(location.hasAltitude())value.put("altitude", location.getAltitude());
            }
        } catch (JSONException e) {
            // A JSON error is logged and the method returns, leaving any fields not yet added
            // absent.
            e.printStackTrace();
        }
    }

}

package com.zenrolia.mediktor.lib.business;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.data.SessionDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceDAO;
import com.zenrolia.mediktor.lib.model.data.SessionDO;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;
import com.zenrolia.mediktor.lib.model.vl.HistoryVL;
import com.zenrolia.mediktor.lib.model.vl.SessionVL;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.ws.HideSessionsResponse;
import com.zenrolia.mediktor.lib.model.ws.SessionConclusionResponse;
import com.zenrolia.mediktor.lib.model.ws.SessionHistoryRequest;
import com.zenrolia.mediktor.lib.model.ws.SessionHistoryResponse;
import com.zenrolia.mediktor.lib.model.ws.SessionNotificationResponse;
import com.zenrolia.mediktor.lib.model.ws.TextCorrectionResponse;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

/**
 * Business logic for sessions and history. Only one history or session sync runs at a time. A call
 * made while one is running sets syncQueued and gets back the response object already in flight.
 */
public class SessionBO extends GenericBO {

    public SessionDAO dao = new SessionDAO();
    public volatile boolean syncRunning = false;
    public volatile boolean syncQueued = false;

    public int numUnreadEval;

    public volatile SessionHistoryResponse currentSync = null;
    public HistoryVL request;

    /**
     * Subscribes to the four message classes handled in processMessage. History and session sync
     * results come back here as SessionHistoryResponse.
     */
    public SessionBO() {
        RFMessage.addSubscriberForClass(SessionHistoryResponse.class, this);
        RFMessage.addSubscriberForClass(SessionConclusionResponse.class, this);

        RFMessage.addSubscriberForClass(HistoryVL.class, this);
        RFMessage.addSubscriberForClass(SessionNotificationResponse.class, this);



    }

    /**
     *
     * Gestion de sincronizaciones de las listas iniciales
     *
     */

    private void doGetHistorylist(SessionHistoryResponse request) {
        WebServiceDAO.getInstance().doRequestHistorySync(request);
    }

    private void doGetSessionlist(SessionHistoryResponse request) {
        WebServiceDAO.getInstance().doRequestSessionsSync(request);
    }


    public void doSessionInfo(SessionVO session) {
        WebServiceDAO.getInstance().doRequestSessionInfo(session);
    }

    /**
     * Always returns true once the download is handed off. It does not report whether the download
     * succeeded.
     */
    public boolean doGetSessionInfoPdf(SessionVO session) {
        WebServiceDAO.getInstance().doDownloadSessionPdf(session);
        return true;
    }

    public void doSessionInfoHtml(SessionVO session) {
        WebServiceDAO.getInstance().doRequestSessionInfoHtml(session);
    }


    public void doGetConclusionDetail(ConclusionVO conclusion) {
        WebServiceDAO.getInstance().doRequestConclusionDetail(conclusion);
    }

    public void doNewSession(SessionVO session) {
        WebServiceDAO.getInstance().doRequestNewSession(session);
    }

    public void doAnswerStatement(SessionVO session) {
        WebServiceDAO.getInstance().doRequestAnswerStatement(session);
    }

    public void doRevertStatement(SessionVO session) {
        WebServiceDAO.getInstance().doRequestRevertStatement(session);
    }

    public void doGetHistory(HistoryVL result) {
        WebServiceDAO.getInstance().doRequestHistory(result);

    }

    public void doSendValidationConclusion(SessionConclusionResponse response) {
        WebServiceDAO.getInstance().doSendValuation(response);
    }

    public void doSendSessionNotification(SessionNotificationResponse response) {
        WebServiceDAO.getInstance().doSendSessionNotification(response);
    }

    public void doSendHide(HideSessionsResponse response) {
        WebServiceDAO.getInstance().doSendHide(response);
    }

    public void doSendCorrect(TextCorrectionResponse response) {
        WebServiceDAO.getInstance().doSendCorrect(response);

    }

    /**
     * Syncs newer history: the request asks for entries since the newest stored date, with no
     * count limit. The returned response starts out holding the sorted offline history.
     */
    public synchronized SessionHistoryResponse doSyncNewHistoryList() {
        if (syncRunning) {
            syncQueued = true;
            return currentSync;
        }
        currentSync = new SessionHistoryResponse();
        currentSync.setHistoryResult(getHistoryOffline());

        syncRunning = true;
        syncQueued = false;
        SessionHistoryRequest request = new SessionHistoryRequest();
        request.setExternUserId(MediktorCoreApp.getInstance().getExternUserId());
        request.setSinceDate(request.calculateSinceDate(currentSync.getHistoryResult()));
        request.setCount(null);
        currentSync.setRequest(request);

        doGetHistorylist(currentSync);

        return currentSync;
    }

    /**
     * Same as doSyncNewHistoryList, except the count is not set here, so the request keeps
     * whatever count it starts with.
     */
    public synchronized SessionHistoryResponse doSyncOfflineHistory() {
        if (syncRunning) {
            syncQueued = true;
            return currentSync;
        }
        currentSync = new SessionHistoryResponse();
        currentSync.setHistoryResult(getHistoryOffline());

        syncRunning = true;
        syncQueued = false;
        SessionHistoryRequest request = new SessionHistoryRequest();
        request.setExternUserId(MediktorCoreApp.getInstance().getExternUserId());
        request.setSinceDate(request.calculateSinceDate(currentSync.getHistoryResult()));
        currentSync.setRequest(request);
        doGetHistorylist(currentSync);

        return currentSync;
    }

    /**
     * Loads the next older page: up to 10 entries before the oldest stored date. processMessage
     * treats fewer than 10 results as the last page, so both numbers must stay equal.
     */
    public synchronized SessionHistoryResponse doSyncOldHistoryList() {
        if (syncRunning) {
            syncQueued = true;
            return currentSync;
        }
        currentSync = new SessionHistoryResponse();
        currentSync.setHistoryResult(getHistoryOffline());
        syncRunning = true;
        syncQueued = false;
        SessionHistoryRequest request = new SessionHistoryRequest();
        request.setExternUserId(MediktorCoreApp.getInstance().getExternUserId());
        request.setCount(10);
        request.setMaxDate(request.calculateLastDate(currentSync.getHistoryResult()));
        currentSync.setRequest(request);

        doGetHistorylist(currentSync);
        return currentSync;
    }

    /**
     * Requests sessions from the server only when nothing is stored locally. Otherwise no sync
     * starts, syncRunning is left as it was, and the response holds only the stored sessions.
     */
    public synchronized SessionHistoryResponse doSyncSessionList() {
        if (syncRunning) {
            syncQueued = true;
            return currentSync;
        }
        currentSync = new SessionHistoryResponse();
        currentSync.setSessionResult(getSessions());

        if (getSessions().size() <= 0) {
            syncRunning = true;
            syncQueued = false;
            SessionHistoryRequest request = new SessionHistoryRequest();
            request.setExternUserId(MediktorCoreApp.getInstance().getExternUserId());
            request.setSinceDate(request.calculateSinceDate(currentSync.getSessionResult()));
            currentSync.setRequest(request);
            doGetSessionlist(currentSync);
        }
        return currentSync;
    }

    /**
     *
     * gestion de datos offline de historicos
     *
     */

    private int filtercount(SessionVL sessions) {
        int result = 0;
        Iterator<SessionVO> iterator = sessions.iterator();
        while (iterator.hasNext()) {
            GenericVO r = iterator.next();
            if (r instanceof SessionVO) {
                SessionVO s = (SessionVO) r;
                if (s.isActive()) {
                    if (s.getValidation() < 2) {
                        if (s.getSessionFinalConclusion() != null) {
                            if (!s.getSessionFinalConclusion().getCustom()) {
                                result++;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Merges stored concluded sessions with closed groups and returns them sorted newest first.
     */
    private HistoryVL getHistoryOffline() {
        HistoryVL result = MediktorCoreApp.getInstance().getNewInstance(HistoryVL.class);
        result.addAll(getSessions());
        result.addAll(MediktorCoreApp.getBO(ExternUserGroupBO.class).getGroupsWithStatus(GroupStatus.CLOSED));
        return getOrderHistory(result);
    }


    /**
     * Sorts in place by date, newest first. Groups use their last activity date and sessions use
     * their own date. An item of any other type uses the current time, so it sorts as newest.
     */
    private HistoryVL getOrderHistory(HistoryVL result) {
        Collections.sort(result, new Comparator<GenericVO>() {
            public int compare(GenericVO h1, GenericVO h2) {
                Date d1 = new Date();
                Date d2 = new Date();
                if (h1 instanceof ExternUserGroupVO) {
                    d1 = ((ExternUserGroupVO) h1).getLastActivityDate();
                } else if (h1 instanceof SessionVO) {
                    d1 = ((SessionVO) h1).getDate();
                }
                if (h2 instanceof ExternUserGroupVO) {
                    d2 = ((ExternUserGroupVO) h2).getLastActivityDate();
                } else if (h2 instanceof SessionVO) {
                    d2 = ((SessionVO) h2).getDate();
                }
                if (d1 != null && d2 != null) {
                    if (d1.after(d2)) {
                        return -1;
                    } else if (d1.before(d2)) {
                        return 1;
                    } else {
                        return 0;
                    }
                } else {
                    return (d1 == d2) ? 0 : (d1 == null ? -1 : 1);
                }
            }
        });
        return result;
    }

    /**
     * Elimino las sesiones almacenadas
     */


    public void removeAllSessions() {
        dao.removeAllSessions();
    }

    /**
     * Recuperamos las sesiones concluidas almacenadas, o una lista vacia si no hay ninguna
     */
    public synchronized SessionVL getSessions() {
        SessionHistoryResponse response = new SessionHistoryResponse();
        SessionVL result = getSessionsOffline();
        if (result != null && result.size() > 0) {
            response.setSessionResult(result);
        } else {
            response.setSessionResult(new SessionVL());
        }
        return response.getSessionResult();
    }


    /**
     * Metodo que crea un objeto sessionHistoryResponse a partir del archivo en disco para un tratamiento comun de los datos cacheados
     *
     * @return un objeto de tipo sessionHistoryResponse
     */
    public synchronized SessionHistoryResponse getSessionHistoryResponse() {
        SessionHistoryResponse result = GenericVO.readFromFile(SessionHistoryResponse.class);
        if (result == null) {
            result = new SessionHistoryResponse();
            result.saveToFile();
        }
        if (result.getSessionResult() == null) {
            result.setSessionResult(new SessionVL());
            result.saveToFile();
        }
        return result;
    }

    /**
     * Gestion de datos locales
     *
     */

    public int countUnreadValuations() {
        return numUnreadEval;
    }


    /**
     * Sets the count to zero until the next history response recomputes it from its session list.
     */
    public void resetUnreadValuations() {
        this.numUnreadEval = 0;
    }

    /**
     * Requests the first page of history: offset 0, count 10. The request is kept in the request
     * field.
     */
    public void doSyncHistory() {
        request = new HistoryVL();
        request.setExternUserId(MediktorCoreApp.getInstance().getExternUserId());
        request.setCount(10);
        request.setOffset(0);
        MediktorCoreApp.getBO(SessionBO.class).doGetHistory(request);
    }

    public SessionDO getNewSessionData() {
        return dao.getNewSessionData();
    }

    public SessionVO getSessionById(String id) {
        return dao.getSessionById(id);
    }


    public SessionVL getSessionsOffline() {
        return dao.getAllConcludedSessions();
    }

    public void saveSession(SessionVO session) {
        dao.saveSession(session);
    }

    /*Error*/
    public void showSessionErrorMessage(SessionVO session) {
        final AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(MediktorCoreApp.getInstance().getAppContext()).create();
        alertDialog.setMessage(session.getSessionConclusions().getResultDescription());
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, Utils.getText("aceptar"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


    /*
    *
    * gestion de listeners de sincronizaciones de datos
    *
    * */

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        // The parent class handles the message first, outside this object's lock.
        super.processMessage(params, message);
        synchronized (this) {
            if (message instanceof SessionHistoryResponse) {
                // Any history response ends the running sync, whichever of the sync methods
                // started it.
                syncRunning = false;
                SessionHistoryResponse response = (SessionHistoryResponse) message;
                if (response.getHistoryResult() != null) {
                    // Fewer than 10 entries means the server has no older page. A response with no
                    // history list leaves "load more" on.
                    if (response.getHistoryResult().size() < 10) {
                        MediktorCoreApp.getInstance().getServerInfo().setLoadmorehistory(false);
                    } else {
                        MediktorCoreApp.getInstance().getServerInfo().setLoadmorehistory(true);
                    }
                } else {
                    MediktorCoreApp.getInstance().getServerInfo().setLoadmorehistory(true);
                }
                // numUnreadEval keeps its previous value when the response carries no session
                // list.
                if (response.getSessionResult() != null) {
                    numUnreadEval = filtercount(response.getSessionResult());
                }

                // A queued request is always replayed as a session list sync, even if a different
                // sync was queued.
                if (syncQueued) {
                    doSyncSessionList();
                }
            } else if (message instanceof HistoryVL) {
                HistoryVL response = (HistoryVL) message;
            }
        }
        if (message.hasError()) {
            return;
        }
    }

    /**
     * Clears both flags. A response that arrives afterwards will not replay a queued sync.
     */
    public void stopSyncs() {
        syncRunning = false;
        syncQueued = false;
    }


}

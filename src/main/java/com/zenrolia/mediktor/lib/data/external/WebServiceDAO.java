/*
 * Builds the JSON payloads for the app's server requests and sends each one over the peer
 * connection's web socket, one background thread per call. Most public request methods follow one
 * pattern: start from an empty JSONObject, copy only the non-null fields of the given bean under
 * fixed keys, then pass the payload, a WebServiceType and the bean to doExecuteWebSocketRequest.
 * That method wraps them in a WebSocketOperation and hands it to the peer connection on a fresh
 * HandlerThread, so callers return before anything is sent. Attachment transfers and the session
 * PDF download go through WebService instead. Message and attachment methods also change the
 * bean's stored sync status before sending.
 */
package com.zenrolia.mediktor.lib.data.external;

import android.os.Handler;
import android.os.HandlerThread;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.data.GenericDAO;
import com.zenrolia.mediktor.lib.enums.AnswerSource;
import com.zenrolia.mediktor.lib.enums.PaymentMethod;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.support.Sex;
import com.zenrolia.mediktor.lib.model.support.SyncStatus;
import com.zenrolia.mediktor.lib.model.support.WebSocketOperation;
import com.zenrolia.mediktor.lib.model.vl.CategoryVL;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupVL;
import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.model.vl.ExternUserValuationVL;
import com.zenrolia.mediktor.lib.model.vl.HistoryVL;
import com.zenrolia.mediktor.lib.model.vl.LanguagesVL;
import com.zenrolia.mediktor.lib.model.vl.LocalizationVL;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.model.vl.ProductVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.AnalyticsVO;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserValuationVO;
import com.zenrolia.mediktor.lib.model.vo.FeedbackVO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.model.vo.PaymentVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.model.vo.ServiceCheckVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.lib.model.ws.AcceptTermsResponse;
import com.zenrolia.mediktor.lib.model.ws.ConclusionListResponse;
import com.zenrolia.mediktor.lib.model.ws.ConclusionSearchRequest;
import com.zenrolia.mediktor.lib.model.ws.ConclusionSearchResponse;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListRequest;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListResponse;
import com.zenrolia.mediktor.lib.model.ws.HideSessionsRequest;
import com.zenrolia.mediktor.lib.model.ws.HideSessionsResponse;
import com.zenrolia.mediktor.lib.model.ws.SessionConclusionRequest;
import com.zenrolia.mediktor.lib.model.ws.SessionConclusionResponse;
import com.zenrolia.mediktor.lib.model.ws.SessionHistoryRequest;
import com.zenrolia.mediktor.lib.model.ws.SessionHistoryResponse;
import com.zenrolia.mediktor.lib.model.ws.SessionNotificationRequest;
import com.zenrolia.mediktor.lib.model.ws.SessionNotificationResponse;
import com.zenrolia.mediktor.lib.model.ws.SocialMyRelationsRequest;
import com.zenrolia.mediktor.lib.model.ws.SocialMyRelationsResponse;
import com.zenrolia.mediktor.lib.model.ws.StatementSearchRequest;
import com.zenrolia.mediktor.lib.model.ws.StatementSearchResponse;
import com.zenrolia.mediktor.lib.model.ws.TextAutoCompleteRequest;
import com.zenrolia.mediktor.lib.model.ws.TextAutoCompleteResponse;
import com.zenrolia.mediktor.lib.model.ws.TextCorrectionRequest;
import com.zenrolia.mediktor.lib.model.ws.TextCorrectionResponse;
import com.zenrolia.mediktor.lib.utils.IMediktorBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless request builder; the only state is the shared singleton reference, and every request
 * reads the rest of what it needs from its argument or from MediktorCoreApp.
 */
public class WebServiceDAO extends GenericDAO {

    /**
     * Holds the single shared instance; it is created lazily by getInstance and never reset
     * anywhere in this class.
     */
    public static WebServiceDAO instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static WebServiceDAO getInstance() {
        if (instance == null) {
            instance = new WebServiceDAO();
        }
        return instance;
    }

    /**
     * Common exit for the web-socket requests: the type's toString() becomes the operation's
     * method name, and the payload and bean travel with it. The operation is returned right away,
     * before the background thread has run it, so callers such as doRequestAnswerStatement can
     * keep a reference to a request that is still pending.
     */
    public WebSocketOperation doExecuteWebSocketRequest(WebServiceType type, JSONObject value, IMediktorBean object) {
        WebSocketOperation operation = new WebSocketOperation();
        operation.setMethod(type.toString());
        operation.setValue(value);
        operation.setObject(object);
        doStartWebSocketRequest(operation);
        return operation;
    }

    /**
     * Runs one operation on a dedicated HandlerThread so the peer connection call never blocks the
     * caller's thread. A new thread is started for each call; the handler's looper comes from that
     * thread, so the posted Runnable executes there.
     */
    public void doStartWebSocketRequest(final WebSocketOperation operation) {
        final HandlerThread webServiceBackgroundHandlerThread = new HandlerThread("webServiceBackgroundHandler");
        webServiceBackgroundHandlerThread.start();

        // Create a handler running on the new thread. The looper property of the thread
        // returns the looper that we need to create the handler on the new thread.
        Handler handler = new Handler(webServiceBackgroundHandlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from the peer connection is not caught here, but the finally
                    // block still runs, so the thread always stops after this single task.
                    MediktorCoreApp.getInstance().getPeerConnection().startWebSocketOperation(operation);
                } finally {
                    // We need to clean!!!
                    webServiceBackgroundHandlerThread.quit();
                }
            }
        });
    }

    /**
     * Stops and then re-checks the peer connection on one background thread; because both calls
     * sit in the same Runnable, the check only starts after the stop has returned.
     */
    public void doRestartWebSocket() {
        final HandlerThread webServiceBackgroundHandlerThread = new HandlerThread("webServiceBackgroundHandler");
        webServiceBackgroundHandlerThread.start();

        // Create a handler running on the new thread. The looper property of the thread
        // returns the looper that we need to create the handler on the new thread.
        Handler handler = new Handler(webServiceBackgroundHandlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MediktorCoreApp.getInstance().getPeerConnection().stopMediktorPeerConnection();
                    MediktorCoreApp.getInstance().getPeerConnection().checkMediktorPeerConnection();
                } finally {
                    // We need to clean!!!
                    webServiceBackgroundHandlerThread.quit();
                }
            }
        });
    }

    /**
     * Stops the peer connection on a one-shot background thread without starting it again, unlike
     * doRestartWebSocket.
     */
    public void doStopWebSocket() {
        final HandlerThread webServiceBackgroundHandlerThread = new HandlerThread("webServiceBackgroundHandler");
        webServiceBackgroundHandlerThread.start();

        // Create a handler running on the new thread. The looper property of the thread
        // returns the looper that we need to create the handler on the new thread.
        Handler handler = new Handler(webServiceBackgroundHandlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MediktorCoreApp.getInstance().getPeerConnection().stopMediktorPeerConnection();
                } finally {
                    // We need to clean!!!
                    webServiceBackgroundHandlerThread.quit();
                }
            }
        });
    }

    /**
     * Copies the session's similarity variants, already in API form, under
     * "similarityVariantList"; the list must be non-null or the call fails before the put.
     */
    public void fillSimilarityVariantList(SessionVO session, JSONObject payload) throws JSONException {
        payload.put("similarityVariantList", session.getSimilarityVariantList().toMdkApiJson());
    }

    /**
     * Adds the session's answers still pending for the server under "responses". If getAnswers()
     * is null the key is left out entirely; an empty answer list gives an empty array.
     */
    public void fillStatementResponses(SessionVO session, JSONObject payload) throws JSONException {
        JSONArray answers = new JSONArray();
        if (session.getAnswers() != null) {
            for (StatementResponseVO answer : session.getAnswers()) {
                // Skip answers already sent and those from sources other than reason, obligatory or user
                if (answer.isSentToServer() || answer.getAnswerSource() != null
                        && answer.getAnswerSource().intValue() != AnswerSource.REASON.getValue()
                        && answer.getAnswerSource().intValue() != AnswerSource.OBLIGATORY.getValue()
                        && answer.getAnswerSource().intValue() != AnswerSource.USER.getValue()) {
                    continue;
                }
                answers.put(answer.toMdkApiJson());
            }

            payload.put("responses", answers);
        }
    }

    /**
     * Same as the session overload but reads the extern user's similarity variants.
     */
    public void fillSimilarityVariantList(ExternUserVO externUser, JSONObject payload) throws JSONException {
        payload.put("similarityVariantList", externUser.getSimilarityVariantList().toMdkApiJson());
    }

    /**
     * For an extern user the answers go under "staticAnswers", taken whole from getStaticAnswers()
     * with no sent-status filtering.
     */
    public void fillStatementResponses(ExternUserVO externUser, JSONObject payload) throws JSONException {
        payload.put("staticAnswers", externUser.getStaticAnswers().toMdkApiJson());
    }

    /**
     * Every request starts from a fresh empty object, so no key carries over between requests.
     */
    public JSONObject getGenericJSONObject() {
        return new JSONObject();
    }

    /**
     * Only a message whose file status is NotSent starts a download; any other status returns at
     * once.
     */
    public void doDownloadMessageAttachment(MessageVO message) {
        if (message.getFileStatus() != SyncStatus.NotSent) {
            return;
        }

        // The status is set to Sent and saved before the transfer starts, so a second call for the
        // same message sees Sent and does not start a duplicate download.
        message.setFileStatus(SyncStatus.Sent);
        message.save();
        WebService webService = new WebService(WebServiceType.WEBSERVICE_ATTACHMENT_DOWNLOAD, message, null);
        webService.execute();
    }

    /**
     * Each feedback field is added only when non-null, so the server gets only the keys that were
     * filled in.
     */
    public void doRequestFeedback(FeedbackVO feedback) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (feedback.getType() != null) {
                payload.put("type", feedback.getType());
            }
            if (feedback.getDescription() != null) {
                payload.put("description", feedback.getDescription());
            }
            if (feedback.getTitle() != null) {
                payload.put("title", feedback.getTitle());
            }
            if (feedback.getPatientCip() != null) {
                payload.put("patientCip", feedback.getPatientCip());
            }
            if (feedback.getSessionId() != null) {
                payload.put("sessionId", feedback.getSessionId());
            }
            if (feedback.getRowId() != null) {
                payload.put("rowId", feedback.getRowId());
            }
        } catch (JSONException e) {
            // A JSONException here is only printed; the request below is still sent with whatever
            // keys were added before the failure, a pattern every builder in this class shares.
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_FEEDBACK, payload, feedback);
    }

    /**
     * Requests one page of valuations for an extern user; the offset and count select the page and
     * are written even when unset.
     */
    public void doGetValuationList(ExternUserValuationVL valuationList) {
        JSONObject payload = getGenericJSONObject();
        try {

            payload.put("externUserId", valuationList.getExternUserId());
            payload.put("offset", valuationList.getOffset());
            payload.put("count", valuationList.getCount());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_VALUATION_LIST, payload, valuationList);
    }

    /**
     * Unlike doGetValuationList, each paging field is sent only when non-null, so a missing count
     * or offset is simply absent from the payload.
     */
    public void doRequestHistory(HistoryVL historyVL) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (historyVL.getExternUserId() != null) {
                payload.put("externUserId", historyVL.getExternUserId());
            }
            if (historyVL.getCount() != null) {
                payload.put("count", historyVL.getCount());
            }
            if (historyVL.getOffset() != null) {
                payload.put("offset", historyVL.getOffset());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_HISTORY, payload, historyVL);
    }

    /**
     * The analytics track action is sent under the key "reason".
     */
    public void doRequestAnalytics(AnalyticsVO analytics) {
        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("reason", analytics.getTrackAction());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_ANALYTICS, payload, analytics);
    }

    /**
     * Sends the current answers of a session to obtain the next statement. sessionId is always
     * written; the optional input-validation and vital-sign fields are added only when present,
     * and only unsent answers from the allowed sources go out via fillStatementResponses.
     */
    public void doRequestAnswerStatement(SessionVO session) {
        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("sessionId", session.getSessionId());

            if (session.getInputValidation() != null) {
                payload.put("inputValidation", session.getInputValidation());
            }

            if (session.getTas() != null) {
                payload.put("tas", session.getTas());
            }

            if (session.getTad() != null) {
                payload.put("tad", session.getTad());
            }

            if (session.getFc() != null) {
                payload.put("fc", session.getFc());
            }

            if (session.getGl() != null) {
                payload.put("gl", session.getGl());
            }

            if (session.getSat() != null) {
                payload.put("sat", session.getSat());
            }

            if (session.getFr() != null) {
                payload.put("fr", session.getFr());
            }

            if (session.getTemperature() != null) {
                payload.put("temperature", session.getTemperature());
            }

            this.fillStatementResponses(session, payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The operation is stored on the session so later code can find the request that is in
        // flight for it.
        WebSocketOperation operation = doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_SIGUIENTE_PREGUNTA, payload, session);
        session.setLastOperation(operation);
    }

    /**
     * Asks for categories changed since the list's sinceDate.
     */
    public void doRequestCategoryList(SpecialtyVL categoryVL) {
        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("sinceDate", categoryVL.getSinceDate());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_CATEGORY_LIST, payload, categoryVL);
    }

    /**
     * Changes the role of a user in a product group. The user id comes from the group's chat-line
     * extern user, the product id from its chat-line product, and the role from the enum's value.
     * Both related objects must be non-null; a null one throws outside the JSONException handler
     * and nothing is sent.
     */
    public void doRequestChangeProductGroup(ExternUserGroupVO externUserGroup, GroupMemberRole status) {
        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("externUserId", externUserGroup.getChatLineExternUser().getExternUserId());
            payload.put("productId", externUserGroup.getChatLineProduct().getProductId());
            payload.put("role", status.getValue());
            // createChatLine is optional and only sent when the group has a value for it.
            if (externUserGroup.getChatLineCreate() != null) {
                payload.put("createChatLine", externUserGroup.getChatLineCreate());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_CHAT_LINE, payload, externUserGroup);
    }

    /**
     * Unlike most requests, the PDF download goes through WebService rather than the web-socket
     * path and takes no payload.
     */
    public void doDownloadSessionPdf(SessionVO session) {
        WebService webService = new WebService(WebServiceType.WEBSERVICE_SESSION_PDF_DOWNLOAD, session, null);
        webService.execute();
    }

    /**
     * Opens a chat line for the group's extern user with a fixed productId instead of one taken
     * from the group, using the same chat-line request type as doRequestChatLine.
     */
    public void doRequestChatBot(ExternUserGroupVO externUserGroup) {
        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("externUserId", externUserGroup.getChatLineExternUser().getExternUserId());
            payload.put("productId", "9ae87bdf-c876-4b87-96a3-4bad69cdbd83");
            if (externUserGroup.getChatLineCreate() != null) {
                payload.put("createChatLine", externUserGroup.getChatLineCreate());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_CHAT_LINE, payload, externUserGroup);
    }

    /**
     * Here both the user id and the product id are read from the chat-line product, unlike
     * doRequestChangeProductGroup, which reads the user from the chat-line extern user.
     */
    public void doRequestChatLine(ExternUserGroupVO externUserGroupVO) {
        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("externUserId", externUserGroupVO.getChatLineProduct().getExternUserId());
            payload.put("productId", externUserGroupVO.getChatLineProduct().getProductId());
            if (externUserGroupVO.getChatLineCreate() != null) {
                payload.put("createChatLine", externUserGroupVO.getChatLineCreate());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_CHAT_LINE, payload, externUserGroupVO);
    }

    /**
     * Without a conclusion id the request is still sent, with an empty payload.
     */
    public void doRequestConclusionDetail(ConclusionVO conclusion) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (conclusion.getConclusionId() != null) {
                payload.put("conclusionId", conclusion.getConclusionId());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_CONCLUSION_DETAIL, payload, conclusion);
    }

    /**
     * The response object doubles as the request's bean, so the server reply is delivered against
     * the same object that supplied sinceDate.
     */
    public void doRequestConclusionList(ConclusionListResponse response) {
        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("sinceDate", response.getSinceDate());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_CONCLUSION_LIST, payload, response);
    }

    /**
     * The response's request must be an ExternUserListRequest; any other type throws
     * ClassCastException, which is not caught, and nothing is sent. The destination username goes
     * under "destinationExternUsername".
     */
    public void doRequestExternUserRelation(ExternUserListResponse response) {
        JSONObject payload = getGenericJSONObject();
        try {
            ExternUserListRequest request = (ExternUserListRequest) response.getRequest();
            if (request.getSourceExternUserId() != null) {
                payload.put("sourceExternUserId", request.getSourceExternUserId());
            }
            if (request.getDestinationExternUserUsername() != null) {
                payload.put("destinationExternUsername", request.getDestinationExternUserUsername());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_EXTERN_USER_GET_RELATION, payload, response);
    }

    /**
     * Adds a patient relation with optional pricing and state fields; each one is written only
     * when non-null, and the active and blocked flags map to "isActive" and "isBlocked".
     */
    public void doRequestExternUserAddPatient(ExternUserListResponse response) {
        JSONObject payload = getGenericJSONObject();
        try {
            ExternUserListRequest request = (ExternUserListRequest) response.getRequest();
            if (request.getSourceExternUserId() != null) {
                payload.put("sourceExternUserId", request.getSourceExternUserId());
            }
            if (request.getDestinationExternUserUsername() != null) {
                payload.put("destinationExternUsername", request.getDestinationExternUserUsername());
            }
            if (request.getPriceTier() != null) {
                payload.put("priceTier", request.getPriceTier());
            }
            if (request.getCurrentPriceTierStr() != null) {
                payload.put("currentPriceTierStr", request.getCurrentPriceTierStr());
            }
            if (request.getActive() != null) {
                payload.put("isActive", request.getActive());
            }
            if (request.getBlocked() != null) {
                payload.put("isBlocked", request.getBlocked());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_EXTERN_USER_ADD_PATIENTS, payload, response);
    }

    /**
     * Builds a filtered, paged user search. Each filter collection is wrapped in a JSONArray and
     * sent only when present; offset and count are always written.
     */
    public void doRequestExternUserList(ExternUserVL externUserVL) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (externUserVL.getObligatoryCategoriesFilter() != null) {
                payload.put("obligatoryCategoriesFilter", new JSONArray(externUserVL.getObligatoryCategoriesFilter()));
            }
            if (externUserVL.getSpecialtiesFilter() != null) {
                payload.put("specialtiesFilter", new JSONArray(externUserVL.getSpecialtiesFilter()));
            }
            if (externUserVL.getProductsFilter() != null) {
                payload.put("productsFilter", new JSONArray(externUserVL.getProductsFilter()));
            }
            if (externUserVL.getSearchFilter() != null) {
                payload.put("searchFilter", externUserVL.getSearchFilter());
            }
            payload.put("offset", externUserVL.getOffset());
            payload.put("count", externUserVL.getCount());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_EXTERNUSER_LIST, payload, externUserVL);
    }

    /**
     * The response's request must be a SocialMyRelationsRequest; only its sinceDate is sent.
     */
    public void doRequestExternUserListMyRelationss(SocialMyRelationsResponse response) {
        JSONObject payload = getGenericJSONObject();
        try {
            SocialMyRelationsRequest request = (SocialMyRelationsRequest) response.getRequest();
            payload.put("sinceDate", request.getSinceDate());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_EXTERN_USER_RELATIONS, payload, response);
    }

    /**
     * sinceDate is read from the response itself while the user ids come from its request; here
     * the destination username key is "destinationExternUserUsername".
     */
    public void doRequestExternUserListPatients(ExternUserListResponse response) {
        JSONObject payload = getGenericJSONObject();
        try {
            ExternUserListRequest request = (ExternUserListRequest) response.getRequest();
            payload.put("sinceDate", response.getSinceDate());
            if (request.getSourceExternUserId() != null) {
                payload.put("sourceExternUserId", request.getSourceExternUserId());
            }
            if (request.getDestinationExternUserUsername() != null) {
                payload.put("destinationExternUserUsername", request.getDestinationExternUserUsername());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_EXTERN_USER_LIST_PATIENTS, payload, response);
    }

    /**
     * Sends a typing indicator with isWriting false for the group the user was writing in;
     * doRequestExternUserWriting sends the same request with true.
     */
    public void doRequestExternUserNotWriting(ExternUserVO notWritingExternUser) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (notWritingExternUser.getWritingInExternUserGroupId() != null) {
                payload.put("externUserGroupId", notWritingExternUser.getWritingInExternUserGroupId());
            }

            payload.put("isWriting", false);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_EXTERNUSER_WRITING, payload, notWritingExternUser);
    }

    /**
     * Sends only the changed values: the new active flag, unboxed to a boolean, and the new price
     * tier, each only when set.
     */
    public void doRequestExternUserProduct(ExternUserProductVO externUserProductVO) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (externUserProductVO.getExternUserId() != null) {
                payload.put("externUserId", externUserProductVO.getExternUserId());
            }
            if (externUserProductVO.getProductId() != null) {
                payload.put("productId", externUserProductVO.getProductId());
            }
            if (externUserProductVO.getIsActiveNew() != null) {
                payload.put("isActive", externUserProductVO.getIsActiveNew().booleanValue());
            }
            if (externUserProductVO.getPriceTierNew() != null) {
                payload.put("priceTier", externUserProductVO.getPriceTierNew());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_EXTERNUSER_PRODUCT, payload, externUserProductVO);
    }

    /**
     * Sends isWriting true for the group id, when one is set, under the same request type as the
     * not-writing call.
     */
    public void doRequestExternUserWriting(ExternUserVO ExternUser) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (ExternUser.getWritingInExternUserGroupId() != null) {
                payload.put("externUserGroupId", ExternUser.getWritingInExternUserGroupId());
            }

            payload.put("isWriting", true);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_EXTERNUSER_WRITING, payload, ExternUser);
    }

    /**
     * Sends only the extern user id under the valuation type; doRequestValuation uses the same
     * type with the full valuation fields.
     */
    public void doValuation(ExternUserValuationVO externUserValuation) {
        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("externUserId", externUserValuation.getExternUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_VALUATION, payload, externUserValuation);
    }

    /**
     * getLastEdited() supplies sinceDate; when it is null the key is omitted. The broad catch
     * covers any exception thrown while building the payload, not only JSON errors.
     */
    public void doRequestLocalization(LocalizationVL localizationVL) {
        JSONObject payload = getGenericJSONObject();
        try {
            Long sinceDate = localizationVL.getLastEdited();
            if (sinceDate != null) {
                payload.put("sinceDate", sinceDate);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_LOCALIZATION_LIST, payload, localizationVL);
    }

    /**
     * Same incremental pattern as doRequestLocalization, applied to the language list.
     */
    public void doRequestLanguages(LanguagesVL languageVl) {
        JSONObject payload = getGenericJSONObject();
        try {
            Long sinceDate = languageVl.getLastEdited();
            if (sinceDate != null) {
                payload.put("sinceDate", sinceDate);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_LANGUAGE_LIST, payload, languageVl);
    }

    /**
     * The word to search comes from the response's ConclusionSearchRequest; a request of another
     * type throws and nothing is sent.
     */
    public void doSendConclusionSearch(ConclusionSearchResponse conclusionSearchResponse) {
        JSONObject payload = getGenericJSONObject();
        try {
            ConclusionSearchRequest request = (ConclusionSearchRequest) conclusionSearchResponse.getRequest();
            payload.put("word", request.getWord());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_CONCLUSION_SEARCH, payload, conclusionSearchResponse);
    }

    /**
     * Sends one word for correction, read from the response's TextCorrectionRequest.
     */
    public void doSendCorrect(TextCorrectionResponse correction) {
        JSONObject payload = getGenericJSONObject();
        try {
            TextCorrectionRequest request = (TextCorrectionRequest) correction.getRequest();
            payload.put("word", request.getWord());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_TEXT_CORRECTION, payload, correction);
    }

    /**
     * Copies every session id into a JSONArray under "sessionIdList"; the id list must be
     * non-null, and an empty list sends an empty array.
     */
    public void doSendHide(HideSessionsResponse hideSessionsResponse) {

        JSONObject payload = getGenericJSONObject();
        try {
            HideSessionsRequest request = (HideSessionsRequest) hideSessionsResponse.getRequest();
            JSONArray sessionList = new JSONArray();
            for (String id : request.getSessionIds()) {
                sessionList.put(id);
            }
            payload.put("sessionIdList", sessionList);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_HIDE_SESSION_HISTORY, payload, hideSessionsResponse);
    }

    /**
     * Sends the user's chosen conclusion for a session; all five fields are written as they are,
     * even when null.
     */
    public void doSendValuation(SessionConclusionResponse sessionConclusionResponse) {
        JSONObject payload = getGenericJSONObject();
        try {
            SessionConclusionRequest request = (SessionConclusionRequest) sessionConclusionResponse.getRequest();
            payload.put("sessionId", request.getSessionId());
            payload.put("conclusionId", request.getConclusionId());
            payload.put("isCustom", request.getCustom());
            payload.put("origin", request.getOrigin());
            payload.put("phase", request.getPhase());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_SESSION_CONCLUSION, payload, sessionConclusionResponse);

    }

    /**
     * Reads the public sessionId field of the request directly rather than through a getter.
     */
    public void doSendSessionNotification(SessionNotificationResponse sessionNotificationResponse) {
        JSONObject payload = getGenericJSONObject();
        try {
            SessionNotificationRequest request = (SessionNotificationRequest) sessionNotificationResponse.getRequest();
            payload.put("sessionId", request.sessionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_SESSION_NOTIFICATION, payload, sessionNotificationResponse);
    }

    /**
     * Sends the partial word to complete, taken from the response's TextAutoCompleteRequest.
     */
    public void doSendAutoCompleteWord(TextAutoCompleteResponse autoCompleted) {
        JSONObject payload = getGenericJSONObject();
        try {
            TextAutoCompleteRequest request = (TextAutoCompleteRequest) autoCompleted.getRequest();
            payload.put("word", request.getWord());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_AUTOCOMPLETE, payload, autoCompleted);
    }

    /**
     * Search is scoped by categoryId together with the word; both values come from the response's
     * StatementSearchRequest.
     */
    public void doSendSearch(StatementSearchResponse statementSearchresponse) {
        JSONObject payload = getGenericJSONObject();
        try {
            StatementSearchRequest request = (StatementSearchRequest) statementSearchresponse.getRequest();
            payload.put("categoryId", request.getCategoryId());
            payload.put("word", request.getWord());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_STATEMENT_SEARCH, payload, statementSearchresponse);
    }

    /**
     * The cast sits outside the try block, so a request of the wrong type throws before any
     * payload is built. Only the extern user id is sent, under the same request type as
     * doRequestSessionsSync.
     */
    public void doRequestSessionsMinInfo(SessionHistoryResponse historyResponse) {
        JSONObject payload = getGenericJSONObject();
        SessionHistoryRequest request = (SessionHistoryRequest) historyResponse.getRequest();
        try {
            if (request.getExternUserId() != null) {
                payload.put("externUserId", request.getExternUserId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_SESSION_HISTORY, payload, historyResponse);
    }


    /**
     * Same request type as doRequestSessionsMinInfo, plus optional paging and sinceDate; any null
     * field is left out.
     */
    public void doRequestSessionsSync(SessionHistoryResponse historyResponse) {
        JSONObject payload = getGenericJSONObject();
        SessionHistoryRequest request = (SessionHistoryRequest) historyResponse.getRequest();
        try {
            if (request.getExternUserId() != null) {
                payload.put("externUserId", request.getExternUserId());
            }
            if (request.getCount() != null) {
                payload.put("count", request.getCount());
            }
            if (request.getOffset() != null) {
                payload.put("offset", request.getOffset());
            }
            if (request.getSinceDate() != null) {
                payload.put("sinceDate", request.getSinceDate());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_SESSION_HISTORY, payload, historyResponse);
    }

    /**
     * Uses the history request type, like doRequestHistory, and adds an optional maxDate so the
     * sync can cover a date window.
     */
    public void doRequestHistorySync(SessionHistoryResponse historyResponse) {
        JSONObject payload = getGenericJSONObject();
        SessionHistoryRequest request = (SessionHistoryRequest) historyResponse.getRequest();
        try {
            if (request.getExternUserId() != null) {
                payload.put("externUserId", request.getExternUserId());
            }
            if (request.getCount() != null) {
                payload.put("count", request.getCount());
            }
            if (request.getOffset() != null) {
                payload.put("offset", request.getOffset());
            }
            if (request.getSinceDate() != null) {
                payload.put("sinceDate", request.getSinceDate());
            }
            if (request.getMaxDate() != null) {
                payload.put("maxDate", request.getMaxDate());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_HISTORY, payload, historyResponse);
    }

    /**
     * Only the session id is needed to revert the last statement of that session.
     */
    public void doRequestRevertStatement(SessionVO session) {
        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("sessionId", session.getSessionId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_REVERTSTATEMENT, payload, session);
    }

    /**
     * Same guard as the download: only NotSent files upload, and the status is saved as Sent first
     * so repeat calls do nothing.
     */
    public void doUploadMessageAttachment(MessageVO message) {
        if (message.getFileStatus() != SyncStatus.NotSent) {
            return;
        }

        message.setFileStatus(SyncStatus.Sent);
        message.save();
        WebService webService = new WebService(WebServiceType.WEBSERVICE_ATTACHMENT_UPLOAD, message, null);
        webService.execute();
    }

    /**
     * The group id is nested inside a "relation" object, while groupStatus, when set, sits at the
     * top level of the payload beside it.
     */
    public void doRequestRelation(ExternUserGroupVO externUser) {
        JSONObject payload = getGenericJSONObject();
        try {
            JSONObject relation = new JSONObject();
            relation.put("externUserGroupId", externUser.getExternUserGroupId());
            if (externUser.getStatus() != null) {
                payload.put("groupStatus", externUser.getStatus().getValue());
            }
            payload.put("relation", relation);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_RELATION, payload, externUser);
    }

    /**
     * Asks for relations changed since the list's sinceDate.
     */
    public void doRequestRelations(ExternUserGroupVL relationVL) {
        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("sinceDate", relationVL.getSinceDate());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_RELATIONS, payload, relationVL);
    }

    /**
     * Sends only the id, so the request reads the user rather than updating it; doGetExternUser
     * uses the same type with profile data.
     */
    public void doGetExternUserById(ExternUserVO externUser) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (externUser.getExternUserId() != null) {
                payload.put("externUserId", externUser.getExternUserId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_EXTERNUSER, payload, externUser);
    }

    /**
     * The request carries no fields; the type alone identifies it.
     */
    public void doRequestAcceptTerms(AcceptTermsResponse acceptTerms) {
        JSONObject payload = getGenericJSONObject();

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_ACCEPT_TERMS, payload, acceptTerms);
    }

    /**
     * Empty payload; the server info bean only receives the result.
     */
    public void doRequestLogout(ServerInfoVO serverInfo) {
        JSONObject payload = getGenericJSONObject();

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_LOGOUT, payload, serverInfo);
    }

    /**
     * Builds a profile update only when the user has an id; without one an empty payload is sent
     * under the same type. Answers and similarity variants are filled first, and both must be
     * non-null.
     */
    public void doGetExternUser(ExternUserVO externUser) {
        JSONObject payload = getGenericJSONObject();
        try {

            if (externUser.getExternUserId() != null) {
                payload.put("externUserId", externUser.getExternUserId());
                JSONObject externUserPayload = new JSONObject();
                this.fillStatementResponses(externUser, externUserPayload);
                this.fillSimilarityVariantList(externUser, externUserPayload);
                if (externUser.getBirthdate() != null) {
                    // The birth date is sent as the value of getTime() rather than as a formatted
                    // string.
                    externUserPayload.put("birthDate", externUser.getBirthdate().getTime());
                }
                if (externUser.getName() != null) {
                    externUserPayload.put("name", externUser.getName());
                }
                if (externUser.getHeight() != null) {
                    externUserPayload.put("height", externUser.getHeight());
                }
                if (externUser.getWeight() != null) {
                    externUserPayload.put("weight", externUser.getWeight());
                }

                // UNKNOWN sex is treated like a missing value and not sent.
                if (externUser.getSex() != null && externUser.getSex() != Sex.UNKNOWN) {
                    externUserPayload.put("sex", externUser.getSex().getValue());
                }

                // The passwords are written unconditionally; org.json removes a key whose value is
                // null, so unset passwords produce no key.
                externUserPayload.put("oldPassword", externUser.getOldPassword());
                externUserPayload.put("newPassword", externUser.getNewPassword());

                payload.put("externUser", externUserPayload);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_EXTERNUSER, payload, externUser);
    }

    /**
     * Builds the first request of a new session from every demographic and vital-sign field that
     * is set, then appends the pending answers and the similarity variants. The similarity variant
     * list must be non-null or an exception stops the build and the request goes out without it.
     */
    public void doRequestNewSession(SessionVO newSession) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (newSession.getStart() != null) {
                payload.put("start", newSession.getStart());
            }
            if (newSession.getWorkgroupId() != null) {
                payload.put("workgroupId", newSession.getWorkgroupId());
            }
            if (newSession.getSex() != null && newSession.getSex() != Sex.UNKNOWN) {
                payload.put("sex", newSession.getSex().getValue());
            }
            if (newSession.getCip() != null) {
                payload.put("cip", newSession.getCip());
            }
            if (newSession.getName() != null) {
                payload.put("name", newSession.getName());
            }
            if (newSession.getAge() != null) {
                payload.put("age", newSession.getAge());
            }
            if (newSession.getReason() != null) {
                payload.put("reason", newSession.getReason());
            }
            if (newSession.getTas() != null) {
                payload.put("tas", newSession.getTas());
            }
            if (newSession.getTad() != null) {
                payload.put("tad", newSession.getTad());
            }
            if (newSession.getFc() != null) {
                payload.put("fc", newSession.getFc());
            }
            if (newSession.getGl() != null) {
                payload.put("gl", newSession.getGl());
            }
            if (newSession.getSat() != null) {
                payload.put("sat", newSession.getSat());
            }
            if (newSession.getFr() != null) {
                payload.put("fr", newSession.getFr());
            }
            if (newSession.getTemperature() != null) {
                payload.put("temperature", newSession.getTemperature());
            }
            // put replaces an existing key, so writing reason again leaves a single entry with the
            // same value.
            if (newSession.getReason() != null) {
                payload.put("reason", newSession.getReason());
            }
            if (newSession.getInputValidation() != null) {
                payload.put("inputValidation", newSession.getInputValidation());
            }
            this.fillStatementResponses(newSession, payload);
            this.fillSimilarityVariantList(newSession, payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_NEW_SESSION, payload, newSession);
    }

    /**
     * Both fields are written as they are, even when null.
     */
    public void doGetExternValidation(ServerInfoVO serverInfo) {
        JSONObject payload = getGenericJSONObject();
        try {

            payload.put("validationId", serverInfo.getValidationId());
            payload.put("newPassword", serverInfo.getNewPassword());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_EXTERNUSER_VALIDATION, payload, serverInfo);
    }

    /**
     * Username and password come from the bean's new-value fields and are each omitted when null.
     */
    public void doRequestLogin(ServerInfoVO serverInfo) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (serverInfo.getNewUsername() != null) {
                payload.put("username", serverInfo.getNewUsername());
            }
            if (serverInfo.getNewPassword() != null) {
                payload.put("password", serverInfo.getNewPassword());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_LOGIN, payload, serverInfo);
    }

    /**
     * activePartner is sent only when the app has an authenticated partner user and a new value is
     * pending; for example, a non-partner's pending value is dropped. Notifications need only a
     * pending value.
     */
    public void doRequestServerInfo(ServerInfoVO serverInfo) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (MediktorCoreApp.getInstance().isAuthenticatedUser() &&
                    MediktorCoreApp.getInstance().getExternUser() != null &&
                    MediktorCoreApp.getInstance().getExternUser().isPartner() &&
                    serverInfo.getActivePartnerNewValue() != null) {
                payload.put("activePartner", serverInfo.getActivePartnerNewValue());
            }

            if (serverInfo.getNotificationsNewValue() != null) {
                payload.put("notifications", serverInfo.getNotificationsNewValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_SERVER_INFO, payload, serverInfo);
    }

    /**
     * Nests the payment under "payment". paymentId is optional and the other fields are written as
     * they are. A type is added only for Google in-app purchases; any other method sends no type.
     */
    public void doRequestPaymentCheck(PaymentVO payment) {
        JSONObject payload = getGenericJSONObject();
        try {

            JSONObject paymentObject = new JSONObject();
            if (payment.getPaymentId() != null) {
                paymentObject.put("paymentId", payment.getPaymentId());
            }
            paymentObject.put("quantity", payment.getQuantity());
            paymentObject.put("externalReference", payment.getExternalReference());
            paymentObject.put("details", payment.getDetails());
            paymentObject.put("externalProductType", payment.getExternalProductType());
            if (payment.getMethod() == PaymentMethod.GOOGLE_IN_APP_PURCHASE) {
                paymentObject.put("type", "GOOGLE_IN_APP_PURCHASE");
            }

            payload.put("payment", paymentObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_PAYMENT_CHECK, payload, payment);
    }

    /**
     * Polls messages since sinceDate, optionally for one group, and piggybacks every locally
     * pending message on the same request. The pending lookup takes only a status, with no group
     * argument.
     */
    public void doRequestMessages(MessageVL messageVL) {

        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("sinceDate", messageVL.getSinceDate());
            if (messageVL.getGroupId() != null) {
                payload.put("groupId", messageVL.getGroupId());
            }

            List<MessageVO> notSentMessages = MediktorCoreApp.getBO(MessageBO.class).getMessagesWithStatus(SyncStatus.NotSent);
            if (notSentMessages != null) {
                JSONArray messages = new JSONArray();
                for (MessageVO notSentMessage : notSentMessages) {
                    // Messages that are not sendable stay NotSent and are left for a later call.
                    if (!notSentMessage.isSendable()) {
                        continue;
                    }
                    // Each message is marked Sent and saved before its JSON is taken and before
                    // the request goes out, so a later call does not pick it up again.
                    notSentMessage.setStatus(SyncStatus.Sent);
                    notSentMessage.save();
                    JSONObject messageJson = notSentMessage.getJsonObject();
                    messages.put(messageJson);
                }
                // When the lookup returns null the messages key is omitted; an empty list sends an
                // empty array.
                payload.put("messages", messages);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_MESSAGES, payload, messageVL);
    }

    /**
     * A sendable message is marked Sent, saved and added under "message". A message that is not
     * sendable still triggers the request, with an empty payload.
     */
    public void doRequestMessage(MessageVO message) {
        JSONObject payload = getGenericJSONObject();

        try {
            if (message.isSendable()) {
                message.setStatus(SyncStatus.Sent);
                message.save();

                JSONObject messageJson = message.getJsonObject();
                payload.put("message", messageJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_MESSAGE, payload, message);
    }

    /**
     * Only the username is sent, and only when set.
     */
    public void doRequestForgotPassword(ServerInfoVO serverInfo) {
        JSONObject payload = getGenericJSONObject();

        try {
            if (serverInfo.getNewUsername() != null) {
                payload.put("username", serverInfo.getNewUsername());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_FORGOT_PASSWORD, payload, serverInfo);
    }

    /**
     * A null session sends nothing at all; both checks test the same condition.
     */
    public void doRequestSessionInfoHtml(SessionVO session) {
        JSONObject payload = getGenericJSONObject();
        if (session != null) {
            try {
                payload.put("sessionId", session.getSessionId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (session != null) {
            doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_SESSION_INFO_HTML, payload, session);
        }
    }

    /**
     * sectionId narrows the list when set; otherwise an empty payload is sent.
     */
    public void doRequestSectionList(SpecialtyVL specialtyVL) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (specialtyVL.getSectionId() != null) {
                payload.put("sectionId", specialtyVL.getSectionId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_SECTION_LIST, payload, specialtyVL);
    }

    /**
     * Asks for products changed since the list's sinceDate.
     */
    public void doRequestProductList(ProductVL productVL) {
        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("sinceDate", productVL.getSinceDate());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_PRODUCT_LIST, payload, productVL);
    }

    /**
     * The request carries no fields; the category list bean receives the result.
     */
    public void doRequestObligatoryStatements(CategoryVL categoryVL) {
        JSONObject payload = getGenericJSONObject();

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_OBLIGATORY_STATEMENTS, payload, categoryVL);
    }

    /**
     * Asks for specialties changed since the list's sinceDate.
     */
    public void doRequestSpecialtyList(SpecialtyVL specialtyVL) {
        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("sinceDate", specialtyVL.getSinceDate());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_SPECIALTY_LIST, payload, specialtyVL);
    }

    /**
     * The session must be non-null, unlike doRequestSessionInfoHtml, because getSessionId is
     * called unguarded.
     */
    public void doRequestSessionInfo(SessionVO session) {
        JSONObject payload = getGenericJSONObject();
        try {

            payload.put("sessionId", session.getSessionId());

        } catch (JSONException e) {
            e.printStackTrace();
        }


        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_SESSION_INFO, payload, session);
    }

    /**
     * Submits a full valuation under the same type that doValuation uses with only the user id;
     * every field is written as it is.
     */
    public void doRequestValuation(ExternUserValuationVO externUserValuation) {
        JSONObject payload = getGenericJSONObject();
        try {
            payload.put("externUserId", externUserValuation.getExternUserId());
            payload.put("externUserGroupId", externUserValuation.getExternUserGroupId());
            payload.put("description", externUserValuation.getDescription());
            payload.put("valuation", externUserValuation.getValuation());
            payload.put("name", externUserValuation.getName());
            payload.put("title", externUserValuation.getTitle());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_VALUATION, payload, externUserValuation);
    }

    /**
     * Tracking code and specialty id are each sent only when set.
     */
    public void doRequestServiceCheck(ServiceCheckVO serviceCheck) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (serviceCheck.getTrackingCode() != null) {
                payload.put("trackingCode", serviceCheck.getTrackingCode());
            }
            if (serviceCheck.getSpecialtyId() != null) {
                payload.put("specialtyId", serviceCheck.getSpecialtyId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_CHECK_SERVICE, payload, serviceCheck);
    }

    /**
     * A Google ID token takes precedence: when present it is sent under "googleUserId" and
     * username, password and alias are all ignored.
     */
    public void doRequestRegister(ServerInfoVO serverInfo) {
        JSONObject payload = getGenericJSONObject();
        try {
            if (serverInfo.getGoogleIdToken() != null) {
                payload.put("googleUserId", serverInfo.getGoogleIdToken());
            } else {
                if (serverInfo.getNewUsername() != null) {
                    payload.put("username", serverInfo.getNewUsername());
                }
                if (serverInfo.getNewPassword() != null) {
                    payload.put("password", serverInfo.getNewPassword());
                }
                // The alias is sent as the extern user's name only when the app already holds an
                // extern user; otherwise no externUser object is added.
                if (MediktorCoreApp.getInstance().getExternUser() != null) {
                    JSONObject externUserPayload = new JSONObject();
                    externUserPayload.put("name", serverInfo.getAlias());
                    payload.put("externUser", externUserPayload);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        doExecuteWebSocketRequest(WebServiceType.WEBSERVICE_REGISTER, payload, serverInfo);
    }

}

/*
 * Wraps one chat message so it can be read and edited whether or not it is backed by a persisted
 * MessageDO row, and keeps that row in step with web service replies. Each property getter and
 * setter goes to dbData when it is present and to the matching public field otherwise.
 * loadDataFromService refreshes the row from the DAO, moves message and file sync states between
 * Sent, NotSent and Synchronized, and merges incoming JSON into an existing or new row, using
 * lastEdited to decide whether to apply it. Attachments live as flat files in the app's private
 * file storage, with names derived from the filename, plus an optional JPEG thumbnail for photos
 * and videos. The rest derives display text, visibility and send readiness from the type, body and
 * property string.
 */
package com.zenrolia.mediktor.lib.model.vo;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.R;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.data.MessageDO;
import com.zenrolia.mediktor.lib.model.support.MessageType;
import com.zenrolia.mediktor.lib.model.support.SyncStatus;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("TryFinallyCanBeTryWithResources")
public class MessageVO extends GenericVO {

    /**
     * Markers searched for inside the property string that loadDataFromService builds. Each
     * propertyList entry is wrapped in angle brackets, so a plain contains check matches a whole
     * entry.
     */
    public final String CHAT_PROPERTY_INTERACTIVE = "<0>";
    public final String CHAT_PROPERTY_HIDDEN = "<1>";
    public final String CHAT_PROPERTY_REVERSIBLE = "<2>";

    //Vars

    public String sourceId;
    public String destinationId;
    public String messageId;
    public String groupId;
    public MessageType type;
    public String body;
    public String filename;
    public String subtitle;
    public String title;
    public String property;
    /**
     * Cached result of looking for CHAT_PROPERTY_HIDDEN in the property string, recomputed
     * whenever propertyList is parsed so visibility checks need no string search.
     */
    public boolean hasPropertyHidden;
    public Date receivedDate;
    public Date readDate;
    public Date deliveryDate;
    public Date orderDate;
    public Date sourceDate;
    public SyncStatus status;
    public SyncStatus fileStatus;
    /**
     * Server edit stamp. Incoming data is applied only when this is 0 or not newer than the
     * incoming value.
     */
    public long lastEdited;
    public boolean isRead;
    public boolean isReceived;
    public int readBy;
    public int receivedBy;
    public int sentTo;
    /**
     * When non-null, every property accessor reads and writes this row instead of the public
     * fields. Values placed in the fields earlier are not copied over when the row is attached.
     */
    public MessageDO dbData;
    /**
     * Parsed lazily from the body by getStatementVO and kept for later calls.
     */
    public StatementVO statementVO = null;

    //Memory data (for saving to local disk after sent the file )
    public byte[] attachmentData;
    public Uri attachmentPath;

    public MessageVO() {
    }

    /**
     * Wraps an existing row, so the accessors see the stored values immediately.
     */
    public MessageVO(MessageDO dbData) {
        this.dbData = dbData;
    }

    //****Getters & setters
    public String getGroupId() {
        // Same pattern in every accessor below: the row wins when attached, and the field is only
        // a fallback for unsaved messages.
        if (dbData != null) return dbData.getGroupId();
        return groupId;
    }

    public void setGroupId(String groupId) {
        if (dbData != null) dbData.setGroupId(groupId);
        else this.groupId = groupId;

    }

    @Override
    public Object getId() {
        // The identity is the composite source:message key built by getId_2, not a database id.
        return getId_2();
    }

    public StatementVO getStatementVO() {
        // Parsing happens only for STATEMENT messages and only once. For every other type this
        // returns whatever statementVO holds, normally null.
        if (getType() == MessageType.STATEMENT && statementVO == null) {
            statementVO = new StatementVO();
            // statementVO is assigned before parsing, so a body without a valid "nextStatement"
            // object leaves an empty StatementVO cached and is not parsed again.
            try {
                statementVO.loadDataFromService(WebServiceType.WEBSERVICE_MESSAGES.toString(), new JSONObject(getBody()).getJSONObject("nextStatement"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statementVO;
    }

    public String getDestinationId() {
        if (dbData != null) return dbData.getDestinationId();
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        if (dbData != null) dbData.setDestinationId(destinationId);
        else this.destinationId = destinationId;
    }

    public String getMessageId() {
        if (dbData != null) return dbData.getMessageId();
        return messageId;
    }

    public void setMessageId(String messageId) {
        if (dbData != null) dbData.setMessageId(messageId);
        else this.messageId = messageId;
    }

    public MessageDO getDbData() {
        return dbData;
    }

    public String getSourceId() {
        if (dbData != null) return dbData.getSourceId();
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        if (dbData != null) dbData.setSourceId(sourceId);
        else this.sourceId = sourceId;
    }

    public MessageType getType() {
        if (dbData != null) return dbData.getType();
        return type;
    }

    public void setType(MessageType type) {
        if (dbData != null) dbData.setType(type);
        else this.type = type;
    }

    public String getBody() {
        if (dbData != null) return dbData.getBody();
        return body;
    }

    public void setBody(String body) {
        if (dbData != null) dbData.setBody(body);
        else this.body = body;
    }

    public String getFilename() {
        if (dbData != null) return dbData.getFilename();
        return filename;
    }

    public void setFilename(String filename) {
        if (dbData != null) dbData.setFilename(filename);
        else this.filename = filename;
    }

    public String getSubtitle() {
        if (dbData != null) return dbData.getSubtitle();
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        if (dbData != null) dbData.setSubtitle(subtitle);
        else this.subtitle = subtitle;
    }

    public String getTitle() {
        if (dbData != null) return dbData.getTitle();
        return title;
    }

    public void setTitle(String title) {
        if (dbData != null) dbData.setTitle(title);
        else this.title = title;
    }

    public String getProperty() {
        if (dbData != null) return dbData.getProperty();
        return property;
    }

    public void setProperty(String property) {
        if (dbData != null) dbData.setProperty(property);
        else this.property = property;
    }

    public Boolean getHasPropertyHidden() {
        if (dbData != null) return dbData.getHasPropertyHidden();
        return hasPropertyHidden;
    }

    public void setHasPropertyHidden(boolean propertyHidden) {
        if (dbData != null) dbData.setHasPropertyHidden(propertyHidden);
        else this.hasPropertyHidden = propertyHidden;
    }

    public Date getReceivedDate() {
        if (dbData != null) return dbData.getReceivedDate();
        return receivedDate;
    }

    public void setReceivedDate(Date receivedDate) {
        if (dbData != null) dbData.setReceivedDate(receivedDate);
        else this.receivedDate = receivedDate;
    }

    public Date getReadDate() {
        if (dbData != null) return dbData.getReadDate();
        return readDate;
    }

    public void setReadDate(Date readDate) {
        if (dbData != null) dbData.setReadDate(readDate);
        else this.readDate = readDate;
    }

    public Date getDeliveryDate() {
        if (dbData != null) return dbData.getDeliveryDate();
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        if (dbData != null) dbData.setDeliveryDate(deliveryDate);
        else this.deliveryDate = deliveryDate;
    }

    public Date getOrderDate() {
        if (dbData != null) return dbData.getOrderDate();
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        if (dbData != null) dbData.setOrderDate(orderDate);
        else this.orderDate = orderDate;
    }

    public Date getSourceDate() {
        if (dbData != null) return dbData.getSourceDate();
        return sourceDate;
    }

    public void setSourceDate(Date sourceDate) {
        if (dbData != null) dbData.setSourceDate(sourceDate);
        else this.sourceDate = sourceDate;
    }

    public SyncStatus getStatus() {
        if (dbData != null) return dbData.getStatus();
        return status;
    }

    public void setStatus(SyncStatus status) {
        if (dbData != null) dbData.setStatus(status);
        else this.status = status;
    }

    public SyncStatus getFileStatus() {
        if (dbData != null) return dbData.getFileStatus();
        return fileStatus;
    }

    public void setFileStatus(SyncStatus fileStatus) {
        if (dbData != null) dbData.setFileStatus(fileStatus);
        else this.fileStatus = fileStatus;
    }

    public long getLastEdited() {
        if (dbData != null) return dbData.getLastEdited();
        return lastEdited;
    }

    public void setLastEdited(long lastEdited) {
        if (dbData != null) dbData.setLastEdited(lastEdited);
        else this.lastEdited = lastEdited;
    }

    public boolean isRead() {
        if (dbData != null) return dbData.isRead();
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        if (dbData != null) dbData.setRead(isRead);
        else this.isRead = isRead;
    }

    public boolean isReceived() {
        if (dbData != null) return dbData.isReceived();
        return isReceived;
    }

    public void setIsReceived(boolean isReceived) {
        if (dbData != null) dbData.setReceived(isReceived);
        else this.isReceived = isReceived;
    }

    public int getReadBy() {
        if (dbData != null) return dbData.getReadBy();
        return readBy;
    }

    public void setReadBy(int readByCount) {
        if (dbData != null) dbData.setReadBy(readByCount);
        else this.readBy = readByCount;
    }

    public int getReceivedBy() {
        if (dbData != null) return dbData.getReceivedBy();
        return receivedBy;
    }

    public void setReceivedBy(int receivedByCount) {
        if (dbData != null) dbData.setReceivedBy(receivedByCount);
        else this.receivedBy = receivedByCount;
    }

    public int getSentTo() {
        if (dbData != null) return dbData.getSentTo();
        return sentTo;
    }

    public void setSentTo(int sentTo) {
        if (dbData != null) dbData.setSentTo(sentTo);
        else this.sentTo = sentTo;
    }

    //Memory data (for saving to local disk after sent the file )
    public byte[] getAttachmentData() {
        return attachmentData;
    }

    public void setAttachmentData(byte[] attachmentData) {
        this.attachmentData = attachmentData;
    }

    public Uri getAttachmentPath() {
        return attachmentPath;
    }

    public void setAttachmentPath(Uri attachmentPath) {
        this.attachmentPath = attachmentPath;
    }
    //****

    public boolean isPartner() {
        // Both this and isMine return false when sourceId is null, so a message with no source
        // counts as neither the user's own nor the partner's.
        return this.getSourceId() != null && !this.getSourceId().equals(MediktorCoreApp.getInstance().getExternUserId());
    }

    public boolean isMine() {
        return this.getSourceId() != null && this.getSourceId().equals(MediktorCoreApp.getInstance().getExternUserId());
    }

    public Date getDate() {
        // The delivery date is preferred, and the source date is used only until the message has
        // one.
        if (this.getDeliveryDate() != null) return this.getDeliveryDate();
        return this.getSourceDate();
    }

    @Override
    public String getId_2() {

        // String concatenation turns a missing part into "null", so a message with source "u1" and
        // no messageId gets the id "u1:null".
        return this.getSourceId() + ':' + this.getMessageId();
    }

    public JSONObject getJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("sourceId", getSourceId());
            json.put("messageId", getMessageId());
            // Android's JSONObject drops a key whose value is null, so absent ids or body do not
            // appear as keys. Type is checked explicitly because toString needs an object.
            if (getType() != null) json.put("type", getType().toString());
            json.put("body", getBody());
            json.put("destinationId", getDestinationId());
            json.put("groupId", getGroupId());
            json.put("isRead", isRead());
            json.put("isReceived", isReceived());
            // Dates go out as epoch milliseconds, which matches what loadDataFromService reads
            // back with getLong.
            if (getReceivedDate() != null) json.put("receivedDate", getReceivedDate().getTime());
            if (getReadDate() != null) json.put("readDate", getReadDate().getTime());
            if (getDeliveryDate() != null) json.put("deliveryDate", getDeliveryDate().getTime());
            if (getSourceDate() != null) json.put("sourceDate", getSourceDate().getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    /**
     * Loads the message's data from a service response and stores it locally.
     *
     * @param service Service name
     * @param data    JSONObject containing the message's data
     */
    @Override
    public void loadDataFromService(String service, Object data) throws SQLException, JSONException {
        // The base class fills in the error state that hasError reports below.
        super.loadDataFromService(service, data);
        // Reloads the stored row first, so the status checks that follow compare against the
        // persisted state rather than stale in-memory values.
        if (dbData != null) MediktorCoreApp.getInstance().getHelper().getEntityDao(MessageDO.class).refresh(dbData);
        // On error, only a state still marked Sent is moved back to NotSent so it can be retried.
        // Any other state is left untouched and nothing is saved.
        if (this.hasError()) {
            if (WebServiceType.WEBSERVICE_MESSAGE.toString().equals(service)) {
                if (this.getStatus() != SyncStatus.Sent) return;
                this.setStatus(SyncStatus.NotSent);
            } else if (WebServiceType.WEBSERVICE_ATTACHMENT_UPLOAD.toString().equals(service)) {
                if (this.getFileStatus() != SyncStatus.Sent) return;
                this.setFileStatus(SyncStatus.NotSent);
            } else if (WebServiceType.WEBSERVICE_ATTACHMENT_DOWNLOAD.toString().equals(service)) {
                // A failed download also deletes the file and its thumbnail, so fileExists reports
                // no usable attachment.
                if (this.getFileStatus() == SyncStatus.Sent) {
                    this.setFileStatus(SyncStatus.NotSent);
                    save();
                    removeFiles();
                }
                return;
            } else {
                return;
            }
            save();
            return;
        }
        // Success for an upload or download only completes a transfer that is still marked Sent.
        // For example, a fileStatus of NotSent stays as it is.
        if (WebServiceType.WEBSERVICE_ATTACHMENT_UPLOAD.toString().equals(service)) {
            if (this.getFileStatus() == SyncStatus.Sent) {
                this.setFileStatus(SyncStatus.Synchronized);
                save();
            }
        } else if (WebServiceType.WEBSERVICE_ATTACHMENT_DOWNLOAD.toString().equals(service)) {
            if (this.getFileStatus() == SyncStatus.Sent) {
                this.setFileStatus(SyncStatus.Synchronized);
                save();
                // The thumbnail can only be made now, once the downloaded file is on disk.
                generateThumbnailForType(this.getType());
            }
        } else if (data instanceof JSONObject) {
            JSONObject json = (JSONObject) data;
            if (WebServiceType.WEBSERVICE_MESSAGE.toString().equals(service)) {
                // A single-message reply wraps the message under "message". It is re-dispatched
                // under the list service name so the merge branch below handles it, and the base
                // loader runs again on the inner object.
                loadDataFromService(WebServiceType.WEBSERVICE_MESSAGES.toString(), json.isNull("message") ? null : json.get("message"));
            } else {
                try {
                    String sourceId = json.isNull("sourceId") ? null : json.getString("sourceId");
                    String messageId = json.isNull("messageId") ? null : json.getString("messageId");
                    MessageVO msgVO;
                    // Looks up an existing message by its composite key. If one is found, its row
                    // is adopted so the update goes to the same record instead of a duplicate.
                    msgVO = MediktorCoreApp.getBO(MessageBO.class).getMessageWithId(sourceId, messageId);
                    if (msgVO != null) {
                        dbData = msgVO.dbData;
                    } else {
                        // New rows get their identity and routing ids only here, because an
                        // existing row already has them.
                        dbData = MediktorCoreApp.getBO(MessageBO.class).getNewMessageData();
                        this.setSourceId(sourceId);
                        this.setMessageId(messageId);
                        this.setDestinationId(json.isNull("destinationId") ? null : json.getString("destinationId"));
                        this.setGroupId(json.isNull("groupId") ? null : json.getString("groupId"));
                    }
                    // getLong throws when "lastEdited" is missing, which sends control to the
                    // catch below.
                    long lastEdited = json.getLong("lastEdited");
                    // Stale updates are skipped without saving. With a local value of 1500, an
                    // incoming 1200 is ignored while 1500 or 1600 is applied; a local 0 accepts
                    // anything.
                    if (this.getLastEdited() == 0 || this.getLastEdited() <= lastEdited) {
                        this.setLastEdited(lastEdited);
                        this.setReceivedDate(json.isNull("receivedDate") ? null : new Date(json.getLong("receivedDate")));
                        this.setReadDate(json.isNull("readDate") ? null : new Date(json.getLong("readDate")));
                        this.setDeliveryDate(json.isNull("deliveryDate") ? null : new Date(json.getLong("deliveryDate")));
                        this.setOrderDate(this.getDeliveryDate());
                        if (!json.isNull("body")) this.setBody(json.getString("body"));
                        if (!json.isNull("propertyList")) {
                            JSONArray jArrProps = json.getJSONArray("propertyList");
                            // Rebuilds the property string as bracketed entries, so ["a","b"]
                            // becomes "<a><b>". An absent list resets it to empty and clears the
                            // hidden flag.
                            String strPropList = "";
                            for (int i = 0; i < jArrProps.length(); i++) {
                                strPropList = strPropList.concat("<" + jArrProps.getString(i) + ">");
                            }
                            this.setProperty(strPropList);
                            this.setHasPropertyHidden(this.getProperty().contains(CHAT_PROPERTY_HIDDEN));
                        } else {
                            this.setProperty("");
                            this.setHasPropertyHidden(false);
                        }
                        // An unknown type name makes valueOf throw. The type is stored as null
                        // here instead of aborting the whole merge.
                        try {
                            this.setType(json.isNull("type") ? null : MessageType.valueOf(json.getString("type")));
                        } catch (Throwable t) {
                            this.setType(null);
                        }
                        this.setTitle(json.isNull("title") ? null : json.getString("title"));
                        this.setSubtitle(json.isNull("subtitle") ? null : json.getString("subtitle"));
                        if (!json.isNull("isRead")) this.setIsRead(json.getBoolean("isRead"));
                        if (!json.isNull("isReceived")) this.setIsReceived(json.getBoolean("isReceived"));
                        this.setReadBy(json.isNull("readBy") ? 0 : json.getInt("readBy"));
                        this.setSentTo(json.isNull("sentTo") ? 0 : json.getInt("sentTo"));
                        this.setReceivedBy(json.isNull("receivedBy") ? 0 : json.getInt("receivedBy"));
                        // Attachment messages carry the file reference in the body. Copying it
                        // into the filename once and marking the file NotSent sets up the
                        // download, and an existing filename is never overwritten.
                        if ((this.getType() == MessageType.VIDEO || this.getType() == MessageType.PHOTO || this.getType() == MessageType.AUDIO || this.getType() == MessageType.ATTACHMENT) && this.getFilename() == null) {
                            this.setFilename(this.getBody());
                            this.setFileStatus(SyncStatus.NotSent);
                        }
                        // The message itself is now in step with the server, whatever state the
                        // file is in.
                        this.setStatus(SyncStatus.Synchronized);
                        this.save();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Any failure during the merge, including a missing "lastEdited", removes the
                    // row that dbData points to at that moment, whether it was found or newly
                    // created.
                    MediktorCoreApp.getBO(MessageBO.class).removeMessage(dbData);
                }
            }
        }
    }

    /**
     * Runs the same merge as the success path of loadDataFromService, but with no error handling
     * by service, no attachment transfer states and no save.
     */
    public void loadDataFromServiceDummy(String service, Object data) throws SQLException, JSONException {
        super.loadDataFromService(service, data);
        if (dbData != null) MediktorCoreApp.getInstance().getHelper().getEntityDao(MessageDO.class).refresh(dbData);

        if (!this.hasError() && data instanceof JSONObject) {

            JSONObject json = (JSONObject) data;
            if (WebServiceType.WEBSERVICE_MESSAGE.toString().equals(service)) {
                // The recursive call goes to loadDataFromService, not to this method, so a wrapped
                // single message is merged and saved.
                loadDataFromService(WebServiceType.WEBSERVICE_MESSAGES.toString(), json.isNull("message") ? null : json.get("message"));
            } else {
                try {
                    String sourceId = json.isNull("sourceId") ? null : json.getString("sourceId");
                    String messageId = json.isNull("messageId") ? null : json.getString("messageId");
                    MessageVO msgVO;
                    msgVO = MediktorCoreApp.getBO(MessageBO.class).getMessageWithId(sourceId, messageId);
                    if (msgVO != null) {
                        dbData = msgVO.dbData;
                    } else {
                        dbData = MediktorCoreApp.getBO(MessageBO.class).getNewMessageData();
                        this.setSourceId(sourceId);
                        this.setMessageId(messageId);
                        // Unlike the main loader, the type conversion here is not guarded, so an
                        // unknown type name throws into the catch below and the row is removed.
                        this.setType(json.isNull("type") ? null : MessageType.valueOf(json.getString("type")));
                        this.setDestinationId(json.isNull("destinationId") ? null : json.getString("destinationId"));
                        this.setGroupId(json.isNull("groupId") ? null : json.getString("groupId"));
                    }
                    long lastEdited = json.getLong("lastEdited");
                    if (this.getLastEdited() == 0 || this.getLastEdited() <= lastEdited) {
                        this.setLastEdited(lastEdited);
                        this.setReceivedDate(json.isNull("receivedDate") ? null : new Date(json.getLong("receivedDate")));
                        this.setReadDate(json.isNull("readDate") ? null : new Date(json.getLong("readDate")));
                        this.setDeliveryDate(json.isNull("deliveryDate") ? null : new Date(json.getLong("deliveryDate")));
                        this.setOrderDate(this.getDeliveryDate());
                        if (!json.isNull("body")) this.setBody(json.getString("body"));
                        this.setType(json.isNull("type") ? null : MessageType.valueOf(json.getString("type")));
                        this.setTitle(json.isNull("title") ? null : json.getString("title"));
                        this.setSubtitle(json.isNull("subtitle") ? null : json.getString("subtitle"));
                        if (!json.isNull("isRead")) this.setIsRead(json.getBoolean("isRead"));
                        if (!json.isNull("isReceived")) this.setIsReceived(json.getBoolean("isReceived"));
                        this.setReadBy(json.isNull("readBy") ? 0 : json.getInt("readBy"));
                        this.setSentTo(json.isNull("sentTo") ? 0 : json.getInt("sentTo"));
                        this.setReceivedBy(json.isNull("receivedBy") ? 0 : json.getInt("receivedBy"));
                        if ((this.getType() == MessageType.VIDEO || this.getType() == MessageType.PHOTO || this.getType() == MessageType.AUDIO || this.getType() == MessageType.ATTACHMENT) && this.getFilename() == null) {
                            this.setFilename(this.getBody());
                            this.setFileStatus(SyncStatus.NotSent);
                        }
                        // The status is only set in memory; persisting it is up to the caller.
                        this.setStatus(SyncStatus.Synchronized);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    MediktorCoreApp.getBO(MessageBO.class).removeMessage(dbData);
                }
            }

        }
    }

    /**
     * Persistence always goes through MessageBO, which receives the whole wrapper.
     */
    public void save() {
        MessageBO messageBO = MediktorCoreApp.getBO(MessageBO.class);
        messageBO.save(this);
    }

    public String getShortBody() {
        String value = "";
        // The type must be non-null, because switching on a null enum throws NullPointerException.
        switch (getType()) {
            case CHAT:
            case URL:
            case PHOTO_ABSOLUTE_URL:
            case NOTE:
            case NOTIFICATION:
            case NOTIFICATION_DIRECT:
                value = this.getBody();
                break;
            case STATEMENT:
                // Relies on getStatementVO creating the statement for STATEMENT messages, so this
                // call does not see null.
                value = this.getStatementVO().getDescriptionShort();
                break;
            case STATEMENT_RESPONSE:
                try {
                    // Takes the short description of the first response. A malformed body or an
                    // empty list falls back to an empty string.
                    value = new JSONObject(getBody()).getJSONArray("responseList").getJSONObject(0).getString("descriptionShort");
                } catch (Exception e) {
                    value = "";
                }
                break;
            case STATEMENT_HISTORY:
                try {
                    value = new JSONObject(getBody()).getJSONArray("innerStatementList").getJSONObject(0).getString("descriptionShort");
                } catch (Exception e) {
                    value = "";
                }
                break;
            case PHOTO:
            case VIDEO:
            case AUDIO:
            case ATTACHMENT:
                // Type-specific label if the app defines one, generic attachment label otherwise
                String typeId = "attachment_" + getType().toString().toLowerCase();
                int resId = MediktorCoreApp.getInstance().getAppContext().getResources().getIdentifier(typeId, "string", MediktorCoreApp.getInstance().getAppContext().getPackageName());
                // getIdentifier returns 0 when no such string exists, so the generic label is
                // used.
                if (resId == 0) {
                    resId = R.string.attachment_attachment;
                }
                value = MediktorCoreApp.getInstance().getAppContext().getString(resId);
                break;
            default:
                value = "";
                break;
        }
        return value;
    }

    public String getParsedBody() {
        String value;

        // Only STATEMENT gets the full statement text. The other types try a JSON field and fall
        // back to the raw body.
        if (getType() == MessageType.STATEMENT) {
            value = getStatementVO().getDescription();
        } else {
            value = null;
            if (getType() == MessageType.STATEMENT_RESPONSE) {
                try {
                    value = new JSONObject(getBody()).getJSONArray("responseList").getJSONObject(0).getString("description");
                } catch (Exception e) {
                }
            } else if (getType() == MessageType.STATEMENT_HISTORY) {
                try {
                    // History messages read "description" from the top level, whereas getShortBody
                    // reads from the first inner statement.
                    value = new JSONObject(getBody()).getString("description");
                } catch (Exception e) {
                }
            }
            // Covers plain message types and any body that did not parse, so the result is the raw
            // body whenever no JSON description was found.
            if (value == null) value = getBody();
        }
        return value;

    }

    public boolean isChatReversible() {
        String strProp = getProperty();
        // A null property, which is possible for messages never loaded from the service, counts as
        // not having the flag.
        return strProp != null && strProp.contains(CHAT_PROPERTY_REVERSIBLE);
    }

    public boolean isChatInteractive() {
        String strProp = getProperty();
        return strProp != null && strProp.contains(CHAT_PROPERTY_INTERACTIVE);
    }

    /**
     * Judges the message passed in, not this instance. Types outside the list, such as NOTE or
     * NOTIFICATION, are never visible.
     */
    public boolean isChatVisible(MessageVO messageModel) {
        boolean cond1 = (messageModel.getType() == MessageType.STATEMENT ||
                messageModel.getType() == MessageType.ATTACHMENT ||
                messageModel.getType() == MessageType.VIDEO ||
                messageModel.getType() == MessageType.PHOTO ||
                messageModel.getType() == MessageType.AUDIO ||
                messageModel.getType() == MessageType.CHAT ||
                messageModel.getType() == MessageType.URL ||
                messageModel.getType() == MessageType.HTML_BODY ||
                messageModel.getType() == MessageType.PHOTO_ABSOLUTE_URL ||
                messageModel.getType() == MessageType.VIDEO_ABSOLUTE_URL ||
                messageModel.getType() == MessageType.AUDIO_ABSOLUTE_URL ||
                messageModel.getType() == MessageType.ATTACHMENT_ABSOLUTE_URL ||
                messageModel.getType() == MessageType.STATEMENT_RESPONSE ||
                messageModel.getType() == MessageType.STATEMENT_HISTORY);

        // getHasPropertyHidden returns a Boolean, which is unboxed here.
        boolean cond2 = !messageModel.getHasPropertyHidden();

        return cond1 && cond2;
    }

    public boolean isSendable() {
        // A message is ready only while NotSent, and when it has a file, only after that file is
        // Synchronized. This makes the attachment upload finish before the message itself is sent.
        return this.getStatus() == SyncStatus.NotSent && (this.getFilename() == null || this.getFileStatus() == SyncStatus.Synchronized);
    }

    public void generateThumbnailForType() {
        generateThumbnailForType(getType());
    }

    public void generateThumbnailForType(MessageType type) {
        try {
            FileOutputStream out;
            // Only PHOTO and VIDEO produce thumbnails. Other types fall through and do nothing,
            // and a null type throws inside the try and is only printed.
            switch (type) {
                case PHOTO:
                    File fileIn = MediktorCoreApp.getInstance().getAppContext().getFileStreamPath(getFilenameForSystem());
                    if (fileIn != null && fileIn.exists()) {
                        // Decodes a downsampled bitmap sized against 120 by 120 bounds, so large
                        // photos are not loaded at full resolution.
                        Bitmap bitmap = Utils.decodeSampledBitmapFromFile(fileIn.getAbsolutePath(), 120, 120);
                        if (bitmap != null) {
                            // Mode 0 is Context.MODE_PRIVATE, so any earlier thumbnail with the
                            // same name is replaced by a file only this app can read.
                            out = MediktorCoreApp.getInstance().getAppContext().openFileOutput(getThumbnailFilenameForSystem(), 0);
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 65, out);
                            } finally {
                                out.close();
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                case VIDEO:
                    fileIn = MediktorCoreApp.getInstance().getAppContext().getFileStreamPath(getFilenameForSystem());
                    if (fileIn != null && fileIn.exists()) {
                        // MICRO_KIND asks the platform for its smallest video thumbnail, which is
                        // then stored as JPEG at quality 65 like the photo case.
                        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(fileIn.getAbsolutePath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                        if (thumb != null) {
                            out = MediktorCoreApp.getInstance().getAppContext().openFileOutput(getThumbnailFilenameForSystem(), 0);
                            try {
                                thumb.compress(Bitmap.CompressFormat.JPEG, 65, out);
                            } finally {
                                out.close();
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean thumbnailExists() {
        // Both existence checks return false rather than look up a file when the message has no
        // filename.
        String name = getThumbnailFilenameForSystem();
        if (name == null) return false;
        return MediktorCoreApp.getInstance().getAppContext().getFileStreamPath(name).exists();
    }

    public boolean fileExists() {
        String name = getFilenameForSystem();
        if (name == null) return false;
        return MediktorCoreApp.getInstance().getAppContext().getFileStreamPath(name).exists();
    }

    public String getThumbnailFilenameForSystem() {
        String filename = getFilenameForSystem();
        if (filename == null) return null;
        // A name without a dot gets no thumbnail name, so such files never have thumbnails.
        int pos = filename.lastIndexOf(".");
        if (pos < 0) return null;
        // The extension keeps its dot, so "a_b/photo.jpg" after flattening, "a_b_photo.jpg", gives
        // "a_b_photo.jpg.thumb..jpg", and the thumbnail keeps the original extension.
        return (filename + ".thumb." + filename.substring(pos));
    }

    public String getFilenameForSystem() {
        String filename;
        filename = getFilename();
        if (filename == null) return null;
        // getFileStreamPath and openFileOutput reject names containing path separators, so slashes
        // become underscores. "chat/img/1.png", for example, becomes "chat_img_1.png".
        filename = filename.replace("/", "_");
        return filename;
    }

    public void saveDataToDiskAndClearMemoryData() {
        FileOutputStream out = null;
        try {
            // Opening the output creates or truncates the private file before any data is known,
            // so with neither bytes nor a Uri an empty file is left behind.
            out = MediktorCoreApp.getInstance().getAppContext().openFileOutput(getFilenameForSystem(), 0);
            // In-memory bytes take precedence over the content Uri when both are set.
            if (this.attachmentData != null)
                out.write(this.attachmentData);
            else if (this.attachmentPath != null) {
                InputStream in = MediktorCoreApp.getInstance().getAppContext().getContentResolver().openInputStream(this.attachmentPath);
                // openInputStream may return null for a provider that yields no stream, in which
                // case nothing is copied.
                if (in != null) {
                    try {
                        Utils.copy(in, out);
                    } finally {
                        in.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //Clean data
            this.attachmentData = null;
            // The memory copies are dropped even when writing failed, so the attachment cannot be
            // written again from this object.
            this.attachmentPath = null;
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void removeFiles() {
        // Deletes the attachment and then its thumbnail. A missing file is simply skipped, so
        // repeated calls are harmless.
        File file = MediktorCoreApp.getInstance().getAppContext().getFileStreamPath(getFilenameForSystem());
        if (file != null && file.exists())
            file.delete();
        // The thumbnail name is computed first because getFileStreamPath needs a non-null name.
        file = getThumbnailFilenameForSystem() == null ? null : MediktorCoreApp.getInstance().getAppContext().getFileStreamPath(getThumbnailFilenameForSystem());
        if (file != null && file.exists())
            file.delete();
    }

}

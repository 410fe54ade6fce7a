/*
 * Carries one message as an ORMLite row: source, destination and group ids, text fields, sync
 * states for the message and its file, read and receipt tracking, and several timestamps. Every
 * accessor only copies a value in or out of its public field. Defaults, validation and agreement
 * between related fields, such as isRead and readDate, are therefore left to callers. The
 * database-generated id is a separate column from the string messageId.
 */
package com.zenrolia.mediktor.lib.model.data;

import com.j256.ormlite.field.DatabaseField;
import com.zenrolia.mediktor.lib.model.support.MessageType;
import com.zenrolia.mediktor.lib.model.support.SyncStatus;

import java.util.Date;

public class MessageDO {

    /**
     * Generated on insert, and an unsaved object holds 0. Unlike the group classes, this class
     * also exposes setId.
     */
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField(index = true)
    public String sourceId;

    @DatabaseField(index = true)
    public String destinationId;

    /**
     * fileStatus and status share the SyncStatus type but are independent columns, so one can
     * change without the other. Both are stored by enum constant name.
     */
    @DatabaseField(index = true)
    public SyncStatus fileStatus;

    @DatabaseField(index = true)
    public String groupId;

    /**
     * readBy, receivedBy and sentTo are primitive ints. An unset value therefore reads 0 rather
     * than null and cannot be told apart from a stored zero.
     */
    @DatabaseField
    public int readBy;

    @DatabaseField
    public int receivedBy;

    @DatabaseField
    public int sentTo;

    /**
     * The three indexed dates support cheap filtering and sorting, while readDate and receivedDate
     * further down are unindexed. Any of these Date fields may be null.
     */
    @DatabaseField(index = true)
    public Date deliveryDate;

    @DatabaseField(index = true)
    public Date orderDate;

    @DatabaseField(index = true)
    public Date sourceDate;

    @DatabaseField(index = true)
    public SyncStatus status;

    @DatabaseField(index = true)
    public MessageType type;

    @DatabaseField(index = true)
    public long lastEdited;

    /**
     * Indexed but not unique, so saving the same messageId twice gives two rows with different
     * generated ids.
     */
    @DatabaseField(index = true)
    public String messageId;

    @DatabaseField
    public String subtitle;

    @DatabaseField
    public String title;

    @DatabaseField
    public String property;

    @DatabaseField
    public boolean hasPropertyHidden;

    @DatabaseField
    public String body;

    @DatabaseField
    public Date readDate;

    @DatabaseField
    public Date receivedDate;

    /**
     * isRead is indexed while isReceived is not, so a filter on isReceived gets no index support.
     */
    @DatabaseField(index = true)
    public boolean isRead;

    @DatabaseField
    public boolean isReceived;

    @DatabaseField
    public String filename;

    public String getBody() {
        return body;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public SyncStatus getFileStatus() {
        return fileStatus;
    }

    public String getFilename() {
        return filename;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean getHasPropertyHidden() {
        return hasPropertyHidden;
    }

    public int getId() {
        return id;
    }

    public long getLastEdited() {
        return lastEdited;
    }

    public String getMessageId() {
        return messageId;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public String getProperty() {
        return property;
    }

    public int getReadBy() {
        return readBy;
    }

    public Date getReadDate() {
        return readDate;
    }

    public int getReceivedBy() {
        return receivedBy;
    }

    public Date getReceivedDate() {
        return receivedDate;
    }

    public int getSentTo() {
        return sentTo;
    }

    public Date getSourceDate() {
        return sourceDate;
    }

    public String getSourceId() {
        return sourceId;
    }

    public SyncStatus getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public MessageType getType() {
        return type;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public void setFileStatus(SyncStatus fileStatus) {
        this.fileStatus = fileStatus;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHasPropertyHidden(boolean hasPropertyHidden) {
        this.hasPropertyHidden = hasPropertyHidden;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastEdited(long lastEdited) {
        this.lastEdited = lastEdited;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    /**
     * Only the flag changes here. readDate and readBy keep their old values and must be set
     * separately if they are meant to agree; setReceived works the same way with receivedDate.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public void setReadBy(int readBy) {
        this.readBy = readBy;
    }

    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public void setReceivedBy(int receivedBy) {
        this.receivedBy = receivedBy;
    }

    public void setReceivedDate(Date receivedDate) {
        this.receivedDate = receivedDate;
    }

    public void setSentTo(int sentTo) {
        this.sentTo = sentTo;
    }

    public void setSourceDate(Date sourceDate) {
        this.sourceDate = sourceDate;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStatus(SyncStatus status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(MessageType type) {
        this.type = type;
    }
}

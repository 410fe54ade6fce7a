package com.zenrolia.mediktor.lib.business;

import android.net.Uri;
import android.os.Handler;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.data.MessageDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.data.MessageDO;
import com.zenrolia.mediktor.lib.model.support.MessageType;
import com.zenrolia.mediktor.lib.model.support.SyncStatus;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

/**
 * 
 * Bussiness Object Class fot dealing with Messages
 * 
 */
public class MessageBO extends GenericBO
{

	/**
	 * Written under synchronized(this) but read elsewhere, hence volatile. While a full sync is in
	 * flight, syncRunning is true and further requests only set syncQueued.
	 */
	public MessageDAO dao;
	public volatile boolean syncRunning;
	public volatile boolean syncQueued;

	/**
	 * Subscribes to ServerInfoVO, MessageVO and MessageVL notifications, which processMessage
	 * handles.
	 */
	public MessageBO()
	{
		super();

		dao = new MessageDAO();
		syncRunning = false;
		syncQueued = false;

		RFMessage.addSubscriberForClass(ServerInfoVO.class, this);
		RFMessage.addSubscriberForClass(MessageVO.class, this);
		RFMessage.addSubscriberForClass(MessageVL.class, this);

		// The reset is posted to this thread's Looper, so it runs only after the constructor has
		// returned. new Handler() needs that thread to have a Looper.
		new Handler().post(new Runnable()
		{

			@Override
			public void run()
			{
				// Messages still Sent at startup, for either the message or its file, are set back
				// to NotSent so they are retried. A null list skips its loop.
				List<MessageVO> messagesWithStatus = MediktorCoreApp.getBO(MessageBO.class).getMessagesWithStatus(SyncStatus.Sent);

				if (messagesWithStatus != null)
				{
					for (MessageVO message : messagesWithStatus)
					{
						message.setStatus(SyncStatus.NotSent);
						message.save();
					}
				}

				List<MessageVO> messagesWithFileStatus = MediktorCoreApp.getBO(MessageBO.class).getMessagesWithFileStatus(SyncStatus.Sent);

				if (messagesWithFileStatus != null)
				{
					for (MessageVO message : messagesWithFileStatus)
					{
						message.setFileStatus(SyncStatus.NotSent);
						message.save();
					}
				}

			}
		});
	}

	/**
	 * Generates a new messagevo which will be send to the server.
	 * 
	 * @param text
	 * @param groupId
	 * @return {@link MessageVO}
	 */
	public MessageVO addMessage(String text, String groupId)
	{
		return addMessage(MessageType.CHAT, text, groupId);
	}

	/**
	 * Generates a new messagevo which will be send to the server.
	 * 
	 * @param type
	 * @param text
	 * @param groupId
	 * @return {@link MessageVO}
	 */
	public MessageVO addMessage(MessageType type, String text, String groupId)
	{
		MessageVO newMessageVO = new MessageVO(getNewMessageData());

		// Temp data
		newMessageVO.setSourceId(MediktorCoreApp.getInstance().getExternUserId());
		// The random messageId also names the attachment file in addMessageAttachment.
		newMessageVO.setMessageId(UUID.randomUUID().toString());
		newMessageVO.setSourceDate(new Date(System.currentTimeMillis()));
		newMessageVO.setOrderDate(newMessageVO.getSourceDate());
		// Keeps messages of a group in send order even if the clock went back. For example, with a
		// stored max of 10:00:05 and a clock of 10:00:02, the order date is 10:00:06. A clock
		// equal to the max is not before it, so both get the same order date.
		Date maxMessageOrderDateOfGroup = getMaxMessageOrderDateOfGroup(groupId);
		if (newMessageVO.getOrderDate().before(maxMessageOrderDateOfGroup))
		{
			// If the current date is before the latest stored one of the group,
			// order the message one second after that stored date.
			newMessageVO.setOrderDate(new Date(maxMessageOrderDateOfGroup.getTime() + 1000l));
		}

		newMessageVO.setGroupId(groupId);
		newMessageVO.setBody(text);
		newMessageVO.setStatus(SyncStatus.NotSent);
		newMessageVO.setType(type);
		// Saved as NotSent first, because doSyncMessage only sends messages in that state.
		newMessageVO.save();

		doSyncMessage(newMessageVO);
		return newMessageVO;
	}

	/**
	 * Generates a new message with an attachment which will be send to the
	 * server.
	 * 
	 * @param data
	 * @param path
	 * @param ext
	 * @param messageType
	 * @param groupId
	 * @return {@link MessageVO}
	 */
	public MessageVO addMessageAttachment(byte[] data, Uri path, String ext, MessageType messageType, String groupId)
	{
		MessageVO newMessageVO = new MessageVO(getNewMessageData());

		// Temp data
		newMessageVO.setSourceId(MediktorCoreApp.getInstance().getExternUserId());
		newMessageVO.setMessageId(UUID.randomUUID().toString());
		newMessageVO.setSourceDate(new Date(System.currentTimeMillis()));
		newMessageVO.setOrderDate(newMessageVO.getSourceDate());
		Date maxMessageOrderDateOfGroup = getMaxMessageOrderDateOfGroup(groupId);
		if (newMessageVO.getOrderDate().before(maxMessageOrderDateOfGroup))
		{
			// If the current date is before the latest stored one of the group,
			// order the message one second after that stored date.
			newMessageVO.setOrderDate(new Date(maxMessageOrderDateOfGroup.getTime() + 1000l));
		}

		newMessageVO.setGroupId(groupId);
		// Body and filename are groupId/userId/messageId.ext, e.g. "g1/u7/<uuid>.jpg".
		newMessageVO.setBody(groupId + "/" + MediktorCoreApp.getInstance().getExternUserId() + "/" + newMessageVO.getMessageId() + "." + ext);
		newMessageVO.setStatus(SyncStatus.NotSent);
		newMessageVO.setType(messageType);
		newMessageVO.setFilename(newMessageVO.getBody());
		newMessageVO.setFileStatus(SyncStatus.NotSent);

		newMessageVO.setAttachmentData(data);
		newMessageVO.setAttachmentPath(path);
		// Done before doRetryMessageAttachment, whose fileExists() check picks upload over
		// download for own messages.
		newMessageVO.saveDataToDiskAndClearMemoryData();
		newMessageVO.generateThumbnailForType(messageType);

		// Only the file is sent here. The message itself goes out once the upload notification
		// reports its file Synchronized.
		doRetryMessageAttachment(newMessageVO);

		newMessageVO.save();

		return newMessageVO;
	}

	/**
	 * Counts all the stored unread messages
	 * 
	 * @return unread messages count
	 */
	public int countUnreadMessages()
	{
		return dao.countUnreadMessages();
	}

	/**
	 * Counts all the messages stored as in an open group and unread.
	 * 
	 * @return unread messages count
	 */
	public int countUnreadMessagesInOpenGroups()
	{
		return dao.countUnreadMessagesInOpenGroups();
	}

	/**
	 * Counts all the stored unread messages that are notifications
	 * 
	 * @return unread messages count
	 */
	public int countUnreadMessagesNotifications()
	{
		return dao.countUnreadMessagesNotifications();
	}

	/**
	 * Counts all the stored unread messages of a groupId
	 * 
	 * @param groupId
	 *            of the group to search for unread messages
	 * @return unread messages count
	 */
	public long countUnreadMessagesOfGroupId(String groupId)
	{
		return dao.countUnreadMessagesOfGroupId(groupId);
	}

	/**
	 * Tries to upload (own message with local file) or download a message
	 * attachment that is not sent yet.
	 * 
	 * @param message
	 */
	public boolean doRetryMessageAttachment(MessageVO message)
	{
		// Returns false with no request when there is no filename or the file is not NotSent. It
		// returns true once a transfer has been requested.
		if (message.getFilename() == null)
			return false;
		if (message.getFileStatus() != SyncStatus.NotSent)
			return false;

		// Any other case, including an own message whose local file is missing, downloads.
		if (message.isMine() && message.fileExists())
			WebServiceDAO.getInstance().doUploadMessageAttachment(message);
		else
			WebServiceDAO.getInstance().doDownloadMessageAttachment(message);

		message.save();
		return true;
	}

	/**
	 * Request a message to be synced.
	 * 
	 * @param message
	 */
	public void doSyncMessage(MessageVO message)
	{
		if (message.getStatus() != SyncStatus.NotSent)
			return; // Already sent or synchronized

		message.setStatus(SyncStatus.NotSent);
		message.save();

		// The NotSent status is saved before the request is made.
		WebServiceDAO.getInstance().doRequestMessage(message);
	}

	/**
	 * Request all pending messages to be synced.
	 * 
	 */
	public synchronized void doSyncMessages()
	{
		if (syncRunning)
		{
			// Any number of calls during a running sync collapse into one rerun after the current
			// reply.
			syncQueued = true;
			return;// Someone call a queue to run
		}
		syncRunning = true;
		syncQueued = false;

		MessageVL syncMessages = getMessagesPendingSync();
		// Marks the reply that must release syncRunning in processMessage.
		syncMessages.setFullSync(true);
		WebServiceDAO.getInstance().doRequestMessages(syncMessages);
	}

	/**
	 * Request all pending messages of a group to be synced.
	 * 
	 */
	public void doSyncMessagesOfGroup(String groupId)
	{
		// A group sync does not set fullSync, so it neither waits for nor clears syncRunning.
		MessageVL syncMessages = getMessagesPendingSyncOfGroup(groupId);
		syncMessages.setGroupId(groupId);

		WebServiceDAO.getInstance().doRequestMessages(syncMessages);
	}

	/**
	 * Loads a ValueList with messages of a specific group that must be before
	 * another date.
	 * 
	 * @param groupId
	 *            Groupid of the messages to be returned
	 * @param initialDate
	 *            Initial date
	 * @param startRow
	 *            First row
	 * @param maxNumber
	 *            Max messages
	 * @return {@link MessageVL}
	 */
	public MessageVL getLastMessagesOfGroupTillDate(String groupId, Date initialDate, long startRow, long maxNumber)
	{
		return dao.getLastMessagesOfGroupTillDate(groupId, initialDate, startRow, maxNumber);
	}

	/**
	 * Load the last messages of a specific type.
	 * 
	 * @param groupId
	 *            Groupid of the messages to be filtered
	 * @param type
	 *            Type
	 * @param startRow
	 *            First row
	 * @param maxNumber
	 *            Max number
	 * @return {@link MessageVL}
	 */
	public MessageVL getLastMessagesOfType(String groupId, MessageType type, long startRow, long maxNumber)
	{
		return dao.getLastMessagesOfType(groupId, type, startRow, maxNumber);
	}

	public MessageVL getLastMessagesOfTypeGrupNull(MessageType type, long startRow, long maxNumber)
	{
		return dao.getLastMessagesOfTypeGrupNull(type, startRow, maxNumber);
	}

	/**
	 * Loads a ValueList with the previous date of notifications than the date
	 * passed
	 * 
	 * @param initialDate
	 * @param startRow
	 * @param maxNumber
	 * @return {@link MessageVL}
	 */
	public MessageVL getLastNotificationMessages(Date initialDate, long startRow, long maxNumber)
	{
		return dao.getLastNotificationTillDate(initialDate, startRow, maxNumber);
	}

	/**
	 * Returns the max messages order date
	 * 
	 * @return {@link Date}
	 */
	public Date getMaxMessageOrderDate()
	{
		return dao.getMaxMessageOrderDate();
	}

	/**
	 * Returns the max messages order date of a group
	 * 
	 * @return {@link Date}
	 */
	public Date getMaxMessageOrderDateOfGroup(String groupId)
	{
		return dao.getMaxMessageOrderDateOfGroup(groupId);
	}

	/**
	 * Returns the message with the passeed messageId and GroupId
	 * 
	 * @param messageId
	 * @param groupId
	 * @return {@link MessageVO}
	 */
	public MessageVO getMessageWithId(String messageId, String groupId)
	{
		return dao.getMessageWithId(messageId, groupId);
	}

	/**
	 * Loads a ValueList with the last messages of a specific type of an RTC
	 * group
	 * 
	 * @param groupId
	 *            Groupid of the messages to be returned
	 * @param type
	 *            Type
	 * @param startRow
	 *            First row
	 * @param maxNumber
	 *            Max messages
	 * @return {@link MessageVL}
	 */
	public MessageVL getMessagesOfRTCgrup(String groupId, MessageType type, long startRow, long maxNumber)
	{
		return dao.getLastMessagesOfTypeRTCGroup(groupId, type, startRow, maxNumber);
	}

	/**
	 * Source list for the full sync in doSyncMessages.
	 */
	public MessageVL getMessagesPendingSync()
	{
		return dao.getMessagesPendingSync();
	}

	/**
	 * Loads all the messages of a specific group pending to get received
	 * 
	 * @param groupId
	 * @return {@link MessageVL}
	 */
	public MessageVL getMessagesPendingSyncOfGroup(String groupId)
	{
		return dao.getMessagesPendingSyncOfGroup(groupId);
	}

	/**
	 * returns all the messages which file has a specific status
	 * 
	 * @param syncStatus
	 * @return {@link List}<{@link MessageVO}>
	 */
	public List<MessageVO> getMessagesWithFileStatus(SyncStatus syncStatus)
	{
		return dao.getMessagesWithFileStatus(syncStatus);
	}

	/**
	 * returns all the messages with a specific status
	 * 
	 * @param syncStatus
	 * @return {@link List}<{@link MessageVO}>
	 */
	public List<MessageVO> getMessagesWithStatus(SyncStatus syncStatus)
	{
		return dao.getMessagesWithStatus(syncStatus);
	}

	/**
	 * Returns a new empty model data
	 * 
	 * @return {@link MessageDO}
	 */
	public MessageDO getNewMessageData()
	{
		return dao.getNewMessageData();
	}

	@Override
	public void processMessage(RFMessageNotifyParams params, RFMessage message)
	{
		super.processMessage(params, message);

		// Runs before the error check, so a failed full-sync reply still clears syncRunning
		// instead of blocking later syncs.
		synchronized (this)
		{
			if (message instanceof MessageVL && WebServiceType.WEBSERVICE_MESSAGES.equals(params.getNotificationType()))
			{
				// Cleared so another notification carrying the same list object is not taken as a
				// second full-sync reply.
				if (((MessageVL) message).isFullSync())
				{
					((MessageVL) message).setFullSync(false);
					syncRunning = false;
					// doSyncMessages synchronizes on this too; the monitor is re-entrant, so
					// calling it here is allowed.
					if (syncQueued)
						doSyncMessages();
				}
			}
		}

		if (message.hasError())
		{
			// If the server-info request fails, Sent messages go back to NotSent so they are
			// retried.
			if (WebServiceType.WEBSERVICE_SERVER_INFO.equals(params.getNotificationType()))
			{
				MessageBO messageBO = MediktorCoreApp.getBO(MessageBO.class);
				List<MessageVO> messagesWithStatus = messageBO.getMessagesWithStatus(SyncStatus.Sent);
				for (MessageVO message2 : messagesWithStatus)
				{
					message2.setStatus(SyncStatus.NotSent);
					message2.save();
				}
			}
			// Sent messages are marked as not sent to be retried
			return;
		}

		// If the server-info request succeeds, Sent messages become Synchronized.
		if (WebServiceType.WEBSERVICE_SERVER_INFO.equals(params.getNotificationType()))
		{
			// It was sent, so this is reset to synchronized
			MessageBO messageBO = MediktorCoreApp.getBO(MessageBO.class);
			List<MessageVO> messagesWithStatus = messageBO.getMessagesWithStatus(SyncStatus.Sent);
			for (MessageVO message2 : messagesWithStatus)
			{
				message2.setStatus(SyncStatus.Synchronized);
				message2.save();
			}
		}
		else if (WebServiceType.WEBSERVICE_ATTACHMENT_UPLOAD.equals(params.getNotificationType()))
		{
			MessageVO messageVO = (MessageVO) message;
			// The message is sent only after its file upload is Synchronized and the message
			// itself is not.
			if (messageVO.getFilename() != null && messageVO.getFileStatus() == SyncStatus.Synchronized && messageVO.getStatus() != SyncStatus.Synchronized)
				doSyncMessage(messageVO);
		}

	}

	/**
	 * Removes all the messages
	 */
	public void removeAllMessages()
	{
		dao.removeAllMessages();
	}

	/**
	 * Removes an messagevo stored in the database which has the same data as
	 * the messagedata.
	 * 
	 * @param messageDO
	 */
	public void removeMessage(MessageDO messageDO)
	{
		dao.removeMessage(messageDO);
	}

	/**
	 * Stores an messagevo in the database.
	 * 
	 * @param message
	 */
	public void save(MessageVO message)
	{
		dao.save(message);
	}

	/**
	 * Clears both flags without cancelling a request in flight. A later full-sync reply just
	 * clears them again.
	 */
	public void stopSyncs()
	{
		syncRunning = false;
		syncQueued = false;
	}
}

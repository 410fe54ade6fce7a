package com.zenrolia.mediktor.lib.data;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.model.data.MessageDO;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;
import com.zenrolia.mediktor.lib.model.support.MessageType;
import com.zenrolia.mediktor.lib.model.support.SyncStatus;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Reads and writes MessageDO rows. Every method catches and prints its own exceptions, so a failed
 * query looks like an empty result: 0, the epoch date, an empty list or null.
 */
public class MessageDAO extends GenericDAO {

	/**
	 * Cuenta los mensajes no leidos, pero incluye solo los mensajes que se ven en el
	 * inbox.
	 */
	
	public int countUnreadMessages() {
		
		return countUnreadMessagesInOpenGroups();
	}
	
	
	
	/**
	 * Cuenta los mensajes no leidos que se pueden ver en el inbox, pero esto es para los grupos abiertos
	 * Excluye las notificaciones y los mensajes propios.
	 */
	public int countUnreadMessagesInOpenGroups() {

		int count = 0;

		try {

			String externUserId = MediktorCoreApp.getInstance().getExternUserId();


			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);

			// The user must have a groupuserDO row in the message's group with role ADMIN, OWNER
			// or USER, and the group must be OPEN. Only chat-style types count, so notifications
			// are left out. The two inner joins drop messages whose group or membership row is
			// missing.
			String query = "select count(*) from MessageDO inner join groupuserDO on" +
					" Messagedo.groupid = groupuserdo.externusergroupId and messagedo.destinationId = groupuserdo.externuserid and groupuserdo.role in ("
					+	"'"+GroupMemberRole.ADMIN.toString()+"','"+
					GroupMemberRole.OWNER.toString()+"','"+GroupMemberRole.USER.toString()+"')"+

					" inner join GroupDO on MessageDO.groupId = "+
					"GroupDO.externUserGroupId AND GroupDO.status = '"+GroupStatus.OPEN.toString()+"' where isRead = 0"+" AND destinationId = '"+externUserId+"'" +
					" AND type IN ('"+MessageType.ATTACHMENT.toString()+"','"+MessageType.AUDIO.toString()+"','"+MessageType.CHAT.toString()+
					"','"+MessageType.PHOTO.toString()+"','"+MessageType.VIDEO.toString()+"')";


			// queryRawValue returns a long. The cast to int would wrap a count above
			// Integer.MAX_VALUE.
			long res = dao.queryRawValue(query);


			count = (int) res;


		} catch (Exception e1) {

			e1.printStackTrace();

		} 


		return count;
	}

	public int countUnreadMessagesNotifications() {

		int count = 0;

		try {

			String externUserId = MediktorCoreApp.getInstance().getExternUserId();

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);

			// Notifications are the unread rows addressed to the current user that have no group.
			String query = "select count(*) from MessageDO where isRead = 0"+" AND destinationId = '"+externUserId+"' AND groupId is null"+
	
					" AND type IN ('"+MessageType.HTML_BODY.toString()+"','"+MessageType.HTML_DOCUMENT.toString()+"','"+MessageType.URL.toString()+
					"','"+MessageType.PHOTO_ABSOLUTE_URL.toString()+"')";


			long res = dao.queryRawValue(query);


			count = (int) res;


		} catch (Exception e1) {

			e1.printStackTrace();

		} 


		return count;
	}



	/**
	 * Cuenta todos los mensajes no leidos de un grupo especifico.
	 */
	public long countUnreadMessagesOfGroupId(String groupId) {

		long count = 0;


		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);


			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();
			// The visible-message filter creates the Where, so it must run first; each and() below
			// chains onto it. If that helper returns null, the next call throws, and the catch
			// leaves count at 0.
			Where<MessageDO,Integer>  where = initWhereQueryWithVisibleMessages(queryBuilder);

			where.and();
			where.eq("groupId", groupId);
			where.and();
			where.ne("isRead", true);


			count = queryBuilder.countOf();

		} catch (Exception e1) {

			e1.printStackTrace();

		}


		return count;
	}



	/**
	 * 
	 * Devuelve los ultimos N mensajes de un grupo. El offset indica el numero de mensajes que se descarta antes de empezar la recogida.
	 * Los mensajes se obtienen ordenados ASC.
	 */
	public MessageVL getLastMessagesOfGroupTillDate(String groupId, Date date, long offset, long n) {

		MessageVL result =  MediktorCoreApp.getInstance().getNewInstance(MessageVL.class);


		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);
			
			
			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();
			
			Where<MessageDO,Integer>  where = initWhereQueryWithVisibleMessages(queryBuilder);

			where.and();
			where.eq("groupId", groupId);
			
			
			// With a null date no date bound is added.
			if(date != null) {
				where.and();
				where.le("orderDate", date);
			}


			// The query sorts newest first so offset and limit count back from the latest message.
			// The reverse below then returns them oldest first. With orderDates 1 to 30, offset 10
			// and n 10 select 20 down to 11, which are returned as 11 to 20.
			queryBuilder.orderBy("orderDate", false);


			queryBuilder.offset(offset);

			queryBuilder.limit(n);


			PreparedQuery<MessageDO> preparedQuery = queryBuilder.prepare();

			List<MessageDO> list = dao.query(preparedQuery);

			if(list!=null){

				Collections.reverse(list);
				for(MessageDO mdo : list) {

					result.add(new MessageVO(mdo));

				}


			}

		} catch (Exception e1) {

			e1.printStackTrace();

		}


		return result;

	}



	/**
	 * 
	 * Devuelve los ultimos N mensajes de un tipo en un grupo. El offset indica el numero de mensajes que se descarta antes de empezar la recogida.
	 */
	public MessageVL getLastMessagesOfType(String groupId,MessageType type, long offset, long n) {

		MessageVL result =  MediktorCoreApp.getInstance().getNewInstance(MessageVL.class);


		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);



			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();

			Where<MessageDO,Integer> where = queryBuilder.where();
			where.eq("groupId", groupId);
			where.and();
			where.eq("type", type);
			where.and();
			where.isNotNull("groupId");
			
			
			
			// Unlike the TillDate methods, the list is not reversed, so results come back newest
			// first.
			queryBuilder.orderBy("orderDate", false);


			queryBuilder.offset(offset);

			queryBuilder.limit(n);


			PreparedQuery<MessageDO> preparedQuery = queryBuilder.prepare();

			List<MessageDO> list = dao.query(preparedQuery);

			if(list!=null){

				for(MessageDO mdo : list) {

					result.add(new MessageVO(mdo));

				}


			}

		} catch (Exception e1) {

			e1.printStackTrace();

		}


		return result;

	}

	
	public MessageVL getLastMessagesOfTypeGrupNull( MessageType type, long offset, long n) {

		MessageVL result =  MediktorCoreApp.getInstance().getNewInstance(MessageVL.class);


		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);



			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();

			// Only group-less rows of the listed notification types match, newest first.
			Where<MessageDO,Integer> where = queryBuilder.where();
			where.isNull("groupId");
			where.and();
			where.in("type", MessageType.HTML_BODY,
					MessageType.HTML_DOCUMENT, 
					MessageType.URL,
					MessageType.PHOTO_ABSOLUTE_URL,
					MessageType.VIDEO_ABSOLUTE_URL
					);
			
			
			
			queryBuilder.orderBy("orderDate", false);


			queryBuilder.offset(offset);

			queryBuilder.limit(n);


			PreparedQuery<MessageDO> preparedQuery = queryBuilder.prepare();

			List<MessageDO> list = dao.query(preparedQuery);

			if(list!=null){

				for(MessageDO mdo : list) {

					result.add(new MessageVO(mdo));

				}


			}

		} catch (Exception e1) {

			e1.printStackTrace();

		}


		return result;

	}
	
	
	public MessageVL getLastMessagesOfTypeRTCGroup(String groupId,MessageType type, long offset, long n) {

		MessageVL result =  MediktorCoreApp.getInstance().getNewInstance(MessageVL.class);


		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);



			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();

			// Every message of the group is returned, newest first.
			Where<MessageDO,Integer> where = queryBuilder.where();
			where.eq("groupId", groupId);
			where.and();
			where.isNotNull("groupId");
			
			
			
			queryBuilder.orderBy("orderDate", false);


			queryBuilder.offset(offset);

			queryBuilder.limit(n);


			PreparedQuery<MessageDO> preparedQuery = queryBuilder.prepare();

			List<MessageDO> list = dao.query(preparedQuery);

			if(list!=null){

				for(MessageDO mdo : list) {

					result.add(new MessageVO(mdo));

				}


			}

		} catch (Exception e1) {

			e1.printStackTrace();

		}


		return result;

	}
	
	

	/**
	 * 
	 * Devuelve los ultimos N notificaciones hasta una fecha. El offset indica el numero de mensajes que se descarta antes de empezar la recogida.
	 * Los mensajes se obtienen ordenados ASC.
	 */
	public MessageVL getLastNotificationTillDate(Date date, long offset, long n) {

		MessageVL result =  MediktorCoreApp.getInstance().getNewInstance(MessageVL.class);


		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);

			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();

			// Only the visible-type filter applies here; no groupId condition is added.
			Where<MessageDO,Integer>  where = initWhereQueryWithVisibleMessages(queryBuilder);

			if(date != null) {
				where.and();
				where.le("orderDate", date);
			}


			queryBuilder.orderBy("orderDate", false);


			queryBuilder.offset(offset);

			queryBuilder.limit(n);


			PreparedQuery<MessageDO> preparedQuery = queryBuilder.prepare();

			List<MessageDO> list = dao.query(preparedQuery);

			if(list!=null){

				Collections.reverse(list);
				for(MessageDO mdo : list) {

					result.add(new MessageVO(mdo));

				}


			}

		} catch (Exception e1) {

			e1.printStackTrace();

		}


		return result;

	}

	/**
	 * Devuelve la fecha del ultimo mensaje recibido. 
	 */
	public Date getMaxMessageOrderDate() {

		// The epoch date is returned when the table is empty, the newest row has no orderDate, or
		// the query fails.
		Date res = new Date(0);



		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);

			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();

			// Descending order with limit 1 yields the row with the largest orderDate.
			queryBuilder.orderBy("orderDate", false);
			queryBuilder.limit(1L);

			MessageDO mdo = queryBuilder.queryForFirst();

			if(mdo!=null && mdo.getOrderDate() != null) {

				res = mdo.getOrderDate();
			}


		} catch (Exception e1) {

			e1.printStackTrace();

		}


		return res;

	}




	/**
	 * Devuelve la fecha del ultimo mensaje recibido para un grupo
	 */
	public Date getMaxMessageOrderDateOfGroup(String groupId) {

		Date res = new Date(0);


		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);

			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();

			// Only visible message types of this group are considered.
			Where<MessageDO,Integer>  where = initWhereQueryWithVisibleMessages(queryBuilder);

			where.and();
			where.eq("groupId", groupId);

			queryBuilder.orderBy("orderDate", false);
			queryBuilder.limit(1L);

			MessageDO mdo = queryBuilder.queryForFirst();

			if(mdo!=null && mdo.getOrderDate() != null) {

				res = mdo.getOrderDate();
			}


		} catch (Exception e1) {

			e1.printStackTrace();

		}


		return res;

	}



	/**
	 * Devuelve la fecha de la ultima notificacion recibida. 
	 */
	public Date getMaxNotificationOrderDate() {

		Date res = new Date(0);


		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);

			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();

			// Only these types count as notifications for this date.
			Where<MessageDO,Integer> where = queryBuilder.where();

			where.in("type", MessageType.HTML_DOCUMENT,MessageType.HTML_BODY,MessageType.URL,MessageType.HTML_BODY);

			queryBuilder.orderBy("orderDate", false);
			queryBuilder.limit(1L);

			MessageDO mdo = queryBuilder.queryForFirst();

			if(mdo!=null && mdo.getOrderDate() != null) {

				res = mdo.getOrderDate();
			}


		} catch (Exception e1) {

			e1.printStackTrace();

		}


		return res;

	}
	
	public MessageVO getMessageWithId(String sourceId, String messageId) {


		MessageVO mvo = null;

		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);


			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();
			Where<MessageDO,Integer>  where = queryBuilder.where();

			where.eq("sourceId", sourceId);
			where.and();
			where.eq("messageId", messageId);


			PreparedQuery<MessageDO> preparedQuery = queryBuilder.prepare();

			List<MessageDO> list = dao.query(preparedQuery);

			// If several rows share sourceId and messageId, the first one returned is used.
			// Returns null when there is no match.
			if(list!=null && list.size()>0) {

				mvo = new MessageVO(list.get(0));

			}


		} catch (Exception e1) {

			e1.printStackTrace();

		}


		return mvo;

	}
	

	public MessageVL getMessagesPendingSync() {

		MessageVL mvl = MediktorCoreApp.getInstance().getNewInstance(MessageVL.class);



		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);


			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();

			Where<MessageDO, Integer> w = queryBuilder.where();

			w.eq("status",SyncStatus.NotSent);
			w.isNull("filename");
			w.or();
			w.eq("fileStatus",SyncStatus.Synchronized);

			w.and(w,null);

			PreparedQuery<MessageDO> preparedQuery = queryBuilder.prepare();

			List<MessageDO> list = dao.query(preparedQuery);

			if(list!=null) {

				for(MessageDO mdo : list) {

					mvl.add(new MessageVO(mdo));

				}


			}


		} catch (Exception e1) {
			e1.printStackTrace();

		}


		return mvl;

	}


	public MessageVL getMessagesPendingSyncOfGroup(String groupId) {

		MessageVL mvl = MediktorCoreApp.getInstance().getNewInstance(MessageVL.class);



		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);


			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();
			

			Where<MessageDO, Integer> w = queryBuilder.where();

			w.eq("groupId", groupId);
			w.and();
			w.eq("status",SyncStatus.NotSent);
			w.isNull("filename");
			w.or();
			w.eq("fileStatus",SyncStatus.Synchronized);

			w.and(w,null);

			PreparedQuery<MessageDO> preparedQuery = queryBuilder.prepare();

			List<MessageDO> list = dao.query(preparedQuery);

			if(list!=null) {

				for(MessageDO mdo : list) {

					mvl.add(new MessageVO(mdo));

				}


			}


		} catch (Exception e1) {
			e1.printStackTrace();

		}


		return mvl;

	}

	
	public List<MessageVO> getMessagesWithFileStatus(SyncStatus status) {

		List<MessageVO> resultList = new ArrayList<MessageVO>();
		
		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);


			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();

			queryBuilder.where().eq("fileStatus",status);


			PreparedQuery<MessageDO> preparedQuery = queryBuilder.prepare();

			List<MessageDO> list = dao.query(preparedQuery);

			if(list!=null) {

				for(MessageDO mdo : list) {

					resultList.add(new MessageVO(mdo));

				}


			}


		} catch (Exception e1) {
			e1.printStackTrace();

		}


		return resultList;

	}
	
	
	public List<MessageVO> getMessagesWithStatus(SyncStatus status) {

		List<MessageVO> resultList = new ArrayList<MessageVO>();
		
		try {

			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);


			QueryBuilder<MessageDO,Integer> queryBuilder = dao.queryBuilder();

			queryBuilder.where().eq("status",status);


			PreparedQuery<MessageDO> preparedQuery = queryBuilder.prepare();

			List<MessageDO> list = dao.query(preparedQuery);

			if(list!=null) {

				for(MessageDO mdo : list) {

					resultList.add(new MessageVO(mdo));

				}


			}


		} catch (Exception e1) {
			e1.printStackTrace();

		}


		return resultList;

	}

	
	
	
	/**
	 * Inserts an empty row straight away, so the object already has a row before the caller fills
	 * it. save() only updates, so new messages have to start here. If the insert fails, the
	 * unsaved object is still returned.
	 */
	public MessageDO getNewMessageData() {

		MessageDO mdo = new MessageDO();

		try {
			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);
			dao.create(mdo);
		} catch (SQLException e) {
			e.printStackTrace();

		}

		return mdo;
	}

	/**
	 * Filter shared by the inbox queries: visible types only, excluding rows marked hidden.
	 * Returns null if building the filter throws.
	 */
	public Where<MessageDO, Integer> initWhereQueryWithVisibleMessages(QueryBuilder<MessageDO, Integer> builder) {
		
		
		try {
			
			Where<MessageDO, Integer>	where  = builder.where();
			
			where.in("type", MessageType.HTML_DOCUMENT,
					MessageType.ATTACHMENT,
					MessageType.VIDEO,
					MessageType.PHOTO,
					MessageType.AUDIO,
					MessageType.CHAT,
					MessageType.URL,
					MessageType.HTML_BODY,
					MessageType.PHOTO_ABSOLUTE_URL,
					MessageType.VIDEO_ABSOLUTE_URL,
					MessageType.ATTACHMENT_ABSOLUTE_URL,
					MessageType.AUDIO_ABSOLUTE_URL,
					MessageType.STATEMENT,
					MessageType.STATEMENT_RESPONSE,
					MessageType.STATEMENT_HISTORY);	
					
			where.and();
			
			where.ne("hasPropertyHidden", Boolean.valueOf(true));
			where.prepare();
			
			
			
			
			return where;
		
		} catch (Exception e) {
			e.printStackTrace();	
		} 
		
		return null;
	}

	
	
	public void removeAllMessages() {

		try {

			// Deletes every row and keeps the table.
			TableUtils.clearTable(getHelper().getConnectionSource(), MessageDO.class);
		} catch (SQLException e) {
			e.printStackTrace();

		}
	}

	public void removeMessage(MessageDO mdo) {

		try {
			Dao<MessageDO,Integer> dao = getHelper().getEntityDao(MessageDO.class);
			dao.delete(mdo);
		} catch (SQLException e) {
			e.printStackTrace();

		}
	}

	/**
	 * Update only, so the row must already exist. Nothing happens when getDbData() returns null,
	 * and update errors are only printed.
	 */
	public void save(MessageVO mvo) {

		MessageDO mdo = mvo.getDbData();


		if(mdo!=null) {
			try {

				Dao<MessageDO,Integer>dao = getHelper().getEntityDao(MessageDO.class);
				dao.update(mdo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}



}

/*
 * Wraps one persisted external-user row (a UserDO) so that app code can read and change it and so
 * that web-service JSON can be merged into it. Almost every getter and setter forwards to the
 * UserDO. That object is fetched by id through ExternUserBO the first time it is needed. Related
 * data (groups with their unread counts, products, specialties, static answers and similarity
 * variants) is loaded lazily and cached in fields. Static answers and similarity variants are
 * stored as JSON strings on the UserDO and parsed back into lists. loadDataFromService merges
 * incoming JSON into the row, keeping the local copy when its lastEdited is newer, and then
 * persists it through save.
 */
package com.zenrolia.mediktor.lib.model.vo;

import android.content.Context;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.R;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.business.ExternUserProductBO;
import com.zenrolia.mediktor.lib.business.ExternUserSpecialtyBO;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.data.UserDO;
import com.zenrolia.mediktor.lib.model.support.ExternUserStatus;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;
import com.zenrolia.mediktor.lib.model.support.Sex;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupVL;
import com.zenrolia.mediktor.lib.model.vl.ExternUserProductVL;
import com.zenrolia.mediktor.lib.model.vl.ExternUserSpecialtyVL;
import com.zenrolia.mediktor.lib.model.vl.RelatedSimilarityVariantVL;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vl.StatementResponseVL;
import com.zenrolia.mediktor.lib.utils.Age;
import com.zenrolia.mediktor.lib.utils.AgeCalculator;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quatavel.model.RFValueList;

public class ExternUserVO extends GenericVO {
	public static final long serialVersionUID = 1L;

	// Persistence DO
	public transient UserDO dbData;
	/**
	 * Transient and filled on first access from ExternUserProductBO; loadDataFromService replaces
	 * it when a partner payload carries products.
	 */
	public transient ExternUserProductVL externUserProducts;
	public transient ExternUserSpecialtyVL externUserSpecialties;
	/**
	 * A null value means the next getExternUserGroups call queries the groups and also fills
	 * unreadMessages, activeGroups, latestGroup and maxActivityDate.
	 */
	public ExternUserGroupVL externUserGroups;
	public String externUserId;
	public SpecialtyVL specialties;
	public StatementResponseVL staticAnswers;
	/**
	 * Parsed from the UserDO's static-answers JSON object, with one list per category key;
	 * staticAnswers is the flattened merge of these lists.
	 */
	public Map<String, StatementResponseVL> staticAnswersByCategory;
	public ExternUserGroupVO latestGroup;
	/**
	 * Holds only groups where this user has the OWNER role and the status is OPEN.
	 */
	public ExternUserGroupVL activeGroups; // open groups
	public Date maxActivityDate;
	/**
	 * -1 marks the group statistics as not yet computed; every group-derived getter checks for a
	 * negative value before calling getExternUserGroups.
	 */
	public int unreadMessages = -1;
	public transient String oldPassword;
	public transient String newPassword;
	public RelatedSimilarityVariantVL similarityVariantList;

	/**
	 * Builds the category map from a JSON object in which each key holds a JSON array of
	 * responses. For example, {"a":[r1,r2],"b":[r3]} gives two entries holding two and one
	 * responses. If the parse throws, the exception is printed and staticAnswersByCategory keeps
	 * its earlier value.
	 */
	private void loadStaticAnswerHashMap() {
		if (getDbData() != null && getDbData().getStaticAnswers() != null) {
			try {
				// Drops the merged list so that the next getStaticAnswers call rebuilds it from
				// the new map.
				staticAnswers = null;

				Map<String, StatementResponseVL> answers =  new HashMap<String, StatementResponseVL>();
				JSONObject staticAnswersObject = new JSONObject(getDbData().getStaticAnswers());
				@SuppressWarnings("unchecked")
				Iterator<String> keys = staticAnswersObject.keys();
				while (keys.hasNext()){
					String cat = keys.next();
					JSONArray array = staticAnswersObject.getJSONArray(cat);
					StatementResponseVL responses = new StatementResponseVL();
					responses.loadDataFromService(null, array);
					answers.put(cat, responses);
				}
				// The map is assigned only after every category has parsed, so a partly read map
				// is never exposed.
				staticAnswersByCategory = answers;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Adds to the merged in-memory list, loading it first if needed; the stored JSON string
	 * changes only through setStaticAnswers or setStaticAnswersValue.
	 */
	public void addStaticAnswer(StatementResponseVO answer) {
		this.getStaticAnswers().add(answer);
	}

	public ExternUserGroupVL getActiveGroups() {
		if (unreadMessages < 0) {
			getExternUserGroups();
		}
		return activeGroups;
	}

	/**
	 * Uses the stored birthdate and returns an empty string when AgeCalculator yields null.
	 */
	public String getAgeStr() {
		String ret = "";
		Age age = AgeCalculator.calculateAge(getBirthdate());
		if (age != null) {
			ret = age.getYears() + " " + Utils.getText("years");
		}
		return ret;
	}

	/**
	 * Computes the age from the given date rather than the stored one, and returns null when that
	 * date is null.
	 */
	public String getAgeStr(Context context, Date birthday) {
		String ret = null;
		if (birthday != null) {
			Age age = AgeCalculator.calculateAge(birthday);
			ret = age.getYears() + " " + Utils.getText("years");
		}
		return ret;
	}
	
	public String getBasicData() {
		return getDbData().getBasicData();
	}
	
	/**
	 * Turns the stored basicData JSON array into strings; for example, ["a","b"] gives {"a","b"}.
	 * A null value gives an empty array, and on malformed JSON the items parsed before the error
	 * are kept.
	 */
	public String[] getBasicDataList() {
		List<String> basicData = new ArrayList<String>();
		String data = getBasicData();
		if (data != null) {
			try {
				JSONArray array = new JSONArray(data);
				for(int n = 0; n < array.length(); n++) {
					basicData.add(array.getString(n));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		String[] ret = new String[basicData.size()];
		ret = basicData.toArray(ret);
		
		return ret;
	}

	public Date getBirthdate() {
		return getDbData().getBirthdate();
	}

	/**
	 * Resolves the row lazily through ExternUserBO using the externUserId field. It returns null
	 * when there is no id or no stored user. The delegating accessors below call methods on this
	 * result directly, so they need a user that resolves.
	 */
	public UserDO getDbData() {
		if (dbData == null && externUserId != null) {
			ExternUserVO user = MediktorCoreApp.getBO(ExternUserBO.class)
					.getUserById(externUserId);
			if (user != null)
				dbData = user.getDbData();
		}

		return dbData;
	}

	public String getDescription() {
		return getDbData().getDescription();
	}

	/**
	 * Computes the group statistics only when the group list is null. Only owned groups are
	 * counted. For example, two owned groups with 3 and 2 unread messages give unreadMessages = 5.
	 * Compound assignment narrows each long count into the int total.
	 */
	public ExternUserGroupVL getExternUserGroups() {
		if (externUserGroups == null) {
			ExternUserGroupBO externUserGroupBO = MediktorCoreApp
					.getBO(ExternUserGroupBO.class);
			externUserGroups = externUserGroupBO
					.getGroupsWithMember(getExternUserId());

			// Resets the statistics before accumulating; the 0 also clears the -1 sentinel, so the
			// other getters stop forcing a reload.
			unreadMessages = 0;
			activeGroups = new ExternUserGroupVL();
			latestGroup = null;
			maxActivityDate = null;

			for (ExternUserGroupVO groupUser : externUserGroups) {
				// Groups where the user is not owner add nothing to unread counts, dates,
				// latestGroup or activeGroups.
				if (groupUser.getMyRole() != GroupMemberRole.OWNER) {
					continue;
				}
				MessageBO messageBO = MediktorCoreApp.getBO(MessageBO.class);
				long unread = messageBO
						.countUnreadMessagesOfGroupId(groupUser
								.getExternUserGroupId());
				unreadMessages += unread;

				Date activityDate = groupUser.getMaxActivityDate();
				// The first owned group seeds the maximum, and later ones replace it only when
				// their date is strictly later.
				if (maxActivityDate == null
						|| maxActivityDate.before(activityDate))
					maxActivityDate = activityDate;

				if (latestGroup == null
						|| latestGroup.getDate().before(groupUser.getDate())) {
					latestGroup = groupUser;
				}

				if (groupUser.getStatus() == GroupStatus.OPEN)
					activeGroups.add(groupUser);

			}
		}
		return externUserGroups;
	}

	/**
	 * Reads the field directly instead of calling getDbData, so it never triggers a database
	 * lookup.
	 */
	public String getExternUserId() {
		return dbData != null ? dbData.getExternUserId() : externUserId;
	}

	public ExternUserProductVL getExternUserProducts() {
		if (externUserProducts == null) {
			externUserProducts = MediktorCoreApp
					.getBO(ExternUserProductBO.class).getUserProductsByUserId(
							getExternUserId());
		}
		return externUserProducts;
	}

	/**
	 * Cached per instance after the first BO query; getSpecialties builds its SpecialtyVL from
	 * this list.
	 */
	public ExternUserSpecialtyVL getExternUserSpecialties() {
		if (externUserSpecialties == null) {
			externUserSpecialties = MediktorCoreApp.getBO(
					ExternUserSpecialtyBO.class).getUserSpecialtysByUserId(
					getExternUserId());
		}
		return externUserSpecialties;
	}

	/**
	 * Falls back to joining the name and surnames when the stored full name is null or blank. For
	 * example, "Ana" and "Ruiz" with no second surname give "Ana Ruiz". A null name with surname1
	 * "Ruiz" gives " Ruiz" with a leading space.
	 */
	public String getFullName() {
		String name = getDbData().getFullName();
		if (name == null || "".equals(name.trim())) {
			name = "";
			if (getName() != null) {
				name += getName();
			}
			if (getSurname1() != null) {
				name += " " + getSurname1();
			}
			if (getSurname2() != null) {
				name += " " + getSurname2();
			}
		}
		return name;
	}

	public Integer getHeight() {
		return getDbData().getHeight();
	}

	@Override
	public Object getId() {
		return getId_2();
	}

	@Override
	public String getId_2() {
		return getExternUserId();
	}

	public String getImage() {
		return getDbData().getImage();
	}

	public String getImageBack() {
		return getDbData().getImageBack();
	}

	public String getImageFace() {
		return getDbData().getImageFace();
	}

	public long getLastEdited() {
		return (getDbData().getLastEdited());
	}

	/**
	 * Like getActiveGroups, this forces the group computation first; it holds the owned group with
	 * the latest getDate.
	 */
	public ExternUserGroupVO getLatestGroup() {
		if (unreadMessages < 0) {
			getExternUserGroups();
		}
		return latestGroup;
	}

	public Date getMaxActivityDate() {
		if (unreadMessages < 0) {
			getExternUserGroups();
		}
		return maxActivityDate;
	}

	public String getName() {
		return getDbData().getName();
	}

	public String getNewPassword() {
		return newPassword;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	/**
	 * Any sex other than MALE or FEMALE, null included, gives the unknown drawable.
	 */
	public int getPlaceholderImage() {
		int resId = R.drawable.unknown;
		if (getSex() == Sex.MALE) {
			resId = R.drawable.male;
		} else if (getSex() == Sex.FEMALE) {
			resId = R.drawable.female;
		}
		return resId;
	}

	public Sex getSex() {
		return getDbData().getSex();
	}

	/**
	 * For example, name "Ana" and surname1 "Ruiz" give "A.Ruiz". Math.min keeps an empty name from
	 * failing, so "" gives ".Ruiz". Without both values it falls back in turn to the name,
	 * surname1, surname2 and finally the tracking code.
	 */
	public String getShortName() {
		if (getName() != null && getSurname1() != null) {
			return getName().substring(0, Math.min(1, getName().length())) + "." + getSurname1();
		} else if (getName() != null) {
			return getName();
		} else if (getSurname1() != null) {
			return getSurname1();
		} else if (getSurname2() != null) {
			return getSurname2();
		} else {
			return getTrackingCode();
		}
	}

	public RelatedSimilarityVariantVL getSimilarityVariantList() {
		if (similarityVariantList == null) {
			loadSimilarityVariantList();
		}

		return similarityVariantList;
	}

	/**
	 * Derived once from the extern-user specialties, skipping entries whose specialty is null. It
	 * is cached until loadDataFromService sets it back to null.
	 */
	public SpecialtyVL getSpecialties() {
		if (specialties == null) {
			specialties = new SpecialtyVL();
			RFValueList externUserSpec = getExternUserSpecialties();
			if (externUserSpec != null) {
				for (ExternUserSpecialtyVO euSpecialty : (RFValueList<ExternUserSpecialtyVO, ?>) externUserSpec) {
					SpecialtyVO spec = euSpecialty.getSpecialty();
					if (spec != null) {
						specialties.add(spec);
					}
				}
			}
		}
		return specialties;
	}

	/**
	 * Follows the merged list's order, and that order depends on the HashMap iteration over
	 * categories.
	 */
	public String[] getStaticAnswerDescription() {
		String[] ret = new String[getStaticAnswers().size()];
		for(int n =0; n < getStaticAnswers().size(); n++) {
			ret[n] = getStaticAnswers().get(n).getStatement().getDescription();
		}
		return ret;
	}
	
	/**
	 * Builds the merged list on first use; when the category map is null, it yields an empty list,
	 * not null.
	 */
	public StatementResponseVL getStaticAnswers() {
		if (staticAnswers == null) {
			loadStaticAnswers();
		}
		return staticAnswers;
	}

	/**
	 * Reads the same stored static-answers string through Utils as a JSON array of strings.
	 */
	public String[] getStaticAnswersArray() {
		return Utils.jsonArrayStringToStringArray(getDbData().getStaticAnswers());
	}

	/**
	 * The result can still be null after loading, when no static-answers string is stored or it
	 * fails to parse.
	 */
	public Map<String, StatementResponseVL> getStaticAnswersHashMap() {
		if (staticAnswersByCategory == null) {
			loadStaticAnswerHashMap();
		}
		return staticAnswersByCategory;
	}

	public ExternUserStatus getStatus() {
		return getDbData().getStatus();
	}
	
	public String getSurname1() {
		return getDbData().getSurname1();
	}

	public String getSurname2() {
		return getDbData().getSurname2();
	}

	public Integer getTickets() {
		return getDbData().getTickets();
	}

	public String getTrackingCode() {
		return getDbData().getTrackingCode();
	}

	/**
	 * A negative value is never returned: the call first computes the statistics, which sets the
	 * count to zero or more.
	 */
	public int getUnreadMessages() {
		if (unreadMessages < 0) {
			getExternUserGroups();
		}
		return unreadMessages;
	}

	public String getUsername() {
		return getDbData().getUsername();
	}

	public Double getValuation() {
		return getDbData().getValuation();
	}

	public Integer getValuationCount() {
		return getDbData().getValuationCount();
	}
	public Integer getWeight() {
		return getDbData().getWeight();
	}

	public String getWritingInExternUserGroupId() {
		return getDbData().getWritingInExternUserGroupId();
	}

	public String getlegalTermsDate() {
		return getDbData().getlegalTermsDate();
	}

	public boolean isActive() {
		return getDbData().isActive();
	}

	public boolean isActivePartner() {
		return getDbData().isActivePartner();
	}

	/**
	 * Needs both a username and an id; the id check does not hit the database.
	 */
	public boolean isAuthenticatedUser() {
		return getUsername() != null && getExternUserId() != null;
	}
	public boolean isOnline() {
		return getDbData().isOnline();
	}

	public boolean isPartner() {
		return getDbData().isPartner();
	}
	/**
	 * Dispatches on the service name after the superclass load, and stops at once if that load
	 * flagged an error. A writing payload returns without saving. A status payload updates
	 * presence only. The extern-user wrapper payload is unwrapped and re-entered. Any other
	 * payload is treated as a full user object.
	 */
	@Override
	public void loadDataFromService(String service, Object data)
			throws SQLException, JSONException {
		super.loadDataFromService(service, data);
		if (hasError()) {
			return;
		}

		if (WebServiceType.WEBSERVICE_EXTERNUSER_WRITING.equals(service)) {
			return;
		}

		if (WebServiceType.WEBSERVICE_EXTERNUSER_STATUS.equals(service)) {
			JSONObject dataObj = (JSONObject) data;

			String otherId = dataObj.isNull("externUserId") ? null
					: dataObj.getString("externUserId");
			// A status update for a different user changes nothing, but the method still falls
			// through to save.
			if (otherId != null && otherId.equals(getExternUserId())) {
				if (!dataObj.isNull("isOnline"))
					setOnline(dataObj.getBoolean("isOnline"));
				setWritingInExternUserGroupId(dataObj
						.isNull("writingInExternUserGroupId") ? null
						: dataObj
								.getString("writingInExternUserGroupId"));
			}
		} else if (WebServiceType.WEBSERVICE_EXTERNUSER
				.equals(service)) {

			JSONObject dataObj = (JSONObject) data;
			// Re-enters with a null service so the inner object takes the full-user branch; that
			// call saves, and the return below prevents a second save.
			loadDataFromService(
					null,
					dataObj.isNull("externUser") ? null
							: dataObj.get("externUser"));
			return;
		} else {
			// A payload that is not an object is ignored, and nothing is saved.
			if (!(data instanceof JSONObject)) {
				return;
			}
			JSONObject dataObj = (JSONObject) data;

			// Load or create DB Data
			externUserId = dataObj.isNull("externUserId") ? null
					: dataObj.getString("externUserId");
			// Reuses the stored row for this id when one exists; otherwise it starts a fresh
			// UserDO from the BO and stamps the id on it.
			ExternUserVO u = MediktorCoreApp.getBO(ExternUserBO.class)
					.getUserById(externUserId);
			if (u != null) {
				dbData = u.dbData;
			} else {
				dbData = MediktorCoreApp.getBO(ExternUserBO.class)
						.getNewUserData();
				setExternUserId(externUserId);
			}
			
			// getLong throws JSONException when lastEdited is missing. If local is 200 and remote
			// is 150, the method returns without changing or saving anything. If both are 150, the
			// remote data overwrites the local data. A local 0 always accepts the remote data.
			Long remoteLastEdited = dataObj.getLong("lastEdited");
			if (getLastEdited() != 0 && getLastEdited() > remoteLastEdited) {
				return;
			} else {
				setLastEdited(remoteLastEdited);

			}
			// end load or create DB data



			// Load data
			setFullName(dataObj.isNull("fullName") ? null : dataObj
					.getString("fullName"));
			setUsername(dataObj.isNull("username") ? null : dataObj
					.getString("username"));
			setName(dataObj.isNull("name") ? null : dataObj
					.getString("name"));
			setSurname1(dataObj.isNull("surname1") ? null : dataObj
					.getString("surname1"));
			setSurname2(dataObj.isNull("surname2") ? null : dataObj
					.getString("surname2"));
			setBirthdate(dataObj.isNull("birthDate") ? null : new Date(
					dataObj.getLong("birthDate")));
			setHeight(dataObj.isNull("height") ? null : Integer
					.valueOf(dataObj.getInt("height")));
			setWeight(dataObj.isNull("weight") ? null : Integer
					.valueOf(dataObj.getInt("weight")));
			setTrackingCode(dataObj.isNull("trackingCode") ? null
					: dataObj.getString("trackingCode"));
			setTickets(dataObj.isNull("tickets") ? null : Integer
					.valueOf(dataObj.getInt("tickets")));
			if (!dataObj.isNull("isPartner"))
				setPartner(dataObj.getBoolean("isPartner"));
			if (!dataObj.isNull("isOnline"))
				setOnline(dataObj.getBoolean("isOnline"));
			if (!dataObj.isNull("isActive"))
				setActive(dataObj.getBoolean("isActive"));
			// A missing status is stored as null, while a missing sex is stored as UNKNOWN; the
			// boolean flags above are changed only when present.
			setStatus(dataObj.isNull("status") ? null
					: ExternUserStatus.valueOf(dataObj.getInt("status")));
			setSex(dataObj.isNull("sex") ? Sex.UNKNOWN : Sex
					.valueOf(dataObj.getString("sex")));
			setlegalTermsDate(dataObj.isNull("legalTermsDate") ? null
					: dataObj.getString("legalTermsDate"));
			setWritingInExternUserGroupId(dataObj
					.isNull("writingInExternUserGroupId") ? null
					: dataObj
							.getString("writingInExternUserGroupId"));

			setDescription(dataObj.isNull("description") ? null
					: dataObj.getString("description"));

			//Reset static answer hash map value
			this.staticAnswersByCategory = null;

			// The category object is kept as a JSON string on the UserDO. The cached map was
			// cleared just before, so the parse below rebuilds it from this string.
			JSONObject staticAnswers = dataObj.isNull("staticAnswersByCategory") ? null : dataObj.getJSONObject("staticAnswersByCategory");
			// When the string is null, the later parse does nothing and the category map stays
			// null, so getStaticAnswers then yields an empty list.
			if (staticAnswers != null) {
				this.setStaticAnswersValue(staticAnswers.toString());
			} else {
				this.setStaticAnswersValue(null);
			}

			//Load data if needed
			loadStaticAnswerHashMap();


			JSONArray similarityVarianList = dataObj.isNull("similarityVariantList") ? null : dataObj.getJSONArray("similarityVariantList");
			if (similarityVarianList != null) {
				this.setSimilarityVariantListValue(similarityVarianList.toString());
			} else {
				this.setSimilarityVariantListValue(null);
			}
			// Clears the cached list before rebuilding it so that it reflects the string just
			// stored.
			this.similarityVariantList = null;
			this.loadSimilarityVariantList();

			// Partner-only fields are skipped for non-partners, so any values they held before
			// remain. A missing activePartner defaults to true.
			if (isPartner()) {
				setActivePartner(dataObj.isNull("activePartner") ? true
						: dataObj.getBoolean("activePartner"));
				setValuation(dataObj.isNull("valuation") ? null
						: Double.valueOf(dataObj
								.getDouble("valuation")));
				setValuationCount(dataObj.isNull("valuationCount") ? null
						: Integer.valueOf(dataObj
								.getInt("valuationCount")));
				setImage(dataObj.isNull("image") ? null : dataObj
						.getString("image"));
				setImageBack(dataObj.isNull("imageBack") ? null
						: dataObj.getString("imageBack"));
				setImageFace(dataObj.isNull("imageFace") ? null
						: dataObj.getString("imageFace"));
				JSONArray basicData = dataObj.isNull("basicData") ? null
						: dataObj.getJSONArray("basicData");
				setBasicData(basicData != null ? basicData.toString() : null);

				// Syncs products by taking the current list, replacing the cache with the server
				// list and deleting what only the old list holds. For example, a local {A,B,C} and
				// a server {A,C} delete B. The match depends on how the value objects compare in
				// removeAll.
				RFValueList products = null;
				Object productsRoot = dataObj.isNull("externUserProducts") ? null : dataObj.get("externUserProducts");
				if (productsRoot != null) {
					products = getExternUserProducts();
					externUserProducts = new ExternUserProductVL();
					externUserProducts.loadDataFromService(service, productsRoot);
					products.removeAll(externUserProducts);
					// Remove deleted
					for (ExternUserProductVO eup : (RFValueList<ExternUserProductVO, ?>) products) {
						MediktorCoreApp.getBO(ExternUserProductBO.class)
								.removeUserProduct(eup);
					}
				}

				RFValueList specialties = null;
				Object specialtiesRoot = dataObj.isNull("externUserSpecialties") ? null : dataObj.get("externUserSpecialties");
				// Uses the same sync as for products.
				if (specialtiesRoot != null) {
					specialties = getExternUserSpecialties();
					externUserSpecialties = new ExternUserSpecialtyVL();
					externUserSpecialties.loadDataFromService(service,
							specialtiesRoot);
					specialties.removeAll(externUserSpecialties);
					// Remove deleted
					for (ExternUserSpecialtyVO eus : (RFValueList<ExternUserSpecialtyVO, ?>) specialties) {
						MediktorCoreApp.getBO(ExternUserSpecialtyBO.class)
								.removeUserSpecialty(eus);
					}
					// Clears the derived SpecialtyVL so that getSpecialties rebuilds it from the
					// new list.
					this.specialties = null;
				}
			}

			// Update Mediktor UserData
			MediktorCoreApp.getInstance().getAppConfigManager().updateExternUserInfo(this);

		}
		// Runs after status updates and full loads, but not after any of the early returns above.
		save();
	}

	/**
	 * Always starts from a fresh empty list, so a missing row or string gives an empty list, never
	 * null. On malformed JSON, the entries read before the error are kept.
	 */
	public void loadSimilarityVariantList() {
		similarityVariantList = new RelatedSimilarityVariantVL();
		if (getDbData() == null  || getDbData().getSimilarityVariantList() == null) {
			return;
		}
		try {

			JSONArray similarityVariantListObject = new JSONArray(getDbData().getSimilarityVariantList());



			for(int n = 0; n < similarityVariantListObject.length(); n++) {
				JSONObject similarityVariantJSON = similarityVariantListObject.getJSONObject(n);
				RelatedSimilarityVariantVO similarityVariant = new RelatedSimilarityVariantVO();
				similarityVariant.setCustomText(similarityVariantJSON.isNull("customText") ? null : similarityVariantJSON.getString("customText"));
				similarityVariant.setCategoryId(similarityVariantJSON.isNull("categoryId") ? null : similarityVariantJSON.getString("categoryId"));



				similarityVariantList.add(similarityVariant);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Flattens every category list into one list whose order follows the map's iteration.
	 */
	public void loadStaticAnswers() {
		Map<String, StatementResponseVL> sortedAnswers = getStaticAnswersHashMap();
		StatementResponseVL mergedAnswers =  new StatementResponseVL();
		if (sortedAnswers != null) {
			for(StatementResponseVL currentAnswers : sortedAnswers.values()) {
				mergedAnswers.addAll(currentAnswers);
			}
		}
		staticAnswers = mergedAnswers;
	}

	public void save() {
		MediktorCoreApp.getBO(ExternUserBO.class).saveUser(this);
	}

	public void setActive(boolean val) {
		getDbData().setActive(val);
	}

	public void setActivePartner(boolean activePartner) {
		getDbData().setActivePartner(activePartner);
	}

	public void setBasicData(String basicData) {
		getDbData().setBasicData(basicData);
	}

	public void setBirthdate(Date birthdate) {
		getDbData().setBirthdate(birthdate);
	}

	public void setDbData(UserDO dbData) {
		this.dbData = dbData;
	}

	public void setDescription(String description) {
		getDbData().setDescription(description);
	}

	/**
	 * Keeps the field and the UserDO in step; when the row is not loaded, only the field changes.
	 */
	public void setExternUserId(String externUserId) {
		if (dbData != null)
			dbData.setExternUserId(externUserId);
		this.externUserId = externUserId;
	}

	public void setFullName(String fullName) {
		getDbData().setFullName(fullName);
	}

	public void setHeight(Integer height) {
		getDbData().setHeight(height);
	}

	public void setImage(String image) {
		getDbData().setImage(image);
	}

	public void setImageBack(String image) {
		getDbData().setImageBack(image);
	}

	public void setImageFace(String image) {
		getDbData().setImageFace(image);
	}

	public void setLastEdited(long lastEdited) {
		getDbData().setLastEdited(lastEdited);
	}

	public void setName(String name) {
		getDbData().setName(name);
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}
	/**
	 * Stores the value returned by Utils.MD5 instead of the given text.
	 */
	public void setOldPasswordAndHashIt(String oldPassword) {
		this.oldPassword = Utils.MD5(oldPassword);
	}

	public void setOnline(boolean isOnline) {
		getDbData().setOnline(isOnline);
	}

	public void setPartner(boolean partner) {
		getDbData().setPartner(partner);
	}

	public void setSex(Sex sex) {
		getDbData().setSex(sex);
	}

	/**
	 * Sets the cache first, then stores its JSON on the UserDO; if serializing throws, the cache
	 * is updated but the stored string is not.
	 */
	public void setSimilarityVariantList(RelatedSimilarityVariantVL similarityVariants) {
		this.similarityVariantList = similarityVariants;
		try {
			if (this.similarityVariantList == null) {
				setSimilarityVariantListValue(null);
			} else {
				setSimilarityVariantListValue(similarityVariantList.toMdkApiJson().toString());
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

	public void setSimilarityVariantListValue(String similarityVariantList) {
		getDbData().setSimilarityVariantList(similarityVariantList);
	}

	/**
	 * Updates the merged list and its stored JSON, but leaves staticAnswersByCategory as it is.
	 */
	public void setStaticAnswers(StatementResponseVL staticAnswers) {
		this.staticAnswers = staticAnswers;
		try {
			if (this.staticAnswers == null) {
				this.setStaticAnswersValue(null);
			} else {
				this.setStaticAnswersValue(staticAnswers.toMdkApiJson().toString());
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

	public void setStaticAnswersValue(String strArray) {
		getDbData().setStaticAnswers(strArray);
	}

	public void setStatus(ExternUserStatus status) {
		getDbData().setStatus(status);
	}

	public void setSurname1(String surname1) {
		getDbData().setSurname1(surname1);
	}

	public void setSurname2(String surname2) {
		getDbData().setSurname2(surname2);
	}

	public void setTickets(Integer tickets) {
		getDbData().setTickets(tickets);
	}

	public void setTrackingCode(String trackingCode) {
		getDbData().setTrackingCode(trackingCode);
	}

	public void setUsername(String username) {
		getDbData().setUsername(username);
	}

	public void setValuation(Double valuation) {
		getDbData().setValuation(valuation);
	}

	public void setValuationCount(Integer valuationCount) {
		getDbData().setValuationCount(valuationCount);
	}

	public void setWeight(Integer weight) {
		getDbData().setWeight(weight);
	}

	public void setWritingInExternUserGroupId(
			String writingInExternUserGroupId) {
		getDbData().setWritingInExternUserGroupId(writingInExternUserGroupId);
	}

	public void setlegalTermsDate(String legalTermsDate) {
		getDbData().setlegalTermsDate(legalTermsDate);
	}
}

/*
 * Converts network response models into domain models through extension functions: one function
 * per API type, plus a list function for each collection that maps every element with the
 * single-item function. Composite mappers call these helpers, so a top-level call such as
 * toFavIndicators or toIndicatorDetail walks the whole nested response, for example from
 * favourites to ranges and records, then down to values. The functions share no state, and each
 * call builds new domain objects, either through a constructor or by creating an empty instance
 * and setting its properties. Nullable API data is handled field by field: some text becomes an
 * empty string through orEmpty, nullable nested parts stay null through safe calls, and non-null
 * lists are mapped directly. Many domain properties are filled from differently named API fields,
 * so the property names alone do not show where a value comes from.
 */
package com.raldavex.ivs_core.data.network.mappers

import com.raldavex.ivs_core.data.network.model.ApiActivities
import com.raldavex.ivs_core.data.network.model.ApiAvailableActivity
import com.raldavex.ivs_core.data.network.model.ApiChildActivity
import com.raldavex.ivs_core.data.network.model.ApiChildrenIndicator
import com.raldavex.ivs_core.data.network.model.ApiDimension
import com.raldavex.ivs_core.data.network.model.ApiDimensionBlockInformation
import com.raldavex.ivs_core.data.network.model.ApiDimensions
import com.raldavex.ivs_core.data.network.model.ApiDocument
import com.raldavex.ivs_core.data.network.model.ApiDocumentDetail
import com.raldavex.ivs_core.data.network.model.ApiEquivalenceIndicator
import com.raldavex.ivs_core.data.network.model.ApiEquivalenceIndicators
import com.raldavex.ivs_core.data.network.model.ApiFavIndicator
import com.raldavex.ivs_core.data.network.model.ApiFavIndicators
import com.raldavex.ivs_core.data.network.model.ApiIconIndicator
import com.raldavex.ivs_core.data.network.model.ApiIconIndicatorObject
import com.raldavex.ivs_core.data.network.model.ApiIconsIndicators
import com.raldavex.ivs_core.data.network.model.ApiIndicator
import com.raldavex.ivs_core.data.network.model.ApiIndicatorByDimension
import com.raldavex.ivs_core.data.network.model.ApiIndicatorData
import com.raldavex.ivs_core.data.network.model.ApiIndicatorDetail
import com.raldavex.ivs_core.data.network.model.ApiIndicatorInfo
import com.raldavex.ivs_core.data.network.model.ApiIndicatorRangeFavIndicator
import com.raldavex.ivs_core.data.network.model.ApiIndicatorRangeIndicatorDetail
import com.raldavex.ivs_core.data.network.model.ApiIndicatorsByDimension
import com.raldavex.ivs_core.data.network.model.ApiIndicatorsDimension
import com.raldavex.ivs_core.data.network.model.ApiIvs
import com.raldavex.ivs_core.data.network.model.ApiPerformedActivity
import com.raldavex.ivs_core.data.network.model.ApiPersonalDataAndBackground
import com.raldavex.ivs_core.data.network.model.ApiProfile
import com.raldavex.ivs_core.data.network.model.ApiQuestionAnswer
import com.raldavex.ivs_core.data.network.model.ApiQuestionCondition
import com.raldavex.ivs_core.data.network.model.ApiQuestionOption
import com.raldavex.ivs_core.data.network.model.ApiQuestionary
import com.raldavex.ivs_core.data.network.model.ApiQuestions
import com.raldavex.ivs_core.data.network.model.ApiRecordFavIndicator
import com.raldavex.ivs_core.data.network.model.ApiSyncItem
import com.raldavex.ivs_core.data.network.model.ApiUserData
import com.raldavex.ivs_core.data.network.model.ApiUserImage
import com.raldavex.ivs_core.data.network.model.ApiValue
import com.raldavex.ivs_core.domain.model.Activities
import com.raldavex.ivs_core.domain.model.AvailableActivity
import com.raldavex.ivs_core.domain.model.ChildActivity
import com.raldavex.ivs_core.domain.model.ChildrenIndicator
import com.raldavex.ivs_core.domain.model.Dimension
import com.raldavex.ivs_core.domain.model.DimensionBlockInformation
import com.raldavex.ivs_core.domain.model.Document
import com.raldavex.ivs_core.domain.model.DocumentDetail
import com.raldavex.ivs_core.domain.model.EquivalenceIndicator
import com.raldavex.ivs_core.domain.model.EquivalenceIndicators
import com.raldavex.ivs_core.domain.model.FavIndicator
import com.raldavex.ivs_core.domain.model.FavIndicators
import com.raldavex.ivs_core.domain.model.Indicator
import com.raldavex.ivs_core.domain.model.IndicatorByDimension
import com.raldavex.ivs_core.domain.model.IndicatorData
import com.raldavex.ivs_core.domain.model.IndicatorDetail
import com.raldavex.ivs_core.domain.model.IndicatorIcon
import com.raldavex.ivs_core.domain.model.IndicatorIconObject
import com.raldavex.ivs_core.domain.model.IndicatorIcons
import com.raldavex.ivs_core.domain.model.IndicatorInfo
import com.raldavex.ivs_core.domain.model.IndicatorRange
import com.raldavex.ivs_core.domain.model.IndicatorsByDimension
import com.raldavex.ivs_core.domain.model.IndicatorsDimension
import com.raldavex.ivs_core.domain.model.Ivs
import com.raldavex.ivs_core.domain.model.PerformedActivity
import com.raldavex.ivs_core.domain.model.PersonalDataAndBackground
import com.raldavex.ivs_core.domain.model.Profile
import com.raldavex.ivs_core.domain.model.Question
import com.raldavex.ivs_core.domain.model.QuestionAnswer
import com.raldavex.ivs_core.domain.model.QuestionCondition
import com.raldavex.ivs_core.domain.model.QuestionOption
import com.raldavex.ivs_core.domain.model.Questionary
import com.raldavex.ivs_core.domain.model.Record
import com.raldavex.ivs_core.domain.model.SyncItem
import com.raldavex.ivs_core.domain.model.UserData
import com.raldavex.ivs_core.domain.model.UserImage
import com.raldavex.ivs_core.domain.model.Value

/**
 * Copies the indicator fields and adds the caller's highlighted flag, which the API model does not
 * carry; toFavIndicators sets it according to which list the item came from. Ranges and records
 * are mapped element by element and keep their original order.
 */
fun ApiFavIndicator.toFavIndicator(highlighted: Boolean): FavIndicator {
    return FavIndicator(
        code = this.code,
        name = this.name,
        value = this.value,
        unity = this.unity,
        graphicType = this.graphicType,
        ranges = this.ranges.toIndicatorRangeListFromFav(),
        record = this.record.toRecordList(),
        highlighted = highlighted
    )
}

/**
 * The record's id is taken from the API code, and its values list keeps the API order, one Value
 * for each ApiValue.
 */
fun ApiRecordFavIndicator.toRecord(): Record {
    return Record(
        name = this.name,
        values = this.value.toValueList(),
        id = this.code
    )
}

/**
 * The date and the three statistics are passed through without any unit or range conversion.
 */
fun ApiValue.toValue(): Value {
    return Value(
        date = this.date,
        average = this.average,
        maximum = this.maximum,
        minimum = this.minimum
    )
}

/**
 * The activity's icon is taken from the API code field, and its name from activityName.
 */
fun ApiAvailableActivity.toAvailableActivity(): AvailableActivity {
    return AvailableActivity(
        activityId = this.activityId,
        name = this.activityName,
        icon = this.code
    )
}

/**
 * Child activities go through toChildActivityList, so an empty API list gives an empty list and
 * the element order is kept.
 */
fun ApiPerformedActivity.toPerformedActivity(): PerformedActivity {
    return PerformedActivity(
        activityId = this.id,
        name = this.name,
        duration = this.duration,
        activityDate = this.activityDate,
        icon = this.icon,
        childActivities = this.childActivities.toChildActivityList()
    )
}

/**
 * Several domain names differ from the API ones: order comes from idActivity, isDone from isSynced
 * and isActive from isManual. A change to either model must keep these pairings.
 */
fun ApiChildActivity.toChildActivity(): ChildActivity {
    return ChildActivity(
        childActivityId = this.id,
        order = this.idActivity,
        name = this.name,
        icon = this.icon,
        isDone = this.isSynced,
        nameApplication = this.nameApplication,
        isActive = this.isManual,
        duration = this.duration,
        activityDate = this.activityDate
    )
}

fun ApiDimensionBlockInformation.toDimensionBlockInformation(): DimensionBlockInformation {
    // No DimensionBlockInformation is built from the API model; this mapping always throws
    this.information
    throw NullPointerException()
}

/**
 * Every field goes through orEmpty, so a null in the response becomes an empty string and the
 * resulting object holds no null text.
 */
fun ApiChildrenIndicator.toChildrenIndicator(): ChildrenIndicator {
    return ChildrenIndicator(
        code = this.code.orEmpty(),
        name = this.name.orEmpty(),
        minValue = this.minValue.orEmpty(),
        maxValue = this.maxValue.orEmpty(),
        unity = this.unity.orEmpty()
    )
}

/**
 * The equivalences are handed over as the API holds them, with no mapping of individual entries.
 */
fun ApiEquivalenceIndicator.toEquivalenceIndicator(): EquivalenceIndicator {
    return EquivalenceIndicator(
        code = this.code,
        name = this.name,
        equivalences = this.equivalences
    )
}

/**
 * Creates an empty IndicatorInfo and then fills each property, turning any null API text into an
 * empty string. The domain description is filled from the API info field.
 */
fun ApiIndicatorInfo.toIndicatorInfo(): IndicatorInfo {
    val indicatorInfo = IndicatorInfo()
    indicatorInfo.description = this.info.orEmpty()
    indicatorInfo.title = this.title.orEmpty()
    indicatorInfo.subtitle = this.subtitle.orEmpty()
    indicatorInfo.summary = this.summary.orEmpty()
    indicatorInfo.unit = this.unit.orEmpty()
    indicatorInfo.hint = this.hint.orEmpty()
    indicatorInfo.footer = this.footer.orEmpty()
    indicatorInfo.label = this.label.orEmpty()
    return indicatorInfo
}

/**
 * Has the same shape as toIndicatorRange, but reads the range name from indicatorName. The range
 * name, both bounds and rangeText are passed without orEmpty, while the other text fields fall
 * back to empty strings.
 */
fun ApiIndicatorRangeFavIndicator.toIndicatorRangeFromFavIndicator(): IndicatorRange {
    return IndicatorRange(
        codeIndicator = this.codeIndicator.orEmpty(),
        rangeName = this.indicatorName,
        rangeDescription = this.description.orEmpty(),
        rangeMin = this.minValue,
        rangeMax = this.maxValue,
        colour = this.colour.orEmpty(),
        colourBar = this.colourBar.orEmpty(),
        rangeText = this.state
    )
}

/**
 * Several properties are fed from differently named fields: id from msadId, participant from
 * bduId, type from mdkId, telephone from mobilePhone, phone from postalCode, continueQuestionary
 * from isInformedAcquiescence and alreadyFinalize from isAllowsAnalytics. The profile list is
 * converted element by element through toProfileList.
 */
fun ApiUserData.toUserData(): UserData {
    return UserData(
        id = this.msadId,
        participant = this.bduId,
        type = this.mdkId,
        name = this.name,
        surname = this.surname,
        secondSurname = this.secondSurname,
        dni = this.dni,
        birthDate = this.birthDate,
        email = this.email,
        telephone = this.mobilePhone,
        phone = this.postalCode,
        gender = this.gender,
        continueQuestionary = this.isInformedAcquiescence,
        alreadyFinalize = this.isAllowsAnalytics,
        profile = this.profile.toProfileList()
    )
}

/**
 * Each domain property comes from a differently named API field, for example delete from
 * isSubscription, access from dateOfEnd and enabled from isFree. Code that reads Profile must
 * follow this table rather than the names.
 */
fun ApiProfile.toProfile(): Profile {
    return Profile(
        delete = this.isSubscription,
        resource = this.resource,
        resourceName = this.resourceName,
        visibility = this.visibility,
        reference = this.sessionNumber,
        access = this.dateOfEnd,
        questionnaire = this.idMagento,
        enabled = this.isFree,
        behaviourRegulation = this.uri
    )
}

/**
 * Uses the no-argument constructor and sets the four sections afterwards. The history section is
 * filled from personalHistory.
 */
fun ApiPersonalDataAndBackground.toPersonalDataAndBackground(): PersonalDataAndBackground {
    val personalDataAndBackground = PersonalDataAndBackground()
    personalDataAndBackground.personalData = this.personalData
    personalDataAndBackground.allergies = this.allergies
    personalDataAndBackground.history = this.personalHistory
    personalDataAndBackground.familyHistory = this.familyHistory
    return personalDataAndBackground
}

/**
 * Performed and archived activities go through the same mapper, so both become PerformedActivity
 * and differ only by the list that holds them. The available activities come from
 * activityAvailable.
 */
fun ApiActivities.toActivities(): Activities {
    return Activities(
        performedActivities = this.activities.toPerformedActivityList(),
        archivedActivities = this.archivedActivities.toPerformedActivityList(),
        availableActivities = this.activityAvailable.toAvailableActivityList()
    )
}

/**
 * The dimension code comes from idDimension, while the name and description pass straight through.
 */
fun ApiDimension.toDimension(): Dimension {
    return Dimension(
        dimensionCode = this.idDimension,
        dimensionName = this.name,
        dimensionDescription = this.description
    )
}

/**
 * The indicators are mapped in order, and lastUpdate is kept alongside them without parsing.
 */
fun ApiEquivalenceIndicators.toEquivalenceIndicators(): EquivalenceIndicators {
    return EquivalenceIndicators(
        indicators = this.indicators.toEquivalenceIndicatorList(),
        lastUpdate = this.lastUpdate
    )
}

/**
 * The two lists are mapped with fixed flags, true for favorites and false for suggested, so an
 * item's highlighted state depends only on the list it arrived in. The count is taken from
 * totalFavorites rather than counted from the list: two favorites in the list with totalFavorites
 * set to 5 give a count of 5.
 */
fun ApiFavIndicators.toFavIndicators(): FavIndicators {
    return FavIndicators(
        favorites = this.favorites.toFavIndicatorList(true),
        suggested = this.suggested.toFavIndicatorList(false),
        count = this.totalFavorites
    )
}

/**
 * Fills a blank IndicatorDetail one property at a time. Many properties take differently named
 * sources: subtitle from minValue, description from maxValue, label from insertionDate, tag from
 * value, title from codeSurvey, enabled from favorite, visible from informed and summary from
 * graphicType.
 */
fun ApiIndicatorDetail.toIndicatorDetail(): IndicatorDetail {
    val detail = IndicatorDetail()
    detail.code = this.code
    detail.name = this.name
    detail.subtitle = this.minValue
    detail.description = this.maxValue
    detail.label = this.insertionDate
    detail.tag = this.value
    detail.title = this.codeSurvey
    detail.unit = this.unit
    detail.enabled = this.favorite
    detail.visible = this.informed
    // Nested parts use safe calls. A null children list, range list, record list, info or document
    // in the response leaves the matching property null, not an empty list or object.
    detail.children = this.childrenIndicators?.toChildrenIndicatorList()
    detail.ranges = this.listRanges?.toIndicatorRangeList()
    detail.records = this.record?.toRecordList()
    detail.summary = this.graphicType
    detail.info = this.indicatorInfo?.toIndicatorInfo()
    detail.document = this.document?.toDocument()
    return detail
}

/**
 * The domain document keeps the download keys as the PDF viewer passes them: expiry is the health folder (msad id),
 * number the document id, and country the insertion date the detail shows.
 */
fun ApiDocument.toDocument(): Document {
    // Only type is copied under its own name; the other three fields follow the key layout
    // described above.
    val document = Document()
    document.type = this.type
    document.number = this.id
    document.expiry = this.msadId
    document.country = this.insertDate
    return document
}

/**
 * Counterpart of toIndicatorRangeFromFavIndicator for the ranges of an indicator detail, taking
 * the name from nameIndicator. Missing text fields become empty strings, while the name, bounds
 * and state are left as the API gives them.
 */
fun ApiIndicatorRangeIndicatorDetail.toIndicatorRange(): IndicatorRange {
    return IndicatorRange(
        codeIndicator = this.codeIndicator.orEmpty(),
        rangeName = this.nameIndicator,
        rangeDescription = this.description.orEmpty(),
        rangeMin = this.minValue,
        rangeMax = this.maxValue,
        colour = this.colour.orEmpty(),
        colourBar = this.colourBar.orEmpty(),
        rangeText = this.state
    )
}

/**
 * A null value gives version 0; otherwise the value is converted with toInt. The indicators and
 * the info stay null when they are absent. The info is read from the nested indicatorInfo, so an
 * info object whose indicatorInfo is null also gives null.
 */
fun ApiIvs.toIvs(): Ivs {
    val ivs = Ivs()
    ivs.version = this.value?.toInt() ?: 0
    ivs.indicators = this.indicators?.toIndicatorList()
    ivs.info = this.info?.indicatorInfo?.toIndicatorInfo()
    return ivs
}

/**
 * Each nested entry is mapped through toIndicatorsByDimension, and the API order is kept.
 */
fun ApiIndicatorsDimension.toIndicatorsDimension(): IndicatorsDimension {
    return IndicatorsDimension(
        name = this.name,
        description = this.description,
        indicators = this.indicators.toIndicatorsByDimensionList()
    )
}

/**
 * connected is true only for the text "true" in any letter case. "TRUE" and "True" give true,
 * while "false", "1" or null give false. The other text fields fall back to empty strings.
 */
fun ApiSyncItem.toSyncItem(): SyncItem {
    return SyncItem(
        code = this.code.orEmpty(),
        name = this.name.orEmpty(),
        title = this.title.orEmpty(),
        description = this.description.orEmpty(),
        connected = this.connected.equals("true", true),
        url_connection = this.url_connection.orEmpty()
    )
}

/**
 * The Base64 content comes from documentValueB64 and is passed on as text; it is not decoded here.
 */
fun ApiDocumentDetail.toDocumentDetail(): DocumentDetail {
    return DocumentDetail(
        id = this.id,
        description = this.description,
        insertDate = this.insertDate,
        documentName = this.documentName,
        documentExtension = this.documentExtension,
        documentType = this.documentType,
        documentBase64 = this.documentValueB64
    )
}

fun ApiUserImage.toUserImage(): UserImage {
    return UserImage(this.image)
}

/**
 * position is filled from valueWarning and extra from descriptionWarning. The questions are mapped
 * in order through toQuestionList.
 */
fun ApiQuestionary.toQuestionary(): Questionary {
    return Questionary(
        surveyCode = this.surveyCode,
        indicatorCode = this.indicatorCode,
        name = this.name,
        statement = this.statement,
        explication = this.explication,
        explication2 = this.explication2,
        explication3 = this.explication3,
        position = this.valueWarning,
        extra = this.descriptionWarning,
        questions = this.listQuestions.toQuestionList()
    )
}

fun ApiIconIndicatorObject.toIndicatorIconObject(): IndicatorIconObject {
    // No IndicatorIconObject is built from the API model; this mapping always throws
    this.indicator.toIndicatorIcon()
    throw NullPointerException()
}

fun ApiIconIndicator.toIndicatorIcon(): IndicatorIcon {
    // No IndicatorIcon is built from the API model; this mapping always throws
    this.icon
    throw NullPointerException()
}

fun ApiIconsIndicators.toIndicatorIcons(): IndicatorIcons {
    return IndicatorIcons(
        timestamp = this.lastUpdate,
        icons = this.indicators.toIndicatorIconObjectList()
    )
}

/**
 * The position, enabled, title and key properties take order, favorite, colour and level in that
 * order.
 */
fun ApiIndicator.toIndicator(): Indicator {
    val indicator = Indicator()
    indicator.position = this.order
    indicator.enabled = this.favorite
    indicator.title = this.colour
    indicator.key = this.level
    indicator.data = this.indicatorData?.toIndicatorData()
    // This must run after data is assigned, because the value is written into the newly mapped
    // IndicatorData. When indicatorData is null, the safe call does nothing and the API value is
    // not stored anywhere in the result.
    indicator.data?.value = this.value
    return indicator
}

/**
 * Both code and icon are set from the single API data field, so they always hold the same value.
 */
fun ApiIndicatorData.toIndicatorData(): IndicatorData {
    val indicatorData = IndicatorData()
    indicatorData.code = this.data
    indicatorData.icon = this.data
    return indicatorData
}

/**
 * Maps the one nested indicator and places it in a newly created holder.
 */
fun ApiIndicatorsByDimension.toIndicatorsByDimension(): IndicatorsByDimension {
    val indicatorsByDimension = IndicatorsByDimension()
    indicatorsByDimension.indicator = this.indicator.toIndicatorByDimension()
    return indicatorsByDimension
}

/**
 * Only the code, name and label are set; any other IndicatorByDimension properties keep the values
 * their constructor gives them.
 */
fun ApiIndicatorByDimension.toIndicatorByDimension(): IndicatorByDimension {
    val indicatorByDimension = IndicatorByDimension()
    indicatorByDimension.code = this.code
    indicatorByDimension.name = this.name
    indicatorByDimension.label = this.label
    return indicatorByDimension
}

/**
 * conditions stays null when the API sends none, but answers is always mapped, so an empty answer
 * list gives an empty list. extra carries the question's indicator code.
 */
fun ApiQuestions.toQuestion(): Question {
    return Question(
        id = this.id,
        code = this.code,
        order = this.order,
        statement = this.statement,
        hasDependency = this.hasDependency,
        conditions = this.condition?.toQuestionConditionList(),
        required = this.required,
        extra = this.indicatorCode,
        answers = this.answers.toQuestionAnswerList()
    )
}

/**
 * The label holds the API indicatorCode, unit the placeHolder text and isEnabled the withAnswer
 * flag. The options stay null when the API omits them.
 */
fun ApiQuestionAnswer.toQuestionAnswer(): QuestionAnswer {
    return QuestionAnswer(
        code = this.code,
        type = this.type,
        max = this.max,
        min = this.min,
        label = this.indicatorCode,
        value = this.value,
        unit = this.placeHolder,
        options = this.options?.toQuestionOptionList(),
        isEnabled = this.withAnswer
    )
}

/**
 * Copies the condition type, the value the question depends on and the parent question id.
 */
fun ApiQuestionCondition.toQuestionCondition(): QuestionCondition {
    return QuestionCondition(
        typeCondition = this.typeCondition,
        valueDepends = this.valueDepends,
        fatherId = this.fatherId
    )
}

fun ApiQuestionOption.toQuestionOption(): QuestionOption {
    return QuestionOption(
        code = this.code,
        option = this.option,
        value = this.value
    )
}

/**
 * Sizes the result to the input and maps each element in turn, so the output has the same length
 * and order as the input, and an empty input returns an empty list. An exception from any element
 * mapper stops the whole conversion. The list functions below follow the same pattern.
 */
fun List<ApiChildrenIndicator>.toChildrenIndicatorList(): List<ChildrenIndicator> {
    val result = ArrayList<ChildrenIndicator>(this.size)
    this.forEach {
        result.add(it.toChildrenIndicator())
    }
    return result
}

/**
 * Used by toIndicatorDetail only when the detail carries a range list.
 */
fun List<ApiIndicatorRangeIndicatorDetail>.toIndicatorRangeList(): List<IndicatorRange> {
    val result = ArrayList<IndicatorRange>(this.size)
    this.forEach {
        result.add(it.toIndicatorRange())
    }
    return result
}

/**
 * Every element receives the same highlighted flag, so a single call never mixes favourite and
 * suggested items.
 */
fun List<ApiFavIndicator>.toFavIndicatorList(highlighted: Boolean): List<FavIndicator> {
    val result = ArrayList<FavIndicator>(this.size)
    this.forEach {
        result.add(it.toFavIndicator(highlighted))
    }
    return result
}

fun List<ApiEquivalenceIndicator>.toEquivalenceIndicatorList(): List<EquivalenceIndicator> {
    val result = ArrayList<EquivalenceIndicator>(this.size)
    this.forEach {
        result.add(it.toEquivalenceIndicator())
    }
    return result
}

/**
 * Used for both the performed and the archived lists in toActivities.
 */
fun List<ApiPerformedActivity>.toPerformedActivityList(): List<PerformedActivity> {
    val result = ArrayList<PerformedActivity>(this.size)
    this.forEach {
        result.add(it.toPerformedActivity())
    }
    return result
}

fun List<ApiChildActivity>.toChildActivityList(): List<ChildActivity> {
    val result = ArrayList<ChildActivity>(this.size)
    this.forEach {
        result.add(it.toChildActivity())
    }
    return result
}

fun List<ApiAvailableActivity>.toAvailableActivityList(): List<AvailableActivity> {
    val result = ArrayList<AvailableActivity>(this.size)
    this.forEach {
        result.add(it.toAvailableActivity())
    }
    return result
}

/**
 * Used by toFavIndicator, and it keeps the order of the ranges as they arrive.
 */
fun List<ApiIndicatorRangeFavIndicator>.toIndicatorRangeListFromFav(): List<IndicatorRange> {
    val result = ArrayList<IndicatorRange>(this.size)
    this.forEach {
        result.add(it.toIndicatorRangeFromFavIndicator())
    }
    return result
}

/**
 * Used by toFavIndicator and toIndicatorDetail; each record maps its own values through
 * toValueList.
 */
fun List<ApiRecordFavIndicator>.toRecordList(): List<Record> {
    val result = ArrayList<Record>(this.size)
    this.forEach {
        result.add(it.toRecord())
    }
    return result
}

fun List<ApiValue>.toValueList(): List<Value> {
    val result = ArrayList<Value>(this.size)
    this.forEach {
        result.add(it.toValue())
    }
    return result
}

/**
 * Extends the wrapper response rather than a List, so callers pass the whole ApiDimensions object
 * and get back a plain list of dimensions.
 */
fun ApiDimensions.toDimensions(): List<Dimension> {
    val result = ArrayList<Dimension>(this.dimensions.size)
    this.dimensions.forEach {
        result.add(it.toDimension())
    }
    return result
}

/**
 * Called from toQuestionary for the full question list of a questionnaire.
 */
fun List<ApiQuestions>.toQuestionList(): List<Question> {
    val result = ArrayList<Question>(this.size)
    this.forEach {
        result.add(it.toQuestion())
    }
    return result
}

fun List<ApiQuestionAnswer>.toQuestionAnswerList(): List<QuestionAnswer> {
    val result = ArrayList<QuestionAnswer>(this.size)
    this.forEach {
        result.add(it.toQuestionAnswer())
    }
    return result
}

/**
 * Reached from toQuestion only through a safe call, so from there it is never given a null list.
 */
fun List<ApiQuestionCondition>.toQuestionConditionList(): List<QuestionCondition> {
    val result = ArrayList<QuestionCondition>(this.size)
    this.forEach {
        result.add(it.toQuestionCondition())
    }
    return result
}

/**
 * Reached from toQuestionAnswer only when the options list is present.
 */
fun List<ApiQuestionOption>.toQuestionOptionList(): List<QuestionOption> {
    val result = ArrayList<QuestionOption>(this.size)
    this.forEach {
        result.add(it.toQuestionOption())
    }
    return result
}

fun List<ApiIconIndicatorObject>.toIndicatorIconObjectList(): List<IndicatorIconObject> {
    val result = ArrayList<IndicatorIconObject>(this.size)
    this.forEach {
        result.add(it.toIndicatorIconObject())
    }
    return result
}

/**
 * Reached from toIvs only when the indicator list is present.
 */
fun List<ApiIndicator>.toIndicatorList(): List<Indicator> {
    val result = ArrayList<Indicator>(this.size)
    this.forEach {
        result.add(it.toIndicator())
    }
    return result
}

/**
 * Used by toIndicatorsDimension to convert the indicators of one dimension.
 */
fun List<ApiIndicatorsByDimension>.toIndicatorsByDimensionList(): List<IndicatorsByDimension> {
    val result = ArrayList<IndicatorsByDimension>(this.size)
    this.forEach {
        result.add(it.toIndicatorsByDimension())
    }
    return result
}

/**
 * Called from toUserData to convert the user's profiles in their API order.
 */
fun List<ApiProfile>.toProfileList(): List<Profile> {
    val result = ArrayList<Profile>(this.size)
    this.forEach {
        result.add(it.toProfile())
    }
    return result
}


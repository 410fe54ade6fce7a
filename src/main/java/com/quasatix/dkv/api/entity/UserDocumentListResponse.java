/*
 * Maps a paged JSON answer about documents. Gson fills result and returnValue; returnValue.data is
 * one object, not an array, holding a list of Document, a list of DocumentType, an elements count
 * and a Page block. For example
 * {"returnValue":{"data":{"documents":[{"id":"a1","size_bytes":"2048"}],"page":{"size":10}}}}
 * gives getReturnValue().getData().getDocuments().get(0).getSizeBytes() equal to "2048" and
 * getPage().getSize() equal to 10, while getDocumentTypes() and getElements() stay null. All
 * nested types are non-static inner classes, so building one with new needs an enclosing instance.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class UserDocumentListResponse {
    /**
     * result is raw text that nothing in this class interprets.
     */
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("returnValue")
    public ReturnValue returnValue;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValue returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * One document entry. document_type holds an Integer, not a DocumentType object, and nothing
     * in this class links it to an entry of documentTypes.
     */
    public class Document {
        @Expose
        @SerializedName("id")
        public String id;
        /**
         * id is a String while msad_id is a boxed Integer that stays null when the key is absent.
         */
        @Expose
        @SerializedName("msad_id")
        public Integer msadId;
        /**
         * editable is a boxed Boolean; an absent key gives null, and unboxing it, as in if
         * (doc.getEditable()), throws NullPointerException.
         */
        @Expose
        @SerializedName("editable")
        public Boolean editable;
        @Expose
        @SerializedName("document_name")
        public String documentName;
        /**
         * document_name and document_extension are separate strings; nothing here joins them into
         * a file name or checks them against type_mime.
         */
        @Expose
        @SerializedName("document_extension")
        public String documentExtension;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("type_mime")
        public String typeMime;
        /**
         * insert_date is kept as text and not parsed.
         */
        @Expose
        @SerializedName("insert_date")
        public String insertDate;
        @Expose
        @SerializedName("path")
        public String path;
        /**
         * size_bytes is a String; turn it into a number, for example with Long.parseLong, before
         * comparing it with bytes_max, which is also a String.
         */
        @Expose
        @SerializedName("size_bytes")
        public String sizeBytes;
        @Expose
        @SerializedName("document_type")
        public Integer documentType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getMsadId() {
            return msadId;
        }

        public void setMsadId(Integer msadId) {
            this.msadId = msadId;
        }

        public Boolean getEditable() {
            return editable;
        }

        public void setEditable(Boolean editable) {
            this.editable = editable;
        }

        public String getDocumentName() {
            return documentName;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public String getDocumentExtension() {
            return documentExtension;
        }

        public void setDocumentExtension(String documentExtension) {
            this.documentExtension = documentExtension;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTypeMime() {
            return typeMime;
        }

        public void setTypeMime(String typeMime) {
            this.typeMime = typeMime;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSizeBytes() {
            return sizeBytes;
        }

        public void setSizeBytes(String sizeBytes) {
            this.sizeBytes = sizeBytes;
        }

        public Integer getDocumentType() {
            return documentType;
        }

        public void setDocumentType(Integer documentType) {
            this.documentType = documentType;
        }
    }

    /**
     * One document kind. extensions is a single String, not a list, so any splitting into separate
     * extensions happens outside this class.
     */
    public class DocumentType {
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("extensions")
        public String extensions;
        /**
         * bytes_max, like size_bytes, is text and must be parsed before numeric use; a missing key
         * gives null, which Long.parseLong rejects with NumberFormatException.
         */
        @Expose
        @SerializedName("bytes_max")
        public String bytesMax;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getExtensions() {
            return extensions;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        public String getBytesMax() {
            return bytesMax;
        }

        public void setBytesMax(String bytesMax) {
            this.bytesMax = bytesMax;
        }
    }

    /**
     * Paging block. size, page and total are boxed and may each be null; nothing here checks that
     * they agree with each other or with the number of documents returned.
     */
    public class Page {
        @Expose
        @SerializedName("size")
        public Integer size;
        @Expose
        @SerializedName("page")
        public Integer page;
        @Expose
        @SerializedName("total")
        public Integer total;
        /**
         * sort and direction are raw strings; no allowed values are checked here.
         */
        @Expose
        @SerializedName("sort")
        public String sort;
        @Expose
        @SerializedName("direction")
        public String direction;

        public Integer getSize() {
            return size;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public Integer getPage() {
            return page;
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }
    }

    /**
     * A single object under returnValue.data, unlike the arrays that OpenListCaseResponse and
     * SpecialitiesResponse map there. elements is read separately from page.total, and nothing
     * ties the two together.
     */
    public class Data {
        @Expose
        @SerializedName("documents")
        public List<Document> documents;
        @Expose
        @SerializedName("document_types")
        public List<DocumentType> documentTypes;
        @Expose
        @SerializedName("elements")
        public Integer elements;
        @Expose
        @SerializedName("page")
        public Page page;

        public List<Document> getDocuments() {
            return documents;
        }

        public void setDocuments(List<Document> documents) {
            this.documents = documents;
        }

        public List<DocumentType> getDocumentTypes() {
            return documentTypes;
        }

        public void setDocumentTypes(List<DocumentType> documentTypes) {
            this.documentTypes = documentTypes;
        }

        public Integer getElements() {
            return elements;
        }

        public void setElements(Integer elements) {
            this.elements = elements;
        }

        public Page getPage() {
            return page;
        }

        public void setPage(Page page) {
            this.page = page;
        }
    }

    /**
     * Nested ReturnValue that shadows the top-level one inside this class; here data is one Data
     * object rather than a list.
     */
    public class ReturnValue {
        @Expose
        @SerializedName("data")
        public Data data;
        @Expose
        @SerializedName("message")
        public String message;

        /**
         * Returns null when the data key is absent, so check it before calling getDocuments() or
         * getPage().
         */
        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}

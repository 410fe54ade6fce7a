/*
 * Gson-mapped list response holding an element count, DocumentDataEntity items,
 * DocumentTypeDataEntity items and an inner Page of paging values. The setPage(int, int, int,
 * String, String) overload builds that Page from plain values, while setPage(Page) stores one
 * supplied by the caller.
 */
package com.quasatix.dkv.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDocumentListDataEntity {

    @SerializedName("elements")
    @Expose
    public Integer elements;

    /**
     * The JSON key is the literal "documentDataEntities", unlike the snake_case "document_types"
     * below, so the response has to use these exact names for the lists to be filled.
     */
    @SerializedName("documentDataEntities")
    @Expose
    public List<DocumentDataEntity> documentDataEntities = null;

    @SerializedName("document_types")
    @Expose
    public List<DocumentTypeDataEntity> documentTypes = null;

    public Page page;

    public List<DocumentDataEntity> getDocumentDataEntities() {
        return documentDataEntities;
    }

    public List<DocumentTypeDataEntity> getDocumentTypes() {
        return documentTypes;
    }

    public Integer getElements() {
        return elements;
    }

    public Page getPage() {
        return page;
    }

    public void setDocumentDataEntities(List<DocumentDataEntity> documentDataEntities) {
        this.documentDataEntities = documentDataEntities;
    }

    public void setDocumentTypes(List<DocumentTypeDataEntity> documentTypes) {
        this.documentTypes = documentTypes;
    }

    public void setElements(Integer elements) {
        this.elements = elements;
    }

    /**
     * Always replaces page with a new Page instead of editing the old one. For example,
     * setPage(20, 1, 45, s, d) stores size 20, page 1 and total 45, boxing each int into the
     * Integer fields.
     */
    public void setPage(int size, int page, int total, String sort, String direction) {
        final Page myPage = new Page();
        myPage.setSize(size);
        myPage.setPage(page);
        myPage.setTotal(total);
        myPage.setSort(sort);
        myPage.setDirection(direction);
        this.page = myPage;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * A non-static inner class, so each Page is tied to an enclosing UserDocumentListDataEntity;
     * new Page() inside setPage uses this as that enclosing instance.
     */
    public class Page {

        @SerializedName("page")
        @Expose
        public Integer page;
        @SerializedName("size")
        @Expose
        public Integer size;
        @SerializedName("sort")
        @Expose
        public String sort;
        @SerializedName("total")
        @Expose
        public Integer total;
        @SerializedName("direction")
        @Expose
        public String direction;

        public String getDirection() {
            return direction;
        }

        public Integer getPage() {
            return page;
        }

        public Integer getSize() {
            return size;
        }

        public String getSort() {
            return sort;
        }

        public Integer getTotal() {
            return total;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }

}

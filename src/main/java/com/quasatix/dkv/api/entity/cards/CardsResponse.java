/*
 * Maps a paged JSON answer that lists cards. Gson fills result and returnValue; returnValue.data
 * is one object holding a list of CardsItem, an elements count and a Page block, so callers read
 * getReturnValue().getData().getCards(). For example
 * {"returnValue":{"data":{"cards":[],"page":{"page":0}}}} yields an empty cards list and a Page
 * whose getPage() is 0, with null for elements and result.
 */
package com.quasatix.dkv.api.entity.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CardsResponse {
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
     * Same five fields and keys as the Page inside UserDocumentListResponse but a separate type,
     * so a change to one is not seen by the other.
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
     * cards holds the top-level CardsItem class of this package, while Page and ReturnValue are
     * nested here.
     */
    public class Data {
        @Expose
        @SerializedName("cards")
        public List<CardsItem> cards;
        @Expose
        @SerializedName("elements")
        public Integer elements;
        @Expose
        @SerializedName("page")
        public Page page;

        public List<CardsItem> getCards() {
            return cards;
        }

        public void setCards(List<CardsItem> cards) {
            this.cards = cards;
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
     * Nested ReturnValue that shadows the top-level one of the package inside this class; a
     * missing data key leaves getData() null, so check it before reaching getCards().
     */
    public class ReturnValue {
        @Expose
        @SerializedName("data")
        public Data data;
        @Expose
        @SerializedName("message")
        public String message;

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

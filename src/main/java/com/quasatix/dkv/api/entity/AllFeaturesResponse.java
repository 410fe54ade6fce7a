/*
 * Holds a parsed reply: Gson fills the top-level code and message strings and a Data object, which
 * carries three lists of featured items plus a store URL. Each @SerializedName ties a Java field
 * to its snake_case JSON key, so renaming a Java field keeps the mapping but editing the
 * annotation string breaks it. Keys missing from the JSON leave their fields null, or 0 for the
 * int last_update fields. The getters and setters only read and write the public fields, with no
 * checks or copies. Each toString dumps its fields for logging, and nested items print through
 * their own toString.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope: code and message are kept as raw strings, and nothing in this class
 * interprets them or checks them before data is read.
 */
public class AllFeaturesResponse {

    /**
     * Kept as a String, so a numeric code such as 200 in the JSON is read as the text "200" and
     * must be compared as a string.
     */
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    /**
     * Stays null when the reply has no data key, so callers must check getData() before reaching
     * into the lists.
     */
    @SerializedName("data")
    public Data data;

//**************************************************************************************************************
//*************API RESPONSE GETTERS***************************************************************
//**************************************************************************************************************
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored Data object itself, not a copy; changes made through it are seen by every
     * holder of this response.
     */
    public Data getData() {
        return data;
    }

//**************************************************************************************************************
//*************API RESPONSE SETTERS***************************************************************
//**************************************************************************************************************
    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Data data) {
        // Stores the reference given; passing null clears the data, and toString then prints data
        // = 'null'.
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints in the order code, data, message rather than declaration order. Data expands
        // through its own toString, so one call can produce a long string holding every featured
        // item.
        return "AllFeaturesResponse{" +
                "code = '" + code + '\'' +
                ",data = '" + data + '\'' +
                ",message = '" + message + '\'' +
                "}";
    }

//============================================================================================================
//ADDITIONAL INTERNAL CLASSES FOR MODELING
//============================================================================================================

//**************************************************************************************************************
//MODEL FOR  DATA****************************************************************************************
//**************************************************************************************************************
    public class Data {
        /**
         * Filled from the featured_products array. It is null when the key is missing and an empty
         * list when the array is empty, so callers must handle both cases.
         */
        @SerializedName("featured_products")
        public List<FeaturedProductsItem> featuredProducts;
        /**
         * Each array element is parsed into a FeaturedServicePointsItem; an element that lacks a
         * key just leaves that field null.
         */
        @SerializedName("featured_service_points")
        public List<FeaturedServicePointsItem> featuredServicePoints;
        /**
         * Plain string, not parsed or validated as a URL here, so any text the server sends passes
         * through unchanged.
         */
        @SerializedName("store_url")
        public String storeUrl;
        /**
         * Elements of featured_services are read as FeaturedServicesItem, whose fields use keys
         * starting with product_.
         */
        @SerializedName("featured_services")
        public List<FeaturedServicesItem> featuredServices;

//**************************************************************************************************************
//***************  GETTERS********************************************************************
//**************************************************************************************************************
        public List<FeaturedProductsItem> getFeaturedProducts() {
            // Returns the stored list itself, so adding or removing items through it changes this
            // Data object.
            return featuredProducts;
        }

        public List<FeaturedServicePointsItem> getFeaturedServicePoints() {
            return featuredServicePoints;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public List<FeaturedServicesItem> getFeaturedServices() {
            return featuredServices;
        }
//**************************************************************************************************************
//***************  SETTERS********************************************************************
//**************************************************************************************************************

        public void setFeaturedProducts(List<FeaturedProductsItem> featuredProducts) {
            // Keeps the given list by reference, with no copy and no null check.
            this.featuredProducts = featuredProducts;
        }

        public void setFeaturedServicePoints(List<FeaturedServicePointsItem> featuredServicePoints) {
            this.featuredServicePoints = featuredServicePoints;
        }

        public void setStoreUrl(String storeUrl) {
            this.storeUrl = storeUrl;
        }

        public void setFeaturedServices(List<FeaturedServicesItem> featuredServices) {
            this.featuredServices = featuredServices;
        }

        @Override
        public String toString() {
            // Labels each value with its JSON key rather than its Java name, e.g.
            // featured_products = '[...]'; a null list prints as 'null'.
            return "Data{" +
                    "featured_products = '" + featuredProducts + '\'' +
                    ",featured_service_points = '" + featuredServicePoints + '\'' +
                    ",store_url = '" + storeUrl + '\'' +
                    ",featured_services = '" + featuredServices + '\'' +
                    "}";
        }
    }

    
    
//**************************************************************************************************************
// MODEL FOR FeaturedServicesItem********************************************************************************
//**************************************************************************************************************
    public class FeaturedServicesItem{
        /**
         * One entry of featured_services. Its fields map to keys starting with product_, plus
         * action_url and last_update. Every value except last_update is a String, so ids, prices
         * and rates all arrive as text.
         */
        @SerializedName("product_specialty")
        public String productSpecialty;
        @SerializedName("action_url")
        public String actionUrl;
        @SerializedName("product_sku")
        public String productSku;
        @SerializedName("product_image")
        public String productImage;
        /**
         * Kept as text: a value like "12.50" stays "12.50" and must be parsed by the caller before
         * any arithmetic. A missing key gives null, not zero.
         */
        @SerializedName("from_price")
        public String fromPrice;
        @SerializedName("product_important")
        public String productImportant;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("product_rate")
        public String productRate;
        /**
         * The only numeric field in this item. If the key is absent it keeps Java's default of 0,
         * and a non-numeric value such as "abc" makes Gson fail the whole parse, not just this
         * field.
         */
        @SerializedName("last_update")
        public int lastUpdate;
        /**
         * product_new, product_famedicplus and product_premium are read as strings, not booleans,
         * so each flag is whatever text the server sent and is compared as such.
         */
        @SerializedName("product_new")
        public String productNew;
        @SerializedName("product_famedicplus")
        public String productFamedicplus;
        @SerializedName("product_premium")
        public String productPremium;
        @SerializedName("product_specialty_name")
        public String productSpecialtyName;
        @SerializedName("product_name")
        public String productName;

//**************************************************************************************************************
//***************  GETTERS********************************************************************
//**************************************************************************************************************
        public String getProductSpecialty() {
            return productSpecialty;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public String getProductSku() {
            return productSku;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getFromPrice() {
            return fromPrice;
        }

        public String getProductImportant() {
            return productImportant;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductRate() {
            return productRate;
        }

        /**
         * Returns 0 both when the reply had last_update set to 0 and when the key was missing; the
         * two cases can't be told apart here.
         */
        public int getLastUpdate() {
            return lastUpdate;
        }

        public String getProductNew() {
            return productNew;
        }

        public String getProductFamedicplus() {
            return productFamedicplus;
        }

        public String getProductPremium() {
            return productPremium;
        }

        public String getProductSpecialtyName() {
            return productSpecialtyName;
        }

        public String getProductName() {
            return productName;
        }

        
//**************************************************************************************************************
//*********** SETTERS*******************************************************************************
//**************************************************************************************************************
        public void setProductSpecialty(String productSpecialty) {
            this.productSpecialty = productSpecialty;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public void setProductSku(String productSku) {
            this.productSku = productSku;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setFromPrice(String fromPrice) {
            this.fromPrice = fromPrice;
        }

        public void setProductImportant(String productImportant) {
            this.productImportant = productImportant;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductRate(String productRate) {
            this.productRate = productRate;
        }

        /**
         * Accepts any int, including negatives; no range is checked.
         */
        public void setLastUpdate(int lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setProductNew(String productNew) {
            this.productNew = productNew;
        }

        public void setProductFamedicplus(String productFamedicplus) {
            this.productFamedicplus = productFamedicplus;
        }

        public void setProductPremium(String productPremium) {
            this.productPremium = productPremium;
        }

        public void setProductSpecialtyName(String productSpecialtyName) {
            this.productSpecialtyName = productSpecialtyName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
        
        @Override
        public String toString() {
            // Unlike the other toString methods in this file, it labels values with Java field
            // names, separates them with ", ", and prints lastUpdate without quotes.
            return "FeaturedServicesItem{" +
                    "productSpecialty='" + productSpecialty + '\'' +
                    ", actionUrl='" + actionUrl + '\'' +
                    ", productSku='" + productSku + '\'' +
                    ", productImage='" + productImage + '\'' +
                    ", fromPrice='" + fromPrice + '\'' +
                    ", productImportant='" + productImportant + '\'' +
                    ", productId='" + productId + '\'' +
                    ", productRate='" + productRate + '\'' +
                    ", lastUpdate=" + lastUpdate +
                    ", productNew='" + productNew + '\'' +
                    ", productFamedicplus='" + productFamedicplus + '\'' +
                    ", productPremium='" + productPremium + '\'' +
                    ", productSpecialtyName='" + productSpecialtyName + '\'' +
                    ", productName='" + productName + '\'' +
                    '}';
        }
    }
//**************************************************************************************************************
// MODEL FOR FeaturedServicePointsItem********************************************************************************
//**************************************************************************************************************
    public class FeaturedServicePointsItem{
        /**
         * One entry of featured_service_points. Besides the service_point_ keys it also reads
         * action_url, last_update and a product_rate key, all as strings except last_update.
         */
        @SerializedName("action_url")
        public String actionUrl;
        /**
         * Kept as text even if the server sends a number, so an id of 42 becomes "42" and must be
         * compared as a string.
         */
        @SerializedName("service_point_id")
        public String servicePointId;
        @SerializedName("service_point_email")
        public String servicePointEmail;
        @SerializedName("service_point_famedic_ata")
        public String servicePointFamedicAta;
        @SerializedName("product_rate")
        public String productRate;
        @SerializedName("service_point_phone")
        public String servicePointPhone;
        @SerializedName("service_point_location")
        public String servicePointLocation;
        /**
         * Because the field is a String, a zip sent as the string "08001" keeps its leading zero.
         */
        @SerializedName("service_point_zip")
        public String servicePointZip;
        @SerializedName("service_point_name")
        public String servicePointName;
        /**
         * Same int handling as the other last_update fields: 0 when absent, and a parse failure
         * when the value is not a number.
         */
        @SerializedName("last_update")
        public int lastUpdate;
        @SerializedName("service_point_famedic_plus")
        public String servicePointFamedicPlus;
        @SerializedName("service_point_address")
        public String servicePointAddress;
        @SerializedName("service_point_image")
        public String servicePointImage;

//**************************************************************************************************************
//*******************  GETTERS**************************************************************************
//**************************************************************************************************************

        public String getActionUrl() {
            return actionUrl;
        }

        public String getServicePointId() {
            return servicePointId;
        }

        public String getServicePointEmail() {
            return servicePointEmail;
        }

        public String getServicePointFamedicAta() {
            return servicePointFamedicAta;
        }

        public String getProductRate() {
            return productRate;
        }

        public String getServicePointPhone() {
            return servicePointPhone;
        }

       
        public String getServicePointLocation() {
            return servicePointLocation;
        }

        public String getServicePointZip() {
            return servicePointZip;
        }

        public String getServicePointName() {
            return servicePointName;
        }

        /**
         * A result of 0 may mean a missing key as well as a real zero.
         */
        public int getLastUpdate() {
            return lastUpdate;
        }

        public String getServicePointFamedicPlus() {
            return servicePointFamedicPlus;
        }

        public String getServicePointAddress() {
            return servicePointAddress;
        }

        public String getServicePointImage() {
            return servicePointImage;
        }

//**************************************************************************************************************
//**************************** SETTERS*********************************************************************
//**************************************************************************************************************
        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public void setServicePointId(String servicePointId) {
            this.servicePointId = servicePointId;
        }

        public void setServicePointEmail(String servicePointEmail) {
            this.servicePointEmail = servicePointEmail;
        }

        public void setServicePointFamedicAta(String servicePointFamedicAta) {
            this.servicePointFamedicAta = servicePointFamedicAta;
        }

        public void setProductRate(String productRate) {
            this.productRate = productRate;
        }

        public void setServicePointPhone(String servicePointPhone) {
            this.servicePointPhone = servicePointPhone;
        }

        
        public void setServicePointLocation(String servicePointLocation) {
            this.servicePointLocation = servicePointLocation;
        }

        public void setServicePointZip(String servicePointZip) {
            this.servicePointZip = servicePointZip;
        }

        public void setServicePointName(String servicePointName) {
            this.servicePointName = servicePointName;
        }

        /**
         * Stores any int without a range check.
         */
        public void setLastUpdate(int lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setServicePointFamedicPlus(String servicePointFamedicPlus) {
            this.servicePointFamedicPlus = servicePointFamedicPlus;
        }

        public void setServicePointAddress(String servicePointAddress) {
            this.servicePointAddress = servicePointAddress;
        }

        public void setServicePointImage(String servicePointImage) {
            this.servicePointImage = servicePointImage;
        }
        
        @Override
        public String toString() {
            // Uses JSON key labels and quotes last_update even though it is an int, e.g.
            // last_update = '0'.
            return "FeaturedServicePointsItem{" +
                    "action_url = '" + actionUrl + '\'' +
                    ",service_point_id = '" + servicePointId + '\'' +
                    ",service_point_email = '" + servicePointEmail + '\'' +
                    ",service_point_famedic_ata = '" + servicePointFamedicAta + '\'' +
                    ",product_rate = '" + productRate + '\'' +
                    ",service_point_phone = '" + servicePointPhone + '\'' +
                    ",service_point_location = '" + servicePointLocation + '\'' +
                    ",service_point_zip = '" + servicePointZip + '\'' +
                    ",service_point_name = '" + servicePointName + '\'' +
                    ",last_update = '" + lastUpdate + '\'' +
                    ",service_point_famedic_plus = '" + servicePointFamedicPlus + '\'' +
                    ",service_point_address = '" + servicePointAddress + '\'' +
                    ",service_point_image = '" + servicePointImage + '\'' +
                    "}";
        }
    }
//**************************************************************************************************************
// MODEL FOR FeaturedProductsItem********************************************************************************
//**************************************************************************************************************

    public class FeaturedProductsItem{
        /**
         * One entry of featured_products. Its fields map to keys starting with service_ or
         * service_point_, plus price, special_price, action_url and last_update.
         */
        @SerializedName("action_url")
        public String actionUrl;
        @SerializedName("service_new")
        public String serviceNew;
        /**
         * service_pay_later and service_pay_now are read as strings, so each arrives as the
         * server's own text, not as a boolean.
         */
        @SerializedName("service_pay_later")
        public String servicePayLater;
        @SerializedName("service_name")
        public String serviceName;
        @SerializedName("service_point_email")
        public String servicePointEmail;
        @SerializedName("service_image")
        public String serviceImage;
        @SerializedName("service_specialty")
        public String serviceSpecialty;
        @SerializedName("service_point_phone")
        public String servicePointPhone;
        @SerializedName("service_famedic_plus")
        public String serviceFamedicPlus;
        @SerializedName("service_pay_now")
        public String servicePayNow;
        @SerializedName("service_important")
        public String serviceImportant;
        @SerializedName("service_famedic_ata")
        public String serviceFamedicAta;
        @SerializedName("service_point_zip")
        public String servicePointZip;
        /**
         * Both special_price and price are strings. Nothing here compares them or picks one, so
         * when special_price is null only price is available.
         */
        @SerializedName("special_price")
        public String specialPrice;
        @SerializedName("price")
        public String price;
        @SerializedName("service_id")
        public String serviceId;
        @SerializedName("service_point_name")
        public String servicePointName;
        /**
         * Int field: it keeps 0 when the key is missing, and a non-numeric value fails the whole
         * parse.
         */
        @SerializedName("last_update")
        public int lastUpdate;
        @SerializedName("service_premium")
        public String servicePremium;
        @SerializedName("service_point_address")
        public String servicePointAddress;
        @SerializedName("service_rate")
        public String serviceRate;

//**************************************************************************************************************
//***************************** GETTERS**********************************************************************
//**************************************************************************************************************
        public String getActionUrl() {
            return actionUrl;
        }

        public String getServiceNew() {
            return serviceNew;
        }

        public String getServicePayLater() {
            return servicePayLater;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServicePointEmail() {
            return servicePointEmail;
        }

        public String getServiceImage() {
            return serviceImage;
        }
 
        public String getServiceSpecialty() {
            return serviceSpecialty;
        }

        public String getServicePointPhone() {
            return servicePointPhone;
        }

        public String getServiceFamedicPlus() {
            return serviceFamedicPlus;
        }

        public String getServicePayNow() {
            return servicePayNow;
        }

        public String getServiceImportant() {
            return serviceImportant;
        }

        public String getServiceFamedicAta() {
            return serviceFamedicAta;
        }

        public String getServicePointZip() {
            return servicePointZip;
        }

        /**
         * Returns null when the reply had no special_price key.
         */
        public String getSpecialPrice() {
            return specialPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServicePointName() {
            return servicePointName;
        }

        /**
         * Returns 0 for a missing key as well as for a real zero.
         */
        public int getLastUpdate() {
            return lastUpdate;
        }

        public String getServicePremium() {
            return servicePremium;
        }

        public String getServicePointAddress() {
            return servicePointAddress;
        }

        public String getServiceRate() {
            return serviceRate;
        }

//**************************************************************************************************************
//*****************************  SETTERS**********************************************************************
//**************************************************************************************************************
        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public void setServiceNew(String serviceNew) {
            this.serviceNew = serviceNew;
        }

        public void setServicePayLater(String servicePayLater) {
            this.servicePayLater = servicePayLater;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServicePointEmail(String servicePointEmail) {
            this.servicePointEmail = servicePointEmail;
        }

        public void setServiceImage(String serviceImage) {
            this.serviceImage = serviceImage;
        }

        public void setServiceSpecialty(String serviceSpecialty) {
            this.serviceSpecialty = serviceSpecialty;
        }

        public void setServicePointPhone(String servicePointPhone) {
            this.servicePointPhone = servicePointPhone;
        }

        public void setServiceFamedicPlus(String serviceFamedicPlus) {
            this.serviceFamedicPlus = serviceFamedicPlus;
        }

        public void setServicePayNow(String servicePayNow) {
            this.servicePayNow = servicePayNow;
        }

        public void setServiceImportant(String serviceImportant) {
            this.serviceImportant = serviceImportant;
        }

        public void setServiceFamedicAta(String serviceFamedicAta) {
            this.serviceFamedicAta = serviceFamedicAta;
        }

        public void setServicePointZip(String servicePointZip) {
            this.servicePointZip = servicePointZip;
        }

        /**
         * Stores the text as given; no number format is checked.
         */
        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServicePointName(String servicePointName) {
            this.servicePointName = servicePointName;
        }

        public void setLastUpdate(int lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setServicePremium(String servicePremium) {
            this.servicePremium = servicePremium;
        }

        public void setServicePointAddress(String servicePointAddress) {
            this.servicePointAddress = servicePointAddress;
        }

        public void setServiceRate(String serviceRate) {
            this.serviceRate = serviceRate;
        }
        
        @Override
        public String toString() {
            // Prints every field in declaration order, each labelled with its JSON key, and quotes
            // last_update even though it is an int.
            return "FeaturedProductsItem{" +
                    "action_url = '" + actionUrl + '\'' +
                    ",service_new = '" + serviceNew + '\'' +
                    ",service_pay_later = '" + servicePayLater + '\'' +
                    ",service_name = '" + serviceName + '\'' +
                    ",service_point_email = '" + servicePointEmail + '\'' +
                    ",service_image = '" + serviceImage + '\'' +
                    ",service_specialty = '" + serviceSpecialty + '\'' +
                    ",service_point_phone = '" + servicePointPhone + '\'' +
                    ",service_famedic_plus = '" + serviceFamedicPlus + '\'' +
                    ",service_pay_now = '" + servicePayNow + '\'' +
                    ",service_important = '" + serviceImportant + '\'' +
                    ",service_famedic_ata = '" + serviceFamedicAta + '\'' +
                    ",service_point_zip = '" + servicePointZip + '\'' +
                    ",special_price = '" + specialPrice + '\'' +
                    ",price = '" + price + '\'' +
                    ",service_id = '" + serviceId + '\'' +
                    ",service_point_name = '" + servicePointName + '\'' +
                    ",last_update = '" + lastUpdate + '\'' +
                    ",service_premium = '" + servicePremium + '\'' +
                    ",service_point_address = '" + servicePointAddress + '\'' +
                    ",service_rate = '" + serviceRate + '\'' +
                    "}";
        }
    }

}

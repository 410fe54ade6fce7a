/*
 * Models a support contact response. It has a result string and a returnValue whose data holds a
 * mail string and a phone string, each filled by Gson from its JSON key.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportResponse{

	@SerializedName("result")
	public String result;

	@SerializedName("returnValue")
	public ReturnValue returnValue;

	public String getResult(){
		return result;
	}

	public ReturnValue getReturnValue(){
		return returnValue;
	}

	public void setResult(String result){
		this.result = result;
	}

	public void setReturnValue(ReturnValue returnValue){
		this.returnValue = returnValue;
	}

	/**
	 * ReturnValue has no toString of its own, so the returnValue part prints in the default Object
	 * form rather than showing its data and message.
	 */
	@Override
 	public String toString(){
		return 
			"SuportResponse{" + 
			"result = '" + result + '\'' + 
			",returnValue = '" + returnValue + '\'' + 
			"}";
		}

	public class Data {

		@SerializedName("mail")
		public String mail;

		@SerializedName("phone")
		public String phone;

		public String getMail() {
			return mail;
		}

		public String getPhone() {
			return phone;
		}

		public void setMail(String mail) {
			this.mail = mail;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		@Override
		public String toString() {
			return
					"Data{" +
							"mail = '" + mail + '\'' +
							",phone = '" + phone + '\'' +
							"}";
		}
	}

	public class ReturnValue{

		@Expose
		@SerializedName("data")
		public Data data;

		@Expose
		@SerializedName("message")
		public String message;

		public Data getData(){
			return data;
		}

		public String getMessage(){
			return message;
		}

		public void setData(Data data){
			this.data = data;
		}

		public void setMessage(String message){
			this.message = message;
		}

	}
}

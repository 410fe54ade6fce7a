/*
 * Describes one websocket request: its method name, request hash and JSON payload, plus sent and
 * loading flags and an opaque session. getTextToSend() serializes the first three fields.
 * operationDidStart() arms a 30 second timer and operationDidFinish() disarms it; when the timer
 * expires, it hands the operation back to the peer connection as a retry.
 */
package com.zenrolia.mediktor.lib.model.support;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.utils.IMediktorBean;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import quatavel.model.RFValueObject;

public class WebSocketOperation extends RFValueObject {
	public static final long serialVersionUID = 1L;
	
	public String method;
	public IMediktorBean object;
	public String requestHash;
	public JSONObject value;
	/**
	 * startTimeout() and stopTimeout() change this under this object's lock; it is null whenever
	 * no timeout is armed.
	 */
	public Timer timeout;
	public boolean triggeredLoading; 
	public Object session;
	public boolean sent;

	public String getMethod() {
		return method;
	}

	public IMediktorBean getObject() {
		return object;
	}

	public String getRequestHash() {
		return requestHash;
	}

	public Object getSession() {
		return session;
	}
	
	/**
	 * Wraps the fields as the keys method, hash and value. A JSON error is printed, and the object
	 * built so far is still returned.
	 */
	public String getTextToSend() {
		JSONObject container = new JSONObject();
		try {
			container.put("method", method);
			container.put("hash", requestHash);
			container.put("value", value);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return container.toString();
	}

	public JSONObject getValue() {
		return value;
	}

	public boolean isSent() {
		return sent;
	}
	
	public boolean isTriggeredLoading() {
		return triggeredLoading;
	}

	public void operationDidFinish() {
		this.stopTimeout();
	}
	
	public void operationDidStart() {
		this.startTimeout();
	}

	/**
	 * The timer calls this after 30000 ms. It stops the timer before the peer connection call so
	 * the timer cannot fire twice, and it passes true where stop() passes false.
	 */
	public void retry() {
		this.stopTimeout();
		MediktorCoreApp.getInstance().getPeerConnection().stopWebsocketOperation(this, true);
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setObject(IMediktorBean object) {
		this.object = object;
	}

	public void setRequestHash(String requestHash) {
		this.requestHash = requestHash;
	}

	public void setSent(boolean sent) {
		this.sent = sent;
	}
	
	public void setSession(Object session) {
		this.session = session;
	}
	
	public void setTriggeredLoading(boolean triggeredLoading) {
		this.triggeredLoading = triggeredLoading;
	}

	public void setValue(JSONObject value) {
		this.value = value;
	}

	/**
	 * Cancels any earlier timer first, so a restart never leaves two pending timeouts; the timer
	 * runs on a daemon thread.
	 */
	public synchronized void startTimeout() {
		this.stopTimeout();
		timeout = new Timer(true);
		timeout.schedule(new TimerTask() {
			@Override
			public void run() {
				WebSocketOperation.this.retry();
			}
		}, 30000L);
	}
	
	public void stop() {
		this.stopTimeout();
		MediktorCoreApp.getInstance().getPeerConnection().stopWebsocketOperation(this, false);
	}
	
	public synchronized void stopTimeout() {
		if (timeout != null) {
			timeout.cancel();
			timeout = null;
		}
	}
	
}

/*
 * Carries a toast's id, message, duration and colours as read from a service JSON object, together
 * with the Context used to show toasts. showToast does not use those loaded fields. It shows the
 * given text for Toast.LENGTH_LONG on a short-lived background thread that runs its own Looper.
 */
package com.zenrolia.mediktor.lib.model.vo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.widget.Toast;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class ToastVO extends GenericVO {

    public String toastId;
    public String message;
    public Integer duration;
    public String backgroundColor;
    public String textColor;
    /**
     * Set by the constructor and used by showToast to create the toast.
     */
    public Context mContext;
    public Handler mHandler;

    public ToastVO(Context context){
        this.mContext = context;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getMessage() {
        return message;
    }

    public String getTextcolor() {
        return textColor;
    }

    public String getToastId() {
        return toastId;
    }

    @Override
    public void loadDataFromService(String where, Object object) throws SQLException, JSONException {
        super.loadDataFromService(where, object);
        if(hasError()){
            return;
        }
        if(object instanceof JSONObject){
            JSONObject jsonObject = (JSONObject)object;
            this.toastId = jsonObject.isNull("toastId")? null : jsonObject.getString("toastId");
            this.message = jsonObject.isNull("message")? null : jsonObject.getString("message");
            this.duration= jsonObject.isNull("duration")? null : jsonObject.getInt("duration");
            this.backgroundColor = jsonObject.isNull("backgroundColor")? null : jsonObject.getString("backgroundColor");
            this.textColor = jsonObject.isNull("textColor")? null : jsonObject.getString("textColor");
        }
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTextcolor(String textcolor) {
        this.textColor = textcolor;
    }

    public void setToastId(String toastId) {
        this.toastId = toastId;
    }

    /**
     * Each call starts a new thread, so the caller's own thread needs no Looper.
     */
    public void showToast(final String msg) {
        new Thread() {
            @Override
            public void run() {
                // Toast.makeText needs a Looper on the calling thread, so one is prepared here
                // before the toast is created.
                Looper.prepare();

                // Stops this thread's looper the second time its queue goes idle
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    public int mReqCount = 0;
                    @Override
                    public boolean queueIdle() {
                        // Returning true keeps the handler registered for the next idle; returning
                        // false after the quit removes it.
                        if (++mReqCount == 2){
                            Looper.myLooper().quit();
                            return false;
                        }
                        return true;
                    }
                });

                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                // Blocks here handling the toast's messages until the idle handler calls quit,
                // after which the thread ends.
                Looper.loop();
            }
        }.start();
    }
}

/*
 * Holds handles to five of the ten views the concrete binding maps: callYou, cancel, chat,
 * imageArrow and videocall. The constructor also accepts askToolbar, callYouView, titleCall,
 * toolbarText and videocallView but stores none of them, and the class declares no binding
 * variables.
 */
package com.quasatix.dkv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCheckSymptomAskDoctorBinding extends ViewDataBinding {
  public final AppCompatTextView callYou;

  public final Button cancel;

  public final AppCompatTextView chat;

  public final ImageView imageArrow;

  public final AppCompatTextView videocall;

  public FragmentCheckSymptomAskDoctorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar askToolbar, AppCompatTextView callYou, View callYouView,
      Button cancel, AppCompatTextView chat, ImageView imageArrow, AppCompatTextView titleCall,
      AppCompatTextView toolbarText, AppCompatTextView videocall, View videocallView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callYou = callYou;
    this.cancel = cancel;
    this.chat = chat;
    this.imageArrow = imageArrow;
    this.videocall = videocall;
  }
}

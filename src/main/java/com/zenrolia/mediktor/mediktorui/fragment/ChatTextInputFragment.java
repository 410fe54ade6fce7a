/*
 * Provides the text chat input: a text field, a send button and an attachment button. Three
 * watchers on the field keep the send button visible only while there is text, the attachment
 * button visible only while it is empty, and the delegate told whether the user is writing.
 * Sending goes through getTextToSend, which trims the text. Typing events go to the inherited
 * inputFragmentDelegate, while sends and media choices go to textInputFragmentDelegate.
 */
package com.zenrolia.mediktor.mediktorui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.mediktorui.R;

public class ChatTextInputFragment extends ChatInputFragment {
	
	/**
	 * Receives trimmed non-empty text to send and the user's choice among the three media options
	 * in the attachment dialog.
	 */
	public interface ChatTextInputFragmentDelegate {
		
		void sendTextMessage(String textMessage);
		
		void clickOnCamera();
		
		void clickOnGallery();
		
		void clickOnVideo();
		
	}

    // Views
    public View mainLayout;
    public EditText etMessageText;
    public ImageButton ivAttachment;
    public Button bSendMessage;
    public View lToolbarChatWrite;

    // TextWatcher
    public TextWatcher textWatcherButtonSendMessageBehaviour;
    public TextWatcher textWatcherIvAttachmentBehaviour;
    public TextWatcher textWatcherWritingBehaviour;

    // Delegate
    public ChatTextInputFragmentDelegate textInputFragmentDelegate;
	
    // Public methods
    @Override
    public void setUiBlocked(boolean blocked){
		// Each view is null-checked because this may be called before onViewCreated has looked
		// them up.
		if (lToolbarChatWrite != null) {
			// A blocked toolbar is drawn at 30% opacity and the text field is removed from layout.
			lToolbarChatWrite.setAlpha(blocked ? 0.3f : 1.0f);
		}
    	if (ivAttachment != null) {
    		ivAttachment.setClickable(!blocked);
    	}
        if (etMessageText != null) {
            etMessageText.setClickable(!blocked);
            etMessageText.setVisibility(blocked ? View.GONE : View.VISIBLE);
        }
        if (bSendMessage != null) {
        	bSendMessage.setClickable(!blocked);
        }
    	if (lToolbarChatWrite != null) {
            // While blocked, taps on the toolbar are reported to the delegate; unblocking clears
            // the listener by setting it to null.
            lToolbarChatWrite.setOnClickListener(blocked ? new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (inputFragmentDelegate != null) {
						inputFragmentDelegate.chatInputViewWasClickedWhileBlocked();
					}
				}
			} : null);
		}      
    }
    
    /**
     * Appends the parsed body after a single space and moves the cursor to the end. For example,
     * "Hi" plus "there" gives "Hi there", and an empty field gives " there". The view must already
     * be created.
     */
    @Override
    public void forwardMessage(MessageVO vo) {
    	String parseBody = vo.getParsedBody();
    	etMessageText.setText(etMessageText.getText().toString() + " " + parseBody);
    	etMessageText.setSelection(etMessageText.getText().length());
    }
    
    /**
     * Left empty, so this input takes no focus when asked.
     */
    @Override
	public void requestFocus() {
	}

    // Fragment lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	mainLayout = inflater.inflate(R.layout.fragment_chat_text_input, container, false);
        return mainLayout;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	
    	// The watchers added in initEditText reach the send and attachment buttons only when the
    	// text changes, so those buttons may be looked up after the watchers are attached.
    	initEditText();    	
    	initButtonSendMessage();
    	initIVAttachment();
    	
    	lToolbarChatWrite = mainLayout.findViewById(R.id.lToolbarChatWrite);
    }
    
    // Initialization
    public void initEditText() {    	
        etMessageText = (EditText) mainLayout.findViewById(R.id.etMessageText);
        
        // The check compares the raw text, so a field holding only spaces still shows the send
        // button even though getTextToSend returns null for it.
        textWatcherButtonSendMessageBehaviour = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				getTextToSend();
				bSendMessage.setVisibility(etMessageText.getText().toString().equals("") ? View.INVISIBLE : View.VISIBLE);		                
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		};
		
		textWatcherIvAttachmentBehaviour = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				getTextToSend();
				ivAttachment.setVisibility(etMessageText.getText().toString().equals("") ? View.VISIBLE : View.INVISIBLE);		                
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		};
		
		// Uses the trimmed text, so typing only spaces reports stopWriting.
		textWatcherWritingBehaviour = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (inputFragmentDelegate != null) {
					if (getTextToSend() !=null) {
						inputFragmentDelegate.startWriting();
					} else {
						inputFragmentDelegate.stopWriting();
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		};
        
        etMessageText.addTextChangedListener(textWatcherButtonSendMessageBehaviour);
        etMessageText.addTextChangedListener(textWatcherIvAttachmentBehaviour);
        etMessageText.addTextChangedListener(textWatcherWritingBehaviour);
    }
    
    public void initButtonSendMessage() {
      	bSendMessage = (Button) mainLayout.findViewById(R.id.bSendMessage);    
      	// Starts hidden to match the empty field; the first watcher shows it once text is typed.
      	bSendMessage.setVisibility(View.INVISIBLE);
      	bSendMessage.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				sendMessage();
			}
		});      	
    }
    
    public void initIVAttachment() {
    	ivAttachment = (ImageButton) mainLayout.findViewById(R.id.ivAttachment);
    	ivAttachment.setVisibility(View.VISIBLE);    	
    	ivAttachment.setOnClickListener(new View.OnClickListener() {			
							
			@Override
			public void onClick(View v) {
				 // Each option in the dialog tints its row, closes the dialog and then calls the
				 // matching delegate method, if a delegate is set.
				 final Dialog dialog = new Dialog(getActivity());
                 dialog.setContentView(R.layout.dialog_media);
                 dialog.setTitle("Seleccionar origen");
                 dialog.findViewById(R.id.dialogMediaGallery).setOnClickListener(new View.OnClickListener() {

                     @Override
                     public void onClick(View view) {
                         view.setBackgroundColor(getActivity().getResources().getColor(R.color.G1));
                         dialog.dismiss();
                         if (textInputFragmentDelegate != null) {
                             textInputFragmentDelegate.clickOnGallery();
                         }
                     }
                 });
                 dialog.findViewById(R.id.dialogMediaPhoto).setOnClickListener(new View.OnClickListener() {

                     @Override
                     public void onClick(View view) {
                         view.setBackgroundColor(getActivity().getResources().getColor(R.color.G1));
                         dialog.dismiss();
                         if (textInputFragmentDelegate != null) {
                             textInputFragmentDelegate.clickOnCamera();
                         }
                     }
                 });
                 dialog.findViewById(R.id.dialogMediaVideo).setOnClickListener(new View.OnClickListener() {

                 @Override
                 public void onClick(View view) {
                     view.setBackgroundColor(getActivity().getResources().getColor(R.color.G1));
                     dialog.dismiss();
                     if (textInputFragmentDelegate != null) {
                         textInputFragmentDelegate.clickOnVideo();
                     }
                 }
             });
            dialog.show();
				
			}
		});  
    }
	
    /**
     * Nothing happens for blank text. stopWriting is sent before the text goes out. The field is
     * cleared only when textInputFragmentDelegate is set, and clearing it runs the watchers again:
     * the send button is hidden, the attachment button is shown and stopWriting is sent once more.
     */
    public void sendMessage(){
		String textToSend = getTextToSend();
		if (textToSend != null){
			if (inputFragmentDelegate != null) {
				inputFragmentDelegate.stopWriting();
			}
			if (textInputFragmentDelegate != null) {
				textInputFragmentDelegate.sendTextMessage(textToSend);
				etMessageText.setText("");
			}
		}
    }
    
    /**
     * Returns the trimmed text, or null when it is empty or only whitespace. For example, "  hi "
     * gives "hi" and "   " gives null.
     */
    public String getTextToSend() {
        if (etMessageText.getText() == null) {
            return null;
        }
        String text = etMessageText.getText().toString();
        if (text == null) {
            return null;
        }
        text = text.trim();
        if ("".equals(text)) {
            return null;
        }
        return text;
    }

}

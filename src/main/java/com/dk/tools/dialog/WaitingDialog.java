/*
 * A waiting dialog using the tools_MyDialog style and the dialog_waiting layout. The text from
 * setMessage is copied into the TextView only in onCreate, which runs on the first show, so set
 * the message before that; later calls do not update a dialog already created.
 */
package com.dk.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dk.tools.R;

public class WaitingDialog extends Dialog {

	private String message;
	private TextView messageView;
	
	public WaitingDialog(Context context) {
		super(context, R.style.tools_MyDialog);
	}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_waiting);
        
        bindViews();
        
        showMessage();
    }
    
    private void bindViews() {
    	messageView = (TextView) findViewById(R.id.message);
    }
    
    private void showMessage() {
    	// A null message leaves the layout's default text.
    	if (message != null) messageView.setText(message);
    }
    
    public void setMessage(String s) {
    	this.message = s;
    }
    
    
}

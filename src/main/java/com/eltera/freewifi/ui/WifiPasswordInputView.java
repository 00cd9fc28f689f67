/*
 * Compound view for entering a Wi-Fi password. It inflates its own layout into itself, binds the
 * field, the show and share checkboxes and the connect button, and wires them to listener classes.
 * Callers give it the network's security info and a PasswordSubmitListener, which the connect
 * button's handler calls.
 */
package com.eltera.freewifi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.eltera.freewifi.IdRes;
import com.eltera.freewifi.LayoutRes;
import com.eltera.freewifi.impl.AccessPoint.PskType;

public class WifiPasswordInputView extends LinearLayout {

    /**
     * Package-private so PasswordSubmitClickListener and PasswordVisibilityListener can read the
     * context, field and checkboxes directly.
     */
    Context context;
    EditText passwordInput;
    CheckBox sharePasswordCheck;
    View connectButton;

    private CheckBox showPasswordCheck;
    int securityType;
    private PskType pskType;
    /**
     * Null until setOnConnectListener is called; a connect click before then is ignored.
     */
    PasswordSubmitListener submitListener;

    public WifiPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.view_input_password, this);
        this.context = context;
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        passwordInput = (EditText) this.findViewById(IdRes.edit_input_pwd);
        showPasswordCheck = (CheckBox) this.findViewById(IdRes.checkbox_show_pwd);
        sharePasswordCheck = (CheckBox) this.findViewById(IdRes.checkbox_share_pwd);
        connectButton = this.findViewById(IdRes.btn_connect);
    }

    private void bindListeners() {
        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
        showPasswordCheck.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        connectButton.setOnClickListener(new PasswordSubmitClickListener(this));
    }

    /**
     * Stores the security type and PSK kind; the ssid argument is not kept.
     */
    public void setWifiInfo(String ssid, int securityType, PskType pskType) {
        this.securityType = securityType;
        this.pskType = pskType;
    }

    public void setOnConnectListener(PasswordSubmitListener listener) {
        this.submitListener = listener;
    }

    /**
     * Marks the password field with a fixed error message asking for the password again.
     */
    public void setConnectError() {
        passwordInput.setError("密码出错,请重新输入");
    }

}

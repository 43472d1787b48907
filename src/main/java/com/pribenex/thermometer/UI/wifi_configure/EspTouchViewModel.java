package com.pribenex.thermometer.UI.wifi_configure;

import android.widget.EditText;
import android.widget.TextView;

/**
 * The Wi-Fi state of the set-up screen, its two fields and its Confirm button.
 */
public class EspTouchViewModel {
    public TextView apSsidTV;
    public EditText apPasswordEdit;
    public TextView confirmBtn;
    public CharSequence message;
    public String ssid;
    public byte[] ssidBytes;
    public String bssid;
    public boolean confirmEnable;

    /** Shows the SSID, or the message that says why there is none, and enables Confirm or not. */
    public void invalidateAll() {
        apSsidTV.setText(ssid);
        apSsidTV.setHint(message);
        confirmBtn.setEnabled(confirmEnable);
    }
}

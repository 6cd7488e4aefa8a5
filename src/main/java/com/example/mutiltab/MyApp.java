package com.example.mutiltab;

import android.app.Application;
import android.os.StrictMode;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The report screens ask the server on the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    // The app's sign-in keeps these values in the shared preferences "MyApp".
    private String PGetPref(String key) {
        return getSharedPreferences("MyApp", MODE_PRIVATE).getString(key, "");
    }

    public String PGetUrl() {
        return PGetPref("URL");
    }

    public String PGetDCODE() {
        return PGetPref("DCODE");
    }

    public String PGetPcode() {
        return PGetPref("PCODE");
    }

    public String PGetSecond() {
        return PGetPref("SECOND");
    }

    public String PGetDTOK() {
        return PGetPref("DTOK");
    }

    public String PGetMsgStart() {
        return getString(R.string.msg_start);
    }

    public String PGetMsgNetData() {
        return getString(R.string.msg_netdata);
    }
}

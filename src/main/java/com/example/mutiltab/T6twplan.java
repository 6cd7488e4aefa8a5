/*
 * Shows a list of '$'-separated records fetched for the parameters in the launching Intent, drawn
 * by T6twpAdapter. onCreate splits the "TWPRA" extra on '$' and passes its first four pieces to
 * WebGetList. WebGetList combines them with session values from MyApp into a GET request and
 * extracts the reply text between its outer brackets. That text is split on ',' into one row per
 * record, and failures show a message in Mymsg instead.
 */
package com.example.mutiltab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class T6twplan extends AppCompatActivity {

    private TextView t6title;
    private String[] list;
    private ListView cuslv;
    /**
     * Built in onCreate over list; it reads pieces 1 to 7 of each row.
     */
    private T6twpAdapter sAdapter;
    protected static final String TAG = "T6twplan";
    private MyApp tmpApp;
    private ImageButton t6_back;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_t6twplan);
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.col_btitle));

        tmpApp= (MyApp) getApplication();
        try{

        Bundle bundle = getIntent().getExtras();
        String TWPRA = bundle.getString("TWPRA");
        Log.i(TAG, "onCreate: " + TWPRA );
        // At least four pieces are required; fewer make the call below throw, which lands in the
        // catch.
        String[] wpram = TWPRA.split("\\$");

        String outstr = WebGetList(wpram[0],wpram[1],wpram[2],wpram[3]);
        // The blank row splits into eight space pieces, covering the adapter's indices 1 to 7.
        // Space pieces survive split, whereas trailing empty ones would be dropped.
        if (outstr.equals("")){
            outstr = " $ $ $ $ $ $ $ ";
        }
        list = outstr.split(",");
        cuslv = findViewById(R.id.t6_plan);
        sAdapter = new T6twpAdapter(T6twplan.this, list);
        cuslv.setAdapter(sAdapter);
        cuslv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }catch (Exception ex){
        String msg=tmpApp.PGetMsgStart();
        Intent intent = new Intent();
        intent.putExtra("MMSG",  msg);
        intent.setClass(T6twplan.this, Mymsg.class);
        startActivityForResult(intent, 400);
        return;
    }

        this.t6_back = findViewById(R.id.t6_twplan_back);
        this.t6_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private String WebGetList(String pa1, String pa2,String pa3,String pa4){
        String DCODE = tmpApp.PGetDCODE();
        String UID = tmpApp.PGetPcode();
        String IP = tmpApp.PGetUrl();
        String UCHK = tmpApp.PGetSecond();
        String UTOK = tmpApp.PGetDTOK();
        String UID1="";
        // IDs longer than nine characters are sent from index 8 on, so "0123456789" becomes "89";
        // shorter ones go whole.
        if(UID.length()>9) {
            UID1 = UID.substring(8);
        }else{
            UID1 = UID;
        }
        // Adds a value from 0 to 9999 so repeated requests use differing URLs.
        String RndID = Integer.toString(new Random().nextInt(10000));
        String Path = "http://"+IP+"/mp/T6twplan.aspx?DCODE="+DCODE+"&UID="+UID1+"&UCHK="+UCHK+"&UTOK="+UTOK+"&UDAT="+pa1+"&UDEP="+pa2+"&UPLAY="+pa3+"&UPSEL="+pa4+"&RndID="+RndID ;
        // UCHK and UTOK are left out of the log
        Log.i(TAG, "WebGetList: http://"+IP+"/mp/T6twplan.aspx?DCODE="+DCODE+"&UID="+UID1+"&UDAT="+pa1+"&UDEP="+pa2+"&UPLAY="+pa3+"&UPSEL="+pa4);
        String getJson="";
        try {

            URL url = new URL(Path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Timeouts are 50000 ms, 50 seconds, for both connecting and reading.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            conn.setRequestMethod("GET");
            conn.connect();
            int response = conn.getResponseCode();
            if(response  == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader ins = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder builder = new StringBuilder();
                String line = null;

                // Lines are appended without their breaks, giving a single string.
                while ((line = ins.readLine()) != null) {
                    builder.append(line);
                }
                ins.close();
                getJson=builder.toString();
                Log.i(TAG, "WebGetList: "+getJson );
                // For "{[x,y]}", spos is 5, gJson is "[x,y]" and the result is "x,y". Without "]}"
                // after index 0, the result is "".
                int spos = getJson.indexOf("]}",0);
                if(spos>0){
                    String gJson=getJson.substring(1,spos+1);
                    getJson=gJson.substring(1,gJson.length()-1);
                }
                else{
                    getJson="";
                }
            }
            else{
                conn.disconnect();
                throw new IOException("HTTP " + response);
            }
        } catch (Exception ex) {
            // Reached on network errors and on the IOException for non-200 replies. Mymsg shows
            // the network-data message and "" goes back to onCreate, which shows the blank row.
            String msg=tmpApp.PGetMsgNetData();
            Intent intent = new Intent();
            intent.putExtra("MMSG",  msg);
            intent.setClass(T6twplan.this, Mymsg.class);
            startActivityForResult(intent, 400);
            return "";
        }
        return getJson;
    }
}

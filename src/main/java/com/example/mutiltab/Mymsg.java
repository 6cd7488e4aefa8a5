/*
 * Shows the message passed in the MMSG extra and closes when OK is tapped; the report screens open
 * it with their start or network-data message.
 */
package com.example.mutiltab;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Mymsg extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymsg);
        TextView msgText = findViewById(R.id.mymsg_text);
        msgText.setText(getIntent().getStringExtra("MMSG"));
        Button msgOk = findViewById(R.id.mymsg_ok);
        msgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the screen that opened it, with no result.
                finish();
            }
        });
    }
}

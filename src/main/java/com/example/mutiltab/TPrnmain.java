/*
 * Screen that lets the user switch Bluetooth on or off and search for devices through a
 * BluetoothService. The service receives the two device list views, both buttons, and the USEL and
 * RENXH values from the launching Intent. onCreate sets the buttons once from whether Bluetooth is
 * open, then wires the switch button to open or close it and the search button to searchDevices.
 * onDestroy calls uninitBroadcast on the same service.
 */
package com.example.mutiltab;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class TPrnmain extends AppCompatActivity {
    private Context context = null;
    private Button tp_switch;
    private Button tp_search;
    private ListView unbondDevices;//未配对的设备
    private ListView bondDevices;//已配对的设备
    private BluetoothService bluetoothService;//蓝牙工具类
    /**
     * Both default to "" but are overwritten in onCreate from the Intent extras, then passed to
     * BluetoothService unchanged.
     */
    private String renxh="";
    private String usel="";
    private ImageButton tp_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        // The activity itself; both the service and the search error Toast use it.
        context = this;
        setContentView(R.layout.activity_tprnmain);
        // 获取参数
        Bundle bundle = getIntent().getExtras();
        // The launching Intent must carry extras; without them bundle is null and this line
        // throws.
        usel=bundle.getString("USEL");
        renxh=bundle.getString("RENXH");

        //初始化控件
        unbondDevices = this.findViewById(R.id.unbondDevices);
        // The views are looked up before the service is built, since its constructor receives
        // them.
        bondDevices = this.findViewById(R.id.bondDevices);
        tp_switch = this.findViewById(R.id.openBluetooth_tb);
        tp_search = this.findViewById(R.id.searchDevices);

        //初始化蓝牙服务
        bluetoothService = new BluetoothService(context, bondDevices, unbondDevices, tp_switch, tp_search,renxh,usel);
        //如果蓝牙是打开的
        if (bluetoothService.isOpen()) {
            //按钮文字设置为 关闭蓝牙
            tp_switch.setText("关闭蓝牙");
        }
        //如果蓝牙不可用
        if (!bluetoothService.isOpen()) {
            //按钮设为不可用
            tp_search.setEnabled(false);
        }
        // 蓝牙打开和关闭按钮的点击事件
        tp_switch.setOnClickListener(new View.OnClickListener() {
            // isOpen is checked on every click, so the button acts on the current Bluetooth state
            // rather than the state seen at creation.
            @Override
            public void onClick(View v) {
                //如果蓝牙未打开
                if (!bluetoothService.isOpen()) {
                    //打开蓝牙
                    bluetoothService.openBluetooth(TPrnmain.this);
                } else {
                    //关闭蓝牙
                    bluetoothService.closeBluetooth();
                }
            }
        });
        // 搜索蓝牙 按钮的点击事件
        tp_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exception from searchDevices is printed and shown in a short Toast; the
                // screen stays open.
                try {
                    //调用搜索方法
                    bluetoothService.searchDevices();
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    Toast.makeText(context, "搜索错误！" + e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        this.tp_back = findViewById(R.id.tp_main_back);
        this.tp_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    // 销毁
    @Override
    protected void onDestroy() {
        // Calls uninitBroadcast on the service created in onCreate.
        super.onDestroy();
        //清除注册的广播及资源释放
        bluetoothService.uninitBroadcast();

    }
}

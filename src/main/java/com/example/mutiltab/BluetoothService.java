/*
 * Keeps two device lists, paired and unpaired, and mirrors each into its ListView, so a row's
 * position is also its index in the list. The constructor loads the adapter's bonded devices and
 * registers one receiver for found devices, bond-state changes and adapter on/off. That receiver
 * moves a newly bonded device from the unpaired list to the paired one, and clears both lists when
 * the adapter turns off. Tapping an unpaired row starts bonding; tapping a paired row prints renxh
 * with usel through PrintdataService. The owner calls uninitBroadcast to drop the receiver.
 */
package com.example.mutiltab;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class BluetoothService {
    private Context context = null;
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private List<BluetoothDevice> bondDevicesList = new ArrayList<BluetoothDevice>();//已配对的设备
    private List<BluetoothDevice> unbondDevicesList = new ArrayList<BluetoothDevice>();//未配对的设备
    private ListView bondDevices;
    private ListView unbondDevices;
    private Button switchBluetooth;
    private Button searchDevices;
    private String renxh;
    private String usel;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The device extra is read only in the two device actions; the adapter branch reads
            // EXTRA_STATE instead.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                //找到的未配对设备
                if (device.getBondState() != BluetoothDevice.BOND_BONDED && !unbondDevicesList.contains(device)) {
                    unbondDevicesList.add(device);
                    showDevices(unbondDevices, unbondDevicesList);
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                //配对成功，移到已配对列表
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    // Removing before adding moves the device rather than copying it; the contains
                    // check stops a duplicate if the paired list already held it.
                    unbondDevicesList.remove(device);
                    if (!bondDevicesList.contains(device)) {
                        bondDevicesList.add(device);
                    }
                    showDevices(unbondDevices, unbondDevicesList);
                    showDevices(bondDevices, bondDevicesList);
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing state falls back to ERROR, which matches neither branch, so nothing
                // changes.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    switchBluetooth.setText("关闭蓝牙");
                    searchDevices.setEnabled(true);
                    addBondDevices();
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    switchBluetooth.setText("打开蓝牙");
                    searchDevices.setEnabled(false);
                    // Both lists are emptied and redrawn together, so no row is left pointing at a
                    // stale index.
                    bondDevicesList.clear();
                    unbondDevicesList.clear();
                    showDevices(bondDevices, bondDevicesList);
                    showDevices(unbondDevices, unbondDevicesList);
                }
            }
        }
    };

    public BluetoothService(Context context, ListView bondDevices, ListView unbondDevices, Button switchBluetooth,
                            Button searchDevices, String renxh, String usel) {
        this.context = context;
        this.bondDevices = bondDevices;
        this.unbondDevices = unbondDevices;
        this.switchBluetooth = switchBluetooth;
        this.searchDevices = searchDevices;
        this.renxh = renxh;
        this.usel = usel;
        // Runs after the fields are set, because showDevices needs context and the bondDevices
        // view.
        addBondDevices();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(receiver, filter);
        // 点击未配对的设备：配对
        unbondDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This only asks to bond; the row moves when ACTION_BOND_STATE_CHANGED reports
                // BOND_BONDED.
                unbondDevicesList.get(position).createBond();
            }
        });
        // 点击已配对的设备：打印
        bondDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String address = bondDevicesList.get(position).getAddress();
                // Each tap builds a new PrintdataService for the tapped device's address.
                new PrintdataService(BluetoothService.this.context, address, BluetoothService.this.renxh,
                        BluetoothService.this.usel).PrintAction();
            }
        });
    }

    private void addBondDevices() {
        // Clearing first makes this a reload rather than an append, so it can run again on each
        // STATE_ON.
        bondDevicesList.clear();
        bondDevicesList.addAll(bluetoothAdapter.getBondedDevices());
        showDevices(bondDevices, bondDevicesList);
    }

    private void showDevices(ListView listView, List<BluetoothDevice> devices) {
        List<String> items = new ArrayList<String>();
        for (BluetoothDevice device : devices) {
            // Each row is name, newline, address; a null name is printed as the text null by
            // string concatenation.
            items.add(device.getName() + "\n" + device.getAddress());
        }
        // A new adapter is built from these strings on every call, so later list changes show only
        // after showDevices runs again.
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
    }

    public boolean isOpen() {
        return bluetoothAdapter.isEnabled();
    }

    public void openBluetooth(Activity activity) {
        // Request code 1; the result is not read here, and the UI follows the STATE_ON broadcast
        // instead.
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
    }

    public void closeBluetooth() {
        // The button text and lists change only when the STATE_OFF broadcast arrives.
        bluetoothAdapter.disable();
    }

    public void searchDevices() {
        // The unpaired list is emptied before each search, so results from earlier searches do not
        // linger.
        unbondDevicesList.clear();
        showDevices(unbondDevices, unbondDevicesList);
        if (bluetoothAdapter.isDiscovering()) {
            // A running discovery is cancelled first, so startDiscovery begins a fresh one.
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
    }

    public void uninitBroadcast() {
        // Call once per constructed service; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        context.unregisterReceiver(receiver);
    }
}

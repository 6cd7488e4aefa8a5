/*
 * Runs the printing screen TPrnmain under Robolectric with one paired printer, taps its row, and
 * reads back as GBK text every byte the print wrote to the printer's RFCOMM socket. The USEL extra
 * picks the receipt kind and RENXH carries its fields. For a sale, RENXH is an order split by $,
 * then, after a semicolon, goods split by commas. For payments and stored-value receipts, the
 * fields are split by semicolons. Other tests check that one PrintdataService can disconnect and
 * print again, and walk the switch, search and pairing flow of BluetoothService.
 */
package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Set;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class PrinterTest {
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");

    private TPrnmain start(String usel, String renxh) {
        // Makes the printer the only bonded device, so it is row 0 of the paired list.
        shadowOf(adapter).setBondedDevices(Set.of(printer));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TPrnmain.class)
                .putExtra("USEL", usel).putExtra("RENXH", renxh);
        // setup runs create, start and resume, so the BluetoothService and its listeners exist
        // before the click.
        return Robolectric.buildActivity(TPrnmain.class, intent).setup().get();
    }

    /** Picks the paired printer and returns what the app wrote to its socket, read as GBK. */
    private String print(String usel, String renxh) throws Exception {
        ListView bondDevices = start(usel, renxh).findViewById(R.id.bondDevices);
        // Position 0 is the printer; the listener never reads the clicked view, so null is enough.
        return capture(() -> bondDevices.performItemClick(null, 0, 0));
    }

    private String capture(Runnable printing) throws Exception {
        // Gets the printer's socket before printing, so its output sink can be read while the
        // print writes to it.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Drains the sink on its own thread while printing runs on this one.
        Thread reader = new Thread(() -> {
            try {
                sink.transferTo(written);
            } catch (Exception ignored) {
                // the pipe ends when the test closes it
            }
        });
        reader.start();
        printing.run();
        // Closing the stream ends the sink, which lets transferTo return.
        socket.getOutputStream().close();
        // Waits up to ten seconds for the reader to finish.
        reader.join(10000);
        return written.toString("GBK");
    }

    @Test
    public void aSalePrintsTheOrderTheGoodsAndTheirSum() throws Exception {
        // Started here only to check that printing stops discovery.
        adapter.startDiscovery();
        String order = "X001$2026-12-01$张三$C100$李四$储值$20.5$0$0$30$50";
        String text = print("0", order + ";G1$咖啡$1.00$12.00$12.00$0$0,G2$茶$1$8.5$8.5$1.00$0");
        assertTrue(text, text.contains("购买单\n"));
        assertTrue(text, text.contains("订单单号：X001\n购买日期：2026-12-01\n会员姓名：张三\n"));
        // The balance is payment plus remaining, 30 + 50 = 80.0, followed by the payment 30 and
        // the remaining 50 as given.
        assertTrue(text, text.contains("储值余额：80.0\n储值支付：30\n剩余储值：50\n"));
        // A good prints name_code, then quantity*price, the amount, and two further fields joined
        // by +; 1.00 and 12.00 show as 1 and 12.
        assertTrue(text, text.contains("咖啡_G1\n1*12         12      0+0\n"));
        assertTrue(text, text.contains("茶_G2\n1*8.5        8.5     1+0\n"));
        // The two goods' amounts, 12 + 8.5, give 20.5.
        assertTrue(text, text.contains("合计：         20.5\n"));
        assertFalse(adapter.isDiscovering());
    }

    @Test
    public void aSaleWithNoGoodsPrintsTheOrderAndTheStoredValuePaymentAsTotal() throws Exception {
        String text = print("0", "X002$2026-12-01$张三$C100$李四$储值$30$0$0$30$50");
        assertTrue(text, text.contains("订单单号：X002\n"));
        // With no goods, the total falls back to the stored-value payment, 30, printed as 30.0.
        assertTrue(text, text.contains("合计：         30.0\n"));
    }

    @Test
    public void decimalAmountsAddUpExactly() throws Exception {
        String order = "X003$2026-12-01$张三$C100$李四$储值$30.3$0$0$10.1$20.2";
        String text = print("0", order + ";G1$咖啡$1$10.1$10.1$0$0,G2$茶$1$20.2$20.2$0$0");
        assertTrue(text, text.contains("储值余额：30.3\n"));
        // As doubles, 10.1 + 20.2 is 30.299999999999997, so the printout must show 30.3 for both
        // the balance and the total.
        assertTrue(text, text.contains("合计：         30.3\n"));
    }

    @Test
    public void theSameServiceDisconnectsBeforeAnyPrintAndPrintsAgainAfterADisconnect() throws Exception {
        // as when the app starts: no print has set the shared socket yet
        ReflectionHelpers.setStaticField(PrintdataService.class, "bluetoothSocket", null);
        ReflectionHelpers.setStaticField(PrintdataService.class, "outputStream", null);
        PrintdataService service = new PrintdataService(RuntimeEnvironment.getApplication(),
                printer.getAddress(), "P02;x;客户甲;2026-12-01;100;王五;预付;现金;订金", "1");
        // Disconnecting with nothing connected must not throw, and must leave printing possible.
        service.disconnect();
        assertTrue(capture(service::PrintAction).contains("收款序号：P02\n"));
        service.disconnect();
        // Lets the device give a new socket, so the reconnect and the second capture both use that
        // one.
        ShadowBluetoothDevice.reset(); // a device hands out a new socket for each connection
        assertTrue(capture(service::PrintAction).contains("收款序号：P02\n"));
    }

    @Test
    public void aPaymentPrintsItsFields() throws Exception {
        // USEL 1 is a payment; the second field is not in the checked output.
        String text = print("1", "P01;x;客户甲;2026-12-01;100;王五;预付;现金;订金");
        assertTrue(text, text.contains("收款单\n"));
        assertTrue(text, text.contains("收款序号：P01\n交款客户：客户甲\n收款日期：2026-12-01\n收款金额：100\n"));
        assertTrue(text, text.contains("说明：订金\n"));
    }

    @Test
    public void aStoredValueReceiptPrintsItsFields() throws Exception {
        // USEL 2 is a stored-value receipt.
        String text = print("2", "S01;x;客户乙;2026-12-02;赵六;5;200;220;充值");
        assertTrue(text, text.contains("储值单\n"));
        assertTrue(text, text.contains("储值序号：S01\n客户：客户乙\n储值日期：2026-12-02\n操作人：赵六\n"));
        assertTrue(text, text.contains("有效金额：220\n说明：充值\n"));
    }

    @Test
    public void aGoodWithTooFewFieldsStopsTheReceipt() throws Exception {
        // The good has only three of the seven fields the other goods carry.
        String text = print("0", "X001$2026-12-01$张三$C100$李四$储值$12$0$0$0$0;G1$咖啡$1");
        // The failure shows as a toast that begins with the print-error text, and printing stops
        // before the total.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("打印错误！"));
        assertFalse(text, text.contains("合计"));
    }

    @Test
    public void switchingOnSearchingAndPairing() {
        adapter.disable();
        TPrnmain screen = start("0", "");
        Button tpSwitch = screen.findViewById(R.id.openBluetooth_tb);
        Button tpSearch = screen.findViewById(R.id.searchDevices);
        ListView bondDevices = screen.findViewById(R.id.bondDevices);
        ListView unbondDevices = screen.findViewById(R.id.unbondDevices);
        // With Bluetooth off at start, the search button stays disabled.
        assertFalse(tpSearch.isEnabled());
        tpSwitch.performClick();
        // The switch asks the system to enable Bluetooth rather than enabling it directly.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE,
                shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

        // The adapter is enabled here and STATE_ON is broadcast by hand, as the system would do.
        adapter.enable();
        broadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        assertEquals("关闭蓝牙", tpSwitch.getText().toString());
        assertTrue(tpSearch.isEnabled());
        assertEquals(1, bondDevices.getCount());

        tpSearch.performClick();
        assertTrue(adapter.isDiscovering());
        BluetoothDevice found = adapter.getRemoteDevice("00:11:22:33:44:66");
        broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        // The same device found twice still gives one row.
        broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        assertEquals(1, unbondDevices.getCount());
        // Makes createBond succeed at once.
        shadowOf(found).setCreatedBond(true);
        unbondDevices.performItemClick(null, 0, 0);
        assertEquals(BluetoothDevice.BOND_BONDED, found.getBondState());
        broadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        assertEquals(0, unbondDevices.getCount());
        // The bonded device has moved: none are left unpaired, and two are paired.
        assertEquals(2, bondDevices.getCount());

        // Bluetooth is on now, so the switch turns it off.
        tpSwitch.performClick();
        assertFalse(adapter.isEnabled());
        broadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        assertEquals("打开蓝牙", tpSwitch.getText().toString());
        assertEquals(0, bondDevices.getCount());
    }

    /** Sends a broadcast as Android would, and lets the receiver run. */
    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling the main looper delivers the broadcast before the next assertion runs.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

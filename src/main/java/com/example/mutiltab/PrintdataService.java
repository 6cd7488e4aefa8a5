/*
 * Prints sales, payment and stored-value receipts on a Bluetooth printer found by its address. The
 * constructor resolves the device and stores the raw receipt text and a selector. PrintAction then
 * connects, parses that text and streams formatted lines through send, while small helpers write
 * fixed control byte groups before and after the text. The socket and stream are static, so all
 * instances share the last connection opened, but the connected flag belongs to each instance.
 * Each writing helper and send does nothing unless connect has succeeded on this instance.
 */
package com.example.mutiltab;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.UUID;

public class PrintdataService {
    protected static final String TAG = "Printdata";
    private Context context = null;
    private String deviceAddress = null;
    private String deviceName = null;
    private Boolean flag = false;
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothDevice device = null;
    private String[] bdis;
    private String[] cdis;
    /**
     * Static, so a connect on any instance replaces the socket and stream that every instance
     * writes to.
     */
    private static BluetoothSocket bluetoothSocket;
    private static OutputStream outputStream;
    private boolean isConnection = false;
    private String prenxh,pusel;
    /**
     * Fixed service UUID passed to createRfcommSocketToServiceRecord in connect.
     */
    private static final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * getRemoteDevice throws IllegalArgumentException for a malformed address, so a bad address
     * fails here rather than in connect. prenxh is the delimited receipt text, and pusel chooses
     * which receipt PrintAction prints.
     */
    public PrintdataService(Context context, String deviceAddress, String prenxh, String pusel) {
        this.context = context;
        this.deviceAddress = deviceAddress;
        this.device = this.bluetoothAdapter.getRemoteDevice(deviceAddress);
        this.prenxh = prenxh;
        this.pusel=pusel;
    }

    public String getDeviceName() {
        return  this.device.getName();
    }

    /**
     * Returns true at once if this instance is already connected. Otherwise it opens a socket,
     * blocks in connect until the link is up or fails, and keeps the socket's output stream. Any
     * exception makes it return false after disconnect resets the state.
     */
    public boolean connect() {
        boolean bool = true;
        if (!isConnection) {
            try {
                bluetoothSocket = this.device.createRfcommSocketToServiceRecord(uuid);
                bluetoothSocket.connect();
                outputStream = bluetoothSocket.getOutputStream();
                isConnection = true;

                // Discovery is cancelled only after a successful connect, and the flag is already
                // set by then, so the cancel never changes the result.
                if (bluetoothAdapter.isDiscovering()) {
                    System.out.println("关闭适配器！");
                    bluetoothAdapter.cancelDiscovery();
                }
            } catch (Exception e) {
                bool = false;
                disconnect();
            }
        }
        return bool;
    }

    /**
     * Clears the flag first, so send and the helpers stop writing even if closing fails. A failure
     * while closing the socket skips the stream close and is only printed.
     */
    public void disconnect() {
        System.out.println("断开蓝牙设备连接");
        isConnection = false;
        try {
            bluetoothSocket.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the text as GBK so the Chinese labels reach the printer as GBK bytes. When not
     * connected, the text is dropped without error. getBytes throws UnsupportedEncodingException,
     * which is an IOException, if the charset is missing.
     */
    public void send(String str) throws IOException {
        byte[] bytes;
        if (isConnection) {
            bytes = str.getBytes("gbk");
            outputStream.write(bytes, 0, bytes.length);
            outputStream.flush();
            System.out.println(str);
        }
    }

    /**
     * Connects, then builds one of three receipts from prenxh according to pusel: "0", "1" or "2".
     * Any other value prints nothing. Parse and index errors inside a branch are caught and shown
     * as a short Toast, so a malformed record leaves a partly printed receipt. The connection
     * stays open after printing.
     */
    public void PrintAction() {
        deviceName = getDeviceName();
        this.flag = connect();//连接蓝牙设备
        if (this.flag == true) {
            if(pusel.equals("0")) {
                //销售打印内容
                String[] split = this.prenxh.split(";");
                String xsdh;// 订单信息
                String goods;// 商品信息
                if (split.length > 0) {
                    xsdh = split[0].toString();
                    goods = split.length > 1 ? split[1].toString() : "";
                } else {
                    xsdh = "";
                    goods = "";
                }
                try {
                    initPrint();
                    PosCenter();
                    posTextBig();
                    send("购买单\n");
                    posTextZero();
                    PosLeft();
                    send("-------------------------------\n");
                    //订单信息
                    double sumzj=0;
                    double hjamt;// 合计金额
                    // The order part needs at least eleven "$" fields, indices 0 to 10. A trailing
                    // empty field is dropped by split and raises an index error, which the catch
                    // below handles.
                    int len = xsdh.length();
                    if (len > 0) {
                        split = xsdh.split("\\$");
                        send("订单单号："+split[0]+"\n");
                        send("购买日期："+split[1]+"\n");
                        send("会员姓名："+split[2]+"\n");
                        send("会员卡号："+split[3]+"\n");
                        send("销售人员："+split[4]+"\n");
                        send("支付方式："+split[5]+"\n");
                        send("消费总额："+split[6]+"\n");
                        send("现金支付："+split[7]+"\n");
                        send("优惠券："+split[8]+"\n");
                        // Field 9 is the stored-value amount paid and field 10 is what remains, so
                        // the balance before paying is their sum. The sum is done in BigDecimal so
                        // that 0.1 plus 0.2 prints as 0.3 rather than 0.30000000000000004.
                        double balance = Double.parseDouble(split[10].toString());
                        hjamt = Double.parseDouble(split[9].toString());
                        send("储值余额："+ String.valueOf(BigDecimal.valueOf(balance).add(BigDecimal.valueOf(hjamt)).doubleValue()) +"\n");
                        send("储值支付："+ split[9].toString() +"\n");
                        send("剩余储值："+ split[10].toString() +"\n");
                    } else {
                        // Without order data the total starts at zero; the goods below may still
                        // replace it.
                        hjamt = 0;
                    }

                    send("-------------------------------\n");
                    posTextBold();
                    send("产品\n");
                    send("数量*单价    金额    赠送+领取\n");
                    posTextCom();
                    send("-------------------------------\n");
                    //销售商品信息
                    len = goods.length();
                    // Each goods item is "$"-separated: code, name, quantity, unit price, amount,
                    // gift count and collected count. An item with fewer than seven fields throws,
                    // and the catch below handles it.
                    if (len > 0) {//有销售单记录
                        String[] strgoods = goods.split(",");
                        for (int i = 0; i < strgoods.length; i++) {
                            String item = strgoods[i];
                            // 第3至第7段依次为数量、单价、金额、赠送、领取
                            split = item.split("\\$");
                            if (split.length > 0) {
                                String itecode = split[0].toString();
                                String itename = split[1].toString();
                                String num = split[2].toString();
                                String prc = split[3].toString();
                                String settle = split[4].toString();
                                String prenum = split[5].toString();
                                String prepri = split[6].toString();
                                // replace removes every ".00" in the string, so "2.00" prints as
                                // "2" while "12.50" is left unchanged.
                                num = num.replace(".00", "");
                                prc = prc.replace(".00","");
                                settle = settle.replace(".00", "");
                                prenum = prenum.replace(".00", "");
                                prepri = prepri.replace(".00", "");
                                // Keeps a running total of the item amounts, accumulated in
                                // BigDecimal so rounding errors from double addition do not build
                                // up across many items.
                                sumzj=BigDecimal.valueOf(sumzj).add(BigDecimal.valueOf(Double.parseDouble(settle))).doubleValue();
                                send(itename + "_" + itecode+"\n");
                                // Pads the "qty*price" text with spaces to 13 characters so the
                                // amount column lines up. For example, "2*15" has 4 characters and
                                // gets 9 spaces. Text longer than 13 characters makes substring
                                // throw, which aborts the receipt.
                                String tnum=num + "*" + prc + getspan13(0,(num + "*" + prc).length());
                                // Pads the amount to width 8 in the same way, so "30" gets 6
                                // spaces before the gift+collected pair, giving "2*15         30
                                // 0+0".
                                tnum=tnum + settle + getspan8(0,settle.length());
                                tnum=tnum + prenum + "+" + prepri;
                                send(tnum+"\n\n");
                            }
                        }
                        // When goods exist, the printed total is the item sum, which replaces the
                        // stored-value payment taken from field 9.
                        hjamt = sumzj;
                    }
                    send("-------------------------------\n");
                    String hj =  String.valueOf(hjamt);
                    // getspan15(3, 0) drops 6 of the 15 characters and so returns 9 spaces before
                    // the total.
                    hj = "合计："+ getspan15(3,0)+ hj;
                    send(hj+"\n");
                    send("-------------------------------\n");
                    send("请保存好单据，欢迎您再次光临\n\n\n");
                    endPrint();
                } catch (Exception ex) {
                    Toast.makeText(context, "打印错误！" + ex.toString(), Toast.LENGTH_SHORT).show();
                }
            }else if(pusel.equals("1")) {//收款打印内容
                // Payment record fields are separated by ";" with no inner split. Index 1 is not
                // printed, and at least nine fields are needed. An empty prenxh skips every field
                // line but still prints the separators and closing text.
                String[] split = this.prenxh.split(";");
                try {
                    initPrint();
                    PosCenter();
                    posTextBig();
                    send("收款单\n");
                    posTextZero();
                    PosLeft();
                    send("-------------------------------\n");
                    //收款信息
                    if (prenxh.length() > 0) {
                        send("收款序号："+split[0]+"\n");
                        send("交款客户："+split[2]+"\n");
                        send("收款日期："+split[3]+"\n");
                        send("收款金额："+split[4]+"\n");
                        send("收款人："+split[5]+"\n");
                        send("收款分类："+split[6]+"\n");
                        send("支付方式："+split[7]+"\n");
                        send("说明："+split[8]+"\n");
                    }
                    send("-------------------------------\n");
                    send("请保存好单据，欢迎您再次光临\n\n\n");
                    endPrint();
                } catch (Exception ex) {
                    Toast.makeText(context, "打印错误！" + ex.toString(), Toast.LENGTH_SHORT).show();
                }
            }else if(pusel.equals("2")) {//储值打印内容
                // The stored-value record uses the same layout as the payment branch: nine ";"
                // fields, with index 1 not printed.
                String[] split = this.prenxh.split(";");
                try {
                    initPrint();
                    PosCenter();
                    posTextBig();
                    send("储值单\n");
                    posTextZero();
                    PosLeft();
                    send("-------------------------------\n");
                    //储值信息
                    if (prenxh.length() > 0) {
                        send("储值序号："+split[0]+"\n");
                        send("客户："+split[2]+"\n");
                        send("储值日期："+split[3]+"\n");
                        send("操作人："+split[4]+"\n");
                        send("核减积分："+split[5]+"\n");
                        send("实际金额："+split[6]+"\n");
                        send("有效金额："+split[7]+"\n");
                        send("说明："+split[8]+"\n");
                    }
                    send("-------------------------------\n");
                    send("请保存好单据，欢迎您再次光临\n\n\n");
                    endPrint();
                } catch (Exception ex) {
                    Toast.makeText(context, "打印错误！" + ex.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Returns 13 minus (ss*2 + siz) spaces, made by cutting a run of '0' characters and turning
     * them into spaces. A width that is negative or over 13 throws
     * StringIndexOutOfBoundsException.
     */
    private String getspan13(int ss,int siz) {
        String a = "0000000000000";
        int tpsiz=ss*2+siz;
        a = a.substring(tpsiz);
        a=a.replace("0"," ");
        return a;
    }

    /**
     * Same as getspan13, but with a width of 8.
     */
    private String getspan8(int ss,int siz) {
        String a = "00000000";
        int tpsiz=ss*2+siz;
        a = a.substring(tpsiz);
        a=a.replace("0"," ");
        return a;
    }

    /**
     * Same as getspan13, but with a width of 15.
     */
    private String getspan15(int ss,int siz) {
        String a = "000000000000000";
        int tpsiz=ss*2+siz;
        a = a.substring(tpsiz);
        a=a.replace("0"," ");
        return a;
    }

    /**
     * Writes four control groups, flushing each one. The second group matches PosCenter's bytes
     * and the last matches posTextZero's, so afterwards the printer is in the state those two
     * helpers set.
     */
    private void initPrint() throws IOException {

        if (isConnection) {
            outputStream.write(0x1B);
            outputStream.write(0x40);
            outputStream.flush();

            outputStream.write(0x1B);
            outputStream.write(0x61);
            outputStream.write(0x31);
            outputStream.flush();

            outputStream.write(0x1B);
            outputStream.write(0x21);
            outputStream.write(0x30);
            outputStream.flush();

            outputStream.write(0x1D);
            outputStream.write(0x21);
            outputStream.write(0x00);
            outputStream.flush();
        }
    }

    private void PosLeft() throws IOException {
        if (isConnection) {
            outputStream.write(0x1B);
            outputStream.write(0x61);
            outputStream.write(0x30);
            outputStream.flush();
        }

    }

    private void PosCenter() throws IOException {

        if (isConnection) {
            outputStream.write(0x1B);
            outputStream.write(0x61);
            outputStream.write(0x31);
            outputStream.flush();
        }
    }

    /**
     * Sends a line feed, the posTextZero bytes and the first initPrint group, then two more line
     * feeds, with a single flush at the end.
     */
    private void endPrint() throws IOException {

        if (isConnection) {
            outputStream.write(0x0A);
            outputStream.write(0x1D);
            outputStream.write(0x21);
            outputStream.write(0x00);
            outputStream.write(0x1B);
            outputStream.write(0x40);
            outputStream.write(0x0A);
            outputStream.write(0x0A);

            outputStream.flush();

        }
    }

    /**
     * posTextBig and posTextZero send the same three-byte command with a different last byte. In
     * every receipt branch only the title line is sent between them.
     */
    private void posTextBig() throws IOException {

        if (isConnection) {
            outputStream.write(0x1D);
            outputStream.write(0x21);
            outputStream.write(0x11);
            outputStream.flush();
        }
    }

    private void posTextZero() throws IOException {

        if (isConnection) {
            outputStream.write(0x1D);
            outputStream.write(0x21);
            outputStream.write(0x00);
            outputStream.flush();
        }
    }

    /**
     * posTextBold and posTextCom are a pair whose last bytes are 1 and 0. PrintAction wraps only
     * the product column headings in them.
     */
    private void posTextBold() throws IOException {

        if (isConnection) {
            outputStream.write(0x1B);
            outputStream.write(0x45);
            outputStream.write(0x01);
            outputStream.flush();
        }
    }

    private void posTextCom() throws IOException {

        if (isConnection) {
            outputStream.write(0x1B);
            outputStream.write(0x45);
            outputStream.write(0x00);
            outputStream.flush();
        }
    }


}

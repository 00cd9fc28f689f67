/*
 * Lays out an auth request as a one-byte command, a two-byte data length, the UTF-8 auth data and
 * four IP bytes, with every number written high byte first.
 */
package com.eltera.auth;

import java.nio.charset.Charset;

/**
 * 鉴权请求包: [命令 1 字节][鉴权数据长度 2 字节][鉴权数据 UTF-8][本机 WIFI IP 4 字节], 数值高位在前。
 */
final class AuthPacket {

    /**
     * @param cmd      命令
     * @param authData 鉴权数据
     * @param localIp  本机 WIFI IP (WifiInfo.getIpAddress() 的值)
     */
    static byte[] build(byte cmd, String authData, int localIp) {
        byte[] data = authData.getBytes(Charset.forName("UTF-8"));
        // The size is 7 plus the data length, so 5 data bytes give a 12-byte packet.
        byte[] packet = new byte[1 + 2 + data.length + 4];
        int pos = 0;
        packet[pos++] = cmd;
        // With 300 data bytes the two length bytes are 0x01 and 0x2C.
        packet[pos++] = (byte) (data.length >> 8);
        packet[pos++] = (byte) data.length;
        System.arraycopy(data, 0, packet, pos, data.length);
        pos += data.length;
        // The int is written as given, high byte first, with no byte-order change.
        packet[pos++] = (byte) (localIp >> 24);
        packet[pos++] = (byte) (localIp >> 16);
        packet[pos++] = (byte) (localIp >> 8);
        packet[pos] = (byte) localIp;
        return packet;
    }
}

// Stand-in for the TUTK IOTC SDK's AVIOCTRLDEFs (vendor jar, not on Maven): the IO-control
// request bodies the app sends and the structures it reads back.
package com.tutk.IOTC;

public class AVIOCTRLDEFs {

    public static class SMsgAVIoctrlDeviceInfoReq {
        public static byte[] parseContent() {
            return new byte[4];
        }
    }

    public static class SMsgAVIoctrlGetSupportStreamReq {
        public static byte[] parseContent() {
            return new byte[4];
        }
    }

    public static class SMsgAVIoctrlGetAudioOutFormatReq {
        public static byte[] parseContent() {
            return new byte[8];
        }
    }

    public static class SMsgAVIoctrlTimeZone {
        /** cbSize, nIsSupportTimeZone, nGMTDiff and a 256-byte zone name. */
        public static byte[] parseContent() {
            byte[] result = new byte[268];
            result[0] = (byte) result.length;
            return result;
        }
    }

    public static class SWifiAp {
        /** ssid[32], mode, enctype, signal, status. */
        public static int getTotalSize() {
            return 36;
        }
    }

    public static class STimeDay {
        public short year;
        public byte month;
        public byte day;
        public byte wday;
        public byte hour;
        public byte minute;
        public byte second;

        public STimeDay(byte[] data) {
            year = (short) ((data[0] & 0xff) | (data[1] & 0xff) << 8);
            month = data[2];
            day = data[3];
            wday = data[4];
            hour = data[5];
            minute = data[6];
            second = data[7];
        }
    }
}

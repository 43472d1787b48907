package com.pribenex.thermometer.Utils;

import android.util.SparseArray;

import java.util.Arrays;

/**
 * Reads a BLE advert: a run of length-type-value records, ending at a zero length.
 */
public class ScanRecordUtils {
    /**
     * @return each record's data by its type
     */
    public static SparseArray<byte[]> parseFromBytes(byte[] scanRecord) {
        SparseArray<byte[]> records = new SparseArray<>();
        if (scanRecord == null) {
            return records;
        }
        int i = 0;
        while (i < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            if (length == 0 || i + length >= scanRecord.length) {
                break;
            }
            records.put(scanRecord[i + 1] & 0xFF, Arrays.copyOfRange(scanRecord, i + 2, i + 1 + length));
            i += length + 1;
        }
        return records;
    }
}

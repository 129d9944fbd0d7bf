package com.aldazo.aispeaker.xtzs.ui.bleconnect.wifiinfo;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import java.util.LinkedList;
import java.util.UUID;

/**
 * GATT helpers. Android runs one GATT request at a time, so reads and writes go through a queue
 * that sends the next one when the callback of the previous one arrives.
 */
public class BleUtils {

    /**
     * Null when the device has no such service or characteristic.
     */
    public static BluetoothGattCharacteristic getCharacteristic(BluetoothGatt gatt, UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGattService service = gatt == null ? null : gatt.getService(serviceUuid);
        return service == null ? null : service.getCharacteristic(characteristicUuid);
    }

    /**
     * Reads length bytes from offset as a little-endian number; a null array gives 0.
     */
    public static long bytesToLong(byte[] data, int length, int offset) {
        long value = 0;
        if (data == null) {
            return value;
        }
        for (int i = Math.min(length, data.length - offset) - 1; i >= 0; i--) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    public static GattOperationQueue getOperationQueue() {
        return new GattOperationQueue();
    }

    /**
     * Serial queue of characteristic reads and writes. A write keeps the value it was queued with,
     * so setting the characteristic again later does not change what is sent.
     */
    public static class GattOperationQueue {
        private final LinkedList<Object[]> operations = new LinkedList<>();
        private boolean busy;

        public synchronized void enqueueRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (characteristic != null) {
                operations.add(new Object[]{gatt, characteristic, null});
            }
        }

        public synchronized void enqueueWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (characteristic != null) {
                operations.add(new Object[]{gatt, characteristic, characteristic.getValue()});
            }
        }

        /** Sends the next operation unless one is waiting for its callback. */
        public void start() {
            Object[] op;
            synchronized (this) {
                if (busy || operations.isEmpty()) {
                    return;
                }
                busy = true;
                op = operations.poll();
            }
            BluetoothGatt gatt = (BluetoothGatt) op[0];
            BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) op[1];
            boolean sent;
            if (op[2] == null) {
                sent = gatt.readCharacteristic(characteristic);
            } else {
                characteristic.setValue((byte[]) op[2]);
                sent = gatt.writeCharacteristic(characteristic);
            }
            // A request the stack refused gets no callback, so the queue moves on by itself.
            if (!sent) {
                Log.d("BleUtils", "gatt operation not sent: " + characteristic.getUuid());
                onOperationDone();
            }
        }

        /** Called from the read and write callbacks, whatever their status. */
        public void onOperationDone() {
            synchronized (this) {
                busy = false;
            }
            start();
        }
    }
}

// Stand-in for the path from the phone to the speaker's classic Bluetooth serial-port service (hardware that cannot
// be had): Robolectric hands every RFCOMM socket out as one shared socket that stays closed once the app closes it;
// here a socket opened to a speaker that offers the service (SpeakerDevice.listenBluetooth) is a new one that the
// speaker reads. Sockets to other devices are Robolectric's. Tests that need it name it in @Config(shadows = ...).
package device.speaker;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.util.UUID;

@Implements(BluetoothDevice.class)
public class ShadowSpeakerRfcomm extends ShadowBluetoothDevice {
    @RealObject
    private BluetoothDevice device;

    @Implementation
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        BluetoothSocket socket = SpeakerDevice.openSerialPort(device, uuid);
        return socket != null ? socket : super.createRfcommSocketToServiceRecord(uuid);
    }
}

/*
 * Binder interface for putting a value and listing all keys across processes. Stub is the service
 * side. Its asInterface returns the local object when the binder lives in the same process and
 * otherwise wraps the binder in a Proxy. The Proxy writes each call into a Parcel and reads the
 * reply. Both sides must agree on the descriptor string, the transaction codes and the null marker
 * written before a ValueInfo.
 */
package com.ximalaya.ting.android.xmlymmkv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ximalaya.ting.android.xmlymmkv.aidlbean.ValueInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public interface MmkvValueOperation extends IInterface {
    void putValue(ValueInfo value) throws RemoteException;
    List<String> getAllKeys() throws RemoteException;
    public abstract static class Stub extends Binder implements MmkvValueOperation{
        public Stub(){
            // Registers this object under the descriptor so queryLocalInterface finds it and
            // callers in the same process skip marshalling.
            this.attachInterface(this,"com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation");
        }

        public static MmkvValueOperation asInterface(IBinder iBinder) {
            if(iBinder==null)
                return null;
            IInterface iin=iBinder.queryLocalInterface("com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation");
            if (iin != null && iin instanceof MmkvValueOperation) {
                return (MmkvValueOperation)iin;
            } else {
                return new Proxy(iBinder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Codes 1 and 2 equal TRANSACTION_putValue and TRANSACTION_getAllKeys, since
                // FIRST_CALL_TRANSACTION is 1.
                case 1:
                    data.enforceInterface("com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation");
                    ValueInfo _arg00;
                    // A leading int of 0 means the caller sent null; any other value is followed
                    // by the parcelled ValueInfo.
                    if (0 != data.readInt()) {
                        _arg00 = ValueInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg00 = null;
                    }
                    putValue(_arg00);
                    // Written before any result, so the Proxy's readException finds no error and
                    // goes on reading.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation");
                    List<String> result = getAllKeys();
                    reply.writeNoException();
                    reply.writeStringList(result);
                    return true;
                // Answers the framework's descriptor query with the interface name.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements MmkvValueOperation {
            private IBinder remote;
            Proxy(IBinder binder){
                remote=binder;
            }

            @Override
            public void putValue(ValueInfo value) throws RemoteException {
                AppMethodBeat.i(67974);
                Parcel _data=Parcel.obtain();
                Parcel _reply=Parcel.obtain();
                try{
                    _data.writeInterfaceToken("com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation");
                    if(value!=null) {
                        _data.writeInt(1);
                        value.writeToParcel(_data,0);
                    }else
                        _data.writeInt(0);
                    // Flags 0 makes the call synchronous, so it blocks until the remote onTransact
                    // has replied.
                    remote.transact(Stub.TRANSACTION_putValue,_data,_reply,0);
                    // Rethrows an exception reported by the remote side; the finally block
                    // recycles both parcels either way.
                    _reply.readException();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(67974);
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public List<String> getAllKeys() throws RemoteException {
                AppMethodBeat.i(67977);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<String> result;
                try {
                    data.writeInterfaceToken("com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation");
                    remote.transact(Stub.TRANSACTION_getAllKeys, data, reply, 0);
                    reply.readException();
                    // Reads the list that writeStringList wrote on the service side; a null list
                    // there comes back as null.
                    result = reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                    AppMethodBeat.o(67977);
                }
                return result;
            }
        }

        /**
         * These values must match the literal codes handled in onTransact.
         */
        static final int TRANSACTION_putValue = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getAllKeys = (IBinder.FIRST_CALL_TRANSACTION + 1);
    }

}

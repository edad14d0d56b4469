package app.dalnetro.sdk.core.impl.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The reward module's binder between the app and DalneTroService, written by hand in the form the
 * aidl tool gives: each call's answer is JSON text (or a flag).
 */
public interface IDalneTroService extends IInterface {

    String requestSlotSync(String json) throws RemoteException;

    String getSlotPossibilitySync(int slotId) throws RemoteException;

    String getCreditsSync() throws RemoteException;

    String getEventsSync() throws RemoteException;

    String getGoodsRecoverySync() throws RemoteException;

    String launchEventsSync(boolean clearCache, String ids) throws RemoteException;

    String consumeSync(String consumeRequest) throws RemoteException;

    String launchEventSync(int[] ids) throws RemoteException;

    boolean isSetup() throws RemoteException;

    boolean isReady() throws RemoteException;

    String getCurrencySync() throws RemoteException;

    String queryEventSync(int sequence) throws RemoteException;

    String launchSingleEventSync(int eventId) throws RemoteException;

    String getRedeemRecordSync() throws RemoteException;

    String getGoodsSync(int pointTab) throws RemoteException;

    String getDid() throws RemoteException;

    String onRedeemSync(String baseWrapper) throws RemoteException;

    abstract class Stub extends Binder implements IDalneTroService {

        public static final String DESCRIPTOR = "app.dalnetro.sdk.core.impl.remote.IDalneTroService";

        // transaction codes, in the order of the interface's methods
        static final int REQUEST_SLOT = FIRST_CALL_TRANSACTION, SLOT_POSSIBILITY = REQUEST_SLOT + 1,
                CREDITS = REQUEST_SLOT + 2, EVENTS = REQUEST_SLOT + 3, GOODS_RECOVERY = REQUEST_SLOT + 4,
                LAUNCH_EVENTS = REQUEST_SLOT + 5, CONSUME = REQUEST_SLOT + 6, LAUNCH_EVENT = REQUEST_SLOT + 7,
                IS_SETUP = REQUEST_SLOT + 8, IS_READY = REQUEST_SLOT + 9, CURRENCY = REQUEST_SLOT + 10,
                QUERY_EVENT = REQUEST_SLOT + 11, LAUNCH_SINGLE_EVENT = REQUEST_SLOT + 12,
                REDEEM_RECORD = REQUEST_SLOT + 13, GOODS = REQUEST_SLOT + 14, DID = REQUEST_SLOT + 15,
                REDEEM = REQUEST_SLOT + 16;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service itself within its process, else a proxy that calls it through the binder. */
        public static IDalneTroService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDalneTroService) {
                return (IDalneTroService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < REQUEST_SLOT || code > REDEEM) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Object result;
            switch (code) {
                case REQUEST_SLOT: result = requestSlotSync(data.readString()); break;
                case SLOT_POSSIBILITY: result = getSlotPossibilitySync(data.readInt()); break;
                case CREDITS: result = getCreditsSync(); break;
                case EVENTS: result = getEventsSync(); break;
                case GOODS_RECOVERY: result = getGoodsRecoverySync(); break;
                case LAUNCH_EVENTS: result = launchEventsSync(data.readInt() != 0, data.readString()); break;
                case CONSUME: result = consumeSync(data.readString()); break;
                case LAUNCH_EVENT: result = launchEventSync(data.createIntArray()); break;
                case IS_SETUP: result = isSetup(); break;
                case IS_READY: result = isReady(); break;
                case CURRENCY: result = getCurrencySync(); break;
                case QUERY_EVENT: result = queryEventSync(data.readInt()); break;
                case LAUNCH_SINGLE_EVENT: result = launchSingleEventSync(data.readInt()); break;
                case REDEEM_RECORD: result = getRedeemRecordSync(); break;
                case GOODS: result = getGoodsSync(data.readInt()); break;
                case DID: result = getDid(); break;
                default: result = onRedeemSync(data.readString()); break;
            }
            reply.writeNoException();
            if (result instanceof Boolean) {
                reply.writeInt((Boolean) result ? 1 : 0);
            } else {
                reply.writeString((String) result);
            }
            return true;
        }

        /** Calls the service in another process: arguments and answers go through parcels. */
        static class Proxy implements IDalneTroService {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private String call(int code, Object... args) throws RemoteException {
                return (String) transact(code, false, args);
            }

            private Object transact(int code, boolean booleanAnswer, Object... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (Object arg : args) {
                        if (arg instanceof Integer) data.writeInt((Integer) arg);
                        else if (arg instanceof Boolean) data.writeInt((Boolean) arg ? 1 : 0);
                        else if (arg instanceof int[]) data.writeIntArray((int[]) arg);
                        else data.writeString((String) arg);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return booleanAnswer ? reply.readInt() != 0 : reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String requestSlotSync(String json) throws RemoteException {
                return call(REQUEST_SLOT, json);
            }

            @Override
            public String getSlotPossibilitySync(int slotId) throws RemoteException {
                return call(SLOT_POSSIBILITY, slotId);
            }

            @Override
            public String getCreditsSync() throws RemoteException {
                return call(CREDITS);
            }

            @Override
            public String getEventsSync() throws RemoteException {
                return call(EVENTS);
            }

            @Override
            public String getGoodsRecoverySync() throws RemoteException {
                return call(GOODS_RECOVERY);
            }

            @Override
            public String launchEventsSync(boolean clearCache, String ids) throws RemoteException {
                return call(LAUNCH_EVENTS, clearCache, ids);
            }

            @Override
            public String consumeSync(String consumeRequest) throws RemoteException {
                return call(CONSUME, consumeRequest);
            }

            @Override
            public String launchEventSync(int[] ids) throws RemoteException {
                return call(LAUNCH_EVENT, (Object) ids);
            }

            @Override
            public boolean isSetup() throws RemoteException {
                return (Boolean) transact(IS_SETUP, true);
            }

            @Override
            public boolean isReady() throws RemoteException {
                return (Boolean) transact(IS_READY, true);
            }

            @Override
            public String getCurrencySync() throws RemoteException {
                return call(CURRENCY);
            }

            @Override
            public String queryEventSync(int sequence) throws RemoteException {
                return call(QUERY_EVENT, sequence);
            }

            @Override
            public String launchSingleEventSync(int eventId) throws RemoteException {
                return call(LAUNCH_SINGLE_EVENT, eventId);
            }

            @Override
            public String getRedeemRecordSync() throws RemoteException {
                return call(REDEEM_RECORD);
            }

            @Override
            public String getGoodsSync(int pointTab) throws RemoteException {
                return call(GOODS, pointTab);
            }

            @Override
            public String getDid() throws RemoteException {
                return call(DID);
            }

            @Override
            public String onRedeemSync(String baseWrapper) throws RemoteException {
                return call(REDEEM, baseWrapper);
            }
        }
    }
}

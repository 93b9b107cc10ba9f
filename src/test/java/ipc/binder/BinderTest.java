/*
 * Tests for the RemoteProxy and RemoteBinder pair and for CallbackHandler. A request parcel from
 * createRequestParcel carries the interface token. transact passes it to the binder's
 * dispatchTransaction and hands back the reply. A parcel without the token is refused with
 * SecurityException. The handler test checks that the callback sees each message first and can
 * consume it.
 */
package ipc.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {
    static final String DESCRIPTOR = "test.IEcho";

    /** Echoes the int it gets, doubled. */
    static final class EchoBinder extends RemoteBinder {
        EchoBinder() {
            super(DESCRIPTOR);
        }

        /**
         * The reply is the no-exception header followed by the input doubled plus the transaction
         * code.
         */
        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
            reply.writeNoException();
            reply.writeInt(data.readInt() * 2 + code);
            return true;
        }
    }

    @Test
    public void callThroughTheProxyReachesTheBinderAndItsReplyComesBack() throws Exception {
        RemoteProxy proxy = new RemoteProxy(new EchoBinder(), DESCRIPTOR);
        Parcel data = proxy.createRequestParcel();
        data.writeInt(21);
        // 21 doubled is 42, plus code 1 gives 43, read straight after the header.
        Parcel reply = proxy.transact(data, 1);
        assertEquals(43, reply.readInt());
        reply.recycle();
    }

    @Test
    public void callWithoutTheInterfaceTokenIsRefused() throws Exception {
        RemoteProxy proxy = new RemoteProxy(new EchoBinder(), DESCRIPTOR);
        // A plain obtained parcel has no DESCRIPTOR token, unlike one from createRequestParcel.
        Parcel data = Parcel.obtain();
        data.writeInt(21);
        try {
            proxy.transact(data, 1);
            fail("a call without the token went through");
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void callbackSeesEachMessageFirstAndTrueKeepsItFromHandleMessage() {
        List<String> seen = new ArrayList<>();
        // The callback returns true only for what == 1, which consumes that message before
        // handleMessage.
        CallbackHandler handler = new CallbackHandler(Looper.getMainLooper(), message -> {
            seen.add("callback " + message.what);
            return message.what == 1;
        }) {
            @Override
            public void handleMessage(Message message) {
                seen.add("handler " + message.what);
            }
        };
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(2);
        // Runs both queued messages in the order they were sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("callback 1", "callback 2", "handler 2"), seen);
        assertFalse(seen.contains("handler 1"));
    }
}

/*
 * Implements d4_2 on top of one l2_2 delegate, using three call styles. The four string getters
 * each build a p0_2 holder, hand delegate.b a task object created with the delegate and that
 * holder, and return what M1 gives for a limit. The void methods hand delegate.b a task carrying
 * their arguments and read nothing back. zzb, zza, c and b call the delegate's own methods
 * directly and return their values.
 */
package app.events;

import android.os.Bundle;

import j4.e1_2;
import j4.f1_2;
import j4.k1_2;
import j4.l1_2;
import j4.l2_2;
import j4.n1_2;
import j4.o1_2;
import j4.p0_2;
import j4.q1_2;
import j4.r1_2;
import j4.y1_2;

import java.util.List;
import java.util.Map;

import r4.d4_2;

// Hands every call to the wrapped client; the string getters wait a bounded time for the result.
public final class EventBridge implements d4_2 {

    public EventBridge(l2_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String d() {
        // A new holder on each call, so separate getter calls never share a result object.
        p0_2 result = new p0_2();
        this.delegate.b(new r1_2(this.delegate, result));
        return result.M1(500L);
    }

    @Override
    public final String e() {
        p0_2 result = new p0_2();
        this.delegate.b(new q1_2(this.delegate, result));
        return result.M1(500L);
    }

    @Override
    public final String k() {
        p0_2 result = new p0_2();
        this.delegate.b(new n1_2(this.delegate, result));
        return result.M1(500L);
    }

    @Override
    public final String zzh() {
        p0_2 result = new p0_2();
        this.delegate.b(new o1_2(this.delegate, result));
        // Passes a limit of 50, while the other three string getters pass 500.
        return result.M1(50L);
    }

    @Override
    public final long zzb() {
        return this.delegate.d();
    }

    @Override
    public final void f(Bundle bundle) {
        // Returns as soon as the task is handed to delegate.b, with no result read back.
        this.delegate.b(new e1_2(this.delegate, bundle));
    }

    @Override
    public final void a(String first, String second, Bundle bundle) {
        this.delegate.b(new f1_2(this.delegate, first, second, bundle));
    }

    @Override
    public final void g(String first, String second, Bundle bundle) {
        this.delegate.b(new y1_2(this.delegate, first, second, bundle));
    }

    @Override
    public final void M(String value) {
        this.delegate.b(new k1_2(this.delegate, value));
    }

    @Override
    public final void o(String value) {
        this.delegate.b(new l1_2(this.delegate, value));
    }

    @Override
    public final int zza(String value) {
        // Not routed through delegate.b: this and the next two methods return the delegate's value
        // on the calling thread.
        return this.delegate.c(value);
    }

    @Override
    public final Map c(String first, String second, boolean flag) {
        return this.delegate.g(first, second, flag);
    }

    @Override
    public final List b(String first, String second) {
        return this.delegate.f(first, second);
    }

    public final l2_2 delegate;
}

/*
 * Carries four constructor objects whose meaning depends on which interface method is called. c
 * treats them as a w1_2 session, a list, an s.t_2 and a t.g_2 configuration. apply treats them as
 * an m5.l_2 store, an SQL string, a map and a projection.
 */
package app.camera;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.camera.w1_2;

public final class SessionInitializer implements n0.b_2.c_2, m5.l_2.b_2 {
    public final Object owner;
    public final Object values;
    public final Object sessionOptions;
    public final Object completer;

    public SessionInitializer(Object obj, Object obj2, Object obj3, Object obj4) {
        this.owner = obj;
        this.values = obj2;
        // The third argument is stored in completer and the fourth in sessionOptions, and both
        // methods cast them in that order.
        this.completer = obj3;
        this.sessionOptions = obj4;
    }

    @Override
    public Object c(n0.b_2.a_2 completer) throws s.f_2, y.i0_2.a_2 {
        w1_2 session = (w1_2) this.owner;
        List list = (List) this.values;
        s.t_2 deviceCompat = (s.t_2) this.completer;
        t.g_2 sessionConfig = (t.g_2) this.sessionOptions;
        synchronized (session.a) {
            synchronized (session.a) {
                session.u();
                y.m0_2.b(list);
                session.k = list;
            }
            // The completer may be stored only once; a second call fails this check before i is
            // overwritten.
            e.b_2.i(session.i == null, "The openCaptureSessionCompleter can only set once!");
            session.i = completer;
            deviceCompat.a.a(sessionConfig);
            return "openCaptureSession[session=" + session + "]";
        }
    }

    @Override
    public Object apply(Object obj) {
        m5.l_2 store = (m5.l_2) this.owner;
        String sql = (String) this.values;
        Map map = (Map) this.completer;
        i5.a_2.a_3 projectionMap = (i5.a_2.a_3) this.sessionOptions;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) obj;
        b5.b_2 sharedValue = m5.l_2.l;
        Objects.requireNonNull(store);
        // The query gets no selection arguments, so sql must carry no placeholders. The cursor is
        // read by m5.l_2.X through an h0.c_2 built from the store, the map, the projection and 3.
        return (i5.a_2) m5.l_2.X(sqLiteDatabase.rawQuery(sql, new String[0]), new h0.c_2(store, map, projectionMap, 3));
    }
}

/*
 * Stores TopicResult objects as rows of a Realm table named "TopicResult" with fourteen columns:
 * nine strings plus four ints and one boolean, which the JSON reader refuses to set to null. The
 * nested class a holds the long key for each column. The instance method a() loads those keys into
 * a_4 and creates field b from whatever g.b.a.i.get() holds at that moment. Each getter and setter
 * then works on the column under its key through b.e(). Static helpers copy a plain TopicResult
 * into a new row (c, d), copy a row back into a plain object (f), and build one from JSON (h).
 */
package g.b;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.fenrelix.dqm.qef.bean.TopicResult;

import g.b.i0.c_2;
import g.b.i0.n;
import g.b.i0.p;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class g0 extends TopicResult
    implements n, h0 {

    /**
     * Built once at class load by g(); i() returns this same instance instead of building the
     * schema again.
     */
    public static final OsObjectSchemaInfo c = g();

    /**
     * Column keys used by every getter and setter; set only inside a().
     */
    public a a_4;
    /**
     * Created by a() the first time it runs; every getter and setter reaches its data through
     * b.d() and b.e().
     */
    public o<TopicResult> b;

    /**
     * Resolves and keeps the key of each of the fourteen fields, the same count that is passed to
     * c_2 and declared in g().
     */
    public static final class a extends c_2 {
        /**
         * Keys in the order of g(): e number, f title, g to j options_1 to options_4, k answer, l
         * grade, m analysis, n type, o answerState, p answerCount, q answerWrongCount, r
         * isAnswerTopic.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;
        public long q;
        public long r;

        public a(OsSchemaInfo osSchemaInfo) {
            super(14);
            // Each a(...) call below takes the field name twice plus this object schema and stores
            // the long it returns as that field's key.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("TopicResult");
            this.e = this.a("number", "number", objectSchemaInfo);
            this.f = this.a("title", "title", objectSchemaInfo);
            this.g = this.a("options_1", "options_1", objectSchemaInfo);
            this.h = this.a("options_2", "options_2", objectSchemaInfo);
            this.i = this.a("options_3", "options_3", objectSchemaInfo);
            this.j = this.a("options_4", "options_4", objectSchemaInfo);
            this.k = this.a("answer", "answer", objectSchemaInfo);
            this.l = this.a("grade", "grade", objectSchemaInfo);
            this.m = this.a("analysis", "analysis", objectSchemaInfo);
            this.n = this.a("type", "type", objectSchemaInfo);
            this.o = this.a("answerState", "answerState", objectSchemaInfo);
            this.p = this.a("answerCount", "answerCount", objectSchemaInfo);
            this.q = this.a("answerWrongCount", "answerWrongCount", objectSchemaInfo);
            this.r = this.a("isAnswerTopic", "isAnswerTopic", objectSchemaInfo);
        }

        /**
         * Copies all fourteen keys from src to dst; both arguments must be instances of a, or the
         * casts throw ClassCastException.
         */
        @Override
        public final void b(c_2 src, c_2 dst) {
            a srcInfo = (a) src;
            a dstInfo = (a) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
        }
    }

    public g0() {
        this.b.n();
    }

    /**
     * Writes object's fields into a new row unless cache already maps object to a result, which is
     * then returned as is. String fields go through builder.r, int fields through builder.o and
     * the boolean through builder.c, each under the key from columnInfo, and j wraps the row that
     * builder.s() produces.
     */
    public static TopicResult c(g.b.p realm, a columnInfo, TopicResult object, boolean update, Map<v, n> cache, Set<h_2> flag) {
        n realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (TopicResult) realmObjectProxy;
        }

        // realm.x0 supplies the TopicResult table the builder targets; flag is passed to the
        // builder unchanged.
        Table table = realm.x0(TopicResult.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flag);
        builder.r(columnInfo.e, object.realmGet$number());
        builder.r(columnInfo.f, object.realmGet$title());
        builder.r(columnInfo.g, object.realmGet$options_1());
        builder.r(columnInfo.h, object.realmGet$options_2());
        builder.r(columnInfo.i, object.realmGet$options_3());
        builder.r(columnInfo.j, object.realmGet$options_4());
        builder.r(columnInfo.k, object.realmGet$answer());
        builder.r(columnInfo.l, object.realmGet$grade());
        builder.r(columnInfo.m, object.realmGet$analysis());
        builder.o(columnInfo.n, object.realmGet$type());
        builder.o(columnInfo.o, object.realmGet$answerState());
        builder.o(columnInfo.p, object.realmGet$answerCount());
        builder.o(columnInfo.q, object.realmGet$answerWrongCount());
        builder.c(columnInfo.r, object.realmGet$isAnswerTopic());
        // Caching the proxy under the source object means a later call with the same object and
        // cache returns at the top instead of writing a second row.
        g0 proxy = j(realm, builder.s());
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Returns object itself when it is a non-frozen proxy whose realm matches realm; otherwise
     * returns the cached copy or writes a new one through c. A proxy from a realm whose b field
     * differs from realm.b causes an IllegalArgumentException instead of a copy.
     */
    public static TopicResult d(g.b.p realm, a columnInfo, TopicResult object, boolean update, Map<v, n> cache, Set<h_2> flag) {
        // Only objects that implement n and are not frozen by w.isFrozen are checked; plain
        // objects and frozen ones go on to be copied.
        if (object instanceof n && !w.isFrozen(object)) {
            n objectRealmProxy = (n) object;
            if (objectRealmProxy.b().d() != null) {
                g.b.a otherRealm = objectRealmProxy.b().d();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An equal Y() on both realms means the object already belongs here, so it is
                // returned without copying.
                if (otherRealm.Y().equals(realm.Y())) {
                    return object;
                }
            }
        }

        g.b.a.d_2 getter = g.b.a.i.get();
        Object covamReference = cache.get(object);
        TopicResult refObject;
        // The cache is consulted here and again at the start of c, so a hit never reaches the
        // builder.
        if (covamReference == null) {
            refObject = c(realm, columnInfo, object, update, cache, flag);
        } else {
            refObject = (TopicResult) covamReference;
        }

        return refObject;
    }

    public static a e(OsSchemaInfo osSchemaInfo) {
        return new a(osSchemaInfo);
    }

    /**
     * Copies a row into a plain TopicResult, returning null when realmObject is null or
     * currentDepth exceeds maxDepth. cache records for each source the depth it was copied at and
     * its copy. A hit at the same or a greater depth returns the copy untouched, while a hit from
     * a shallower depth lowers the recorded depth and copies the fields again. Example: first
     * copied at depth 3, then met at depth 1, the entry drops to 1 and is refilled; met again at
     * depth 2, it is returned as is.
     */
    public static TopicResult f(TopicResult realmObject, int currentDepth, int maxDepth, Map<v, n.a<v>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            n.a cacheData = (n.a) cache.get(realmObject);
            TopicResult unmanagedObject;
            if (cacheData == null) {
                unmanagedObject = new TopicResult();
                // The copy is put in the cache before any field is set, so a lookup of the same
                // source during this call already finds it.
                cache.put(realmObject, new n.a<>(currentDepth, unmanagedObject));
            } else {
                if (currentDepth >= cacheData.a) {
                    return (TopicResult) cacheData.b;
                }

                unmanagedObject = (TopicResult) cacheData.b;
                cacheData.a = currentDepth;
            }

            unmanagedObject.realmSet$number(realmObject.realmGet$number());
            unmanagedObject.realmSet$title(realmObject.realmGet$title());
            unmanagedObject.realmSet$options_1(realmObject.realmGet$options_1());
            unmanagedObject.realmSet$options_2(realmObject.realmGet$options_2());
            unmanagedObject.realmSet$options_3(realmObject.realmGet$options_3());
            unmanagedObject.realmSet$options_4(realmObject.realmGet$options_4());
            unmanagedObject.realmSet$answer(realmObject.realmGet$answer());
            unmanagedObject.realmSet$grade(realmObject.realmGet$grade());
            unmanagedObject.realmSet$analysis(realmObject.realmGet$analysis());
            unmanagedObject.realmSet$type(realmObject.realmGet$type());
            unmanagedObject.realmSet$answerState(realmObject.realmGet$answerState());
            unmanagedObject.realmSet$answerCount(realmObject.realmGet$answerCount());
            unmanagedObject.realmSet$answerWrongCount(realmObject.realmGet$answerWrongCount());
            unmanagedObject.realmSet$isAnswerTopic(realmObject.realmGet$isAnswerTopic());
            return unmanagedObject;
        }
    }

    /**
     * Declares the "TopicResult" object with 14 properties and 0 as the fourth argument; the field
     * order here matches the key order in a.
     */
    public static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.b b = new OsObjectSchemaInfo.b("TopicResult", false, 14, 0);
        b.a("number", RealmFieldType.STRING, false, false, false);
        b.a("title", RealmFieldType.STRING, false, false, false);
        b.a("options_1", RealmFieldType.STRING, false, false, false);
        b.a("options_2", RealmFieldType.STRING, false, false, false);
        b.a("options_3", RealmFieldType.STRING, false, false, false);
        b.a("options_4", RealmFieldType.STRING, false, false, false);
        b.a("answer", RealmFieldType.STRING, false, false, false);
        b.a("grade", RealmFieldType.STRING, false, false, false);
        b.a("analysis", RealmFieldType.STRING, false, false, false);
        // The last argument turns true from here on, for exactly the four int fields and the
        // boolean that h refuses to set to null.
        b.a("type", RealmFieldType.INTEGER, false, false, true);
        b.a("answerState", RealmFieldType.INTEGER, false, false, true);
        b.a("answerCount", RealmFieldType.INTEGER, false, false, true);
        b.a("answerWrongCount", RealmFieldType.INTEGER, false, false, true);
        b.a("isAnswerTopic", RealmFieldType.BOOLEAN, false, false, true);
        return b.b();
    }

    /**
     * Reads one JSON object into a new plain TopicResult and returns what realm.l0 gives for it,
     * not obj itself. Strings take a JSON null as null, and unknown keys are skipped. A null for
     * type, answerState, answerCount, answerWrongCount or isAnswerTopic throws
     * IllegalArgumentException. Example: {"title":null,"type":2,"extra":1} leaves title null, sets
     * type to 2 and ignores extra.
     */
    @TargetApi(11)
    public static TopicResult h(g.b.p realm, JsonReader reader) throws IOException {
        // Fields absent from the JSON keep whatever a new TopicResult starts with.
        TopicResult obj = new TopicResult();
        reader.beginObject();

        while (reader.hasNext()) {
            String key = reader.nextName();
            JsonToken jsonToken;
            if (key.equals("number")) {
                jsonToken = reader.peek();
                // Peeking first matters because nextString on a JSON null throws
                // IllegalStateException; skipValue consumes the null instead.
                if (jsonToken != JsonToken.NULL) {
                    obj.realmSet$number(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$number(null);
                }
            } else if (key.equals("title")) {
                jsonToken = reader.peek();
                if (jsonToken != JsonToken.NULL) {
                    obj.realmSet$title(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$title(null);
                }
            } else if (key.equals("options_1")) {
                jsonToken = reader.peek();
                if (jsonToken != JsonToken.NULL) {
                    obj.realmSet$options_1(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$options_1(null);
                }
            } else if (key.equals("options_2")) {
                jsonToken = reader.peek();
                if (jsonToken != JsonToken.NULL) {
                    obj.realmSet$options_2(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$options_2(null);
                }
            } else if (key.equals("options_3")) {
                jsonToken = reader.peek();
                if (jsonToken != JsonToken.NULL) {
                    obj.realmSet$options_3(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$options_3(null);
                }
            } else if (key.equals("options_4")) {
                jsonToken = reader.peek();
                if (jsonToken != JsonToken.NULL) {
                    obj.realmSet$options_4(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$options_4(null);
                }
            } else if (key.equals("answer")) {
                jsonToken = reader.peek();
                if (jsonToken != JsonToken.NULL) {
                    obj.realmSet$answer(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$answer(null);
                }
            } else if (key.equals("grade")) {
                jsonToken = reader.peek();
                if (jsonToken != JsonToken.NULL) {
                    obj.realmSet$grade(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$grade(null);
                }
            } else if (key.equals("analysis")) {
                jsonToken = reader.peek();
                if (jsonToken != JsonToken.NULL) {
                    obj.realmSet$analysis(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$analysis(null);
                }
            } else if (key.equals("type")) {
                jsonToken = reader.peek();
                if (jsonToken == JsonToken.NULL) {
                    // The null is consumed before the throw, so the reader has already moved past
                    // this value when the exception leaves.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                }

                // nextInt also accepts a numeric JSON string and throws NumberFormatException when
                // the value is not an int.
                obj.realmSet$type(reader.nextInt());
            } else if (key.equals("answerState")) {
                jsonToken = reader.peek();
                if (jsonToken == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'answerState' to null.");
                }

                obj.realmSet$answerState(reader.nextInt());
            } else if (key.equals("answerCount")) {
                jsonToken = reader.peek();
                if (jsonToken == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'answerCount' to null.");
                }

                obj.realmSet$answerCount(reader.nextInt());
            } else if (key.equals("answerWrongCount")) {
                jsonToken = reader.peek();
                if (jsonToken == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'answerWrongCount' to null.");
                }

                obj.realmSet$answerWrongCount(reader.nextInt());
            } else if (key.equals("isAnswerTopic")) {
                jsonToken = reader.peek();
                if (jsonToken == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAnswerTopic' to null.");
                }

                obj.realmSet$isAnswerTopic(reader.nextBoolean());
            } else {
                // skipValue consumes the whole value, including any nested object or array, so
                // unknown keys cannot derail the loop.
                reader.skipValue();
            }
        }

        reader.endObject();
        return realm.l0(obj);

    }

    public static OsObjectSchemaInfo i() {
        return c;
    }

    /**
     * Wraps row in a new proxy. getter.g is called with realm, row and
     * realm.Z().b(TopicResult.class) before the constructor runs, and getter.a() is called after
     * it, so construction happens between the two calls.
     */
    public static g0 j(g.b.a realm, p row) {
        g.b.a.d_2 getter = g.b.a.i.get();
        getter.g(realm, row, realm.Z().b(TopicResult.class), false, Collections.emptyList());
        g0 obj = new g0();
        getter.a();
        return obj;
    }

    /**
     * Does its work only while b is null. It casts getter.c() to a for a_4, which throws if it is
     * another type, and creates b with getter.e(), f(), b() and d(); a later call changes nothing.
     */
    @Override
    public void a() {
        if (b == null) {
            g.b.a.d_2 getter = g.b.a.i.get();
            a_4 = (a) getter.c();
            b = new o<>(this);
            b.p(getter.e());
            b.q(getter.f());
            b.m(getter.b());
            b.o(getter.d());
        }
    }

    /**
     * Returns field b, which is null until a() has run.
     */
    @Override
    public o<?> b() {
        return b;
    }

    /**
     * Equal only to another g0 whose realm has the same Y() name (two nulls match), the same c0()
     * result and an equal version ID from its field e. The table names from b.e().c().l() must
     * also match, as must the w() values of b.e(). Because the class must be exactly g0, a plain
     * TopicResult with the same field values is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && g0.class == o.getClass()) {
            g0 object = (g0) o;
            g.b.a thisRealm = this.b.d();
            g.b.a otherRealm = object.b.d();
            String thisName = thisRealm.Y();
            String otherName = otherRealm.Y();
            if (thisName != null) {
                if (!thisName.equals(otherName)) {
                    return false;
                }
            } else if (otherName != null) {
                return false;
            }

            if (thisRealm.c0() != otherRealm.c0()) {
                return false;
            } else if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
                return false;
            } else {
                // thisName and otherName are reused here to hold the two table names.
                thisName = this.b.e().c().l();
                otherName = object.b.e().c().l();
                if (thisName != null) {
                    if (!thisName.equals(otherName)) {
                        return false;
                    }
                } else if (otherName != null) {
                    return false;
                }

                return this.b.e().w() == object.b.e().w();
            }
        } else {
            return false;
        }
    }

    /**
     * Hashes the realm's Y(), the table name and b.e().w(), all parts that equals also compares,
     * so equal proxies hash alike. A null name counts as 0, and the long w() is folded to an int
     * by XOR of its upper and lower halves. Example: both names null and w() equal to 5 give 527 *
     * 31 * 31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = this.b.d().Y();
        String tableName = this.b.e().c().l();
        long rowIndex = this.b.e().w();
        int hash = 527 + (realmName != null ? realmName.hashCode() : 0);
        hash = hash * 31 + (tableName != null ? tableName.hashCode() : 0);
        int result = hash * 31 + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Every getter calls v() on b.d() before reading from b.e(); this one reads the string under
     * key m through s.
     */
    @Override
    public String realmGet$analysis() {
        this.b.d().v();
        return this.b.e().s(this.a_4.m);
    }

    @Override
    public String realmGet$answer() {
        this.b.d().v();
        return this.b.e().s(this.a_4.k);
    }

    /**
     * The int getters read a long through g and narrow it with a cast, so a stored value outside
     * int range wraps.
     */
    @Override
    public int realmGet$answerCount() {
        this.b.d().v();
        return (int)this.b.e().g(this.a_4.p);
    }

    @Override
    public int realmGet$answerState() {
        this.b.d().v();
        return (int)this.b.e().g(this.a_4.o);
    }

    @Override
    public int realmGet$answerWrongCount() {
        this.b.d().v();
        return (int)this.b.e().g(this.a_4.q);
    }

    @Override
    public String realmGet$grade() {
        this.b.d().v();
        return this.b.e().s(this.a_4.l);
    }

    /**
     * The boolean is read under key r through f on b.e().
     */
    @Override
    public boolean realmGet$isAnswerTopic() {
        this.b.d().v();
        return this.b.e().f(this.a_4.r);
    }

    @Override
    public String realmGet$number() {
        this.b.d().v();
        return this.b.e().s(this.a_4.e);
    }

    @Override
    public String realmGet$options_1() {
        this.b.d().v();
        return this.b.e().s(this.a_4.g);
    }

    @Override
    public String realmGet$options_2() {
        this.b.d().v();
        return this.b.e().s(this.a_4.h);
    }

    @Override
    public String realmGet$options_3() {
        this.b.d().v();
        return this.b.e().s(this.a_4.i);
    }

    @Override
    public String realmGet$options_4() {
        this.b.d().v();
        return this.b.e().s(this.a_4.j);
    }

    @Override
    public String realmGet$title() {
        this.b.d().v();
        return this.b.e().s(this.a_4.f);
    }

    @Override
    public int realmGet$type() {
        this.b.d().v();
        return (int)this.b.e().g(this.a_4.n);
    }

    /**
     * When b.g() is true, the write happens only if b.c() is also true, otherwise the call returns
     * without effect. That write goes through the table of b.e() at w(), with u storing null and v
     * storing the string, each passed true last. When b.g() is false, v() is called on b.d() first
     * and b.e() is written directly: n for null, b for a value.
     */
    @Override
    public void realmSet$analysis(String value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            if (value == null) {
                row.c().u(this.a_4.m, row.w(), true);
            } else {
                row.c().v(this.a_4.m, row.w(), value, true);
            }
        } else {
            this.b.d().v();
            if (value == null) {
                this.b.e().n(this.a_4.m);
            } else {
                this.b.e().b(this.a_4.m, value);
            }
        }

    }

    /**
     * Same two paths as realmSet$analysis, under key k.
     */
    @Override
    public void realmSet$answer(String value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            if (value == null) {
                row.c().u(this.a_4.k, row.w(), true);
            } else {
                row.c().v(this.a_4.k, row.w(), value, true);
            }
        } else {
            this.b.d().v();
            if (value == null) {
                this.b.e().n(this.a_4.k);
            } else {
                this.b.e().b(this.a_4.k, value);
            }
        }

    }

    /**
     * Same two paths as the string setters but with no null case: t on the table, or i directly on
     * b.e().
     */
    @Override
    public void realmSet$answerCount(int value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            row.c().t(this.a_4.p, row.w(), value, true);
        } else {
            this.b.d().v();
            this.b.e().i(this.a_4.p, value);
        }

    }

    @Override
    public void realmSet$answerState(int value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            row.c().t(this.a_4.o, row.w(), value, true);
        } else {
            this.b.d().v();
            this.b.e().i(this.a_4.o, value);
        }

    }

    @Override
    public void realmSet$answerWrongCount(int value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            row.c().t(this.a_4.q, row.w(), value, true);
        } else {
            this.b.d().v();
            this.b.e().i(this.a_4.q, value);
        }

    }

    /**
     * Same two paths as realmSet$analysis, under key l.
     */
    @Override
    public void realmSet$grade(String value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            if (value == null) {
                row.c().u(this.a_4.l, row.w(), true);
            } else {
                row.c().v(this.a_4.l, row.w(), value, true);
            }
        } else {
            this.b.d().v();
            if (value == null) {
                this.b.e().n(this.a_4.l);
            } else {
                this.b.e().b(this.a_4.l, value);
            }
        }

    }

    /**
     * Same two paths with the boolean written by s on the table, or by d directly on b.e().
     */
    @Override
    public void realmSet$isAnswerTopic(boolean value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            row.c().s(this.a_4.r, row.w(), value, true);
        } else {
            this.b.d().v();
            this.b.e().d(this.a_4.r, value);
        }

    }

    /**
     * Same two paths as realmSet$analysis, under key e.
     */
    @Override
    public void realmSet$number(String value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            if (value == null) {
                row.c().u(this.a_4.e, row.w(), true);
            } else {
                row.c().v(this.a_4.e, row.w(), value, true);
            }
        } else {
            this.b.d().v();
            if (value == null) {
                this.b.e().n(this.a_4.e);
            } else {
                this.b.e().b(this.a_4.e, value);
            }
        }

    }

    /**
     * Same two paths as realmSet$analysis, under key g; the next three setters use h, i and j.
     */
    @Override
    public void realmSet$options_1(String value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            if (value == null) {
                row.c().u(this.a_4.g, row.w(), true);
            } else {
                row.c().v(this.a_4.g, row.w(), value, true);
            }
        } else {
            this.b.d().v();
            if (value == null) {
                this.b.e().n(this.a_4.g);
            } else {
                this.b.e().b(this.a_4.g, value);
            }
        }

    }

    @Override
    public void realmSet$options_2(String value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            if (value == null) {
                row.c().u(this.a_4.h, row.w(), true);
            } else {
                row.c().v(this.a_4.h, row.w(), value, true);
            }
        } else {
            this.b.d().v();
            if (value == null) {
                this.b.e().n(this.a_4.h);
            } else {
                this.b.e().b(this.a_4.h, value);
            }
        }

    }

    @Override
    public void realmSet$options_3(String value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            if (value == null) {
                row.c().u(this.a_4.i, row.w(), true);
            } else {
                row.c().v(this.a_4.i, row.w(), value, true);
            }
        } else {
            this.b.d().v();
            if (value == null) {
                this.b.e().n(this.a_4.i);
            } else {
                this.b.e().b(this.a_4.i, value);
            }
        }

    }

    @Override
    public void realmSet$options_4(String value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            if (value == null) {
                row.c().u(this.a_4.j, row.w(), true);
            } else {
                row.c().v(this.a_4.j, row.w(), value, true);
            }
        } else {
            this.b.d().v();
            if (value == null) {
                this.b.e().n(this.a_4.j);
            } else {
                this.b.e().b(this.a_4.j, value);
            }
        }

    }

    /**
     * Same two paths as realmSet$analysis, under key f.
     */
    @Override
    public void realmSet$title(String value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            if (value == null) {
                row.c().u(this.a_4.f, row.w(), true);
            } else {
                row.c().v(this.a_4.f, row.w(), value, true);
            }
        } else {
            this.b.d().v();
            if (value == null) {
                this.b.e().n(this.a_4.f);
            } else {
                this.b.e().b(this.a_4.f, value);
            }
        }

    }

    /**
     * Same two paths as realmSet$answerCount, under key n.
     */
    @Override
    public void realmSet$type(int value) {
        if (this.b.g()) {
            if (!this.b.c()) {
                return;
            }

            p row = this.b.e();
            row.c().t(this.a_4.n, row.w(), value, true);
        } else {
            this.b.d().v();
            this.b.e().i(this.a_4.n, value);
        }

    }

    /**
     * Returns "Invalid object" when w.isValid(this) is false. Otherwise it wraps the fields, in
     * schema order, as {name:value} pairs separated by commas inside "TopicResult = proxy[" and
     * "]", printing "null" for a null string, for example {number:7},{title:null}. Each string
     * getter runs twice, once for the null test and once for the value.
     */
    @Override
    public String toString() {
        if (!w.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("TopicResult = proxy[");
            stringBuilder.append("{number:");
            stringBuilder.append(this.realmGet$number() != null ? this.realmGet$number() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{title:");
            stringBuilder.append(this.realmGet$title() != null ? this.realmGet$title() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{options_1:");
            stringBuilder.append(this.realmGet$options_1() != null ? this.realmGet$options_1() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{options_2:");
            stringBuilder.append(this.realmGet$options_2() != null ? this.realmGet$options_2() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{options_3:");
            stringBuilder.append(this.realmGet$options_3() != null ? this.realmGet$options_3() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{options_4:");
            stringBuilder.append(this.realmGet$options_4() != null ? this.realmGet$options_4() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{answer:");
            stringBuilder.append(this.realmGet$answer() != null ? this.realmGet$answer() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{grade:");
            stringBuilder.append(this.realmGet$grade() != null ? this.realmGet$grade() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{analysis:");
            stringBuilder.append(this.realmGet$analysis() != null ? this.realmGet$analysis() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{type:");
            stringBuilder.append(this.realmGet$type());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{answerState:");
            stringBuilder.append(this.realmGet$answerState());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{answerCount:");
            stringBuilder.append(this.realmGet$answerCount());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{answerWrongCount:");
            stringBuilder.append(this.realmGet$answerWrongCount());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isAnswerTopic:");
            stringBuilder.append(this.realmGet$isAnswerTopic());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }
}

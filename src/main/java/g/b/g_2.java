/*
 * Subclass of a0 that passes a realm and a schema straight to a0's constructor.
 */
package g.b;

import g.b.i0.b;

public class g_2 extends a0 {
    public g_2(a realm, b schema) {
        super(realm, schema);
    }
}

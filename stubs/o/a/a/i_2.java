// Stand-in for the AnyLayer dialog library (obfuscated o.a.a.i): the listener types of a layer.
package o.a.a;

public final class i_2 {

    private i_2() {
    }

    /** Told when a layer has been shown (a) and dismissed (b). */
    public interface p_2 {
        void a(g_2 layer);

        void b(g_2 layer);
    }
}

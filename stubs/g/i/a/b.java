// Stand-in for the immersion-bar library (obfuscated g.i.a.b): which system bars to hide.
package g.i.a;

public enum b {
    /** Hide the status bar and the navigation bar. */
    FLAG_HIDE_BAR
}

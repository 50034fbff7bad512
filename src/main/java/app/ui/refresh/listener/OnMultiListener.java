package app.ui.refresh.listener;

/** Hears every header and footer event of a refresh layout. */
public interface OnMultiListener {
}

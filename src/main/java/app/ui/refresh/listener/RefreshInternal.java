package app.ui.refresh.listener;

/** The part every header and footer shares. */
public interface RefreshInternal {
}

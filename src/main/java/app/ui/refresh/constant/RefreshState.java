package app.ui.refresh.constant;

/** A state of the refresh layout. */
public class RefreshState {
}

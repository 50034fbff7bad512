package app.ui.refresh.constant;

/** How a header or footer moves while the layout is dragged. */
public class SpinnerStyle {
}
